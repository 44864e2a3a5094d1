/*
 * Shows a feed of short videos fetched page by page from a server, one item per page of a vertical
 * RecyclerView, and plays the current item. Server replies come back through getData, fail and
 * error, and the request URL string tells them apart. The first page builds the adapter and later
 * pages are appended to mAllVideoLocalList. Each bound item gets a VideoPlayerController, stored
 * in mHashMap by adapter position, and mPlayerIndex picks the one that swipes and lifecycle
 * callbacks restart or stop. A background thread steps the progress bar 100 times across mTime.
 * destoryThread ends that thread, while suspendThread and resumeThread pause and wake it through
 * mThreadBol and lock.
 */
package com.example.maomaoshare.video.fragment;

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

public class VideoFragmentTwo extends LazyFragment implements DataView, PlayerContract.PlayerUi {
    @Bind(R.id.m_video_two_recyclerview)
    RecyclerView mVideoOneRecyclerview;
    @Bind(R.id.m_video_two_alllayout)
    RelativeLayout mVideoTwoAlllayout;
    @Bind(R.id.m_video_two_nodata_layout)
    LinearLayout mVideoTwoNodataLayout;

    /**
     * Reports page release and page selection to the listener installed in initListener.
     */
    private ViewPagerLayoutManager mLayoutManager;
    private Activity mActivity;
    private VideoLocalListBean mVideoLocalListBean = null;
    /**
     * Holds only the most recent page and is replaced on each list reply. mAllVideoLocalList is
     * the adapter's backing list of every loaded page.
     */
    private List<VideoLocalListBean.ListBean> mVideoLocalList = new ArrayList<>();
    private List<VideoLocalListBean.ListBean> mAllVideoLocalList = new ArrayList<>();

    private RecyclerCommAdapter<VideoLocalListBean.ListBean> mRecyclerCommAdapter = null;
    private DataPresenter mDataPresenter = null;
    /**
     * Zero-based page number sent with the list request. A value of 0 makes getData build a new
     * adapter instead of appending.
     */
    private int mCurrentPage = 0;
    /**
     * Maps adapter position to the controller created when that position was last bound. Binding
     * the position again replaces the entry.
     */
    HashMap<Integer, VideoPlayerController> mHashMap = new HashMap<>();
    /**
     * Adapter position of the current item, used both to look up its controller and to index
     * mAllVideoLocalList.
     */
    private int mPlayerIndex = 0;
    /**
     * Written on the UI thread and read by the progress thread's loop condition, hence volatile.
     */
    private volatile Thread mThread = null;
    private Intent mIntent = null;

    private PwVideoShare mPwVideoShare=null;
    private PwDialog mPwDialog=null;
    /**
     * Parsed from getVideoTime. The progress thread sleeps mTime/100 ms per step, so 100 steps
     * cover roughly mTime ms.
     */
    private int mTime;
    @Bind(R.id.m_video_two_progressbar)
    ProgressBar mVideoOneProgressbar;
    /**
     * Set when the view is first created and cleared by the first visible lazyOnResume, so the
     * setup and the first request run once.
     */
    private  boolean isPrepared;
    /**
     * Pause flag. While it is true, the progress thread parks in onSuspendThread before its next
     * step.
     */
    private volatile boolean mThreadBol=false;
    private View view=null;
    private MyDownLoadAsyncTask mMyDownLoadAsyncTask=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so re-creating the fragment's view reuses it and skips binding
        // and setup.
        if (view == null) {
            view=inflater.inflate(R.layout.fragment_video_two, container, false);
            ButterKnife.bind(this,view);
            isPrepared=true;
            mActivity=getActivity();
            // Starts setup and loading right away if the fragment is already visible.
            lazyOnResume();
        }
        return view;
    }

    /**
     * Request code used to open VideoShortActivity. onActivityResult does not check it.
     */
    private int REQUEST_CODE=1002;
    /**
     * The controller created by the most recent convert call. exit destroys only this one.
     */
    VideoPlayerController mediaPlayController;
    /**
     * Must run before initListener and initHttp, which use mLayoutManager and mDataPresenter.
     */
    private void initView() {
        mLayoutManager = new ViewPagerLayoutManager(mActivity, OrientationHelper.VERTICAL);
        mVideoOneRecyclerview.setLayoutManager(mLayoutManager);

        mDataPresenter=new DataPresenterImpl(this);
        mPwVideoShare =new PwVideoShare(mActivity);
        mPwDialog=new PwDialog(mActivity);
    }

    /**
     * When true, the next item the adapter binds starts playing and the flag is cleared. It is set
     * again before a reload or a page append.
     */
    private boolean mPlayer=true;
    @Override
    protected void lazyOnResume() {
        LogUtil.e("lazyOnResume 222");
        // The first visible resume after view creation does the one-time setup. A later resume
        // only restarts the current item's controller, if one exists.
        if (isPrepared&&isVisible) {
            LogUtil.e("lazyOnResume isPrepared222 "+isPrepared);
            isPrepared=false;
            initView();
            initListener();
            initHttp();
        }else {
            LogUtil.e("lazyOnResume 222");
            if(mHashMap.containsKey(mPlayerIndex)){
                mHashMap.get(mPlayerIndex).initVideo();
            }
        }
    }

    //暂停页面
    @Override
    protected void lazyOnPause() {
        LogUtil.e("lazyOnPause 222");
        // Stops the progress thread and the current player only while the fragment is visible.
        if(isVisible) {
            destoryThread(true);
        }
    }

    private void initListener() {
        //滑动监听
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Passes a child index among the attached views, not an adapter position: 0 when
                // swiping forward and 1 when going back.
                releaseVideo(isNext ? 0 : 1);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Fires only when the last loaded item is selected while it is already current;
                // swiping onto it goes through playVideo first. For example, with 10 items on
                // position 9 and mPlayerIndex 9, this shows the end-of-data toast or requests page
                // mCurrentPage+1.
                if (position == mAllVideoLocalList.size() - 1 && mPlayerIndex == position) {
                    if(!mVideoLocalListBean.isHas_more()){
                        ToastUtil.toast(mActivity,"数据已经全部加载");
                    }else{
                        mCurrentPage++;
                        initHttp();
                    }
                } else {
                    playVideo(position);
                }
            }
        });
    }

    //播放
    private void playVideo(int position) {
        // Updates the index and mTime before restarting. A position with no controller yet only
        // updates these two values.
        mPlayerIndex = position;
        mTime = Integer.parseInt(mAllVideoLocalList.get(mPlayerIndex).getVideoTime());
        if(mHashMap.containsKey(mPlayerIndex)) {
            mHashMap.get(mPlayerIndex).initVideo();
        }
    }

    /**
     * 释放
     *  @param position 位置
     */
    private void releaseVideo(int position) {
        // Shows the cover image and hides the play icon on the released child, then stops the
        // thread and the current player.
        View itemView = mVideoOneRecyclerview.getChildAt(position);
        ImageView videoPlayer = (ImageView) itemView.findViewById(R.id.m_item_video_player);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.m_item_video_image);
        imageView.animate().alpha(1.0f).start();
        videoPlayer.animate().alpha(0.0f).start();
        destoryThread(true);
    }

    private void startThread(){
        // Starts a thread only when none is running, so repeated showLoading(false) calls don't
        // stack threads.
        if(mThread==null){
            mThread=new Thread(runnable);
            mThread.start();
        }
    }

    //线程结束
    private void destoryThread(boolean destroyPlayer){
        // Returns early when nothing is loaded, leaving the thread and players as they are.
        if (mAllVideoLocalList.size()<1){
            return;
        }

        if(mThread!=null){
            // mThread is cleared before the interrupt so the run loop's identity check fails and
            // that thread exits.
            Thread thread=mThread;
            mThread=null;
            thread.interrupt();
        }

        // Clears the pause flag so the next thread started does not park right away.
        mThreadBol=false;

        // Child 0 is taken as the on-screen item. Its play icon is hidden and the bar goes back to
        // 0.
        ImageView imageView = (ImageView) mVideoOneRecyclerview.getChildAt(0).findViewById(R.id.m_item_video_player);
        imageView.animate().alpha(0f).start();
        mVideoOneProgressbar.setProgress(0);

        // onCompletion passes false so the current controller survives and can be restarted for
        // looping.
        if(destroyPlayer && mHashMap.containsKey(mPlayerIndex)) {
            mHashMap.get(mPlayerIndex).stopPlayback();
            mHashMap.get(mPlayerIndex).onActivityDestroy();
        }
    }

    //线程暂停
    private void suspendThread(){
        // Only raises the flag. The running thread parks before its next step, not at once.
        mThreadBol=true;
    }

    //线程的代码
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Local to each run, so every new thread counts from 0. The bar is reset at exactly
            // 100 while the counter keeps going.
            int progress = 0;
            // The loop runs while mThread is this thread. destoryThread clears mThread before the
            // interrupt, which lands in the catch below, and the loop then checks mThread again.
            while (Thread.currentThread() == mThread) {
                try {
                    // This parks the thread while paused. The flag is checked again after every
                    // wake-up, so the thread leaves once resumeThread has cleared it or its
                    // thread was destroyed.
                    while (mThreadBol && Thread.currentThread() == mThread) {
                        onSuspendThread();
                    }
                    progress++;
                    // Integer division: an mTime of 15000 gives 150 ms per step, and any mTime
                    // below 100 gives 0.
                    Thread.sleep(mTime / 100);
                    mVideoOneProgressbar.setProgress(progress);
                    if (progress == 100) {
                        mVideoOneProgressbar.setProgress(0);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The flag is checked again while holding lock. If resumeThread cleared it before this thread
     * got the lock, no wait happens, and a notify cannot slip in between the check and the wait.
     */
    void onSuspendThread(){
        synchronized (lock ){//获取到与处理的对象的锁
            //当wait()时，线程会直接释放与处理的对象的锁，
            // 线程将放弃执行，进入阻塞状态，等待被唤醒。
            try {
                if (mThreadBol) {
                    // Ends either through resumeThread's notifyAll or through the interrupt from
                    // destoryThread. The callers' loop conditions then decide whether to park
                    // again.
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private final Object lock=new Object();

    /**
     * The flag is cleared before notifyAll, so a woken thread sees false and returns from its
     * parking loop.
     */
    synchronized void resumeThread(){
        mThreadBol=false;
        synchronized ( lock ){//获取到与处理的对象的锁
            lock.notifyAll();//唤醒等待该锁的线程
        }
    }

    private void initHttp() {
        // Requests page mCurrentPage with the user's token and area code. The URL string is also
        // the key getData and fail switch on, so they must stay identical.
        mDataPresenter.loadDataPost(mActivity, "https://videoshare.example/mobile.php?s=/Shipin/apishipis", RequestParams.videoGetList(UserInfo.getMmtoken(mActivity), "", UserInfo.getAdCode(mActivity), mCurrentPage + ""), true);
    }

    private void initHttpIfZan(String vid,String url){
        // The url argument becomes the reply key, so callers must pass the exact string getData
        // matches for likes.
        mDataPresenter.loadDataPost(mActivity,url,RequestParams.videoZan(UserInfo.getMmtoken(mActivity),vid),false);
    }

    private void initZhuanFa(String vid){
        // Counts a relay for vid, reusing the like request's parameters.
        mDataPresenter.loadDataPost(mActivity,"https://videoshare.example/mobile.php?s=/Shipin/apishipilrelay",RequestParams.videoZan(UserInfo.getMmtoken(mActivity),vid),false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the current item's controller only when visible. destoryThread runs first to
        // end the old thread and stop the old player.
        if(mHashMap.containsKey(mPlayerIndex) && isVisible){
            destoryThread(true);
            mHashMap.get(mPlayerIndex).initVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("onPause 222");
        if(isVisible) {
            destoryThread(true);
        }
    }


    //数据回传
    @Override
    public void getData(String data, String from) {
        try {
            switch (from){
                case "https://videoshare.example/mobile.php?s=/Shipin/apishipis":
                    mVideoLocalListBean = JsonUtil.toObjectByJson(data, VideoLocalListBean.class);
                    mVideoLocalList=mVideoLocalListBean.getList();

                    // The first page shows the list and builds the adapter, or only toasts when it
                    // is empty. A later page stops playback, appends and notifies the inserted
                    // range. For example, with 10 loaded and 5 new this notifies (10, 5) and moves
                    // mPlayerIndex from 9 to 10.
                    if(mCurrentPage==0){
                        if(mVideoLocalList.size()>0){
                            mVideoTwoAlllayout.setVisibility(View.VISIBLE);
                            mVideoTwoNodataLayout.setVisibility(View.GONE);
                            mAllVideoLocalList.addAll(mVideoLocalList);
                            initAdapter();
                        }else{
                            ToastUtil.toast(mActivity,"暂时没有数据");
                        }

                    }else{
                        // Lets the first item bound after the append start playing.
                        mPlayer=true;
                        destoryThread(true);
                        mAllVideoLocalList.addAll(mVideoLocalList);
                        mRecyclerCommAdapter.notifyItemRangeInserted(mAllVideoLocalList.size()-mVideoLocalList.size(), mVideoLocalList.size());

                        mPlayerIndex=mPlayerIndex+1;
                        mVideoOneRecyclerview.scrollToPosition(mPlayerIndex);
                    }
                    break;
                case "https://videoshare.example/mobile.php?s=/Shipin/apishipilike":
                    // A successful like raises the count shown on child 0 by one in both the model
                    // and the view, and appends ",username" to the like names.
                    View view = mVideoOneRecyclerview.getChildAt(0);
                    TextView textView = (TextView) view.findViewById(R.id.m_item_video_zan_text);
                    int num = Integer.parseInt(textView.getText().toString());
                    mAllVideoLocalList.get(mPlayerIndex).setLikenum(""+(num+1));
                    mAllVideoLocalList.get(mPlayerIndex).setLikeusername(mAllVideoLocalList.get(mPlayerIndex).getLikeusername()+","+UserInfo.getUsername(mActivity));
                    textView.setText((num+1)+"");
                    ImageView imageView = (ImageView) view.findViewById(R.id.m_item_video_zan);
                    imageView.setImageResource(R.mipmap.video_zan_true);
                    break;
                case "https://videoshare.example/mobile.php?s=/Shipin/apishipilrelay":
                    LogUtil.e("转发成功");
                    // A successful relay raises the relay count on child 0 and on the current
                    // model item by one.
                    View view1 = mVideoOneRecyclerview.getChildAt(0);
                    TextView textView1 = (TextView) view1.findViewById(R.id.m_item_video_zhuangfa_text);
                    int textNum = Integer.parseInt(textView1.getText().toString());
                    mAllVideoLocalList.get(mPlayerIndex).setRelaynum(""+(textNum+1));
                    textView1.setText((textNum+1)+"");
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //请求失败
    @Override
    public void fail(CodeMsgBean codeMsgBean, String from) {
        // Only list and like failures are handled. A failed relay count has no case here.
        switch (from){
            case "https://videoshare.example/mobile.php?s=/Shipin/apishipis":
                ToastUtil.toast(mActivity,codeMsgBean.getMsg());
                break;
            case "https://videoshare.example/mobile.php?s=/Shipin/apishipilike":
                // Undoes the like reply's changes: the shown count drops by one and the model
                // drops the ",username" suffix that getData appends.
                View view = mVideoOneRecyclerview.getChildAt(0);
                TextView textView = (TextView) view.findViewById(R.id.m_item_video_zan_text);
                int num = Integer.parseInt(textView.getText().toString());
                mAllVideoLocalList.get(mPlayerIndex).setLikenum(""+(num-1));
                String likeUserName = mAllVideoLocalList.get(mPlayerIndex).getLikeusername();
                // This drops a comma plus the current username from the end; a shorter string
                // becomes empty.
                mAllVideoLocalList.get(mPlayerIndex).setLikeusername(likeUserName.substring(0,Math.max(0,likeUserName.length()-(UserInfo.getUsername(mActivity).length()+1))));
                textView.setText((num-1)+"");
                ImageView imageView = (ImageView) view.findViewById(R.id.m_item_video_zan);
                imageView.setImageResource(R.mipmap.video_zan_false);
                break;
        }
    }

    @Override
    public void error(String error, String from) {
        // Shows the error text for any request, whatever its key.
        ToastUtil.toast(mActivity, error);
    }


    private void initAdapter(){
        // Builds one adapter over mAllVideoLocalList. Later pages are added to that same list and
        // only announced with notifyItemRangeInserted.
        mRecyclerCommAdapter = new RecyclerCommAdapter<VideoLocalListBean.ListBean>(mActivity, mAllVideoLocalList, R.layout.item_video_list) {
            @Override
            public void convert(RecyclerHolder holder, final VideoLocalListBean.ListBean item) {
                // An exact match against the comma-separated names decides the liked icon.
                if(Arrays.asList(item.getLikeusername().split(",")).contains(UserInfo.getUsername(mContext))){
                    holder.setImageResource(R.id.m_item_video_zan,R.mipmap.video_zan_true);
                }else{
                    holder.setImageResource(R.id.m_item_video_zan,R.mipmap.video_zan_false);
                }
                // mTime is set only when the playing item is bound.
                if(holder.getAdapterPosition()==mPlayerIndex){
                    mTime=Integer.parseInt(item.getVideoTime());
                }
                // A picture path starting with "http" is used as-is. Anything else is prefixed
                // with the server base address.
                if(item.getPic().substring(0,4).equals("http")){
                    holder.setImageByUrl(R.id.m_item_video_image, item.getPic(), mContext);
                }else{
                    holder.setImageByUrl(R.id.m_item_video_image,"https://videoshare.example"+item.getPic(),mContext);
                }
                ((ImageView)holder.getView(R.id.m_item_video_image)).animate().alpha(1.0f).start();
               NEVideoView videoView=(NEVideoView)holder.getView(R.id.m_item_video_nevideoview);
                // Each bind creates a new controller for the item's video. The put below makes it
                // the one mHashMap returns for that position.
                mediaPlayController=new VideoPlayerController(mActivity,VideoFragmentTwo.this,videoView,null,item.getVideoPath(),1,false,false);
                // Only the first bind after mPlayer is set starts playback and sets mTime.
                if(mPlayer){
                    mPlayer=false;
                    mTime=Integer.parseInt(item.getVideoTime());
                    mediaPlayController.initVideo();
                }
                mHashMap.put(holder.getAdapterPosition(),mediaPlayController);

                AutoRelativeLayout playerLayout = (AutoRelativeLayout)holder.getView(R.id.m_item_video_player_layout);
                final ImageView mPlayerImage = (ImageView) holder.getView(R.id.m_item_video_player);
                playerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap toggles the controller at mPlayerIndex, not the tapped holder's
                        // position, and pauses or resumes the progress thread with it.
                        if (mHashMap.get(mPlayerIndex).isPlaying()) {
                            mPlayerImage.animate().alpha(1.0f).start();
                            mHashMap.get(mPlayerIndex).pause();
                            suspendThread();
                        } else {
                            mPlayerImage.animate().alpha(0.0f).start();
                            mHashMap.get(mPlayerIndex).start();
                            resumeThread();
                        }
                    }
                });

                holder.setImageByUrl(R.id.m_item_video_headimg,item.getHeaderImg(),mContext);
                ((ImageView)holder.getView(R.id.m_item_video_headimg)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mActivity, MyVideoActivity.class);
                        mIntent.putExtra("username",item.getUsername());
                        mIntent.putExtra("nickname",item.getNickName());
                        mIntent.putExtra("url",item.getHeaderImg());
                        // Request code 111. onActivityResult reloads on any RESULT_OK, whatever
                        // the code.
                        startActivityForResult(mIntent,111);
                    }
                });
                holder.setText(R.id.m_item_video_nickname, item.getNickName());

                holder.setText(R.id.m_item_video_description,item.getVideoDescription());

                holder.getView(R.id.m_item_video_nickname).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                holder.setText(R.id.m_item_video_zan_text,item.getLikenum());


                holder.getView(R.id.m_item_video_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initHttpIfZan(item.getVid(),"https://videoshare.example/mobile.php?s=/Shipin/apishipilike");
                    }
                });
                holder.setText(R.id.m_item_video_zhuangfa_text,item.getRelaynum());
                holder.getView(R.id.m_item_video_zhuangfa).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new task per tap, since an AsyncTask instance can be executed only
                        // once. The file name username+videoName is the same one checked on disk
                        // below.
                        mMyDownLoadAsyncTask = new MyDownLoadAsyncTask(mActivity, item.getVideoPath(), item.getUsername()+item.getVideoName());
                        mMyDownLoadAsyncTask.setOnFinishListener(new MyDownLoadAsyncTask.FinishListener() {
                            @Override
                            public void onFinsh(String vid) {
                                // Counts a relay once the download task reports the video id.
                                initZhuanFa(vid);
                            }
                        });
                        final File file = new File(Util.photoAddress(), item.getUsername()+item.getVideoName());

                        mPwVideoShare.showPw();
                        mPwVideoShare.setOnClickListener(new PwVideoShare.OnClickListener() {
                            @Override
                            public void onClick(int type) {
                                String content="";
                                if(type== PwVideoShare.SHARE_WX){
                                    content="  - 视频已保存到相册.\n  - 由于微信分享限制，请到微信上传视频来分享.";
                                }else if(type== PwVideoShare.SHARE_WXPYQ){
                                    content="  - 视频已保存到相册.\n  - 由于微信朋友圈分享限制，请到微信朋友圈上传视频来分享.";
                                }else if(type== PwVideoShare.SHARE_QQ){
                                    content="  - 视频已保存到相册.\n  - 由于qq分享限制，请到qq上传视频来分享.";
                                }else if(type== PwVideoShare.SHARE_QQKJ){
                                    content="  - 视频已保存到相册.\n  - 由于qq空间分享限制，请到qq空间上传视频来分享.";
                                }else if(type== PwVideoShare.SHARE_JB){
                                    // Report opens VideoReportActivity after a one-second delay on
                                    // a separate thread and returns before any saved-file
                                    // handling.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(1000);
                                                mIntent=new Intent(mActivity,VideoReportActivity.class);
                                                mIntent.putExtra("vid",item.getVid());
                                                startActivityForResult(mIntent,2);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                    return;
                                }else if(type==PwVideoShare.SHARE_BCBD){
                                    // Save-only: toasts if the file already exists. Otherwise it
                                    // downloads with setBol(false), where the share types pass
                                    // true.
                                    if(file.exists()){
                                        ToastUtil.toast(mContext,"视频已经保存到相册");
                                        return;
                                    }
                                    mMyDownLoadAsyncTask.setBol(false);
                                    mMyDownLoadAsyncTask.execute(500);
                                    return;
                                }
                                // A share type with the file already saved shows a dialog whose
                                // confirm counts a relay. Otherwise the file is downloaded with
                                // the message and vid, and onFinsh counts the relay.
                                if(file.exists()){
                                    mPwDialog.mShowSetting(content,"确定");
                                    mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
                                        @Override
                                        public void onSureClick() {
                                            initZhuanFa(item.getVid());
                                        }

                                        @Override
                                        public void onCancle() {

                                        }
                                    });
                                }else{//下载
                                    mMyDownLoadAsyncTask.setTitle(content,item.getVid());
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
    public void onBufferingUpdate() {
        LogUtil.e("update");
    }

    @Override
    public void onSeekComplete() {
        LogUtil.e("onseel");

    }

    @Override
    public boolean onCompletion() {
        // Loops the current item: the thread is reset but the controller is kept (false) and
        // started again.
        if(mHashMap.containsKey(mPlayerIndex)) {
            destoryThread(false);
            mHashMap.get(mPlayerIndex).initVideo();
        }
        return true;
    }

    @Override
    public boolean onError(String error) {
        // The failing item is removed. When it was the only item and no more pages exist, the list
        // is hidden and the no-data layout shown.
        if(mAllVideoLocalList.size()==1&&!mVideoLocalListBean.isHas_more()){
            mAllVideoLocalList.remove(mPlayerIndex);
            mRecyclerCommAdapter.notifyItemRemoved(mPlayerIndex);
            mRecyclerCommAdapter.notifyItemRangeChanged(mPlayerIndex,mAllVideoLocalList.size());

            mVideoTwoAlllayout.setVisibility(View.GONE);
            mVideoTwoNodataLayout.setVisibility(View.VISIBLE);
        }else if(mAllVideoLocalList.size()==1&&mVideoLocalListBean.isHas_more()){
            // The removal is notified and the index steps back one. The next page is fetched in
            // place of the removed item.
            mAllVideoLocalList.remove(mPlayerIndex);
            mRecyclerCommAdapter.notifyItemRemoved(mPlayerIndex);
            // For example, removing the only item at index 0 leaves mPlayerIndex at -1. getData's
            // append then adds 1, giving 0 for the first new item.
            mPlayerIndex--;
            mCurrentPage++;
            initHttp();

        }else {
            // With other items still loaded, only the removal and the shift of the later positions
            // are notified.
            mAllVideoLocalList.remove(mPlayerIndex);
            mRecyclerCommAdapter.notifyItemRemoved(mPlayerIndex);
            mRecyclerCommAdapter.notifyItemRangeChanged(mPlayerIndex,mAllVideoLocalList.size());

        }
        return true;
    }

    @Override
    public void showAudioAnimate(boolean show) {

    }

    @Override
    public void showLoading(boolean bol) {

        // Ignored until the current position has a controller.
        if (!mHashMap.containsKey(mPlayerIndex)){
            return;
        }

        // When loading ends, the cover image on child 0 fades out and the progress thread starts
        // if none is running.
        if (!bol) {
            View view = mVideoOneRecyclerview.getChildAt(0);
            ImageView imageView = (ImageView) view.findViewById(R.id.m_item_video_image);
            imageView.animate().alpha(0f).start();
            startThread();
        }
    }

    @Override
    public void showLoading(String text) {

    }

    @Override
    public void hideLoading(String text) {

    }

    @Override
    public void setFileName(String fileName) {

    }

    @OnClick({R.id.m_video_two_nodata_layout, R.id.m_video_two_pz})
    public void onViewClicked(View view) {
        // Both the no-data layout and this button open VideoShortActivity with REQUEST_CODE.
        switch (view.getId()) {
            case R.id.m_video_two_nodata_layout:
            case R.id.m_video_two_pz:
                mIntent = new Intent(mActivity, VideoShortActivity.class);
                startActivityForResult(mIntent, REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result resets to a fresh first page: playback stops, the list and controllers are
        // cleared, and mPlayer lets the first bound item play. getData then builds a new adapter.
        if (resultCode == Activity.RESULT_OK) {
            mPlayer = true;
            destoryThread(true);
            mCurrentPage = 0;
            mAllVideoLocalList.clear();
            mHashMap.clear();
            mPlayerIndex = 0;
            initHttp();
        }
    }

    public void exit(){
        // Stops playback and clears the list only while visible. The last created controller is
        // destroyed either way.
        if(isVisible) {
            destoryThread(true);
            mAllVideoLocalList.clear();
        }
        if(mediaPlayController!=null) {
            mediaPlayController.onActivityDestroy();
        }
    }
}
