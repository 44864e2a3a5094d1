/*
 * Shows videos in a vertically paged RecyclerView, one video per page, plays the selected one and
 * advances a progress bar from a background thread. The constructor supplies the first page of
 * data and the starting index. onCreateView inflates once, and lazyOnResume builds the adapter,
 * view and page listener when the fragment is prepared and visible. Page changes call playVideo or
 * releaseVideo, player callbacks start, replay or drop rows, and DataPresenter results in getData
 * and fail append pages and update like and relay counts. All of these share mAllVideoLocalList,
 * mPlayerIndex and mHashMap.
 */
package com.example.maomaoshare.video.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.bean.VideoLocalListBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.setting.MyVideoActivity;
import com.example.maomaoshare.home.LazyFragment;
import com.example.maomaoshare.video.VideoReportActivity;
import com.example.maomaoshare.video.VideoShortActivity;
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
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.JsonUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.mvp.p.DataPresenter;
import com.example.utils.mvp.p.DataPresenterImpl;
import com.example.utils.mvp.v.DataView;
import com.example.utils.pw.PwDialog;
import com.example.utils.pw.PwVideoShare;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class VideoFragmentOne extends LazyFragment implements DataView,
        PlayerContract.PlayerUi {


    @Bind(R.id.m_video_one_recyclerview)
    RecyclerView mVideoOneRecyclerview;
    @Bind(R.id.m_video_one_progressbar)
    ProgressBar mVideoOneProgressbar;
    @Bind(R.id.m_video_one_alllayout)
    RelativeLayout mVideoOneAlllayout;
    @Bind(R.id.m_video_one_nodata_layout)
    LinearLayout mVideoOneNodataLayout;

    /**
     * Set when the root view is first inflated and cleared by lazyOnResume, so the adapter, view
     * and listener setup runs only once per root view.
     */
    private boolean isPrepared;
    /**
     * 网络加载的数据 首页视频
     */
    private VideoLocalListBean mVideoLocalListBean = null;
    /**
     * 当前页数据
     */
    private List<VideoLocalListBean.ListBean> mVideoLocalList = new ArrayList<>();
    /**
     * 全部数据
     */
    private List<VideoLocalListBean.ListBean> mAllVideoLocalList = new ArrayList<>();
    /**
     * 适配器
     */
    private RecyclerCommAdapter<VideoLocalListBean.ListBean> mRecyclerCommAdapter = null;
    private Activity mActivity;
    /**
     * presenter
     */
    private DataPresenter mDataPresenter = null;
    /**
     * 第几页
     */
    private int mCurrentPage = 0;
    /**
     * 当前的播放器
     */
    VideoPlayerController mediaPlayController;
    /**
     * Player controllers keyed by the adapter position of the row that built them; a rebind of a
     * position replaces its entry, and mPlayerIndex is the key used to find the current player.
     */
    HashMap<Integer,VideoPlayerController> mHashMap=new HashMap<>();
    /**
     * 当前播放的player
     */
    private int mPlayerIndex = 0;
    /**
     * 布局管理器
     */
    private ViewPagerLayoutManager mLayoutManager;
    /**
     * 线程
     */
    private volatile Thread mThread = null;
    /**
     * 时间
     */
    private int mTime;
    /**
     * intent
     */
    private Intent mIntent = null;
    /**
     * 分享
     */
    private PwVideoShare mPwVideoShare = null;
    /**
     * 对话框
     */
    private PwDialog mPwDialog = null;
    /**
     * 线程是否阻塞
     */
    private volatile boolean mThreadBol = false;
    /**
     * 根布局
     */
    private View view = null;
    /**
     * 下载文件
     */
    private MyDownLoadAsyncTask mMyDownLoadAsyncTask = null;
    /**
     * 跳转到短视频页面
     */
    private int REQUEST_CODE = 1001;
    /**
     * 是否能够播放
     */
    private boolean mPlayer = true;

    /**
     * 跳转显示的视频 fragment
     *
     * @param playerIndex       mPlayerIndex
     * @param videoLocalListBean mVideoLocalListBean
     */
    @SuppressLint("ValidFragment")
    public VideoFragmentOne(int playerIndex, VideoLocalListBean videoLocalListBean) {
        // Both values are read later through initView: the bean's list seeds mAllVideoLocalList
        // and the index is the first page scrolled to.
        mPlayerIndex = playerIndex;
        mVideoLocalListBean = videoLocalListBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is cached in a field, so a later onCreateView reuses it and the one-time setup
        // below does not repeat.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_video_one, container, false);
            ButterKnife.bind(this, view);
            isPrepared = true;
            mActivity = getActivity();
            lazyOnResume();
        }
        // Runs on every call, including for a reused root, so the bound fields always point at the
        // views of the returned root.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Creates mLayoutManager, which initListener needs, so this must run before initListener.
     */
    private void initView() {
        //设置布局管理器
        mLayoutManager = new ViewPagerLayoutManager(mActivity, OrientationHelper.VERTICAL);
        mVideoOneRecyclerview.setLayoutManager(mLayoutManager);
        mDataPresenter = new DataPresenterImpl(this);
        mPwVideoShare = new PwVideoShare(mActivity);
        mPwDialog = new PwDialog(mActivity);
        //添加数据
        mAllVideoLocalList.addAll(mVideoLocalListBean.getList());
        // An empty first page with no more pages switches to the no-data layout; otherwise the
        // list jumps to the index given to the constructor.
        if (mAllVideoLocalList.size() == 0 && mVideoLocalListBean.isHas_more() == false) {
            mVideoOneAlllayout.setVisibility(View.GONE);
            mVideoOneNodataLayout.setVisibility(View.VISIBLE);
        } else {
            mVideoOneRecyclerview.scrollToPosition(mPlayerIndex);
        }
    }

    private void initListener() {
        //设置监听事件
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The child index passed is 0 when isNext is true and 1 otherwise; releaseVideo
                // looks it up among the attached children.
                releaseVideo(!isNext ? 1 : 0);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                //判断 是不是最后一项
                if (position == mAllVideoLocalList.size() - 1 && mPlayerIndex == position) {
                    // This branch runs only when the last item is selected while it is already
                    // current: with 5 items, the first selection of position 4 goes to playVideo
                    // and sets mPlayerIndex to 4, and a later selection of 4 comes here.
                    if (!mVideoLocalListBean.isHas_more()) {
                        ToastUtil.toast(mActivity, "数据已经全部加载");
                        return;
                    }
                    // The page counter advances before the request so initHttp sends the next page
                    // number, and getData's non-zero-page branch appends the result.
                    mCurrentPage++;
                    initHttp();
                } else {
                    playVideo(position);
                }
            }
        });
    }

    /**
     * 播放视频
     *
     * @param position position
     */
    private void playVideo(int position) {
        //初始化
        mPlayerIndex = position;
        // videoTime must parse as an int; it sets how long each of the progress thread's 100 steps
        // sleeps.
        mTime = Integer.parseInt(mAllVideoLocalList.get(mPlayerIndex).getVideoTime());
        //初始化当前视频
        if(mHashMap.containsKey(mPlayerIndex)) {
            // Only rows that have been bound have a controller, so a position never bound is not
            // started here.
            mHashMap.get(mPlayerIndex).initVideo();
        }
    }

    /**
     * 释放视频
     *
     * @param position position
     */
    private void releaseVideo(int position) {
        // position is an index among the currently attached children, not an adapter position.
        View vi = mVideoOneRecyclerview.getChildAt(position);
        final ImageView videoPlayer = vi.findViewById(R.id.m_item_video_player);
        ImageView master1 = vi.findViewById(R.id.m_item_video_image);
        // Brings the cover back and hides the play icon on that child, then the progress thread
        // and the current player are stopped.
        master1.animate().alpha(1).start();
        videoPlayer.animate().alpha(0).start();
        //销毁线程
        destoryThread(true);
    }

    /**
     * 开启线程
     */
    private void startThread() {
        // Only one progress thread runs at a time; a call while one is set does nothing.
        if (mThread == null) {
            mThread = new Thread(runnable);
            mThread.start();
        }
    }

    /**
     * 销毁线程
     */
    private void destoryThread(boolean release) {
        // With no items there is no child 0 to reset, so nothing is done.
        if (mAllVideoLocalList.size() < 1){
            return;
        }
        //线程销毁
        if (mThread != null) {
            // The runner loops while mThread is its own thread. Clearing the field ends the loop,
            // and the interrupt breaks a pending sleep or wait.
            mThread.interrupt();
            mThread = null;
        }
        // Clearing the pause flag lets the next thread start unpaused.
        mThreadBol = false;
        //播放器参数初始化
        final ImageView videoPlayer = mVideoOneRecyclerview.getChildAt(0)
                .findViewById(R.id.m_item_video_player);
        videoPlayer.animate().alpha(0).start();
        // The bar resets on each stop, so a replay from onCompletion starts at zero.
        mVideoOneProgressbar.setProgress(0);
        //是否需要把视频也停止
        if (release && mHashMap.containsKey(mPlayerIndex)) {
            //停止播放
            LogUtil.e("mPlayerIndex  "+mPlayerIndex);
            // Stop and destroy both use the current index, so mPlayerIndex must still point at the
            // playing row when this is called.
            mHashMap.get(mPlayerIndex).stopPlayback();
            mHashMap.get(mPlayerIndex).onActivityDestroy();
        }
    }

    /**
     * 暂停线程
     */
    private void suspendThread() {
        // Only sets the flag; the runner checks it before each step and blocks in onSuspendThread.
        mThreadBol = true;
    }

    /**
     * 线程锁
     */
    private final Object lock = new Object();

    /**
     * 线程挂起
     */
    void onSuspendThread() {
        synchronized (lock) {
            try {
                // Blocks until resumeThread notifies or the thread is interrupted. The flag is
                // checked under the lock so a resume just before this point is not missed.
                if (mThreadBol) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * 恢复线程
     */
    synchronized void resumeThread() {
        // The flag is cleared before notifying so a woken runner does not wait again in its inner
        // loop.
        mThreadBol = false;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * 线程
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int i = 0;
            // The loop ends once destoryThread sets mThread to null or another thread replaces it.
            while (Thread.currentThread() == mThread) {
                try {
                    while (mThreadBol && Thread.currentThread() == mThread) {
                        onSuspendThread();
                    }
                    i++;
                    // Each step sleeps mTime/100 milliseconds, so 100 steps take about mTime ms:
                    // with mTime 15000 each step sleeps 150 ms. An mTime below 100 gives a zero
                    // sleep.
                    Thread.sleep(mTime / 100);
                    mVideoOneProgressbar.setProgress(i);
                    // At step 100 the bar is cleared back to 0.
                    if (i == 100) {
                        mVideoOneProgressbar.setProgress(0);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * http 获取数据
     */
    private void initHttp() {
        // Requests list page mCurrentPage with the stored token and two empty string parameters;
        // the response reaches getData or fail under the same endpoint string.
        mDataPresenter.loadDataPost(mActivity, "https://videoshare.example/mobile.php?s=/Shipin/apishipis",
                RequestParams.videoGetList(UserInfo.getMmtoken(mActivity),
                        "", "", mCurrentPage + ""), true);
    }

    /**
     * 点赞 和取消点赞
     *
     * @param vid vid
     * @param url url
     */
    private void initHttpIfZan(String vid, String url) {
        // The endpoint is passed in so getData and fail can match the like response by that same
        // string.
        mDataPresenter.loadDataPost(mActivity, url,
                RequestParams.videoZan(UserInfo.getMmtoken(mActivity), vid), false);
    }

    /**
     * 转发
     *
     * @param vid vid
     */
    private void initZhuanFa(String vid) {
        // Reuses the like parameter builder with the video id; getData matches the response by
        // this endpoint.
        mDataPresenter.loadDataPost(mActivity, "https://videoshare.example/mobile.php?s=/Shipin/apishipilrelay",
                RequestParams.videoZan(UserInfo.getMmtoken(mActivity), vid), false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment whose current row has a controller restarts it: progress and
        // player are stopped first, then the same player is initialised again.
        if(mHashMap.containsKey(mPlayerIndex)) {
            if(isVisible) {
                destoryThread(true);
                mHashMap.get(mPlayerIndex).initVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isVisible) {
            destoryThread(true);
        }
    }

    @Override
    protected void lazyOnResume() {
        // The first call with the view ready and the fragment visible runs the one-time setup in
        // the order adapter, view, listener; other calls restart the current player if one exists.
        if (isPrepared && isVisible) {
            isPrepared = false;
            //开启适配器
            initAdapter();
            //初始化
            initView();
            //监听
            initListener();
        }else{
            if(mHashMap.containsKey(mPlayerIndex)) {
                mHashMap.get(mPlayerIndex).initVideo();
            }
        }
    }

    @Override
    protected void lazyOnPause() {
        if(isVisible) {
            LogUtil.e("lazyOnPause 111");
            destoryThread(true);
        }
    }

    /**
     * 数据成功
     *
     * @param result 结果
     */
    @Override
    public void getData(String result, String url) {
        try {
            // Responses are routed by the endpoint string the request was sent with.
            switch (url) {
                case "https://videoshare.example/mobile.php?s=/Shipin/apishipis"://视频列表
                    mVideoLocalListBean = JsonUtil.toObjectByJson(result, VideoLocalListBean.class);
                    mVideoLocalList = mVideoLocalListBean.getList();
                    // mCurrentPage is 0 here only after onActivityResult resets paging, so the
                    // adapter is rebuilt over the refilled list.
                    if (mCurrentPage == 0) {
                        if (mVideoLocalList.size() > 0) {
                            mVideoOneAlllayout.setVisibility(View.VISIBLE);
                            mVideoOneNodataLayout.setVisibility(View.GONE);
                            //添加数据
                            mAllVideoLocalList.addAll(mVideoLocalList);
                            initAdapter();
                        } else {
                            mVideoOneAlllayout.setVisibility(View.GONE);
                            mVideoOneNodataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages let the next bound row autoplay and stop the current player,
                        // then append the page and notify only the new range.
                        mPlayer = true;
                        //销毁前一个线程
                        destoryThread(true);
                        mAllVideoLocalList.addAll(mVideoLocalList);
                        // The insert starts at the old size: with 10 items and 5 returned, 5 rows
                        // are inserted at position 10, and an index of 9 moves to 10.
                        mRecyclerCommAdapter.notifyItemRangeInserted(mAllVideoLocalList.size() - mVideoLocalList.size(), mVideoLocalList.size());
                        mPlayerIndex++;
                        mVideoOneRecyclerview.scrollToPosition(mPlayerIndex);
                    }
                    break;
                case "https://videoshare.example/mobile.php?s=/Shipin/apishipilike"://点赞

                    // The view updated is attached child 0, while the data updated is the item at
                    // mPlayerIndex.
                    View vi = mVideoOneRecyclerview.getChildAt(0);
                    TextView zanText = vi.findViewById(R.id.m_item_video_zan_text);
                    // The count shown in the view is the base for the new value, so its text must
                    // parse as an int.
                    int like = Integer.parseInt(zanText.getText().toString());
                    mAllVideoLocalList.get(mPlayerIndex).setLikenum(like + 1 + "");
                    // The user's name is appended after a comma, which matches the comma-split
                    // check in convert that picks the like icon.
                    mAllVideoLocalList.get(mPlayerIndex).setLikeusername(mAllVideoLocalList.get(mPlayerIndex).getLikeusername() + "," + UserInfo.getUsername(mActivity));
                    zanText.setText((like + 1) + "");
                    ImageView zanIma = vi.findViewById(R.id.m_item_video_zan);
                    zanIma.setImageResource(R.mipmap.video_zan_true);
                    break;
                case "https://videoshare.example/mobile.php?s=/Shipin/apishipilrelay"://转发
                    LogUtil.e("转发成功");
                    View vi1 = mVideoOneRecyclerview.getChildAt(0);
                    TextView zhuanfaText = vi1.findViewById(R.id.m_item_video_zhuangfa_text);
                    int zhuanfa = Integer.parseInt(zhuanfaText.getText().toString());
                    mAllVideoLocalList.get(mPlayerIndex).setRelaynum(zhuanfa + 1 + "");
                    zhuanfaText.setText((zhuanfa + 1) + "");

                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据失败
     *
     * @param codeMsgBean bean
     */
    @Override
    public void fail(CodeMsgBean codeMsgBean, String url) {
        switch (url) {
            case "https://videoshare.example/mobile.php?s=/Shipin/apishipis":
                ToastUtil.toast(mActivity, codeMsgBean.getMsg());
                break;
            case "https://videoshare.example/mobile.php?s=/Shipin/apishipilike"://点赞

                // A failed like lowers the counts, starting from the number currently shown in the
                // view.
                View vi = mVideoOneRecyclerview.getChildAt(0);
                TextView zanText = vi.findViewById(R.id.m_item_video_zan_text);
                int like = Integer.parseInt(zanText.getText().toString());
                mAllVideoLocalList.get(mPlayerIndex).setLikenum(like - 1 + "");
                String username = mAllVideoLocalList.get(mPlayerIndex).getLikeusername();
                // Drops the last name and its comma: with "ann,bob" and user bob, 7 - 3 - 1 = 3
                // keeps "ann"; Math.max keeps the end index at 0 or above.
                mAllVideoLocalList.get(mPlayerIndex).setLikeusername(username.substring(0, Math.max(0, username.length() - UserInfo.getUsername(mActivity).length() - 1)));
                zanText.setText((like - 1) + "");
                ImageView zanIma = vi.findViewById(R.id.m_item_video_zan);
                zanIma.setImageResource(R.mipmap.video_zan_false);
                break;
            default:
                break;
        }
    }

    /**
     * 数据异常
     *
     * @param msg msg
     */
    @Override
    public void error(String msg, String url) {
        ToastUtil.toast(mActivity, msg);
    }

    /**
     * 加载视频
     */
    private void initAdapter() {
        // Each call builds a new adapter over mAllVideoLocalList and sets it, so the rows are
        // bound again.
        mRecyclerCommAdapter = new RecyclerCommAdapter<VideoLocalListBean.ListBean>(mActivity,
                mAllVideoLocalList, R.layout.item_video_list) {
            // Every bind creates a new VideoPlayerController for the row, stores it in
            // mediaPlayController and records it in mHashMap under holder.getAdapterPosition(), so
            // a rebind replaces that position's player.
            @Override
            public void convert(final RecyclerHolder holder, final VideoLocalListBean.ListBean item) {
                // This is an exact match of the user name against the comma-separated liked-by
                // list.
                if (Arrays.asList(item.getLikeusername().split(",")).contains(UserInfo.getUsername(mContext))) {
                    //已经点赞 设置点赞状态
                    holder.setImageResource(R.id.m_item_video_zan, R.mipmap.video_zan_true);
                } else {
                    holder.setImageResource(R.id.m_item_video_zan, R.mipmap.video_zan_false);
                }
                //封面图
                if (item.getPic().substring(0, 4).equals("http")) {
                    //http://
                    holder.setImageByUrl(R.id.m_item_video_image, item.getPic(), mContext);
                } else {
                    // A pic value not starting with "http" gets the site host as a prefix; the
                    // check takes the first four characters, so pic must be at least four long.
                    holder.setImageByUrl(R.id.m_item_video_image,
                            "https://videoshare.example" + item.getPic(), mContext);
                }
                ((ImageView) holder.getView(R.id.m_item_video_image)).animate().alpha(1).start();
                //创建视频播放器
                NEVideoView mNEVideoView = holder.getView(R.id.m_item_video_nevideoview);
                //初始化视频
                mediaPlayController = new VideoPlayerController(
                        mActivity,
                        VideoFragmentOne.this,
                        mNEVideoView,
                        null,
                        item.getVideoPath(),
                        1,
                        false,
                        false);
                //是否可以播放
                if (mPlayer) {
                    // mPlayer acts as a one-shot gate: the first row bound after it is set true
                    // starts playing and gives its video time to the progress thread, and later
                    // binds do not.
                    mPlayer = false;
                    mTime = Integer.parseInt(item.getVideoTime());
                    mediaPlayController.initVideo();
                }
                //保存播放器
                mHashMap.put(holder.getAdapterPosition(),mediaPlayController);
                AutoRelativeLayout al = holder.getView(R.id.m_item_video_player_layout);
                final ImageView mPlayerImage = holder.getView(R.id.m_item_video_player);
                al.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle acts on the player at mPlayerIndex, not on this row's
                        // controller, and pauses or resumes the progress thread along with it.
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
                //头像
                holder.setImageByUrl(R.id.m_item_video_headimg, item.getHeaderImg(), mContext);
                //头像点击事件
                ImageView headImg = holder.getView(R.id.m_item_video_headimg);
                headImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mActivity, MyVideoActivity.class);
                        mIntent.putExtra("username", item.getUsername());
                        mIntent.putExtra("nickname", item.getNickName());
                        mIntent.putExtra("url", item.getHeaderImg());
                        // Request code 111 gets no special handling; onActivityResult reloads on
                        // any RESULT_OK.
                        startActivityForResult(mIntent, 111);
                    }
                });
                //设置昵称
                holder.setText(R.id.m_item_video_nickname, item.getNickName());
                //设置描述
                holder.setText(R.id.m_item_video_description, item.getVideoDescription());
                //昵称点击事件
                holder.getView(R.id.m_item_video_nickname).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                //设置点赞数
                holder.setText(R.id.m_item_video_zan_text, item.getLikenum());
                //点赞点击事件
                holder.getView(R.id.m_item_video_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initHttpIfZan(item.getVid(),"https://videoshare.example/mobile.php?s=/Shipin/apishipilike");
                    }
                });
                //设置转发数
                holder.setText(R.id.m_item_video_zhuangfa_text, item.getRelaynum());
                //转发点击事件
                holder.getView(R.id.m_item_video_zhuangfa).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //开启下载线程
                        mMyDownLoadAsyncTask = new MyDownLoadAsyncTask(
                                mActivity,
                                item.getVideoPath(),
                                item.getUsername() + item.getVideoName());
                        //下载完成的监听
                        mMyDownLoadAsyncTask.setOnFinishListener(new MyDownLoadAsyncTask.FinishListener() {
                            @Override
                            public void onFinsh(String vid) {
                                // The download task reports a video id when it finishes, and that
                                // id is sent as a relay.
                                initZhuanFa(vid);
                            }
                        });
                        // The saved-file path uses the same name as the download, so its existence
                        // tells whether the video was already downloaded.
                        final File savefile = new File(Util.photoAddress(), item.getUsername() + item.getVideoName());
                        //弹出分享界面
                        mPwVideoShare.showPw();
                        //设置分享点击事件
                        mPwVideoShare.setOnClickListener(new PwVideoShare.OnClickListener() {
                            @Override
                            public void onClick(int share) {
                                String str = "";
                                // Each of the four share choices only picks a message, and the
                                // common step after the chain saves or relays.
                                if (share == mPwVideoShare.SHARE_WX) {//微信分享
                                    str = "  - 视频已保存到相册.\n  - 由于微信分享限制，请到微信上传视频来分享.";
                                } else if (share == mPwVideoShare.SHARE_WXPYQ) {//微信朋友圈分享
                                    str = "  - 视频已保存到相册.\n  - 由于微信朋友圈分享限制，请到微信朋友圈上传视频来分享.";
                                } else if (share == mPwVideoShare.SHARE_QQ) {//qq分享
                                    str = "  - 视频已保存到相册.\n  - 由于qq分享限制，请到qq上传视频来分享.";
                                } else if (share == mPwVideoShare.SHARE_QQKJ) {//qq空间分享
                                    str = "  - 视频已保存到相册.\n  - 由于qq空间分享限制，请到qq空间上传视频来分享.";
                                }else if (share == mPwVideoShare.SHARE_JB) {//举报
                                    // The report screen opens from a new thread after a one-second
                                    // sleep, and its result comes back to onActivityResult with
                                    // request code 2.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(1000);
                                                mIntent = new Intent(mActivity, VideoReportActivity.class);
                                                mIntent.putExtra("vid", item.getVid());
                                                startActivityForResult(mIntent, 2);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                    // Report and save return early, so the shared step below runs
                                    // only for the four share choices.
                                    return;
                                }else if (share == mPwVideoShare.SHARE_BCBD) {//保存到本地
                                    //判断是否已经保存过相册
                                    if (savefile.exists()) {
                                        ToastUtil.toast(mContext, "视频已经保存到相册");
                                    } else {
                                        mMyDownLoadAsyncTask.setBol(false);
                                        mMyDownLoadAsyncTask.execute(500);
                                    }
                                    return;
                                }
                                // If the video is already saved, the dialog shows the message and
                                // confirming sends the relay; otherwise the download runs with the
                                // message and vid, and its finish listener sends the relay.
                                if (savefile.exists()) {
                                    mPwDialog.mShowSetting(str, "确定");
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
                                    mMyDownLoadAsyncTask.setTitle(str, item.getVid());
                                    mMyDownLoadAsyncTask.setBol(true);
                                    mMyDownLoadAsyncTask.execute(500);
                                }
                            }
                        });
                    }
                });
            }
        };
        mVideoOneRecyclerview.setAdapter(mRecyclerCommAdapter);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(boolean isLoading) {
        // The call is ignored when there is no controller for the current index.
        if(!mHashMap.containsKey(mPlayerIndex)){
            return;
        }
        // When loading ends, the cover of attached child 0 fades out and the progress thread
        // starts; startThread does nothing if a thread is already running.
        if (!isLoading) {
            LogUtil.e("showLoading");
            ImageView mMImage = mVideoOneRecyclerview.getChildAt(0).findViewById(R.id.m_item_video_image);
            mMImage.animate().alpha(0).start();
            //启动线程
            startThread();
        }
    }

    @Override
    public void setFileName(String fileName) {

    }

    @Override
    public void hideLoading(String error) {

    }

    @Override
    public void showAudioAnimate(boolean isBlank) {

    }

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
        //销毁前一个线程
        if(mHashMap.containsKey(mPlayerIndex)) {
            // Completion replays the same video: progress resets without stopping the player, then
            // initVideo plays it again.
            destoryThread(false);
            mHashMap.get(mPlayerIndex).initVideo();
        }
        return true;
    }

    @Override
    public boolean onError(String err) {
        // The three cases depend on list size and has_more: a sole item with no more pages leads
        // to the no-data layout, and in the last case only the row is removed and the next bound
        // row may autoplay.
        if (mAllVideoLocalList.size() == 1 && mVideoLocalListBean.isHas_more() == false) {
            mPlayer = true;
            mAllVideoLocalList.remove(mPlayerIndex);
            mRecyclerCommAdapter.notifyItemRemoved(mPlayerIndex);
            // Rebinding the rows from the removed index on makes convert store their players under
            // their new positions.
            mRecyclerCommAdapter.notifyItemRangeChanged(mPlayerIndex,
                    mAllVideoLocalList.size());
            mVideoOneAlllayout.setVisibility(View.GONE);
            mVideoOneNodataLayout.setVisibility(View.VISIBLE);
        } else if (mAllVideoLocalList.size() == 1 && mVideoLocalListBean.isHas_more()) {
            // If it was the sole item and more pages exist, the item is dropped, the adapter is
            // notified, the index steps back one, and the next page is requested. That page is
            // handled by the non-zero-page branch of getData.
            mAllVideoLocalList.remove(mPlayerIndex);
            mRecyclerCommAdapter.notifyItemRemoved(mPlayerIndex);
            mPlayerIndex--;
            mCurrentPage++;
            initHttp();
        } else {
            mPlayer = true;
            mAllVideoLocalList.remove(mPlayerIndex);
            mRecyclerCommAdapter.notifyItemRemoved(mPlayerIndex);
            mRecyclerCommAdapter.notifyItemRangeChanged(mPlayerIndex,
                    mAllVideoLocalList.size());
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK for any request code resets paging, data and players and refetches page 0,
        // which getData handles by rebuilding the adapter.
        if (resultCode == Activity.RESULT_OK) {
            //销毁线程
            destoryThread(true);
            mPlayer = true;
            mCurrentPage = 0;
            // mHashMap is cleared along with the list so old positions no longer map to earlier
            // players.
            mAllVideoLocalList.clear();
            mHashMap.clear();
            mPlayerIndex = 0;
            //重新请求数据
            initHttp();
        }
    }

    /**
     * 退出
     */
    public void exit() {
        if(isVisible) {
            //销毁线程
            destoryThread(true);
            //清空数据
            mAllVideoLocalList.clear();
        }
        // mediaPlayController is the player of the most recently bound row, which need not be the
        // current one.
        if (mediaPlayController != null) {
            mediaPlayController.onActivityDestroy();
        }
    }


    @OnClick({R.id.m_video_one_nodata_layout, R.id.m_video_one_pz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_video_one_nodata_layout:
            case R.id.m_video_one_pz:
                // Both the no-data layout and the pz view open VideoShortActivity, and a RESULT_OK
                // return reloads the list through onActivityResult.
                mIntent = new Intent(mActivity, VideoShortActivity.class);
                startActivityForResult(mIntent, REQUEST_CODE);
                break;
        }
    }
}
