/*
 * Shows a paged list of posts inside a pull-to-zoom scroll view. onCreate builds the header, zoom
 * and content views in code, then asks the data presenter for page 0; getData, fail and error each
 * tell responses apart by their request URL, to append a page, update a like text or remove a
 * deleted post. Every page is added to mDtAllListsBeen, the list behind the post adapter, while
 * each row builds its own image-grid and comment adapters as it is bound. Likes and deletes keep
 * their row index in inClick and inDelete until the reply comes, and onLoad moves mPage forward
 * while failed list requests move it back.
 */
package com.example.maomaoshare.activity.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.DtBean;
import com.example.bean.DtDzBean;
import com.example.maomaoshare.R;
import com.example.utils.LogUtil;
import com.example.utils.MyGridView;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;
import com.example.utils.TimeUtils;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pulltoview.PullToZoomBase;
import com.example.utils.pulltoview.PullToZoomScrollViewEx;
import com.example.utils.pw.PwComment;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives scroll-view events (pull zoom, load more, vertical scroll) and presenter replies
 * through DataView.
 */
@MView(R.layout.activity_dt)
public class DtActivity extends BaseActivity implements DataView,PullToZoomBase.OnPullZoomListener, PullToZoomScrollViewEx.OnLoadMoreListener,PullToZoomScrollViewEx.OnSlideYListener {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    @Bind(R.id.m_fragement_five_pulltoScroll)
    PullToZoomScrollViewEx mFragementFivePulltoScroll;
    /**
     * Set to this in onCreate before anything else runs, so every helper below can use it.
     */
    private Context mContext = null;
    private ImageView mItemDtZoomImg;
    private ImageView mItemDtHeaderImg;
    private TextView mItemDtHeaderName;
    private MyScrollview mItemDtContentScrollview;
    private ProgressBar mProgressBar;
    private TextView mTvMore;
    private MyListView mItemDtContentListview;
    /**
     * Rebuilt by initAdapter when page 0 loads; its data list is mDtAllListsBeen itself, so
     * appending to that list and notifying shows new rows.
     */
    private CommonAdapter<DtBean.ListsBean> mCommonAdapter = null;
    /**
     * These two are replaced each time a row is bound, so each field holds only the most recently
     * built adapter.
     */
    private CommonAdapter<DtBean.ListsBean.DiscussBean> mPlCommonAdapter = null;
    private CommonAdapter<String> mImgCommonAdapter = null;
    /**
     * Holds only the latest page; mDtAllListsBeen gathers every page and is the list that rows,
     * likes and deletes index into.
     */
    private List<DtBean.ListsBean> mDtListsBeen = new ArrayList<>();
    private List<DtBean.ListsBean> mDtAllListsBeen = new ArrayList<>();
    private DataPresenter mDataPresenter = null;
    private DtBean mDtBean = null;
    /**
     * Sent as a string with each list request; onLoad adds one before requesting, and failures
     * step it back, never below 0.
     */
    private int mPage = 0;//页数
    /**
     * Index in mDtAllListsBeen of the row whose like reply is awaited; -1 means none.
     */
    private int inClick = -1;//记录图标Postion
    /**
     * Index in mDtAllListsBeen of the row whose delete reply is awaited; -1 means none.
     */
    private int inDelete = -1;//删除Positio
    private PwComment mPwComment = null;
    private PwDialog mPwDialog = null;
    /**
     * True while a row's action panel has been opened; the next onScrollY clears it and rebinds
     * the rows, which hides the panel again.
     */
    private boolean isBool = false;
    /**
     * Shared by all comment rows and rebuilt for each one in initPlCommonAdapter.
     */
    private SpannableStringBuilder spannableStringBuilder = null;

    @Override
    public View getRootView() {
        return mFragementFivePulltoScroll;
    }

    /**
     * Needs mContext already set, since loadViewForCode inflates with it.
     */
    private void initView() {
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        mActionbarTitle.setText("朋友圈");
        mActionbarRight.setVisibility(View.VISIBLE);
        mDataPresenter = new DataPresenterImpl(this);
        mFragementFivePulltoScroll.setOnLoadMoreListener(this);
        mPwComment = new PwComment(this);
        mPwDialog = new PwDialog(this);
        // Must run before initHttp, which uses mProgressBar and mTvMore found in the content view.
        loadViewForCode();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenHeight = displayMetrics.heightPixels;
        int mScreenWidth = displayMetrics.widthPixels;
        // The header spans the full width and a third of the height: on a 1080×1920 display that
        // is 1080×640 pixels.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(mScreenWidth,mScreenHeight / 3);
        mFragementFivePulltoScroll.setHeaderLayoutParams(headerParams);
        mFragementFivePulltoScroll.setParallax(true);
        mFragementFivePulltoScroll.setOnPullZoomListener(this);
        // Returning false leaves every touch to the scroll view's own handling.
        mFragementFivePulltoScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Shows the footer spinner, then sends page mPage with the user's token; the reply comes back
     * to getData, fail or error under this list URL.
     */
    private void initHttp(){
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        mDataPresenter.loadDataPost(this, "https://share.example/mobile.php?s=/Circlefriendstwo/apiMyCircleList", RequestParams.getDt(UserInfo.getMmtoken(mContext),mPage + ""),true);
    }
    /**
     * Inflates the three layouts without a parent, caches their child views through the find
     * methods, then hands them to the scroll view as header, zoom and scroll content.
     */
    private void loadViewForCode() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_dt_header, null, false);
        View zoomView = LayoutInflater.from(mContext).inflate(R.layout.item_dt_backrgound, null, false);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_dt_content, null, false);
        findHeade(headerView);
        findZoom(zoomView);
        findContentView(contentView);
        mFragementFivePulltoScroll.setHeaderView((View) headerView);
        mFragementFivePulltoScroll.setZoomView((View) zoomView);
        mFragementFivePulltoScroll.setScrollContentView((View) contentView);
        mFragementFivePulltoScroll.setOnSlideYListener(this);
    }

    /**
     * 找到头部
     *
     * @param view
     */
    private void findHeade(View view) {
        mItemDtHeaderName = (TextView) view.findViewById(R.id.m_item_dt_heder_name);
        mItemDtHeaderImg = (ImageView) view.findViewById(R.id.m_item_dt_heder_img);
        // The header avatar shows the signed-in user's own picture; tapping it opens MyDtActivity.
        ImageLoad.loadImgDefault(mContext,mItemDtHeaderImg,UserInfo.getHeader(mContext));
        mItemDtHeaderImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, MyDtActivity.class);
                startActivity(mIntent);
            }
        });
    }

    /**
     * 找到图片层
     *
     * @param view
     */
    private void findZoom(View view) {
        mItemDtZoomImg = (ImageView) view.findViewById(R.id.m_item_dt_background_img);

    }

    /**
     * 找到内容层
     *
     * @param view
     */
    private void findContentView(View view) {
        // The footer progress bar and text found here are reset by initHttp, onLoad, getData and
        // its parse-failure path.
        mItemDtContentScrollview = (MyScrollview) view.findViewById(R.id.m_item_dt_content_scrollview);
        mProgressBar = (ProgressBar) view.findViewById(R.id.m_progress_bar);
        mTvMore = (TextView) view.findViewById(R.id.m_tv_more);
        mItemDtContentListview = (MyListView) view.findViewById(R.id.m_item_dt_content_listview);
        // Turns off list-level clicks; the buttons inside each row get their own listeners in
        // initAdapter.
        mItemDtContentListview.setClickable(false);
        mItemDtContentListview.setPressed(false);
        mItemDtContentListview.setEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mContext must be set before initView inflates views, and initHttp comes last because it
        // needs the footer views those steps find.
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initHttp();

    }
    /**
     * 动态的Adapter
     */
    private void initAdapter() {
        // Takes mDtAllListsBeen itself, not a copy, so later appends and removals show after
        // notifyDataSetChanged.
        mCommonAdapter = new CommonAdapter<DtBean.ListsBean>(mContext,mDtAllListsBeen,R.layout.item_item_dt_content) {
            @Override
            public void convert(final ViewHolder helper, final DtBean.ListsBean item) {
                helper.setImageByUrl(R.id.m_item_dt_content_header,item.getHead_logo(),mContext);
                helper.setText(R.id.m_item_dt_content_name,item.getNickname());
                helper.setText(R.id.m_item_dt_content_content,item.getContent());
                helper.setText(R.id.m_item_dt_content_time,TimeUtils.getTimeToDayhmd(item.getW_time()));
                final TextView mTvDelete = helper.getView(R.id.m_item_dt_content_delete);
                mTvDelete.setVisibility(View.GONE);
                // The delete button appears only when the post's username equals the signed-in
                // user's.
                if (UserInfo.getUsername(mContext).equals(item.getUsername())){//是不是自己的动态
                    mTvDelete.setVisibility(View.VISIBLE);
                    mTvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPwDialog.mShowQuit("确定删除这条动态?","取消","确定");
                            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                @Override
                                public void onSureClick() {
                                    // The row index is stored only once the user confirms; the
                                    // delete reply removes that index from mDtAllListsBeen.
                                    inDelete = helper.getPosition();
                                    LogUtil.e("inDelete=" + inDelete);
                                    mDataPresenter.loadDataPost(DtActivity.this, "https://share.example/mobile.php?s=/Circlefriendstwo/apidelcircle", RequestParams.deleteDt(UserInfo.getMmtoken(mContext),item.getId()),true);
                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                        }
                    });
                }
                final ImageView child = helper.getView(R.id.m_item_dt_content_imageview);
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> photoPaths = new ArrayList<String>();/*  传入的图片 */
                        // Full image URL is the base path from the most recently parsed response
                        // plus the file name in the item.
                        photoPaths.add(mDtBean.getImgpath() + item.getImg_arr().get(0));
                        int position = 0;/* 图片放大后,第一张图片 */
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(DtActivity.this);
                        intent.setCurrentItem(position);
                        intent.setPhotoPaths(photoPaths);
                        intent.setDelete(false);
                        startActivity(intent);
                    }
                });//图片点击
                final MyGridView child2 = helper.getView(R.id.m_item_dt_content_gridview);
                // Exactly one image uses the large single view; zero or several use the grid, e.g.
                // three images give a three-cell grid.
                if (item.getImg_arr().size() == 1) {
                    child.setVisibility(View.VISIBLE);
                    child2.setVisibility(View.GONE);
                    helper.setImageByUrl(R.id.m_item_dt_content_imageview,mDtBean.getImgpath() + item.getImg_arr().get(0),mContext);
                } else{
                    child2.setVisibility(View.VISIBLE);
                    child.setVisibility(View.GONE);
                    initImgAdapter(child2,item.getImg_arr());
                }
                //点赞和评论
                final AutoLinearLayout mLayout = helper.getView(R.id.m_item_dt_content_more_layout);//点赞和评论的
                mLayout.setVisibility(View.GONE);
                final AutoLinearLayout mZanLayout = helper.getView(R.id.m_item_dt_content_textlayout);//整个点赞评论Layout
                final AutoLinearLayout mZLayout = helper.getView(R.id.m_item_dt_content_zan_layout);//点赞的layout
                mZanLayout.setVisibility(View.GONE);
                mZLayout.setVisibility(View.GONE);
                // The index is checked before it is read; an empty like text means nobody has
                // liked the post, so both like layouts stay hidden.
                if (helper.getPosition()<=(mDtAllListsBeen.size() -1)){
                    if(!"".equals(mDtAllListsBeen.get(helper.getPosition()).getFabulous())) {
                        mZanLayout.setVisibility(View.VISIBLE);
                        mZLayout.setVisibility(View.VISIBLE);
                        helper.setText(R.id.m_item_dt_content_zan_text,mDtAllListsBeen.get(helper.getPosition()).getFabulous());
                    }
                }

                final AutoLinearLayout mPlLayout = helper.getView(R.id.m_item_dt_content_pl_list_layout);//评论的layout
                final MyListView mPlList = helper.getView(R.id.m_item_dt_content_pl_list);//评论的list
                mPlList.setVisibility(View.GONE);
                mPlLayout.setVisibility(View.GONE);
                // A non-empty comment list shows the outer layout and fills the nested list with
                // its own adapter.
                if (item.getDiscuss().size()>0){
                    mZanLayout.setVisibility(View.VISIBLE);
                    mPlLayout.setVisibility(View.VISIBLE);
                    mPlList.setVisibility(View.VISIBLE);
                    initPlCommonAdapter(mPlList,item.getDiscuss());
                }
                helper.getView(R.id.m_item_dt_content_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks an open panel so the next scroll closes it by rebinding all rows.
                        isBool = true;
                        mLayout.setVisibility(View.VISIBLE);
                    }
                });
                helper.getView(R.id.m_item_dt_content_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends a like for this post id, closes the panel and remembers the row so
                        // the reply can update its like text.
                        mDataPresenter.loadDataPost(DtActivity.this,"https://share.example/mobile.php?s=/Circlefriendstwo/apifabulous",RequestParams.setDtDz(UserInfo.getMmtoken(mContext),item.getId()),true);
                        mLayout.setVisibility(View.GONE);
                        inClick = helper.getPosition();
                    }
                });
                helper.getView(R.id.m_item_dt_content_pl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment button only shows a notice dialog; confirming it closes the
                        // action panel.
                        mPwDialog.mHint("正在努力开发中,敬请期待...");
                        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                            @Override
                            public void onSureClick() {
                                mLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    }
                });
            }
        };
        mItemDtContentListview.setAdapter(mCommonAdapter);
    }

    /**
     * 软键盘显示
     */
    private void popupInputMethodWindow() {
        // Posting with zero delay runs the keyboard toggle on a later pass of the main thread's
        // message loop, not inline.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    /**
     * 动态列表图片
     * @param  mGridView
     * @param img_arr
     */
    private void initImgAdapter(MyGridView mGridView, final List<String> img_arr) {
        // Built anew for each row; each cell's URL is the shared base path plus that file name.
        mImgCommonAdapter = new CommonAdapter<String>(mContext,img_arr,R.layout.item_dt_img) {
            @Override
            public void convert(ViewHolder helper, String item) {
                helper.setImageByUrl(R.id.m_dt_img,mDtBean.getImgpath() + item,mContext);
            }
        };
        mGridView.setAdapter(mImgCommonAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //传入dt的img列表,放大查看图片
                ArrayList<String> photoPaths = new ArrayList<String>();/*  传入的图片 */
                // The preview gets every image of the post and opens at the tapped one: tapping
                // the second of four gives four paths and current item 1.
                for (int i = 0; i < img_arr.size(); i++) {
                    photoPaths.add(mDtBean.getImgpath() + img_arr.get(i));
                }
                int position2 = position;/* 图片放大后,第一张图片 */
                PhotoPreviewIntent intent = new PhotoPreviewIntent(DtActivity.this);
                intent.setCurrentItem(position2);
                intent.setPhotoPaths(photoPaths);
                intent.setDelete(false);
                startActivity(intent);
            }
        });
    }

    /**
     * 动态列表评论
     * @param  mListView
     * @param pLists
     */
    private void initPlCommonAdapter(MyListView mListView, List<DtBean.ListsBean.DiscussBean> pLists) {
        mPlCommonAdapter = new CommonAdapter<DtBean.ListsBean.DiscussBean>(mContext,pLists,R.layout.item_item_dt_content_pl) {
            @Override
            public void convert(ViewHolder helper, DtBean.ListsBean.DiscussBean item) {

                // Shows "nickname: info". For nickname "Amy" and info "hi" the text is "Amy: hi";
                // blue covers 0–3 and gray covers 5–7, skipping the two characters of ": ".
                spannableStringBuilder = new SpannableStringBuilder(item.getNickname() + ": " + item.getInfo());
                // 设置蓝色字体
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.rgb(58,143,209)), 0,
                        item.getNickname().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置灰色字体
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.rgb(102,102,102)),
                        item.getNickname().length() + 2,
                        item.getNickname().length() + 2
                                + item.getInfo().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView mTvContent = helper.getView(R.id.m_item_content_pl_content);
                mTvContent.setText(spannableStringBuilder);
            }
        };
        mListView.setAdapter(mPlCommonAdapter);
    }
    @OnClick({R.id.m_actionbar_back, R.id.m_actionbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                // Back closes the screen; the right button opens the publish screen with request
                // code 104, which onActivityResult checks for.
                finish();
                break;
            case R.id.m_actionbar_right:
                startActivityForResult(new Intent(this,PublishDtActivity.class),104);
                break;
        }
    }

    @Override
    public void onPullZooming(int scrollValue) {
        // Both zoom callbacks only log.
        LogUtil.e("aa:" + scrollValue);
    }

    @Override
    public void onPullZoomEnd() {
        LogUtil.e("onPullZoomEnd");
    }

    @Override
    public void getData(String data, String url) {

        try {
            // Each reply is matched by the URL it was sent to, so these strings must stay equal to
            // the ones used when the request is sent.
            switch (url){
                case "https://share.example/mobile.php?s=/Circlefriendstwo/apiMyCircleList":
                    // Load-more is switched on again before parsing; the empty-page and no-more
                    // branches below switch it off.
                    mFragementFivePulltoScroll.startLoadMore();
                    mDtBean = JsonUtil.toObjectByJson(data,DtBean.class);
                    mDtListsBeen = mDtBean.getLists();
                    // Page 0 builds the adapter; later pages only append to the list it already
                    // shows.
                    if (mPage==0){
                        // With an empty first page the adapter is not created, nothing is
                        // added and load-more stops.
                        if (mDtListsBeen.size()<1){
                            showEmptyView();//空布局
                            mFragementFivePulltoScroll.endLoadMore();
                            // 首次加载时列表适配器尚未创建
                            if (mCommonAdapter != null) {
                                mCommonAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // Rows are added before initAdapter, so the new adapter starts with the
                        // first page already in it.
                        mDtAllListsBeen.addAll(mDtListsBeen);
                        // When has_more is false the footer says all data is loaded and load-more
                        // stops.
                        if (!mDtBean.isHas_more()){//没有更多
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFragementFivePulltoScroll.endLoadMore();
                        }
                        // Runs again each time page 0 succeeds, such as after a publish reset,
                        // replacing the previous adapter.
                        initAdapter();
                    }else{
                        if (!mDtBean.isHas_more()){//没有更多
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("数据已全部加载");
                            mFragementFivePulltoScroll.endLoadMore();
                        }
                        // Later pages append to the list the adapter already holds, then refresh
                        // it.
                        mDtAllListsBeen.addAll(mDtListsBeen);
                        mCommonAdapter.notifyDataSetChanged();
                    }

                    break;
                case "https://share.example/mobile.php?s=/Circlefriendstwo/apifabulous":
                    DtDzBean mDtDzBean = JsonUtil.toObjectByJson(data,DtDzBean.class);
                    // The reply carries the post's new like text, which replaces the stored text
                    // on the row saved in inClick.
                    mDtAllListsBeen.get(inClick).setFabulous(mDtDzBean.getCircle().getFabulous());
                    mCommonAdapter.notifyDataSetChanged();
                    break;
                case "https://share.example/mobile.php?s=/Circlefriendstwo/apidelcircle":
                    ToastUtil.toast(mContext,"删除成功");
                    // inDelete is an int, so List.remove(int) removes by position, not by object
                    // equality.
                    mDtAllListsBeen.remove(inDelete);
                    mCommonAdapter.notifyDataSetChanged();
                    break;
            }
        } catch (IOException e) {
            // A parse failure on the list request moves the page back, e.g. a failed page 2 sets
            // mPage to 1 so the next onLoad asks for page 2 again, and resets the footer text.
            LogUtil.e("getData: " + e.getMessage());
            if ("https://share.example/mobile.php?s=/Circlefriendstwo/apiMyCircleList".equals(url)) {
                if (mPage > 0) {
                    mPage--;
                }
                mProgressBar.setVisibility(View.GONE);
                mTvMore.setText("上拉加载");
            }
            ToastUtil.toast(mContext,"数据解析失败");
        }
    }

    @Override
    public void fail(CodeMsgBean data, String url) {
        // A failed like or delete clears only its own pending position; a failed list request
        // steps the page back and re-arms load-more so the user can retry.
        if ("https://share.example/mobile.php?s=/Circlefriendstwo/apifabulous".equals(url)) {
            inClick = -1;
        } else if ("https://share.example/mobile.php?s=/Circlefriendstwo/apidelcircle".equals(url)) {
            inDelete = -1;
        } else if ("https://share.example/mobile.php?s=/Circlefriendstwo/apiMyCircleList".equals(url) && mPage > 0) {
            mPage--;
            mFragementFivePulltoScroll.startLoadMore();
        }
        // Shows the message the server returned with the failure.
        ToastUtil.toast(mContext,data.getMsg());

    }

    @Override
    public void error(String errorMsg, String url) {
        // A failed like clears the like position; a failed list request steps the page back and
        // re-arms load-more so the user can retry.
        if ("https://share.example/mobile.php?s=/Circlefriendstwo/apifabulous".equals(url)) {
            inClick = -1;
        } else if ("https://share.example/mobile.php?s=/Circlefriendstwo/apiMyCircleList".equals(url) && mPage > 0) {
            mPage--;
            mFragementFivePulltoScroll.startLoadMore();
        }
        // Shows the error text passed in by the presenter.
        ToastUtil.toast(mContext,errorMsg);
    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void showLoading(String url) {

    }
    @Override
    public void onLoad() {
        // Resets the footer, then moves to the next page: mPage 0 becomes 1 and page "1" is
        // requested; initHttp shows the spinner again at once.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        mPage++;
        initHttp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful publish clears all rows and reloads from page 0, so getData takes the
        // first-page path and builds a fresh adapter.
        if (requestCode==104 && resultCode==RESULT_OK){
            mPage = 0;
            mDtAllListsBeen.clear();
            initHttp();
        }
    }

    @Override
    public void onScrollY(int scrollY) {
        // One-shot: only the first scroll after opening a panel rebinds the rows, and convert
        // hides every panel as it rebinds.
        if (isBool){
            isBool = false;
            mCommonAdapter.notifyDataSetChanged();
        }
    }
}
