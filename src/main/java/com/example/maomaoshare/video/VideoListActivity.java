/*
 * Runs two vertically paged short-video feeds that share one presenter and one list URL; the
 * requests of the two feeds differ in their page counter and in the type value. onCreate builds
 * the layout managers, paging listeners and presenter, then asks for page 0 of the first feed;
 * getData turns each list reply into rows, building an adapter for page 0 and appending later
 * pages. Each bind in convert makes a VideoPlayerController for its row and files it under the
 * row's position. The paging listeners, the player callbacks and the lifecycle methods then act on
 * the controller at the current index. A background thread per feed advances that feed's progress
 * bar while its video plays; a flag pauses it and a lock wakes it. Like and relay taps post
 * requests, and their replies adjust the counts of the current row of the feed on show.
 */
package com.example.maomaoshare.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.bean.VideoLocalListBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.MyVideoActivity;
import com.example.maomaoshare.video.liveplayer.NEVideoView;
import com.example.maomaoshare.video.liveplayer.PlayerContract;
import com.example.maomaoshare.video.liveplayer.VideoPlayerController;
import com.example.utils.LogUtil;
import com.example.utils.MyDownLoadAsyncTask;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.adapter.recyclerviewadapter.OnViewPagerListener;
import com.example.utils.adapter.recyclerviewadapter.RecyclerCommAdapter;
import com.example.utils.adapter.recyclerviewadapter.RecyclerHolder;
import com.example.utils.adapter.recyclerviewadapter.ViewPagerLayoutManager;
import com.example.utils.application.ManagerUtils;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.pw.PwVideoShare;
import com.example.utils.status.StatusBarUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Screen with two vertically paged video feeds. mVideoTypeBol picks the one on show, and every
 * player and lifecycle callback, and every network callback but the list response, acts on that
 * feed only. Each feed keeps its own list,
 * adapter, page counter, player map, current index, progress bar, progress thread and lock. Fields
 * ending in Two belong to the second feed.
 */
@MView(R.layout.activity_video_list)
public class VideoListActivity extends BaseActivity implements DataView, PlayerContract.PlayerUi {
    /**
     * Filled by the view binder, which looks up each id as a required view. The code below uses
     * these views without null checks.
     */
    @Bind(R.id.m_video_list_recyclerview)
    RecyclerView mVideoListRecyclerview;
    @Bind(R.id.m_video_list_two_recyclerview)
    RecyclerView mVideoListRecyclerviewTwo;
    @Bind(R.id.m_video_short_list_tuijian)
    TextView mVideoShortListTuijian;
    @Bind(R.id.m_video_short_list_shop)
    TextView mVideoShortListShop;
    @Bind(R.id.m_video_list_alllayout)
    AutoRelativeLayout mVideoListAlllayout;
    @Bind(R.id.m_video_short_list_psps)
    ImageView mVideoShortListPsps;
    @Bind(R.id.m_video_short_list_progressbar)
    ProgressBar mVideoShortListProgressBar;
    @Bind(R.id.m_video_short_list_progressbar_two)
    ProgressBar mVideoShortListProgressBarTwo;
    /**
     * This activity as a Context. It is set in onCreate before initView, which reads it for the
     * shop label and for PwDialog.
     */
    private Context mContext;
    /**
     * Pages the first recycler one row at a time, vertically. The OnViewPagerListener set in
     * initListener drives paging, release and next-page requests.
     */
    private ViewPagerLayoutManager mLayoutManager;
    private ViewPagerLayoutManager mLayoutManagerTwo;
    /**
     * Sent as the type value of every list request. The tuijian tab sets it to an empty string,
     * and the shop tab sets it to UserInfo.getAdCode.
     */
    private String mVideoType = "";
    //所有视频列表
    private VideoLocalListBean mVideoLocalListBean = null;
    /**
     * Latest parsed list reply of the second feed. Its has_more flag decides whether reaching its
     * last row asks for another page.
     */
    private VideoLocalListBean mVideoLocalListBeanTwo = null;
    /**
     * Rows of the most recent first-feed page only. Each first-feed list reply replaces it.
     */
    private List<VideoLocalListBean.ListBean> mVideoLocalList = new ArrayList<>();
    /**
     * Rows the first adapter is built over. A page 0 reply makes this field that page's list.
     * Later pages are appended to it in place and announced with notifyItemRangeInserted.
     */
    private List<VideoLocalListBean.ListBean> mAllVideoLocalList = new ArrayList<>();
    /**
     * Set by each non-empty page 0 reply of the first feed; null before the first one.
     */
    private RecyclerCommAdapter<VideoLocalListBean.ListBean> mRecyclerCommAdapter = null;
    private List<VideoLocalListBean.ListBean> mVideoLocalListTwo = new ArrayList<>();
    private List<VideoLocalListBean.ListBean> mAllVideoLocalListTwo = new ArrayList<>();
    private RecyclerCommAdapter<VideoLocalListBean.ListBean> mRecyclerCommAdapterTwo = null;
    //请求http数据接口
    private DataPresenter mDataPresenter = null;
    /**
     * Zero-based page sent in the next first-feed list request. It is raised just before a
     * next-page request and reset to 0 on a result refresh. getData treats 0 as a fresh list and
     * any other value as an append.
     */
    private int mCurrentPage = 0;
    /**
     * Page counter of the second feed, kept by the same rules as mCurrentPage.
     */
    private int mCurrentPageTwo = 0;
    /**
     * Controller made by the latest convert call of the first feed. Its only uses here are the
     * null checks in onActivityResult and onDestroy and the destroy call on refresh.
     */
    VideoPlayerController mediaPlayController;
    VideoPlayerController mediaPlayControllerTwo;
    /**
     * Maps adapter position to the controller made for that row. convert puts a fresh controller
     * here on every bind, replacing the old entry, and first drops the entry of the controller the
     * row's view held before. It is cleared only on the result refresh.
     */
    HashMap<Integer, VideoPlayerController> mHashMap = new HashMap<>();
    /**
     * Second-feed counterpart of mHashMap. It is filled by the convert of initAdapterTwo and keyed
     * the same way.
     */
    HashMap<Integer, VideoPlayerController> mHashMapTwo = new HashMap<>();
    /**
     * Position the first feed treats as current. It keys mHashMap for taps, release, loading,
     * completion and lifecycle calls. It also indexes mAllVideoLocalList when a like or relay
     * reply arrives.
     */
    private int mPlayerIndex = 0;
    /**
     * Current position of the second feed. It keys mHashMapTwo and indexes mAllVideoLocalListTwo.
     */
    private int mPlayerIndexTwo = 0;
    /**
     * True while the first feed is shown.
     */
    private boolean mVideoTypeBol = true;
    /**
     * True when the latest list request came from the first feed. A list response goes to the
     * feed this names.
     */
    private boolean mHttpTypeBol = true;
    /**
     * Current progress thread of the first feed, or null. The runnable loops only while this field
     * holds its own thread, so destoryThread stops it by setting the field to null. The field is
     * volatile so the worker sees that write.
     */
    private volatile Thread mThread = null;
    /**
     * Current progress thread of the second feed. runnableTwo ends once this field no longer holds
     * it.
     */
    private volatile Thread mThreadTwo = null;
    /**
     * Video time of the row the first adapter bound last, parsed from getVideoTime. The runnable
     * sleeps mTime / 100 ms per step, so 15000 gives 150 ms steps and 15 s for all 100 steps. With
     * integer division, any value below 100 gives a sleep of 0.
     */
    private int mTime;
    /**
     * Second feed's counterpart of mTime, written by each bind in initAdapterTwo.
     */
    private int mTimeTwo;
    /**
     * True while the first feed's progress is paused. suspendThread sets it; resumeThread and
     * startThread clear it.
     */
    private volatile boolean mThreadBol = false;
    /**
     * Pause flag of the second progress thread.
     */
    private volatile boolean mThreadBolTwo = false;
    /**
     * Reused for every activity this screen starts from a row.
     */
    private Intent mIntent = null;
    private PwVideoShare mPwVideoShare = null;
    /**
     * One dialog reused by the share flow of every row. Each use sets its own confirm listener.
     */
    private PwDialog mPwDialog = null;
    /**
     * Replaced on every relay tap by a new task for that row's video. The share choice then
     * decides whether it runs.
     */
    private MyDownLoadAsyncTask mMyDownLoadAsyncTask = null;
    /**
     * Shows a toast only when sharing fails or is cancelled. Start and result do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.toast(mContext, "失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.toast(mContext, "取消了");
        }
    };

    /**
     * Returns the bound root layout, so the result is null until the views are bound.
     */
    @Override
    public View getRootView() {
        return mVideoListAlllayout;
    }

    /**
     * The order matters. initView creates the layout managers and presenter that initListener and
     * initHttp use, and initHttp then asks for page 0 of the first feed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //管理所有activity
        ManagerUtils.getInstance().addActivity(this);
        mContext = this;

        //初始化视图数据
        initView();
        //初始化视图控件监听事件
        initListener();
        //初始化http参数
        initHttp();


    }

    /**
     * Shows the first feed and gives each recycler its own vertical pager. It also creates the
     * presenter, the share popup and the dialog once, for all rows to share.
     */
    private void initView() {
        mVideoListRecyclerview.setVisibility(View.VISIBLE);

        //设置状态栏
        StatusBarUtil.mScreenStyle(this, 0);

        // The shop tab shows the city stored in UserInfo. Once chosen, its feed sends getAdCode as
        // the type.
        mVideoShortListShop.setText(UserInfo.getCity(mContext));

        //初始化视图
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mVideoListRecyclerview.setLayoutManager(mLayoutManager);

        mLayoutManagerTwo = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        // A separate manager for the second recycler, so each feed keeps its own current page.
        mVideoListRecyclerviewTwo.setLayoutManager(mLayoutManagerTwo);

        //请求数据参数
        mDataPresenter = new DataPresenterImpl(this);
        //分享弹框
        mPwVideoShare = new PwVideoShare(VideoListActivity.this);
        // The cast holds because mContext is this activity.
        mPwDialog = new PwDialog((Activity) mContext);


    }

    /**
     * Both listeners follow one pattern. A release stops the outgoing row's player and thread. A
     * selection either makes a row current or, on the last row, asks for the next page.
     */
    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Picks the child whose cover and play icon releaseVideo resets: 0 when moving
                // forward, 1 when moving back. position is not used.
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {

                LogUtil.e("postion " + position);
                // A last row that is already current has been selected again. With 10 rows, first
                // reaching row 9 only makes it current; selecting 9 once more asks for page
                // mCurrentPage + 1. mVideoLocalListBean is set by then, because the adapter exists
                // only after a list reply.
                if (position == mAllVideoLocalList.size() - 1 && mPlayerIndex == position) {
                    if (!mVideoLocalListBean.isHas_more()) {
                        ToastUtil.toast(mContext, "数据已经全部加载");
                        return;
                    } else {
                        // The counter moves before the request, so getData sees a non-zero page
                        // and appends.
                        mCurrentPage++;
                        initHttp();
                    }
                } else {
                    // Any other selection just records the position. Taps, loading and lifecycle
                    // calls then act on the controller stored under it.
                    mPlayerIndex = position;
                    playVideo(0);
                }

            }
        });
        // Same paging rules as the first feed, applied to the Two fields and initHttpTwo.
        mLayoutManagerTwo.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideoTwo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (position == mAllVideoLocalListTwo.size() - 1 && mPlayerIndexTwo == position) {
                    if (!mVideoLocalListBeanTwo.isHas_more()) {
                        ToastUtil.toast(mContext, "数据已经全部加载");
                    } else {
                        // Counter first, then initHttpTwo, so the reply is appended to the second
                        // feed.
                        mCurrentPageTwo++;
                        initHttpTwo();
                    }
                } else {
                    mPlayerIndexTwo = position;
                    playVideoTwo(0);

                }

            }
        });

    }

    //http请求参数
    private void initHttp() {
        LogUtil.e("http 111");
        // Set before sending, so the list reply is filed under the first feed.
        mHttpTypeBol = true;

        // Sends the user token, an empty second value, mVideoType, and the page as a decimal
        // string; for example, page 2 goes as "2".
        mDataPresenter.loadDataPost(this, "https://videoshare.example/mobile.php?s=/Shipin/apishipis", RequestParams.videoGetList(UserInfo.getMmtoken(mContext), "", mVideoType, mCurrentPage + ""), true);
    }

    private void initHttpTwo() {
        LogUtil.e("555");
        // Cleared so the next list reply is filed under the second feed. Both feeds use the same
        // URL and mVideoType and differ only in the page counter.
        mHttpTypeBol = false;
        mDataPresenter.loadDataPost(this, "https://videoshare.example/mobile.php?s=/Shipin/apishipis", RequestParams.videoGetList(UserInfo.getMmtoken(mContext), "", mVideoType, mCurrentPageTwo + ""), true);
    }

    /**
     * Builds the first feed's adapter over mAllVideoLocalList, with one item_video_list row per
     * entry. convert runs on every bind, including the rebind of a recycled view.
     */
    private void initAdapter() {
        mRecyclerCommAdapter = new RecyclerCommAdapter<VideoLocalListBean.ListBean>(mContext, mAllVideoLocalList, R.layout.item_video_list) {
            @Override
            public void convert(RecyclerHolder holder, final VideoLocalListBean.ListBean item) {
                LogUtil.e("idididi " + holder.getAdapterPosition());
                //点赞是否点亮
                if (Arrays.asList(item.getLikeusername().split(",")).contains(UserInfo.getUsername(mContext))) {
                    holder.setImageResource(R.id.m_item_video_zan, R.mipmap.video_zan_true);
                } else {
                    holder.setImageResource(R.id.m_item_video_zan, R.mipmap.video_zan_false);
                }
                //进度时间
                mTime = Integer.parseInt(item.getVideoTime());
                //视频第一帧
                holder.setImageByUrl(R.id.m_item_video_image, "https://videoshare.example/" + item.getPic(), mContext);
                ((ImageView) holder.getView(R.id.m_item_video_image)).animate().alpha(1).start();

                // A recycled view carries, in its tag, the controller of its previous bind. That
                // controller is removed from the map and destroyed before a new one is made, so
                // each view drives one controller at a time.
                NEVideoView view = holder.getView(R.id.m_item_video_nevideoview);
                VideoPlayerController oldController = (VideoPlayerController) view.getTag(R.id.m_item_video_nevideoview);
                if (oldController != null) {
                    mHashMap.values().remove(oldController);
                    oldController.onActivityDestroy();
                }
                // A fresh controller for this row, given this activity twice, the row's view and
                // the row's video path. initVideo is called on it at once.
                mediaPlayController = new VideoPlayerController(VideoListActivity.this, VideoListActivity.this, view, null, item.getVideoPath(), 0, false, false);
                mediaPlayController.initVideo();
                view.setTag(R.id.m_item_video_nevideoview, mediaPlayController);
                // Keyed by adapter position, so rebinding a position replaces its entry. A lookup
                // by mPlayerIndex finds the controller of the row bound last at that position.
                mHashMap.put(holder.getAdapterPosition(), mediaPlayController);
                AutoRelativeLayout playerLayout = holder.getView(R.id.m_item_video_player_layout);
                final ImageView mPlayerImage = holder.getView(R.id.m_item_video_player);

                // Toggles the controller at mPlayerIndex, which is not necessarily this row's.
                // Pausing shows the play icon and suspends the progress thread; starting hides the
                // icon and resumes the thread.
                playerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Precondition: a controller is stored under mPlayerIndex; get returns
                        // null otherwise.
                        if (mHashMap.get(mPlayerIndex).isPlaying()) {
                            mPlayerImage.animate().alpha(1).start();
                            mHashMap.get(mPlayerIndex).pause();
                            suspendThread();
                        } else {
                            mPlayerImage.animate().alpha(0).start();
                            mHashMap.get(mPlayerIndex).start();
                            resumeThread();
                        }
                    }
                });
                //头像图片
                holder.setImageByUrl(R.id.m_item_video_headimg, item.getHeaderImg(), mContext);
                ImageView mHeadimgImg = holder.getView(R.id.m_item_video_headimg);
                // Opens MyVideoActivity with the row's username, nickname and header image URL as
                // extras.
                mHeadimgImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(VideoListActivity.this, MyVideoActivity.class);
                        mIntent.putExtra("username", item.getUsername());
                        mIntent.putExtra("nickname", item.getNickName());
                        mIntent.putExtra("url", item.getHeaderImg());
                        startActivity(mIntent);
                    }
                });
                //头像名字
                holder.setText(R.id.m_item_video_nickname, item.getNickName());
                //描述文字
                holder.setText(R.id.m_item_video_description, item.getVideoDescription());
                holder.getView(R.id.m_item_video_nickname).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                //点赞数量
                holder.setText(R.id.m_item_video_zan_text, item.getLikenum());
                // Posts a like request for this row's vid. getData or fail then adjusts the count
                // on the feed that is on show.
                holder.getView(R.id.m_item_video_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initHttpIfZan(item.getVid(), "https://videoshare.example/mobile.php?s=/Shipin/apishipilike");
                    }
                });
                //转发数量
                holder.setText(R.id.m_item_video_zhuangfa_text, item.getRelaynum());
                // Prepares a download of the row's video named username + videoName, then opens
                // the share popup. The choice made there decides whether to report, to download,
                // or to relay.
                holder.getView(R.id.m_item_video_zhuangfa).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //	保存到本地
                        mMyDownLoadAsyncTask = new MyDownLoadAsyncTask(VideoListActivity.this, item.getVideoPath(), item.getUsername() + item.getVideoName());
                        // When a download finishes, the string the task reports is sent through
                        // initZhuanFa.
                        mMyDownLoadAsyncTask.setOnFinishListener(new MyDownLoadAsyncTask.FinishListener() {
                            @Override
                            public void onFinsh(String path) {
                                //转发
                                initZhuanFa(path);
                            }
                        });


                        // Named like the download, username + videoName, under Util.photoAddress.
                        // Whether the file exists decides whether a download is needed.
                        final File mFile = new File(Util.photoAddress(), item.getUsername() + item.getVideoName());
                        // The popup opens before any download starts. Nothing is fetched unless a
                        // choice below asks for it.
                        mPwVideoShare.showPw();

                        mPwVideoShare.setOnClickListener(new PwVideoShare.OnClickListener() {
                            @Override
                            public void onClick(int type) {


                                // Message for the dialog or the download. It stays empty for any
                                // type other than the four listed.
                                String mTitle = "";
                                //toast文字设置
                                if (type == PwVideoShare.SHARE_WX) {
                                    mTitle = "  - 视频已保存到相册.\n  - 由于微信分享限制，请到微信上传视频来分享.";
                                } else if (type == PwVideoShare.SHARE_WXPYQ) {
                                    mTitle = "  - 视频已保存到相册.\n  - 由于微信朋友圈分享限制，请到微信朋友圈上传视频来分享.";
                                } else if (type == PwVideoShare.SHARE_QQ) {
                                    mTitle = "  - 视频已保存到相册.\n  - 由于qq分享限制，请到qq上传视频来分享.";
                                } else if (type == PwVideoShare.SHARE_QQKJ) {
                                    mTitle = "  - 视频已保存到相册.\n  - 由于qq空间分享限制，请到qq空间上传视频来分享.";
                                }

                                //分享类型

                                if(type == PwVideoShare.SHARE_JB){
                                    // A report choice opens VideoReportActivity with the row's vid
                                    // and does nothing else.
                                    mIntent = new Intent(VideoListActivity.this,VideoReportActivity.class);
                                    mIntent.putExtra("vid",item.getVid());
                                    startActivity(mIntent);
                                }else if (type == PwVideoShare.SHARE_BCBD) {
                                    // The save choice downloads only when the file is absent, with
                                    // setBol(false) and no title set.
                                    if (mFile.exists()) {
                                        ToastUtil.toast(mContext, "视频已经保存到相册");
                                    } else {
                                        mMyDownLoadAsyncTask.setBol(false);
                                        mMyDownLoadAsyncTask.execute(500);
                                    }

                                } else {
                                    // Any other choice depends on the file. If it exists, a dialog
                                    // appears whose confirm posts a relay for the vid. If it is
                                    // absent, it is downloaded with the title, the vid and
                                    // setBol(true), and the finish listener posts the relay.
                                    if (mFile.exists()) {

                                        // The file is already on disk, so the dialog shows the
                                        // title message and a confirm button that posts the relay.
                                        mPwDialog.mShowSetting(mTitle, "确定");
                                        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                            @Override
                                            public void onSureClick() {
                                                initZhuanFa(item.getVid());
                                            }

                                            @Override
                                            public void onCancle() {

                                            }
                                        });

                                    } else {
                                        // setTitle hands the message and the vid to the task
                                        // before it runs.
                                        mMyDownLoadAsyncTask.setTitle(mTitle, item.getVid());
                                        mMyDownLoadAsyncTask.setBol(true);
                                        mMyDownLoadAsyncTask.execute(500);
                                    }
                                }
                            }
                        });

                    }
                });

            }
        };
        // A later non-empty page 0 reply sets a new adapter in place of this one.
        mVideoListRecyclerview.setAdapter(mRecyclerCommAdapter);
    }

    private void playVideo(int index) {
    }

    /**
     * Stops the controller at mPlayerIndex, shows the cover and hides the play icon on the given
     * child, then ends the progress thread, which also zeroes the bar. Nothing happens if no
     * controller is stored at that index.
     */
    private void releaseVideo(int index) {

        if (!mHashMap.containsKey(mPlayerIndex)) {
            return;
        }
        mHashMap.get(mPlayerIndex).stopPlayback();
        // index picks the child by its attach order, 0 or 1, as chosen in onPageRelease.
        View itemView = mVideoListRecyclerview.getChildAt(index);

        ((ImageView) itemView.findViewById(R.id.m_item_video_image)).animate().alpha(1).start();
        ((ImageView) itemView.findViewById(R.id.m_item_video_player)).animate().alpha(0).start();
        destoryThread();
    }

    /**
     * Starts a thread only when none is running. showLoading destroys the old thread first, so
     * each loaded video counts again from step 0.
     */
    private void startThread() {
        if (mThread == null) {
            // Cleared before the thread exists, so the thread never starts in the paused state.
            mThreadBol = false;
            mThread = new Thread(runnable);
            mThread.start();
        }

    }

    /**
     * Only raises the flag. The worker sees it at its next loop check, after the sleep already in
     * progress, so the bar may still move one more step.
     */
    private void suspendThread() {
        mThreadBol = true;
    }

    /**
     * Runs on the progress thread. It returns at once if mThreadBol is already clear (checked under
     * the lock, so a resume just before the wait is not missed), else on resumeThread's notifyAll
     * or on an interrupt. The caller ends if its thread was destroyed, else its while loop
     * rechecks mThreadBol, so a wake with the flag still set waits again.
     */
    void onSuspendThread() {
        synchronized (lock) {
            try {
                if (mThreadBol) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The flag is cleared before notifyAll, so a woken worker's while loop sees it clear and goes
     * on. This method's monitor is the activity, which is separate from lock.
     */
    synchronized void resumeThread() {
        mThreadBol = false;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * The field is set to null before the interrupt. The interrupted worker then fails its
     * identity check and ends, whether it was sleeping or waiting. The bar goes back to 0.
     */
    private synchronized void destoryThread() {
        if (mThread != null) {
            Thread thread = mThread;
            mThread = null;
            mVideoShortListProgressBar.setProgress(0);
            thread.interrupt();
        }

    }

    /**
     * Posts the row id with the user token to the given URL. getData and fail match the reply by
     * that URL.
     */
    private void initHttpIfZan(String mIft, String url) {
        LogUtil.e("000");
        mDataPresenter.loadDataPost(this, url, RequestParams.videoZan(UserInfo.getMmtoken(mContext), mIft), false);
    }

    /**
     * Posts a relay for the given id, built with the same parameter helper as the like request.
     */
    private void initZhuanFa(String vid) {

        mDataPresenter.loadDataPost(this, "https://videoshare.example/mobile.php?s=/Shipin/apishipilrelay", RequestParams.videoZan(UserInfo.getMmtoken(mContext), vid), false);
    }

    // Lock the progress thread waits on while paused
    private final Object lock = new Object();
    // Advances the progress bar in 100 steps over the video length
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Counts steps from 1 to 100; the bar is set to the step after each sleep.
            int time = 0;

            // Ends as soon as destoryThread, or a later startThread, replaces the field.
            while (mThread == Thread.currentThread()) {
                // Waits while paused. If destoryThread ran in the meantime, the field no longer
                // holds this thread and the worker ends.
                while (mThreadBol) {

                    onSuspendThread();
                    // Every wake passes this check, whether it came from resumeThread or from an
                    // interrupt. Only a replaced field ends the thread.
                    if (mThread != Thread.currentThread()) {
                        return;
                    }
                }

                // An interrupt during the sleep skips the bar update for this step. Once
                // destoryThread has cleared the field, the loop check then ends the thread.
                time++;
                try {
                    Thread.sleep(mTime / 100);
                    mVideoShortListProgressBar.setProgress(time);
                    LogUtil.e("while222 " + time);
                    // At step 100 the thread destroys itself, which clears the field and resets
                    // the bar to 0, and then breaks out of the loop.
                    if (time == 100) {
                        LogUtil.e("while  destoryThread");
                        // destoryThread is synchronized on the activity, so this call cannot run
                        // at the same time as a destoryThread call from the UI thread.
                        destoryThread();
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Same row logic as initAdapter, but bound to the second feed's list, map, mTimeTwo and
     * mPlayerIndexTwo. It shares mIntent, the share popup, the dialog and the download field with
     * the first feed.
     */
    private void initAdapterTwo() {
        mRecyclerCommAdapterTwo = new RecyclerCommAdapter<VideoLocalListBean.ListBean>(mContext, mAllVideoLocalListTwo, R.layout.item_video_list) {
            @Override
            public void convert(RecyclerHolder holder, final VideoLocalListBean.ListBean item) {
                LogUtil.e("999");
                //点赞是否点亮
                if (Arrays.asList(item.getLikeusername().split(",")).contains(UserInfo.getUsername(mContext))) {
                    holder.setImageResource(R.id.m_item_video_zan, R.mipmap.video_zan_true);
                } else {
                    holder.setImageResource(R.id.m_item_video_zan, R.mipmap.video_zan_false);
                }
                //进度时间
                mTimeTwo = Integer.parseInt(item.getVideoTime());
                //视频第一帧
                holder.setImageByUrl(R.id.m_item_video_image, "https://videoshare.example/" + item.getPic(), mContext);
                ((ImageView) holder.getView(R.id.m_item_video_image)).animate().alpha(1).start();

                // A recycled view releases its previous controller here, as in the first adapter,
                // but from mHashMapTwo.
                NEVideoView view = holder.getView(R.id.m_item_video_nevideoview);
                VideoPlayerController oldController = (VideoPlayerController) view.getTag(R.id.m_item_video_nevideoview);
                if (oldController != null) {
                    mHashMapTwo.values().remove(oldController);
                    oldController.onActivityDestroy();
                }
                // Kept in mediaPlayControllerTwo for the null checks in onActivityResult and
                // onDestroy.
                mediaPlayControllerTwo = new VideoPlayerController(VideoListActivity.this, VideoListActivity.this, view, null, item.getVideoPath(), 0, false, false);
                mediaPlayControllerTwo.initVideo();
                view.setTag(R.id.m_item_video_nevideoview, mediaPlayControllerTwo);
                // Filed by adapter position, replacing any earlier controller for that position.
                mHashMapTwo.put(holder.getAdapterPosition(), mediaPlayControllerTwo);
                AutoRelativeLayout playerLayout = holder.getView(R.id.m_item_video_player_layout);
                final ImageView mPlayerImage = holder.getView(R.id.m_item_video_player);

                // Toggles the controller at mPlayerIndexTwo and the second progress thread.
                playerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mHashMapTwo.get(mPlayerIndexTwo).isPlaying()) {
                            mPlayerImage.animate().alpha(1).start();
                            mHashMapTwo.get(mPlayerIndexTwo).pause();
                            suspendThreadTwo();
                        } else {
                            mPlayerImage.animate().alpha(0).start();
                            mHashMapTwo.get(mPlayerIndexTwo).start();
                            resumeThreadTwo();
                        }
                    }
                });
                //头像图片
                holder.setImageByUrl(R.id.m_item_video_headimg, item.getHeaderImg(), mContext);

                ImageView mHeadimgImg = holder.getView(R.id.m_item_video_headimg);
                mHeadimgImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(VideoListActivity.this, MyVideoActivity.class);
                        mIntent.putExtra("username", item.getUsername());
                        mIntent.putExtra("nickname", item.getNickName());
                        mIntent.putExtra("url", item.getHeaderImg());
                        startActivity(mIntent);
                    }
                });
                //头像名字
                holder.setText(R.id.m_item_video_nickname, item.getNickName());
                //描述文字
                holder.setText(R.id.m_item_video_description, item.getVideoDescription());
                holder.getView(R.id.m_item_video_nickname).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                //点赞数量
                holder.setText(R.id.m_item_video_zan_text, item.getLikenum());
                holder.getView(R.id.m_item_video_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initHttpIfZan(item.getVid(), "https://videoshare.example/mobile.php?s=/Shipin/apishipilike");
                    }
                });
                //转发数量
                holder.setText(R.id.m_item_video_zhuangfa_text, item.getRelaynum());
                holder.getView(R.id.m_item_video_zhuangfa).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //	保存到本地
                        mMyDownLoadAsyncTask = new MyDownLoadAsyncTask(VideoListActivity.this, item.getVideoPath(), item.getUsername() + item.getVideoName());
                        mMyDownLoadAsyncTask.setOnFinishListener(new MyDownLoadAsyncTask.FinishListener() {
                            @Override
                            public void onFinsh(String path) {
                                //转发
                                initZhuanFa(path);
                            }
                        });


                        final File mFile = new File(Util.photoAddress(), item.getUsername() + item.getVideoName());
                        mPwVideoShare.showPw();

                        mPwVideoShare.setOnClickListener(new PwVideoShare.OnClickListener() {
                            @Override
                            public void onClick(int type) {


                                String mTitle = "";
                                //toast文字设置
                                if (type == PwVideoShare.SHARE_WX) {
                                    mTitle = "  - 视频已保存到相册.\n  - 由于微信分享限制，请到微信上传视频来分享.";
                                } else if (type == PwVideoShare.SHARE_WXPYQ) {
                                    mTitle = "  - 视频已保存到相册.\n  - 由于微信朋友圈分享限制，请到微信朋友圈上传视频来分享.";
                                } else if (type == PwVideoShare.SHARE_QQ) {
                                    mTitle = "  - 视频已保存到相册.\n  - 由于qq分享限制，请到qq上传视频来分享.";
                                } else if (type == PwVideoShare.SHARE_QQKJ) {
                                    mTitle = "  - 视频已保存到相册.\n  - 由于qq空间分享限制，请到qq空间上传视频来分享.";
                                }

                                //分享类型

                                if(type == PwVideoShare.SHARE_JB){
                                    mIntent = new Intent(VideoListActivity.this,VideoReportActivity.class);
                                    mIntent.putExtra("vid",item.getVid());
                                    startActivity(mIntent);
                                }else if (type == PwVideoShare.SHARE_BCBD) {
                                    if (mFile.exists()) {
                                        ToastUtil.toast(mContext, "视频已经保存到相册");
                                    } else {
                                        mMyDownLoadAsyncTask.setBol(false);
                                        mMyDownLoadAsyncTask.execute(500);
                                    }

                                } else {
                                    if (mFile.exists()) {

                                        mPwDialog.mShowSetting(mTitle, "确定");
                                        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                            @Override
                                            public void onSureClick() {
                                                initZhuanFa(item.getVid());
                                            }

                                            @Override
                                            public void onCancle() {

                                            }
                                        });

                                    } else {
                                        mMyDownLoadAsyncTask.setTitle(mTitle, item.getVid());
                                        mMyDownLoadAsyncTask.setBol(true);
                                        mMyDownLoadAsyncTask.execute(500);
                                    }
                                }
                            }
                        });

                    }
                });

            }
        };
        // Set only once the second feed's page 0 has rows.
        mVideoListRecyclerviewTwo.setAdapter(mRecyclerCommAdapterTwo);
    }

    private void playVideoTwo(int index) {
    }

    /**
     * Second-feed version of releaseVideo, working on mHashMapTwo and the second recycler.
     */
    private void releaseVideoTwo(int index) {
        if (!mHashMapTwo.containsKey(mPlayerIndexTwo)) {
            return;
        }
        // Stops the current second-feed controller before resetting the row views and ending the
        // second thread.
        mHashMapTwo.get(mPlayerIndexTwo).stopPlayback();
        View itemView = mVideoListRecyclerviewTwo.getChildAt(index);

        ((ImageView) itemView.findViewById(R.id.m_item_video_image)).animate().alpha(1).start();
        ((ImageView) itemView.findViewById(R.id.m_item_video_player)).animate().alpha(0).start();
        destoryThreadTwo();
    }

    /**
     * Starts the second progress thread only when none is running, clearing its pause flag first.
     */
    private void startThreadTwo() {
        if (mThreadTwo == null) {
            mThreadBolTwo = false;
            mThreadTwo = new Thread(runnableTwo);
            mThreadTwo.start();
        }

    }

    private void suspendThreadTwo() {
        mThreadBolTwo = true;
    }

    /**
     * Waits on lockTwo while mThreadBolTwo is set. The flag is tested under the lock, so a resume
     * just before the wait is not missed. runnableTwo rechecks the flag after each wake.
     */
    void onSuspendThreadTwo() {
        synchronized (lockTwo) {
            try {
                if (mThreadBolTwo) {
                    lockTwo.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clears the second pause flag before waking any waiter on lockTwo.
     */
    synchronized void resumeThreadTwo() {
        mThreadBolTwo = false;
        synchronized (lockTwo) {
            lockTwo.notifyAll();
        }
    }

    /**
     * Clears the field before the interrupt so that runnableTwo ends, and resets the second bar to
     * 0.
     */
    private synchronized void destoryThreadTwo() {
        if (mThreadTwo != null) {
            Thread thread = mThreadTwo;
            mThreadTwo = null;
            mVideoShortListProgressBarTwo.setProgress(0);
            thread.interrupt();
        }


    }

    // Lock the second progress thread waits on while paused
    private final Object lockTwo = new Object();
    // Advances the second progress bar in 100 steps over the video length
    Runnable runnableTwo = new Runnable() {

        @Override
        public void run() {
            int time = 0;

            // Same loop as runnable, driven by mThreadTwo, mThreadBolTwo and mTimeTwo; for
            // example, mTimeTwo 30000 gives 300 ms per step.
            while (mThreadTwo == Thread.currentThread()) {
                while (mThreadBolTwo) {

                    onSuspendThreadTwo();
                    if (mThreadTwo != Thread.currentThread()) {
                        return;
                    }
                }

                time++;
                try {
                    Thread.sleep(mTimeTwo / 100);
                    LogUtil.e("while222--------------------- " + time);
                    mVideoShortListProgressBarTwo.setProgress(time);
                    if (time == 100) {
                        destoryThreadTwo();
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Replies arrive here, matched by request URL. An IOException from JSON parsing is printed and
     * skipped, leaving lists and adapters as they were.
     */
    @Override
    public void getData(String rspCode, String url) {

        try {

            // Each case matches one of the three request URLs; any other URL is ignored.
            switch (url) {
                case "https://videoshare.example/mobile.php?s=/Shipin/apishipis":


                    // A list reply goes to the feed named by mHttpTypeBol, which is set by
                    // whichever of initHttp or initHttpTwo was called last. It does not depend on
                    // the feed on show.
                    if (mHttpTypeBol) {
                        mVideoLocalListBean = JsonUtil.toObjectByJson(rspCode, VideoLocalListBean.class);
                        mVideoLocalList = mVideoLocalListBean.getList();
                        // Page 0 starts the list over. With rows, the page becomes the list and a
                        // new adapter is set.
                        if (mCurrentPage == 0) {
                            // An empty page 0 keeps the previous adapter and shows a toast.
                            if (mVideoLocalList.size() > 0) {
                                mAllVideoLocalList = mVideoLocalList;
                                //初始化适配器
                                initAdapter();
                            } else {
                                ToastUtil.toast(mContext, "暂时没有数据");
                            }

                        } else {
                            // Later pages append; for example, 10 rows plus 5 new give 15,
                            // announced as an insert of 5 rows from position 10.
                            mAllVideoLocalList.addAll(mVideoLocalList);
                            mRecyclerCommAdapter.notifyItemRangeInserted(mAllVideoLocalList.size() - mVideoLocalList.size(), mVideoLocalList.size());
                            // After a next-page request, mPlayerIndex is the old last row, for
                            // example 9. It becomes 10, the first new row.
                            mPlayerIndex += 1;
                            // The scroll brings the first newly added row on screen.
                            mVideoListRecyclerview.scrollToPosition(mPlayerIndex);
                            playVideo(0);

                        }
                    } else {
                        LogUtil.e("666");
                        // Same handling for a second-feed reply, using the Two fields and
                        // initAdapterTwo.
                        mVideoLocalListBeanTwo = JsonUtil.toObjectByJson(rspCode, VideoLocalListBean.class);
                        mVideoLocalListTwo = mVideoLocalListBeanTwo.getList();
                        if (mCurrentPageTwo == 0) {
                            LogUtil.e("777");
                            if (mVideoLocalListTwo.size() > 0) {
                                LogUtil.e("888");
                                mAllVideoLocalListTwo = mVideoLocalListTwo;
                                //初始化适配器
                                initAdapterTwo();

                            } else {
                                ToastUtil.toast(mContext, "暂时没有数据");
                            }

                        } else {
                            mAllVideoLocalListTwo.addAll(mVideoLocalListTwo);
                            mRecyclerCommAdapterTwo.notifyItemRangeInserted(mAllVideoLocalListTwo.size() - mVideoLocalListTwo.size(), mVideoLocalListTwo.size());
                            mPlayerIndexTwo += 1;
                            mVideoListRecyclerviewTwo.scrollToPosition(mPlayerIndexTwo);
                            playVideoTwo(0);

                        }
                    }

                    break;
                // A like reply updates the feed on show, using its first attached child as the
                // current row's view. The count goes up by one, for example from "12" to 13, in
                // both the text and the model at the current index, and the icon is lit.
                case "https://videoshare.example/mobile.php?s=/Shipin/apishipilike":
                    if(mVideoTypeBol){
                        View itemView = mVideoListRecyclerview.getChildAt(0);
                        TextView mDianzanNum = (TextView) itemView.findViewById(R.id.m_item_video_zan_text);
                        // Text that is not a plain integer throws NumberFormatException, which the
                        // IOException catch does not cover.
                        int mIHand = Integer.parseInt(mDianzanNum.getText().toString());
                        VideoLocalListBean.ListBean listBean = mAllVideoLocalList.get(mPlayerIndex);
                        mIHand += 1;
                        listBean.setLikenum(mIHand + "");
                        mDianzanNum.setText(mIHand + "");
                        ((ImageView) itemView.findViewById(R.id.m_item_video_zan)).setImageResource(R.mipmap.video_zan_true);


                    }else{
                        View itemView = mVideoListRecyclerviewTwo.getChildAt(0);
                        TextView mDianzanNum = (TextView) itemView.findViewById(R.id.m_item_video_zan_text);
                        int mIHand = Integer.parseInt(mDianzanNum.getText().toString());
                        VideoLocalListBean.ListBean listBean = mAllVideoLocalListTwo.get(mPlayerIndexTwo);
                        mIHand += 1;
                        listBean.setLikenum(mIHand + "");
                        mDianzanNum.setText(mIHand + "");
                        ((ImageView) itemView.findViewById(R.id.m_item_video_zan)).setImageResource(R.mipmap.video_zan_true);
                    }

                    break;
                // A relay reply raises the relay count the same way; the icon is left as it is.
                case "https://videoshare.example/mobile.php?s=/Shipin/apishipilrelay":
                    //转发成功
                    LogUtil.e("转发成功");
                    // Uses the relay count text of child 0 and the model at the current index of
                    // the feed on show.
                    if(mVideoTypeBol){
                        View itemView = mVideoListRecyclerview.getChildAt(0);
                        TextView mDianzanNum = (TextView) itemView.findViewById(R.id.m_item_video_zhuangfa_text);
                        int mIHand = Integer.parseInt(mDianzanNum.getText().toString());
                        VideoLocalListBean.ListBean listBean = mAllVideoLocalList.get(mPlayerIndex);
                        mIHand += 1;
                        listBean.setRelaynum(mIHand + "");
                        mDianzanNum.setText(mIHand + "");
                    }else{
                        View itemView = mVideoListRecyclerviewTwo.getChildAt(0);
                        TextView mDianzanNum = (TextView) itemView.findViewById(R.id.m_item_video_zhuangfa_text);
                        int mIHand = Integer.parseInt(mDianzanNum.getText().toString());
                        VideoLocalListBean.ListBean listBean = mAllVideoLocalListTwo.get(mPlayerIndexTwo);
                        mIHand += 1;
                        listBean.setRelaynum(mIHand + "");
                        mDianzanNum.setText(mIHand + "");
                    }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Relay failures have no case here and change nothing.
     */
    @Override
    public void fail(CodeMsgBean codeMsg, String url) {
        switch (url) {
            // A list failure only shows the server message. mCurrentPage keeps the value it was
            // raised to before the request.
            case "https://videoshare.example/mobile.php?s=/Shipin/apishipis":

                ToastUtil.toast(mContext,codeMsg.getMsg());
                break;
            // A like failure lowers the shown count by one, for example from "12" to 11, in the
            // text and in the model, and shows the unlit icon.
            case "https://videoshare.example/mobile.php?s=/Shipin/apishipilike":
                if(mVideoTypeBol){
                    View itemView = mVideoListRecyclerview.getChildAt(0);
                    TextView mDianzanNum = (TextView) itemView.findViewById(R.id.m_item_video_zan_text);
                    int mIHand = Integer.parseInt(mDianzanNum.getText().toString());
                    VideoLocalListBean.ListBean listBean = mAllVideoLocalList.get(mPlayerIndex);
                    mIHand -= 1;
                    listBean.setLikenum(mIHand + "");
                    mDianzanNum.setText(mIHand + "");
                    ((ImageView) itemView.findViewById(R.id.m_item_video_zan)).setImageResource(R.mipmap.video_zan_false);


                }else{
                    View itemView = mVideoListRecyclerviewTwo.getChildAt(0);
                    TextView mDianzanNum = (TextView) itemView.findViewById(R.id.m_item_video_zan_text);
                    int mIHand = Integer.parseInt(mDianzanNum.getText().toString());
                    VideoLocalListBean.ListBean listBean = mAllVideoLocalListTwo.get(mPlayerIndexTwo);
                    mIHand -= 1;
                    listBean.setLikenum(mIHand + "");
                    mDianzanNum.setText(mIHand + "");
                    ((ImageView) itemView.findViewById(R.id.m_item_video_zan)).setImageResource(R.mipmap.video_zan_false);
                }

                break;


        }
    }

    /**
     * An error for any URL only shows the message; no state is changed.
     */
    @Override
    public void error(String msg, String url) {
        ToastUtil.toast(mContext, msg);
    }

    /**
     * A result refresh reloads the feed on show from page 0. Its newest controller is destroyed
     * and its progress thread ended. Page, list, map and index are reset, and page 0 is requested,
     * whose reply builds a new adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("onActivity ");
        // Only a RESULT_OK reply to request code 1000 causes a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (mVideoTypeBol) {
                LogUtil.e("onActivity 111");
                // Only the controller made last is destroyed here; the rest go with the map.
                if (mediaPlayController != null) {
                    mediaPlayController.onActivityDestroy();
                }
                LogUtil.e("onActivity 222");
                destoryThread();

                mCurrentPage = 0;
                // Cleared in place. The page 0 reply then replaces the field with the new page's
                // list.
                mAllVideoLocalList.clear();
                mHashMap.clear();
                mPlayerIndex = 0;
                // initHttp sets mHttpTypeBol, so the page 0 reply is filed under the first feed.
                initHttp();
            } else {
                LogUtil.e("111");

                // Second-feed refresh, with the same steps on the Two fields.
                if (mediaPlayControllerTwo != null) {
                    mediaPlayControllerTwo.onActivityDestroy();
                }
                LogUtil.e("222");
                destoryThreadTwo();

                mCurrentPageTwo = 0;
                LogUtil.e("333");
                mAllVideoLocalListTwo.clear();
                mHashMapTwo.clear();
                mPlayerIndexTwo = 0;
                LogUtil.e("444");
                initHttpTwo();
            }


        }
    }

    /**
     * For each feed that has bound a row, every controller still in its map is destroyed and its
     * progress thread is ended. super.onDestroy runs first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mediaPlayController != null) {
            // The loop covers every controller still mapped, including ones the recycler no longer
            // shows.
            for (VideoPlayerController controller : mHashMap.values()) {
                controller.onActivityDestroy();
            }
            destoryThread();
        }
        if (mediaPlayControllerTwo != null) {
            for (VideoPlayerController controller : mHashMapTwo.values()) {
                controller.onActivityDestroy();
            }
            destoryThreadTwo();
        }
    }

    @Override
    public void setFileName(String name) {

    }

    @Override
    public void onBufferingUpdate() {
        LogUtil.e("update");
    }

    @Override
    public void onSeekComplete() {
        LogUtil.e("onseel");
    }

    /**
     * When a video completes, the shown feed's current controller is set up again with initVideo
     * and the bar is reset to 0. The progress thread is left as it is; in this code only
     * showLoading(false) starts a new one.
     */
    @Override
    public boolean onCompletion() {

        if (mVideoTypeBol) {
            if (mHashMap.containsKey(mPlayerIndex)) {
                // Only the current index of the shown feed is set up again.
                mHashMap.get(mPlayerIndex).initVideo();
                mVideoShortListProgressBar.setProgress(0);
            }
        } else {
            if (mHashMapTwo.containsKey(mPlayerIndexTwo)) {
                mHashMapTwo.get(mPlayerIndexTwo).initVideo();
                mVideoShortListProgressBarTwo.setProgress(0);
            }
        }

        return true;
    }

    /**
     * A player error shows a non-cancelable dialog with the message, and its OK button closes the
     * screen. The method returns true in every case.
     */
    @Override
    public boolean onError(final String errorInfo) {
        try {
            // Posted to the UI thread because the dialog must be built and shown there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(VideoListActivity.this);
                    builder.setTitle(R.string.tip);
                    builder.setMessage(errorInfo);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming the dialog ends this activity.
                            finish();
                        }
                    });
                    builder.setCancelable(false);
                    builder.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void showLoading(String msg) {

    }

    /**
     * Only the end of loading, with flag false, has an effect. For the shown feed's current
     * controller, the cover of the first attached child fades out and the progress thread restarts
     * from step 0. A start of loading is ignored.
     */
    @Override
    public void showLoading(boolean flag) {
        if (mVideoTypeBol) {
            if (!flag) {
                // Returns when no controller is filed under the current index, for example before
                // any row has been bound.
                if (!mHashMap.containsKey(mPlayerIndex)) {
                    return;
                }
                LogUtil.e("show  " + flag);
                View itemView = mVideoListRecyclerview.getChildAt(0);
                ((ImageView) itemView.findViewById(R.id.m_item_video_image)).animate().alpha(0).start();
                // Destroy comes before start, so a running thread is replaced and the bar counts
                // again from 0.
                destoryThread();
                startThread();
            }
        } else {
            if (!flag) {
                if (!mHashMapTwo.containsKey(mPlayerIndexTwo)) {
                    return;
                } else {
                    LogUtil.e("show  " + flag);
                    View itemView = mVideoListRecyclerviewTwo.getChildAt(0);
                    ((ImageView) itemView.findViewById(R.id.m_item_video_image)).animate().alpha(0).start();
                    destoryThreadTwo();
                    startThreadTwo();
                }
            }
        }


    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showAudioAnimate(boolean animate) {

    }

    /**
     * Starts the shown feed's current controller, hides its play icon and resumes its progress
     * thread. With no controller at the index, for example before the first list reply, nothing
     * happens. The tab handlers also call this directly.
     */
    @Override
    protected void onResume() {

        if (mVideoTypeBol) {
            if (mHashMap.get(mPlayerIndex) != null) {
                View itemView = mVideoListRecyclerview.getChildAt(0);
                ((ImageView) itemView.findViewById(R.id.m_item_video_player)).animate().alpha(0).start();
                mHashMap.get(mPlayerIndex).start();
                // resumeThread only clears the flag and wakes a waiter; if no thread is running,
                // none is started.
                resumeThread();
            }
        } else {
            if (mHashMapTwo.get(mPlayerIndexTwo) != null) {
                View itemView = mVideoListRecyclerviewTwo.getChildAt(0);
                ((ImageView) itemView.findViewById(R.id.m_item_video_player)).animate().alpha(0).start();
                mHashMapTwo.get(mPlayerIndexTwo).start();
                resumeThreadTwo();
            }
        }

        super.onResume();
    }

    /**
     * Pauses the shown feed's current controller and suspends its progress thread. The tab
     * handlers call this directly before switching feeds.
     */
    @Override
    protected void onPause() {
        if (mVideoTypeBol) {
            if (mHashMap.get(mPlayerIndex) != null) {
                // Pausing keeps the progress thread alive but waiting, so resuming continues from
                // the same step.
                mHashMap.get(mPlayerIndex).pause();
                suspendThread();
            }
        } else {
            if (mHashMapTwo.get(mPlayerIndexTwo) != null) {
                mHashMapTwo.get(mPlayerIndexTwo).pause();
                suspendThreadTwo();
            }
        }

        super.onPause();
    }


    /**
     * Handles the two tabs, the two ids that open VideoShortActivity, and back. Pressing a tab
     * that is already shown returns at once.
     */
    @OnClick({R.id.m_video_short_list_tuijian, R.id.m_video_short_list_shop, R.id.m_video_short_list_psps, R.id.m_video_short_list_back, R.id.m_video_short_list_ps})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_video_short_list_tuijian:
                if (mVideoTypeBol) {
                    return;
                }
                LogUtil.e("推荐");
                mVideoShortListTuijian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mVideoShortListShop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mVideoShortListShop.setTextColor(Color.rgb(212, 212, 212));
                mVideoShortListTuijian.setTextColor(Color.rgb(255, 255, 255));
                //页面布局
                mVideoListRecyclerview.setVisibility(View.VISIBLE);
                mVideoListRecyclerviewTwo.setVisibility(View.GONE);
                mVideoShortListProgressBar.setVisibility(View.VISIBLE);
                mVideoShortListProgressBarTwo.setVisibility(View.GONE);
                // Runs while mVideoTypeBol still names the second feed, so it pauses that feed.
                // These direct calls also run the superclass onPause and onResume.
                onPause();
                mVideoType = "";
                mVideoTypeBol = true;
                // After the flip, this resumes the first feed's current video.
                onResume();

                break;
            case R.id.m_video_short_list_shop:
                if (!mVideoTypeBol) {
                    return;
                }
                LogUtil.e("商家");
                mVideoShortListTuijian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mVideoShortListShop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mVideoShortListTuijian.setTextColor(Color.rgb(212, 212, 212));
                mVideoShortListShop.setTextColor(Color.rgb(255, 255, 255));
                //页面布局
                mVideoListRecyclerview.setVisibility(View.GONE);
                mVideoListRecyclerviewTwo.setVisibility(View.VISIBLE);
                mVideoShortListProgressBar.setVisibility(View.GONE);
                mVideoShortListProgressBarTwo.setVisibility(View.VISIBLE);
                LogUtil.e("videotype " + mVideoType);
                onPause();
                // From here on, list requests send UserInfo.getAdCode as the type.
                mVideoType = UserInfo.getAdCode(mContext);
                mVideoTypeBol = false;
                // While the second list is empty, each switch requests page mCurrentPageTwo. Once
                // the list has rows, switching resumes its current video instead.
                if (mAllVideoLocalListTwo.size() < 1) {
                    initHttpTwo();
                } else {
                    onResume();
                }
                break;
            // Both ids open VideoShortActivity through its static startActivityForResult. Its
            // reply comes back to onActivityResult.
            case R.id.m_video_short_list_ps:
            case R.id.m_video_short_list_psps:
                VideoShortActivity.startActivityForResult(mContext);
                break;
            case R.id.m_video_short_list_back:
                // Back closes the screen. onPause and onDestroy then pause and destroy the
                // controllers.
                finish();
                break;
        }
    }
}
