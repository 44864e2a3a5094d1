/*
 * Shows a vertically paged list of short videos that one after another auto-play, starting from a
 * list, position, page number and has_more flag passed in the launching Intent. Every row bind
 * creates a VideoPlayerController kept in mHashMap by adapter position, and page selection calls
 * playVideo to start the controller at that index. When showLoading(false) arrives, the cover
 * image fades and a background thread fills the shared progress bar over the video's duration;
 * mThreadBol and lock pause and resume that thread, and destoryThread ends it. On the last item,
 * with has_more set, the next page is requested, and getData, fail and error tell the list, like
 * and relay replies apart by the request URL. onResume restarts the current video and onPause
 * stops it.
 */
package com.example.maomaoshare.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.example.maomaoshare.video.VideoReportActivity;
import com.example.maomaoshare.video.liveplayer.NEVideoView;
import com.example.maomaoshare.video.liveplayer.PlayerContract;
import com.example.maomaoshare.video.liveplayer.VideoPlayerController;
import com.example.maomaoshare.video.util.VcloudFileUtils;
import com.example.utils.LogUtil;
import com.example.utils.MyDownLoadAsyncTask;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.adapter.recyclerviewadapter.OnViewPagerListener;
import com.example.utils.adapter.recyclerviewadapter.RecyclerCommAdapter;
import com.example.utils.adapter.recyclerviewadapter.RecyclerHolder;
import com.example.utils.adapter.recyclerviewadapter.ViewPagerLayoutManager;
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
 * MView supplies the layout id; the three Bind fields are assigned by the generated ViewBinder,
 * which requires each view to exist.
 */
@MView(R.layout.activity_player_video)
public class PlayerVideoActivity extends BaseActivity implements DataView, PlayerContract.PlayerUi {
    @Bind(R.id.m_player_video_recyclerview)
    RecyclerView mVideoListRecyclerview;
    @Bind(R.id.m_player_video_alllayout)
    AutoRelativeLayout mVideoListAlllayout;
    @Bind(R.id.m_player_video_progressbar)
    ProgressBar mVideoShortListProgressBar;
    private Context mContext;
    /**
     * Holds the has_more flag, first from the Intent and then from each list reply, which replaces
     * the whole object.
     */
    private VideoLocalListBean mVideoLocalListBean = new VideoLocalListBean();
    /**
     * Items of the most recently parsed list reply only; mAllVideoLocalList accumulates them.
     */
    private List<VideoLocalListBean.ListBean> mVideoLocalList = new ArrayList<>();
    /**
     * Every loaded item, passed to the adapter, so an index here is the same as an adapter
     * position and an mHashMap key.
     */
    private List<VideoLocalListBean.ListBean> mAllVideoLocalList = new ArrayList<>();

    private RecyclerCommAdapter<VideoLocalListBean.ListBean> mRecyclerCommAdapter = null;

    private DataPresenter mDataPresenter = null;

    /**
     * Page number sent with each list request; starts from the Intent "page" extra and is moved
     * back by fail or error so a retry asks for the same page.
     */
    private int mCurrentPage = 0;
    private ViewPagerLayoutManager mLayoutManager;
    VideoPlayerController mediaPlayController;

    /**
     * Controllers keyed by adapter position; binding a position again replaces its entry with a
     * new controller.
     */
    HashMap<Integer ,VideoPlayerController> mHashMap = new HashMap<Integer, VideoPlayerController>();
    /**
     * Position of the page now showing; it picks the controller to toggle and the bean that like
     * and relay replies update.
     */
    private int mPlayerIndex = 0;
    private int mPostion;
    /**
     * The progress runnable loops only while this field refers to its own thread, so clearing it
     * stops that thread.
     */
    private volatile Thread mThread = null;
    /**
     * True asks the progress thread to wait in onSuspendThread before its next step.
     */
    private volatile boolean mThreadBol = false;
    private String mUsername = "";
    private PwVideoShare mPwVideoShare = null;//弹窗
    private PwDialog mPwDialog = null;

    private MyDownLoadAsyncTask mMyDownLoadAsyncTask = null;

    private Intent mIntent = null;

    @Override
    public View getRootView() {
        return mVideoListAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initAdapter needs mContext, so mContext is set first; initListener must follow initView,
        // which creates mLayoutManager.
        super.onCreate(savedInstanceState);
        mContext = this;
        VcloudFileUtils.getInstance(getApplicationContext()).init();
        initAdapter();
        initView();
        initListener();
    }

    private void initView() {
        StatusBarUtil.mScreenStyle(this,0);
        mUsername = getIntent().getStringExtra("username");
        mPostion = getIntent().getIntExtra("postion",0);

        mVideoLocalListBean.setHas_more(getIntent().getBooleanExtra("has_more",false));

        // Starting mPlayerIndex at the opening position lets onPageSelected tell a page already
        // showing from a newly reached one.
        mPlayerIndex = mPostion;
        LogUtil.e("postion " + mPostion);
        mAllVideoLocalList.addAll(getIntent().getParcelableArrayListExtra("list"));

        mCurrentPage = getIntent().getIntExtra("page",0);

        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mVideoListRecyclerview.setLayoutManager(mLayoutManager);


        mDataPresenter = new DataPresenterImpl(this);

        // Runs after the layout manager is set, so the pager opens on the tapped item rather than
        // the first.
        mVideoListRecyclerview.scrollToPosition(mPostion);

        mPwVideoShare = new PwVideoShare(this);
        mPwDialog = new PwDialog((Activity) mContext);

    }
    /**
     * One-shot flag: the next convert call starts its own controller and sets mTime, then clears
     * it; getData sets it again after appending a page.
     */
    private boolean mPlayer = true;
    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Moving forward releases the first attached child (index 0), moving back the
                // second (index 1).
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                LogUtil.e("mPostion " + position);
                // Loads only when the last item is selected while already current. With 10 items,
                // reaching 9 from 8 plays it (mPlayerIndex 8 to 9); selecting 9 again then
                // requests the next page.
                if (position == mAllVideoLocalList.size() - 1 && mPlayerIndex == position) {
                    if (!mVideoLocalListBean.isHas_more()) {
                        ToastUtil.toast(mContext, "数据已经全部加载");
                    } else {
                        // Incremented before the request because initHttp sends mCurrentPage as
                        // the page number; fail and error step it back.
                        mCurrentPage += 1;
                        initHttp();
                    }
                } else {
                    playVideo(position);
                }
            }
        });

    }
    /**
     * getData, fail and error match replies by this exact URL string, so it must stay identical in
     * all four places.
     */
    private void initHttp() {
        mDataPresenter.loadDataPost(this, "https://videoshare.example/mobile.php?s=/Shipin/apishipis", RequestParams.videoGetList(UserInfo.getMmtoken(mContext), mUsername, "", mCurrentPage + ""), true);
    }
    /**
     * Also called from getData for a fresh first page; each call builds a new adapter over the
     * current mAllVideoLocalList and attaches it.
     */
    private void initAdapter() {
        mRecyclerCommAdapter = new RecyclerCommAdapter<VideoLocalListBean.ListBean>(mContext, mAllVideoLocalList, R.layout.item_video_list) {
            @Override
            public void convert(RecyclerHolder holder, final VideoLocalListBean.ListBean item) {
                // Exact name match on the comma-joined liked-user string that getData extends. This
                // sets the icon to liked or not liked.
                if (isLikedByUser(item)) {
                    holder.setImageResource(R.id.m_item_video_zan, R.mipmap.video_zan_true);
                } else {
                    holder.setImageResource(R.id.m_item_video_zan, R.mipmap.video_zan_false);
                }
                // Pictures stored as relative paths get the server host prepended; full http URLs
                // are used as given.
                if (item.getPic().startsWith("http")) {
                    holder.setImageByUrl(R.id.m_item_video_image, item.getPic(), mContext);
                } else {
                    holder.setImageByUrl(R.id.m_item_video_image, "https://videoshare.example" + item.getPic(), mContext);
                }
                ((ImageView) holder.getView(R.id.m_item_video_image)).animate().alpha(1).start();

                NEVideoView view = (NEVideoView) holder.getView(R.id.m_item_video_nevideoview);
                // mediaPlayController keeps only the most recently bound controller; onDestroy
                // releases that one in addition to the current page's.
                mediaPlayController = new VideoPlayerController(PlayerVideoActivity.this,PlayerVideoActivity.this,view,null,item.getVideoPath(),1,false,false);
                // Only the first bind after mPlayer is set starts playback here; other rows wait
                // for playVideo on page selection.
                if (mPlayer) {
                    mPlayer = false;
                    mTime = Integer.parseInt(item.getVideoTime());
                    mediaPlayController.initVideo();
                }
                // Keyed by the holder's adapter position, which playVideo and the click handlers
                // look up through mPlayerIndex.
                mHashMap.put(holder.getAdapterPosition(), mediaPlayController);
                final AutoRelativeLayout playerLayout = (AutoRelativeLayout) holder.getView(R.id.m_item_video_player_layout);
                final ImageView mPlayerImage = (ImageView) holder.getView(R.id.m_item_video_player);
                playerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the controller at mPlayerIndex rather than at this row's
                        // position; the play icon is shown while paused and the progress thread is
                        // held or released to match.
                        if (mHashMap.get(mPlayerIndex).isPlaying()) {
                            //停止
                            mPlayerImage.animate().alpha(1).start();
                            mHashMap.get(mPlayerIndex).pause();
                            suspendThread();//进度值停止
                        } else {
                            //开始
                            mPlayerImage.animate().alpha(0).start();
                            mHashMap.get(mPlayerIndex).start();
                            resumeThread();//进度值开始
                        }
                    }
                });

                holder.setImageByUrl(R.id.m_item_video_headimg, item.getHeaderImg(), mContext);
                ImageView view1 = (ImageView) holder.getView(R.id.m_item_video_headimg);
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                holder.setText(R.id.m_item_video_nickname, item.getNickName());
                holder.setText(R.id.m_item_video_description, item.getVideoDescription());

                holder.getView(R.id.m_item_video_nickname).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                holder.setText(R.id.m_item_video_zan_text, item.getLikenum());
                holder.getView(R.id.m_item_video_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The server reply updates the count and icon in getData, or restores them
                        // in fail.
                        initHttpIfZan(item.getVid(), "https://videoshare.example/mobile.php?s=/Shipin/apishipilike");

                    }
                });
                holder.setText(R.id.m_item_video_zhuangfa_text, item.getRelaynum());
                holder.getView(R.id.m_item_video_zhuangfa).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new download task per tap; when it finishes, it reports the relay
                        // through initZhuanFa with the path it returns.
                        mMyDownLoadAsyncTask = new MyDownLoadAsyncTask(PlayerVideoActivity.this, item.getVideoPath(), item.getUsername() + item.getVideoName());
                        mMyDownLoadAsyncTask.setOnFinishListener(new MyDownLoadAsyncTask.FinishListener() {
                            @Override
                            public void onFinsh(String path) {
                                initZhuanFa(path);
                            }
                        });
                        // Same directory and name as the download, so its existence decides
                        // whether to download again.
                        final File saveFile = new File(Util.photoAddress(), item.getUsername() + item.getVideoName());
                        mPwVideoShare.showPw();
                        mPwVideoShare.setOnClickListener(new PwVideoShare.OnClickListener() {
                            @Override
                            public void onClick(final int string) {
                                // abc is the message for the chosen share target; the report and
                                // save options return early and never reach the download-or-dialog
                                // step below.
                                String abc = "";
                                if (string == PwVideoShare.SHARE_WX) {
                                    abc = "  - 视频已保存到相册.\n  - 由于微信分享限制，请到微信上传视频来分享.";
                                } else if (string == PwVideoShare.SHARE_WXPYQ) {
                                    abc = "  - 视频已保存到相册.\n  - 由于微信朋友圈分享限制，请到微信朋友圈上传视频来分享.";
                                } else if (string == PwVideoShare.SHARE_QQ) {
                                    abc = "  - 视频已保存到相册.\n  - 由于qq分享限制，请到qq上传视频来分享.";
                                } else if (string == PwVideoShare.SHARE_QQKJ) {
                                    abc = "  - 视频已保存到相册.\n  - 由于qq空间分享限制，请到qq空间上传视频来分享.";
                                } else if (string == PwVideoShare.SHARE_JB) {
                                    // Opens the report screen one second later from a background
                                    // thread, without downloading or reporting a relay.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(1000);
                                                mIntent = new Intent(mContext, VideoReportActivity.class);
                                                mIntent.putExtra("vid", item.getVid());
                                                startActivity(mIntent);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();

                                    return;
                                } else if (string == PwVideoShare.SHARE_BCBD) {
                                    // Saving only downloads when the file is missing, with
                                    // setBol(false) instead of the share path's setBol(true).
                                    if (saveFile.exists()) {
                                        ToastUtil.toast(mContext, "视频已经保存到相册");
                                    } else {
                                        mMyDownLoadAsyncTask.setBol(false);
                                        mMyDownLoadAsyncTask.execute(500);
                                    }
                                    return;
                                }
                                // A missing file is downloaded with the share message as title; an
                                // existing one goes straight to the dialog, whose confirm reports
                                // the relay by video id.
                                if (!saveFile.exists()) {
                                    mMyDownLoadAsyncTask.setTitle(abc, item.getVid());
                                    mMyDownLoadAsyncTask.setBol(true);
                                    mMyDownLoadAsyncTask.execute(500);
                                } else {
                                    mPwDialog.mShowSetting(abc, "确定");
                                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                        @Override
                                        public void onSureClick() {
                                            initZhuanFa(item.getVid());
                                        }

                                        @Override
                                        public void onCancle() {

                                        }
                                    });
                                }
                            }
                        });
                    }
                });
            }
        };
        mVideoListRecyclerview.setAdapter(mRecyclerCommAdapter);
    }

    /**
     * mTime is set even when no controller exists yet for this position; in that case nothing
     * starts here.
     */
    private void playVideo(int position) {
        mPlayerIndex = position;
        mTime = Integer.parseInt(mAllVideoLocalList.get(mPlayerIndex).getVideoTime());
        if (mHashMap.containsKey(mPlayerIndex)) {
            mHashMap.get(mPlayerIndex).initVideo();
        }
    }

    /**
     * Resets the released child's cover to opaque and hides its play icon, then stops the progress
     * thread and the controller at mPlayerIndex.
     */
    private void releaseVideo(int index) {
        View childAt = mVideoListRecyclerview.getChildAt(index);
        final ImageView viewById = (ImageView) childAt.findViewById(R.id.m_item_video_player);
        final ImageView viewById1 = (ImageView) childAt.findViewById(R.id.m_item_video_image);
        viewById1.animate().alpha(1).start();
        viewById.animate().alpha(0).start();
        destoryThread(true);
    }

    /**
     * Does nothing while mThread is set, which includes a runnable that already finished at 100
     * until destoryThread clears the field.
     */
    private void startThread() {
        if (mThread == null) {
            mThreadBol = false;
            mThread = new Thread(runnable);
            mThread.start();
        }
    }

    /**
     * The thread sees the flag only at the top of its loop, so a step already sleeping still
     * completes before it waits.
     */
    private void suspendThread() {
        mThreadBol = true;
    }

    /**
     * Runs on the progress thread and blocks until resumeThread notifies or the thread is
     * interrupted. The flag is checked under the lock so a resume just before this point is not
     * missed.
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

    synchronized void resumeThread() {
        // The flag is cleared before notifying so the woken thread's inner while loop exits
        // instead of waiting again.
        mThreadBol = false;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private void destoryThread(boolean bol) {
        // An empty list returns before any child view is touched.
        if (mAllVideoLocalList.size() < 1){
            return;
        }
        if (mThread != null) {
            // Nulling and then interrupting mThread ends the runnable's outer loop, even when it
            // was sleeping or waiting.
            Thread thread = mThread;
            mThread = null;
            thread.interrupt();
        }
        // Cleared so a later thread does not start paused.
        mThreadBol = false;

        // Hides the play icon on the first attached child and empties the progress bar.
        ImageView view = (ImageView) mVideoListRecyclerview.getChildAt(0).findViewById(R.id.m_item_video_player);
        view.animate().alpha(0).start();
        mVideoShortListProgressBar.setProgress(0);
        // True also stops and releases the current controller; onCompletion passes false so the
        // same controller can replay.
        if (bol){
            if (mHashMap.containsKey(mPlayerIndex)){
                mHashMap.get(mPlayerIndex).stopPlayback();
                mHashMap.get(mPlayerIndex).onActivityDestroy();
            }
        }

    }

    /**
     * Splits the liked-user string on commas and needs an exact match: with "ann,bo", user "bo"
     * matches but "b" does not.
     */
    private boolean isLikedByUser(VideoLocalListBean.ListBean item) {
        return Arrays.asList(item.getLikeusername().split(",")).contains(UserInfo.getUsername(mContext));
    }

    private void initHttpIfZan(String vid, String url) {
        mDataPresenter.loadDataPost(this, url, RequestParams.videoZan(UserInfo.getMmtoken(mContext), vid), false);
    }

    /**
     * Sends the given id with the same request parameters as a like, only to the relay URL.
     */
    private void initZhuanFa(String vid) {
        mDataPresenter.loadDataPost(this, "https://videoshare.example/mobile.php?s=/Shipin/apishipilrelay", RequestParams.videoZan(UserInfo.getMmtoken(mContext), vid), false);
    }

    @Override
    public void getData(String json, String url) {
        try {
            // String switch on the request URL; a JSON parse IOException is printed and the UI is
            // left as it was.
            switch (url) {
                case "https://videoshare.example/mobile.php?s=/Shipin/apishipis":
                    mVideoLocalListBean = JsonUtil.toObjectByJson(json, VideoLocalListBean.class);
                    mVideoLocalList = mVideoLocalListBean.getList();
                    // Page 0 replaces the whole list and rebuilds the adapter; an empty first page
                    // hides the list instead.
                    if (mCurrentPage == 0) {
                        if (mVideoLocalList.size() < 1) {
                            mVideoListRecyclerview.setVisibility(View.GONE);
                        } else {
                            mAllVideoLocalList = mVideoLocalList;
                            initAdapter();
                        }
                    } else {
                        if (mVideoLocalList.size() < 1) {
                            ToastUtil.toast(mContext, "没有更多数据");
                        } else {
                            // Appending at the old size keeps existing positions: 10 items plus 5
                            // inserts positions 10 to 14.
                            mPlayer = true;
                            int start = mAllVideoLocalList.size();
                            mAllVideoLocalList.addAll(mVideoLocalList);
                            mRecyclerCommAdapter.notifyItemRangeInserted(start, mVideoLocalList.size());
                            destoryThread(true);
                            // Loads start only from the last item, so mPlayerIndex moves from 9 to
                            // 10, the first new item, after the current video is stopped.
                            mPlayerIndex += 1;
                            mVideoListRecyclerview.scrollToPosition(mPlayerIndex);
                        }
                    }
                    break;
                case "https://videoshare.example/mobile.php?s=/Shipin/apishipilike":
                    // Uses the first attached child as the row on screen and increments its shown
                    // count: "12" becomes 13 in both bean and text.
                    View viewByPosition = mVideoListRecyclerview.getChildAt(0);
                    TextView viewById = (TextView) viewByPosition.findViewById(R.id.m_item_video_zan_text);
                    int anInt = Integer.parseInt(viewById.getText().toString());
                    VideoLocalListBean.ListBean bean = mAllVideoLocalList.get(mPlayerIndex);
                    bean.setLikenum((anInt + 1) + "");
                    // Appends ",username" so the check in convert shows the liked icon on
                    // rebind.
                    mAllVideoLocalList.get(mPlayerIndex).setLikeusername(mAllVideoLocalList.get(mPlayerIndex).getLikeusername() + "," + UserInfo.getUsername(mContext));
                    viewById.setText((anInt + 1) + "");

                    ImageView viewById1 = (ImageView) viewByPosition.findViewById(R.id.m_item_video_zan);
                    viewById1.setImageResource(R.mipmap.video_zan_true);
                    break;
                case "https://videoshare.example/mobile.php?s=/Shipin/apishipilrelay":
                    LogUtil.e("转发成功");
                    // Increments the relay count shown in the first attached child and stores it
                    // in the current bean; the liked-user list is untouched.
                    View viewByPosition1 = mVideoListRecyclerview.getChildAt(0);
                    TextView viewById2 = (TextView) viewByPosition1.findViewById(R.id.m_item_video_zhuangfa_text);
                    int anInt2 = Integer.parseInt(viewById2.getText().toString());
                    VideoLocalListBean.ListBean bean1 = mAllVideoLocalList.get(mPlayerIndex);
                    bean1.setRelaynum((anInt2 + 1) + "");

                    viewById2.setText((anInt2 + 1) + "");
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fail(CodeMsgBean msgBean, String url) {
        // Relay failures fall through every case and change nothing.
        switch (url) {
            case "https://videoshare.example/mobile.php?s=/Shipin/apishipis":
                // Undoes the increment made in onPageSelected so the same page is requested next
                // time.
                mCurrentPage -= 1;
                ToastUtil.toast(mContext, msgBean.getMsg());
                break;
            case "https://videoshare.example/mobile.php?s=/Shipin/apishipilike":
                // A failed like shows the icon and count stored in the bean again; the bean is
                // left unchanged.
                View viewByPosition = mVideoListRecyclerview.getChildAt(0);
                TextView viewById = (TextView) viewByPosition.findViewById(R.id.m_item_video_zan_text);
                ImageView viewById1 = (ImageView) viewByPosition.findViewById(R.id.m_item_video_zan);
                VideoLocalListBean.ListBean bean = mAllVideoLocalList.get(mPlayerIndex);
                viewById1.setImageResource(isLikedByUser(bean) ? R.mipmap.video_zan_true : R.mipmap.video_zan_false);
                viewById.setText(bean.getLikenum());
                break;
        }
    }

    @Override
    public void error(String error, String url) {
        // Only the list request moves the page back; every error shows a toast.
        if ("https://videoshare.example/mobile.php?s=/Shipin/apishipis".equals(url)) {
            mCurrentPage -= 1;
        }
        ToastUtil.toast(mContext, error);
    }

    private final Object lock = new Object();
    /**
     * Advances progress 1 to 100, one step per mTime/100 ms; at 100 it resets the bar and returns.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int progress = 0;
            // An interrupt from destoryThread is caught below, and this check then ends the loop
            // because mThread no longer refers to this thread.
            while (mThread == Thread.currentThread()) {
                while (mThreadBol && mThread == Thread.currentThread()) {
                    onSuspendThread();
                }
                progress++;
                try {
                    // Integer division: mTime 15000 sleeps 150 ms per step, filling the bar in 15
                    // s; mTime under 100 gives no delay.
                    Thread.sleep(mTime / 100);// 每 1% 进度的时长
                    mVideoShortListProgressBar.setProgress(progress);
                    if (progress == 100) {
                        mVideoShortListProgressBar.setProgress(0);
                        break;
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onBufferingUpdate() {
        LogUtil.e("update");
    }

    @Override
    public void onSeekComplete() {
        LogUtil.e("onseel");
    }

    @Override
    public boolean onCompletion() {
        // Loops the current video: the progress thread is reset while the controller is kept, then
        // playback starts again.
        if (mHashMap.containsKey(mPlayerIndex)){
            destoryThread(false);
            mHashMap.get(mPlayerIndex).initVideo();
        }
        return true;
    }

    @Override
    public boolean onError(final String errorInfo) {
        try {
            // Shown on the UI thread; the dialog cannot be cancelled, and its only button closes
            // the activity.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PlayerVideoActivity.this);
                    builder.setTitle(R.string.tip);
                    builder.setMessage(errorInfo);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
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
    /**
     * Duration parsed from the item's video time; the progress runnable divides it by 100 for each
     * step.
     */
    private int mTime;
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(boolean isLoading) {
        // Ignored until a controller exists for the current page.
        if (!mHashMap.containsKey(mPlayerIndex)){
            return;
        }
        // Playback ready: fades the first attached child's cover and starts the progress thread if
        // none is running.
        if (!isLoading) {
            ImageView viewById = (ImageView) mVideoListRecyclerview.getChildAt(0).findViewById(R.id.m_item_video_image);
            viewById.animate().alpha(0).start();
            startThread();
        }
    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void setFileName(String name) {

    }

    @Override
    public void showAudioAnimate(boolean visibility) {

    }

    @Override
    protected void onResume() {
        // Restarts the current video from the start, with a fresh progress thread, each time the
        // activity returns.
        if (mHashMap.containsKey(mPlayerIndex)) {
            destoryThread(true);
            mHashMap.get(mPlayerIndex).initVideo();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops the progress thread and releases the current controller; onResume starts them
        // again.
        destoryThread(true);
        super.onPause();
    }

    /**
     * Shows a toast for a share error (with its message) or a cancel; start and result do nothing.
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

    @OnClick(R.id.m_player_video_back_layout)
    public void onViewClicked(View view) {
        // Only the back layout is bound to this handler, and it closes the activity.
        switch (view.getId()) {
            case R.id.m_player_video_back_layout:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the progress thread and the current controller, then releases the most recently
        // bound one as well.
        destoryThread(true);//销毁线程和播放器，图片....
        if (mediaPlayController != null){
            mediaPlayController.onActivityDestroy();
        }
    }
}
