/*
 * Shows one user's videos in a grid loaded page by page from the server, under a header whose
 * name, nickname and avatar come from the launching intent. onResume resets to page 0 and calls
 * initHttp, and the answer comes back through getData keyed by request URL. A page-0 answer builds
 * a fresh adapter, while later pages, requested by onLoad when the scroll view asks for more, are
 * appended to mListAllBeanList. When the viewed user is the logged-in one, each item gets a delete
 * button that confirms in PwDialog, posts a delete request and removes the row once the server
 * answers.
 */
package com.example.maomaoshare.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.VideoLocalListBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.video.VideoShortActivity;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.LogUtil;
import com.example.utils.MyGridView;
import com.example.utils.MyListView;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;
import com.example.utils.dbutils.dbvideo.DbVideoBean;
import com.example.utils.dbutils.dbvideo.OperateDbVideoBase;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.loadimage.CircleImageView;
import com.example.utils.loadimage.ImageLoad;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: MyVideoActivity
 * @Description: 查看用户的视频列表
 */
@MView(R.layout.activity_my_video)
public class MyVideoActivity extends BaseActivity implements DataView ,LoadMoreScrollView.OnLoadMoreListener{


    @Bind(R.id.m_my_video_one_list)
    MyListView mMyVideoOneList;
    @Bind(R.id.m_my_video_two_list)
    MyGridView mMyVideoTwoList;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_more)
    TextView mTvMore;
    @Bind(R.id.m_my_video_loadmore)
    LoadMoreScrollView mMyVideoLoadmore;
    @Bind(R.id.m_my_video_name)
    TextView mMyVideoName;
    @Bind(R.id.m_my_video_seller_img)
    ImageView mMyVideoSellerImg;
    @Bind(R.id.m_my_video_username)
    TextView mMyVideoUsername;
    @Bind(R.id.m_my_video_header)
    CircleImageView mMyVideoHeader;
    @Bind(R.id.m_actionbar_right)
    ImageView mActionbarRight;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;

    private Context mContext = null;
    //视频列表数据
    private VideoLocalListBean mVideoLocalListBean = null;
    /**
     * Holds only the most recently received page and is replaced on every list response.
     */
    private List<VideoLocalListBean.ListBean> mListBeanList = new ArrayList<>();
    /**
     * Backs the grid and is handed to the player screen. On page 0 it becomes the very list object
     * from the response, and later pages are appended to it.
     */
    private List<VideoLocalListBean.ListBean> mListAllBeanList = new ArrayList<>();
    private CommonAdapter<VideoLocalListBean.ListBean> mCommonAdapter = null;
    private String mUsername;

    /**
     * Results of its requests come back through the DataView callbacks getData, fail and error
     * below.
     */
    private DataPresenter mDataPresenter = null;
    private String mNickname;

    /**
     * onLoad raises it, fail and error lower it, and onResume and onActivityResult reset it to 0.
     */
    private int mCurrentPage = 0;//默认第0页
    private List<DbVideoBean> mDbVideoBeanList = null;//数据库取到的数据bean集合
    private CommonAdapter<DbVideoBean> mUploadFailAdapter = null;
    private PwDialog mPwDialog = null;//删除视频Pw
    /**
     * Set when a delete is confirmed and read when the delete response arrives, linking the item
     * the user picked to the item removed.
     */
    private int mDeleteIndex;

    @Override
    public View getRootView() {
        // Hands the base class the load-more scroll view as this screen's root view.
        return mMyVideoLoadmore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext =this;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so coming back to this screen reloads
        // the list from page 0.
        mCurrentPage = 0;
        initHttp();
    }

    private void initView() {
        mPwDialog = new PwDialog(this);
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mActionbarRight.setVisibility(View.VISIBLE);
        mActionbarTitle.setText("视频列表");
        // mUsername is reused in every list request and in the adapter's check for showing delete
        // buttons.
        mUsername = getIntent().getStringExtra("username");
        mNickname = getIntent().getStringExtra("nickname");

        mMyVideoUsername.setText(mUsername);
        mMyVideoName.setText(mNickname);
        LogUtil.e("url  "+getIntent().getStringExtra("url"));
        ImageLoad.loadImgDefault(mContext,mMyVideoHeader,getIntent().getStringExtra("url"));


        // The presenter and the load-more listener are set here in onCreate, which runs before
        // onResume makes the first call to initHttp.
        mDataPresenter = new DataPresenterImpl(this);
        mMyVideoLoadmore.setOnLoadMoreListener(this);
    }

    /**
     * @Description:发布失败的视频数据库取
     */
    private void initUploadFail() {
        //数据库中取到的数据集合
        mDbVideoBeanList = OperateDbVideoBase.getInstance().getDbVideoList(mContext);
        if (mDbVideoBeanList.size()<1){
            initUploadFailAdapter();
        }
    }

    private void initUploadFailAdapter() {
        mUploadFailAdapter = new CommonAdapter<DbVideoBean>(mContext,mDbVideoBeanList,R.layout.item_upload_video) {
            @Override
            public void convert(ViewHolder helper, DbVideoBean item) {

            }
        };
        mMyVideoOneList.setAdapter(mUploadFailAdapter);

    }

    private void initHttp() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvMore.setText("加载中...");
        // Posts the token, mUsername, an empty string and the page number as text. The answer
        // reaches getData, fail or error with this same URL, which is how those callbacks tell
        // list responses apart from deletes.
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Shipin/apishipis", RequestParams.videoGetList(UserInfo.getMmtoken(mContext), mUsername, "", mCurrentPage + ""), true);
    }


    private void initAdapter() {
        // Rebuilt on every non-empty page-0 response around the current mListAllBeanList, because
        // that field then points at a new list object.
        mCommonAdapter = new CommonAdapter<VideoLocalListBean.ListBean>(mContext,mListAllBeanList,R.layout.item_my_video) {
            @Override
            public void convert(final ViewHolder helper, final VideoLocalListBean.ListBean item) {
                if (item.getPic().startsWith("http")){
                    helper.setImageByUrl(R.id.m_item_my_video_image,item.getPic(),mContext);
                }else {
                    helper.setImageByUrl(R.id.m_item_my_video_image,"https://app.example"+item.getPic(),mContext);
                }
                helper.setText(R.id.m_item_my_video_zan_text,item.getLikenum());
                helper.setText(R.id.m_item_my_video_zhuangfa_text,item.getRelaynum());


                // Delete controls are shown only when the list being viewed belongs to the
                // logged-in user.
                if (mUsername.equals(UserInfo.getUsername(mContext))){
                    AutoLinearLayout mDelete = (AutoLinearLayout) helper.getView(R.id.m_item_my_video_delete);
                    mDelete.setVisibility(View.VISIBLE);
                    mDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPwDialog.mShowQuit("确定删除该视频","取消","确定");
                            // Each tap sets a new sure-listener on the one shared dialog, so a
                            // confirm acts on the item whose delete button was tapped last.
                            mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                @Override
                                public void onSureClick() {
                                    // The position is read at confirm time and kept in
                                    // mDeleteIndex for getData to remove once the server answers.
                                    mDeleteIndex =helper.getPosition();
                                    initDeleteVideo(item.getVid());
                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                        }
                    });
                }

            }
        };
        mMyVideoTwoList.setAdapter(mCommonAdapter);

        //列表监听
        mMyVideoTwoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyVideoActivity.this,PlayerVideoActivity.class);
                intent.putExtra("username",mUsername);
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) mListAllBeanList);
                intent.putExtra("postion",position);
                intent.putExtra("page",mCurrentPage);
                intent.putExtra("has_more",mVideoLocalListBean.isHas_more());
                startActivity(intent);
            }
        });

    }

    /**
     *@Description:删除视频
     */
    private void initDeleteVideo(String mVid) {
        // The reply arrives in getData under this URL, where the row at mDeleteIndex is removed.
        mDataPresenter.loadDataPost(this, "https://app.example/mobile.php?s=/Shipin/apishipid", RequestParams.videoDelete(UserInfo.getMmtoken(mContext), mVid), true);
    }



    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading(String url) {

    }

    @Override
    public void getData(String data, String url) {
        // Any exception thrown while handling a response, such as a parse failure, is caught and
        // its message shown as a toast.
        try {
            switch (url){
                case "https://app.example/mobile.php?s=/Shipin/apishipis":
                    // Called on every list response before parsing. stopLoading below calls
                    // endLoadMore when no further page remains.
                    mMyVideoLoadmore.startLoadMore();
                    mVideoLocalListBean = JsonUtil.toObjectByJson(data,VideoLocalListBean.class);
                    mListBeanList = mVideoLocalListBean.getList();
                    // For page 0 the checks are not exclusive: a page of 5 items with has_more
                    // false runs stopLoading and then still installs those 5 items with a new
                    // adapter.
                    if (mCurrentPage == 0) {
                        if (!mVideoLocalListBean.isHas_more()){
                            stopLoading();
                        }
                        // An empty first page only stops loading, and the adapter is not rebuilt.
                        if (mListBeanList.size()<1){
                            stopLoading();
                        }else {
                            mListAllBeanList = mListBeanList;
                            initAdapter();
                        }
                    }else {
                        if (!mVideoLocalListBean.isHas_more()){
                            stopLoading();
                        }
                        // Later pages reuse the adapter built for page 0 and only append and
                        // refresh.
                        mListAllBeanList.addAll(mListBeanList);
                        mCommonAdapter.notifyDataSetChanged();
                    }
                    break;
                case "https://app.example/mobile.php?s=/Shipin/apishipid":
                    // Removes by the saved position. If that empties the grid and the last list
                    // response reported more, onLoad fetches the next page.
                    mListAllBeanList.remove(mDeleteIndex);
                    mCommonAdapter.notifyDataSetChanged();
                    if (mListAllBeanList.size() == 0){
                        if (mVideoLocalListBean.isHas_more()){
                            onLoad();
                        }
                    }
                    break;
            }
        }catch (Exception e){
            ToastUtil.toast(mContext,e.getMessage());
        }
    }

    /**
     * Puts the footer into its finished state and tells the scroll view to end load-more.
     */
    private void stopLoading() {
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("数据已全部加载");
        mMyVideoLoadmore.endLoadMore();
    }

    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        // Only a failed list request beyond page 0 rolls back. For example, onLoad moves 2 to 3,
        // the request fails, and the page returns to 2 so the next pull asks for 3 again. Page 0
        // and failed deletes leave the counter as it is.
        if ("https://app.example/mobile.php?s=/Shipin/apishipis".equals(url) && mCurrentPage > 0) {
            mCurrentPage--;
        }
        ToastUtil.toast(mContext,codeMsgBean.getMsg());
    }

    @Override
    public void error(String error, String url) {
        // Same rollback as fail, for errors reported as a plain string.
        if ("https://app.example/mobile.php?s=/Shipin/apishipis".equals(url) && mCurrentPage > 0) {
            mCurrentPage--;
        }
        ToastUtil.toast(mContext,error);
    }

    @Override
    public void onLoad() {
        // Resets the footer text before the next page is requested; initHttp then shows the
        // progress bar again.
        mProgressBar.setVisibility(View.GONE);
        mTvMore.setText("上拉加载");
        // Incrementing before the request means mCurrentPage names the last page requested; fail
        // and error step it back when that request fails.
        mCurrentPage ++;
        initHttp();
    }

    @OnClick({R.id.m_actionbar_right, R.id.m_actionbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_right:
                // 10010 is the request code, but onActivityResult does not compare it, so any OK
                // result triggers a reload.
                startActivityForResult(new Intent(this,VideoShortActivity.class),10010);
                break;
            case R.id.m_actionbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result the grid data is cleared and page 0 is requested again.
        if (resultCode == RESULT_OK){
            mCurrentPage = 0;
            mListAllBeanList.clear();
            initHttp();
        }
    }
}
