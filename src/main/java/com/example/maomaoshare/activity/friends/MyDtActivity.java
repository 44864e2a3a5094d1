/*
 * Shows the signed-in user's own posts as a paged list under a zooming header, and lets the user
 * delete a post, preview its images and open the publish screen. onCreate builds the header, zoom
 * and content views, then asks the data presenter for page zero. Each response comes back through
 * getData, fail or error, and the request URL picks the branch. Pages pile up in mDtAllListsBeen,
 * which backs the row adapter. Load-more raises mPage and a failed page request lowers it again. A
 * successful return from the publish screen resets to page zero and reloads.
 */
package com.example.maomaoshare.activity.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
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
import com.example.bean.MyDtBean;
import com.example.maomaoshare.R;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：我的相册
 */
@MView(R.layout.activity_mydt)
public class MyDtActivity extends BaseActivity implements
        DataView, PullToZoomBase.OnPullZoomListener,
        PullToZoomScrollViewEx.OnLoadMoreListener,
        PullToZoomScrollViewEx.OnSlideYListener {

    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_fragement_five_pulltoScroll)
    PullToZoomScrollViewEx mFragementFivePulltoScroll;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    /**
     * These header, zoom and content views are inflated and looked up in code, not bound by
     * annotation, so they are set only after loadViewForCode runs.
     */
    private TextView mItemDtHeaderName;
    private ImageView mItemDtHeaderImg;
    private ImageView mItemDtZoomImg;
    private MyScrollview mItemDtContentScrollview;
    private MyListView mItemDtContentListview;
    /**
     * Row adapter for posts, created by initAdapter each time page zero arrives with at least one
     * post.
     */
    private CommonAdapter<MyDtBean.ListsBean> mCommonAdapter = null;
    private CommonAdapter<DtBean.ListsBean.DiscussBean> mPlCommonAdapter = null;
    private CommonAdapter<String> mImgCommonAdapter = null;
    /**
     * Holds just the page parsed from the latest list response and is replaced by each one.
     */
    private List<MyDtBean.ListsBean> mDtListsBeen = new ArrayList<>();
    /**
     * Every loaded page is appended here in order. The row adapter wraps this same list, so a row
     * position indexes it directly.
     */
    private List<MyDtBean.ListsBean> mDtAllListsBeen = new ArrayList<>();
    private DataPresenter mDataPresenter = null;
    private MyDtBean mDtBean = null;
    /**
     * Zero-based page index, sent to the server as a decimal string. onLoad raises it, a failed
     * page request lowers it and onActivityResult resets it.
     */
    private int mPage = 0;
    private int inClick = -1;
    /**
     * Position of the row whose deletion the user confirmed, or -1 when none is pending.
     */
    private int inDelete = -1;
    private PwComment mPwComment = null;
    private PwDialog mPwDialog = null;
    private ProgressBar mProgressBar;
    private TextView mTvMore;
    private Context mContext = null;
    private boolean isBool = false;//是否滑动

    @Override
    public View getRootView() {
        // Hands the pull-to-zoom scroll view to the base class as this screen's root view.
        return mFragementFivePulltoScroll;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must run before initHttp. It creates the presenter, and through loadViewForCode
        // it finds the progress bar and status text that initHttp writes to.
        initView();
        initHttp();
    }

    private void initView() {
        mActionbarTitle.setText("我的相册");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mActionbarRight.setVisibility(View.VISIBLE);
        mDataPresenter = new DataPresenterImpl(this);
        mFragementFivePulltoScroll.setOnLoadMoreListener(this);
        mPwComment = new PwComment(this);
        mPwDialog = new PwDialog(this);
        loadViewForCode();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);

        // 高度
        int mScreenHeight = localDisplayMetrics.heightPixels;
        // 宽度
        int mScreenWidth = localDisplayMetrics.widthPixels;
        // The header is as wide as the screen and a third of its height; integer division drops
        // the remainder. For example, a 1080x1920 screen gives a 1080x640 header.
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, (int) (mScreenHeight / 3));
        mFragementFivePulltoScroll.setHeaderLayoutParams(localObject);
        //设置放大效果和上拉加载背景
        mFragementFivePulltoScroll.setParallax(true);
        mFragementFivePulltoScroll.setOnPullZoomListener(this);
        mFragementFivePulltoScroll.setOnSlideYListener(this);
    }

    private void initHttp() {
        // Shows the spinner, then posts the request for page mPage with the user's token. The
        // result arrives in getData, fail or error under the same URL.
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Circlefriendstwo/apiMyselfCircleList",
                RequestParams.getDt(UserInfo.getMmtoken(mContext), mPage + ""), true);
    }

    private void loadViewForCode() {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.item_dt_header, null, false);
        View zoomView = LayoutInflater.from(mContext).inflate(R.layout.item_dt_backrgound, null, false);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_dt_content, null, false);
        //设置头部的布局
        findHeade(headView);
        //设置背景布局
        findZoom(zoomView);
        //设置内容布局
        findContentView(contentView);
        // The three views are handed over only after their children have been looked up, so every
        // view field is set before any request is made.
        mFragementFivePulltoScroll.setHeaderView(headView);
        mFragementFivePulltoScroll.setZoomView(zoomView);
        mFragementFivePulltoScroll.setScrollContentView(contentView);
    }

    private void findHeade(View headView) {
        mItemDtHeaderName = (TextView) headView.findViewById(R.id.m_item_dt_heder_name);
        mItemDtHeaderImg = (ImageView) headView.findViewById(R.id.m_item_dt_heder_img);
        // The avatar is loaded once, from the stored header URL, when the header is built.
        ImageLoad.loadImgDefault(mContext, mItemDtHeaderImg, UserInfo.getHeader(mContext));
    }

    private void findZoom(View zoomView) {
        mItemDtZoomImg = (ImageView) zoomView.findViewById(R.id.m_item_dt_background_img);
    }

    private void findContentView(View contentView) {
        mItemDtContentScrollview = (MyScrollview) contentView.findViewById(R.id.m_item_dt_content_scrollview);
        mProgressBar = (ProgressBar) contentView.findViewById(R.id.m_progress_bar);
        mTvMore = (TextView) contentView.findViewById(R.id.m_tv_more);
        mItemDtContentListview = (MyListView) contentView.findViewById(R.id.m_item_dt_content_listview);
        // Clicks on whole rows are switched off. Row actions go through listeners on child views,
        // set in convert.
        mItemDtContentListview.setClickable(false);
        mItemDtContentListview.setPressed(false);
        mItemDtContentListview.setEnabled(false);
    }

    private void initAdapter() {
        // The adapter wraps mDtAllListsBeen itself, so later appends and removals show after
        // notifyDataSetChanged without a new adapter.
        mCommonAdapter = new CommonAdapter<MyDtBean.ListsBean>(mContext, mDtAllListsBeen, R.layout.item_item_mydt_content) {
            @Override
            public void convert(final ViewHolder helper, final MyDtBean.ListsBean item) {
                helper.setText(R.id.m_item_mydt_content_content, item.getContent());
                // The date splits around the first '-' and the first space, which must both be
                // there or substring throws. For "12-03 10:30", the yue field gets "03" and the ri
                // field gets "12".
                String time = TimeUtils.getTimeToDayhmd(item.getW_time());
                helper.setText(R.id.m_item_mydt_content_yue, time.substring(time.indexOf("-") + 1, time.indexOf(" ")));
                helper.setText(R.id.m_item_mydt_content_ri, time.substring(0, time.indexOf("-")));
                //删除动态
                TextView delete = helper.getView(R.id.m_item_mydt_content_delete);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPwDialog.mShowQuit("确定删除这条动态?", "取消", "确定");
                        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                            @Override
                            public void onSureClick() {
                                // The row position is read when the user confirms. getData removes
                                // that index only after the server reports success.
                                inDelete = helper.getPosition();
                                mDataPresenter.loadDataPost(MyDtActivity.this,
                                        "https://app.example/mobile.php?s=/Circlefriendstwo/apidelcircle",
                                        RequestParams.deleteDt(UserInfo.getMmtoken(mContext), item.getId()), true);
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    }
                });
                ImageView mItemMyDtImageview = helper.getView(R.id.m_item_mydt_content_imageview);
                mItemMyDtImageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> th = new ArrayList<>();
                        // The preview path is the image base path from the latest list response
                        // plus the post's first file name. The preview opens at index 0 with
                        // deleting turned off.
                        th.add(mDtBean.getImgpath() + item.getImg_arr().get(0));
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(MyDtActivity.this);
                        intent.setCurrentItem(0);
                        intent.setPhotoPaths(th);
                        intent.setDelete(false);
                        startActivity(intent);
                    }
                });
                MyGridView mItemDtContentIgvView = (MyGridView) helper.getView(R.id.m_item_mydt_content_gridview);
                // Exactly one image uses the single image view. Any other count, zero included,
                // shows the grid instead.
                if (item.getImg_arr().size() == 1) {
                    mItemMyDtImageview.setVisibility(View.VISIBLE);
                    mItemDtContentIgvView.setVisibility(View.GONE);
                    helper.setImageByUrl(R.id.m_item_mydt_content_imageview, mDtBean.getImgpath() + item.getImg_arr().get(0), mContext);
                } else {
                    mItemDtContentIgvView.setVisibility(View.VISIBLE);
                    mItemMyDtImageview.setVisibility(View.GONE);
                    // A new grid adapter is built each time the row is bound, so mImgCommonAdapter
                    // refers only to the most recently bound grid.
                    initImgAdapter(mItemDtContentIgvView, item.getImg_arr());
                }
            }
        };
        mItemDtContentListview.setAdapter(mCommonAdapter);
    }

    private void initImgAdapter(MyGridView myGridView, final List<String> ls) {
        mImgCommonAdapter = new CommonAdapter<String>(mContext, ls, R.layout.item_dt_img) {
            @Override
            public void convert(final ViewHolder helper, String item) {
                helper.setImageByUrl(R.id.m_dt_img, mDtBean.getImgpath() + item, mContext);
            }
        };
        myGridView.setAdapter(mImgCommonAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> th = new ArrayList<>();
                // The preview gets every image of the post and starts at the tapped one. Tapping
                // the third of four images opens it at position 2.
                for (int i = 0; i < ls.size(); i++) {
                    th.add(mDtBean.getImgpath() + ls.get(i));
                }
                PhotoPreviewIntent intent = new PhotoPreviewIntent(MyDtActivity.this);
                intent.setCurrentItem(position);
                intent.setPhotoPaths(th);
                intent.setDelete(false);
                startActivity(intent);
            }
        });
    }

    private void initPlCommonAdapter(final MyListView myListview, final List<DtBean.ListsBean.DiscussBean> discuss) {
        // Each comment row shows the nickname, then the comment text after a ": " prefix.
        mPlCommonAdapter = new CommonAdapter<DtBean.ListsBean.DiscussBean>(mContext, discuss, R.layout.item_item_dt_content_pl) {
            @Override
            public void convert(final ViewHolder helper, final DtBean.ListsBean.DiscussBean item) {
                helper.setText(R.id.m_item_content_pl_name, item.getNickname());
                helper.setText(R.id.m_item_content_pl_content, ": " + item.getInfo());
            }
        };
        myListview.setAdapter(mPlCommonAdapter);
    }

    @Override
    public void getData(String data, String url) {
        try {
            switch (url) {
                case "https://app.example/mobile.php?s=/Circlefriendstwo/apiMyselfCircleList":
                    // Load-more is switched on again before parsing, so the endLoadMore calls
                    // below can switch it off when the server reports no further pages.
                    mFragementFivePulltoScroll.startLoadMore();
                    mDtBean = JsonUtil.toObjectByJson(data, MyDtBean.class);
                    mDtListsBeen = mDtBean.getLists();
                    if (mPage == 0) {
                        // An empty first page shows the no-posts message, stops load-more and
                        // returns before any adapter is built.
                        if (mDtListsBeen.size() < 1) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("您暂时还未发布任何动态");
                            mFragementFivePulltoScroll.endLoadMore();
                            return;
                        }
                        mDtAllListsBeen.addAll(mDtListsBeen);
                        if (!mDtBean.isHas_more()) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("没有更多了");
                            mFragementFivePulltoScroll.endLoadMore();
                        }
                        // Page zero builds a fresh adapter over the whole list. onActivityResult
                        // clears that list before a reload, so old rows are not repeated.
                        initAdapter();
                    } else {
                        if (!mDtBean.isHas_more()) {
                            mProgressBar.setVisibility(View.GONE);
                            mTvMore.setText("没有更多了");
                            mFragementFivePulltoScroll.endLoadMore();
                        }
                        // Later pages are appended to the shared list and the existing adapter is
                        // refreshed.
                        mDtAllListsBeen.addAll(mDtListsBeen);
                        mCommonAdapter.notifyDataSetChanged();
                    }
                    break;
                case "https://app.example/mobile.php?s=/Circlefriendstwo/apidelcircle":
                    ToastUtil.toast(mContext, "删除成功");
                    // Removes the row at the stored position from the list the adapter shows, then
                    // refreshes the adapter.
                    mDtAllListsBeen.remove(inDelete);
                    mCommonAdapter.notifyDataSetChanged();
                    // Once the last post is gone, the no-posts message is shown again.
                    if (mDtAllListsBeen.size() < 1) {
                        mTvMore.setText("您暂时还未发布任何动态");
                    }
                    break;
            }
        } catch (IOException d) {
            // For a later page, an IOException lowers mPage so the next onLoad asks for the same
            // page again. If page 3 fails, mPage goes back to 2 and onLoad raises it to 3.
            if ("https://app.example/mobile.php?s=/Circlefriendstwo/apiMyselfCircleList".equals(url) && mPage > 0) {
                mPage--;
            }
            mProgressBar.setVisibility(View.GONE);
            mTvMore.setText("加载失败");
        }
    }

    @Override
    public void fail(CodeMsgBean data, String url) {
        // A failed delete clears the pending delete index; a failed list request steps the page back
        // and re-arms load-more so the user can retry.
        if ("https://app.example/mobile.php?s=/Circlefriendstwo/apidelcircle".equals(url)) {
            inDelete = -1;
        } else if ("https://app.example/mobile.php?s=/Circlefriendstwo/apiMyselfCircleList".equals(url) && mPage > 0) {
            mPage--;
            mFragementFivePulltoScroll.startLoadMore();
        }
        ToastUtil.toast(mContext, data.getMsg());
    }

    @Override
    public void error(String data, String url) {
        // A list request past page zero lowers mPage and switches load-more back on, as fail does.
        // The toast shows the raw error text.
        if ("https://app.example/mobile.php?s=/Circlefriendstwo/apiMyselfCircleList".equals(url) && mPage > 0) {
            mPage--;
            mFragementFivePulltoScroll.startLoadMore();
        }
        ToastUtil.toast(mContext, data);
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void onPullZooming(int newScrollValue) {

    }

    @Override
    public void onPullZoomEnd() {

    }

    @Override
    public void onLoad() {
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        // mPage is raised before initHttp so the request carries the next page index.
        mPage++;
        initHttp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 104 is the request code the right action button uses to open PublishDtActivity. On
        // RESULT_OK the list is emptied and page zero is fetched, which rebuilds the adapter.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            mPage = 0;
            mDtAllListsBeen.clear();
            initHttp();
        }
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_actionbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_actionbar_right:
                startActivityForResult(new Intent(this, PublishDtActivity.class), 104);
                break;
        }
    }

    @Override
    public void onScrollY(int y) {
        // The rows are redrawn on vertical scroll only while isBool is true.
        if (isBool) {
            mCommonAdapter.notifyDataSetChanged();
        }
    }
}
