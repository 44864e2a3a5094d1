/*
 * Lets the user pick a video from the phone, preview it, and upload it with a name and
 * description. Tapping a gallery item hides the list and builds a player controller for that file.
 * Confirming the name dialog copies the file to the output path from the launching intent, reads
 * its size through the transcoding API and requests a snapshot. The snapshot callback saves a PNG
 * thumbnail, fills in the shared videoItem and hands it to the upload singleton. Its result
 * callback either finishes with RESULT_OK or stores a failure record. The progress dialog opened
 * at confirmation stays up until one of these steps ends the chain.
 */
package com.example.maomaoshare.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.example.baseactivity.MView;
import com.example.baseactivity.VideoBaseActivity;
import com.example.maomaoshare.R;
import com.example.maomaoshare.video.liveplayer.NEVideoView;
import com.example.maomaoshare.video.liveplayer.PlayerContract;
import com.example.maomaoshare.video.liveplayer.VideoPlayerController;
import com.example.maomaoshare.video.upload.controller.UploadController;
import com.example.maomaoshare.video.upload.model.ShortVideoGalleryAdapter;
import com.example.maomaoshare.video.upload.model.VideoGalleryDataAccessor;
import com.example.maomaoshare.video.upload.model.VideoItem;
import com.example.maomaoshare.video.videoprocess.VideoProcessController;
import com.example.utils.FileOperationUtil;
import com.example.utils.FileUtil;
import com.example.utils.ImageUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.dbutils.dbvideo.DbVideoType;
import com.example.utils.dbutils.dbvideo.OperateDbVideoBase;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;
import com.example.utils.storage.StorageType;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.transcoding.MediaMetadata;
import com.netease.transcoding.TranscodingAPI;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频导入界面
 */

@MView(R.layout.activity_video_import)
public class VideoImportActivity extends VideoBaseActivity implements ShortVideoGalleryAdapter.GalleryUiListener, View.OnClickListener, VideoProcessController.VideoProcessCallback, UploadController.UploadUi, PlayerContract.PlayerUi {
    @Bind(R.id.m_activity_video_import_all)
    RelativeLayout mActivityVideoImportAll;
    private RecyclerView recyclerView;
    private RelativeLayout thumbLayout;
    private NEVideoView videoView;
    VideoPlayerController mediaPlayController;
    private ShortVideoGalleryAdapter adapter;
    private ViewGroup titleBar;
    private ImageView finishClipBtn;
    private ImageView doneBtn;// 完成添加按钮
    /**
     * Never assigned in this class, so it stays 0 when passed to filterVideoByTime.
     */
    private long filterTime;// 过滤时间
    /**
     * Set by onItemClick and then changed in place by the upload steps. While it is null, the back
     * key and the discard button leave without asking.
     */
    private VideoItem videoItem = null;// 选中的视频对象

    public final static String EXTRA_OUTPUT_PATH = "output_file";// 输出视频文件路径
    public final static String EXTRA_OUTPUT_NAME = "output_name";// 输出视频文件名字
    public final static int EXTRA_REQUEST_CODE = 1001;// 视频导入界面请求码
    /**
     * Read from the launching intent and used as the copy target. It is null when the activity is
     * started through the overload without paths.
     */
    private String outputPath;
    private String mVideoName;//视频名称
    private String mVideoDescription;//视频描述

    /**
     * Filled from media metadata before the snapshot. If no metadata is returned, the previous
     * values are kept, which are 0 the first time.
     */
    private int videoWidth;
    private int videoHeight;

    private VideoProcessController videoProcessController;
    private VideoGalleryDataAccessor dataAccessor;
    private PwDialog mPwDialog = null;//弹窗
    private Context mContext = null;//上下文

    /**
     * 启动短视频导入界面
     *
     * @param context
     */
    public static void startActivityForResult(Context context) {
        // The context is cast to Activity, so callers must pass an Activity or the cast throws.
        // The result comes back under request code 1001.
        Intent intent = new Intent();
        intent.setClass(context, VideoImportActivity.class);
        ((Activity) context).startActivityForResult(intent, EXTRA_REQUEST_CODE);
    }

    /**
     * 启动短视频导入界面
     *
     * @param context
     * @param outputPath 输出视频文件路径
     * @param mVideoName 输出视频文件名字
     */
    public static void startActivityForResult(Context context, String outputPath, String mVideoName) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_OUTPUT_PATH, outputPath);
        intent.putExtra(EXTRA_OUTPUT_NAME, mVideoName);
        intent.setClass(context, VideoImportActivity.class);
        ((Activity) context).startActivityForResult(intent, EXTRA_REQUEST_CODE);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Both extras are null when the activity was launched without them.
        outputPath = intent.getStringExtra(EXTRA_OUTPUT_PATH);
        mVideoName = intent.getStringExtra(EXTRA_OUTPUT_NAME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        // Must run before loadData, because initRecyclerView is where the adapter and data
        // accessor that loadData uses are created.
        initView();

        loadData();

        // Created last; nothing uses it until the user confirms the name dialog.
        videoProcessController = new VideoProcessController(this, this);
    }

    @Override
    public View getRootView() {
        return mActivityVideoImportAll;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is stopped and released, but the controller is kept, so onResume can call
        // initVideo on it again.
        if (null != mediaPlayController) {
            mediaPlayController.stopPlayback();
            mediaPlayController.onActivityDestroy();
        }
    }

    private void initView() {
        StatusBarUtil.mScreenStyle(VideoImportActivity.this, 0);

        // Registers this activity as the upload UI on the shared controller; onDestroy suspends
        // that controller.
        UploadController.getInstance().init(mContext);
        UploadController.getInstance().attachUi(this);

        mPwDialog = new PwDialog(this);

        titleBar = (ViewGroup) findViewById(R.id.title_bar);
        TextView title = (TextView) findViewById(R.id.tv_title);
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        thumbLayout = (RelativeLayout) findViewById(R.id.thumb_layout);
        finishClipBtn = (ImageView) findViewById(R.id.finish_clip_btn);
        doneBtn = (ImageView) findViewById(R.id.done_btn);
        finishClipBtn.setOnClickListener(this);
        doneBtn.setOnClickListener(this);
        title.setText("选择视频");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initVideoView();
        initRecyclerView();
    }

    private void initVideoView() {
        videoView = (NEVideoView) findViewById(R.id.video_view);
    }


    private void initMediaPlayer() {
        // Needs videoItem to be set, which is why it is only called from onItemClick after the
        // selection is stored.
        mediaPlayController = new VideoPlayerController(VideoImportActivity.this, this, videoView, null, videoItem.getFilePath(), 1, false, false);
        mediaPlayController.initVideo();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataAccessor = new VideoGalleryDataAccessor();
        // Loads the phone's videos, filters them by filterTime, then sorts them by date before the
        // adapter is built on the accessor.
        dataAccessor.loadPhoneVideoData(this);
        dataAccessor.filterVideoByTime(filterTime);// 过滤时间
        dataAccessor.sortByDate();// 排序
        adapter = new ShortVideoGalleryAdapter(this, dataAccessor, this);
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        adapter.setDatas(dataAccessor.getLineContainerList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(VideoItem item) {
        // Switches from list mode to preview mode: the title bar and list are hidden, and the
        // video view and thumbnail area are shown.
        titleBar.setVisibility(View.GONE);
        videoItem = item;
        videoView.setVisibility(View.VISIBLE);
        thumbLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // 初始化媒体播放器
        initMediaPlayer();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done_btn:// 完成添加
                showNameDialog();
                break;
            case R.id.finish_clip_btn:// 放弃选择
                // With a video selected, the user must confirm before leaving; otherwise the
                // screen closes at once.
                if (null != videoItem) {
                    showFinishDialog();
                } else {
                    onBackPressed();
                }
                break;
        }
    }

    /**
     * 显示视频名称录入框
     */
    private void showNameDialog() {
        mPwDialog.mSaveVideo();

        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                // Called directly so that a playing preview is stopped and released before the
                // copy and processing begin.
                onPause();

                // This dialog is only dismissed by a later failure path or by onAddVideoResult, so
                // every branch of the chain must close it.
                DialogMaker.showProgressDialog(VideoImportActivity.this, "正在上传视频");

                // On success, videoItem is pointed at the copied file and renamed. The snapshot
                // and upload then work on that copy, not the gallery original.
                if (FileOperationUtil.copyFile(mContext, videoItem.getFilePath(), outputPath)) {
                    videoItem.setFilePath(outputPath);// 转换保存路径
                    videoItem.setDisplayName(mVideoName);// 赋值视频名称
                    // Kept in a field because getVideoItem reads it after the asynchronous
                    // snapshot returns.
                    mVideoDescription = mPwDialog.getmEdit();

                    startVideoProcess();
                } else {
                    ToastUtil.toast(mContext, "失败");
                    DialogMaker.dismissProgressDialog();
                }
            }

            @Override
            public void onCancle() {
            }
        });
    }

    /**
     * 开始视频处理
     */
    private void startVideoProcess() {
        TranscodingAPI.SnapshotPara para = new TranscodingAPI.SnapshotPara();

        try {
            para.setFilePath(videoItem.getFilePath());
            // Width and height come from the file's metadata and set the snapshot's output size. A
            // start and interval of 0 ask for a single frame at the beginning.
            MediaMetadata.MetaData metaData = TranscodingAPI.getInstance().getMediaInfo(videoItem.getFilePath());
            if (metaData != null) {
                videoWidth = metaData.width;
                videoHeight = metaData.height;
            }
            para.setStart(0);
            para.setInterval(0);
            para.setOutWidth(videoWidth);
            para.setOutHeight(videoHeight);
        } catch (Exception e) {
            e.printStackTrace();
            DialogMaker.dismissProgressDialog();
            return;
        }

        // The result arrives through onVideoSnapshotSuccess or onVideoSnapshotFailed.
        videoProcessController.startSnapShot(para);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mediaPlayController) {
            mediaPlayController.initVideo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only releases the player while it is playing. A paused or finished player is left for
        // onStop or onDestroy.
        if (null != mediaPlayController && mediaPlayController.isPlaying()) {
            mediaPlayController.stopPlayback();
            mediaPlayController.onActivityDestroy();
        }
    }

    @Override
    public void onVideoProcessSuccess() {

    }

    @Override
    public void onVideoProcessFailed(int resultCode) {
        DialogMaker.dismissProgressDialog();

        // Code 11 is reported to the user as an unsupported format; other codes only close the
        // progress dialog.
        if (resultCode == 11) {
            Toast.makeText(this, "不支持该视频格式", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onVideoProcessUpdate(int percent, int failedFlag) {

    }

    /**
     * Compressed copy of the snapshot, kept so that a failed upload can be saved with its image in
     * onAddVideoResult.
     */
    private File mFileImage = null;

    @Override
    public void onVideoSnapshotSuccess(Bitmap bitmap) {
        mFileImage = ImageUtil.compressImage(bitmap);

        // The same bitmap is also saved as a PNG whose path becomes the item's URI string. The
        // filled-in item then goes to the network check and upload.
        VideoItem item = getVideoItem(saveBitmapToPath(bitmap));
        uploadFile(item);
    }

    @Override
    public void onVideoSnapshotFailed(int resultCode) {
        // Only codes 1 to 4 show a message and close the progress dialog; any other code leaves
        // the dialog showing.
        switch (resultCode) {
            case 1:
                ToastUtil.toast(mContext, "截图失败，APPkey 未授权");
                DialogMaker.dismissProgressDialog();
                break;
            case 2:
                ToastUtil.toast(mContext, "截图失败，截图参数为空");
                DialogMaker.dismissProgressDialog();
                break;
            case 3:
                ToastUtil.toast(mContext, "截图失败，原始文件不存在");
                DialogMaker.dismissProgressDialog();
                break;
            case 4:
                ToastUtil.toast(mContext, "截图失败，原始文件不支持");
                DialogMaker.dismissProgressDialog();
                break;
        }
    }

    /**
     * 重新设置视频Item值
     *
     * @param uriString
     * @return
     */
    private VideoItem getVideoItem(String uriString) {
        // Mutates and returns the shared videoItem rather than a copy. For example, a display name
        // "trip" gives the id "localtrip".
        videoItem.setId("local" + videoItem.getDisplayName());
        videoItem.setDateTaken("" + System.currentTimeMillis());
        videoItem.setUriString(uriString);
        videoItem.setNickName(UserInfo.getNickname(mContext));
        videoItem.setVideoDescription(mVideoDescription);
        videoItem.setHeaderImg(UserInfo.getHeader(mContext));
        videoItem.setVideoType(UserInfo.getAdCode(mContext));

        // The stored duration is converted with TimeUtil before being set as the video time. The
        // size and clarity that follow are fixed values.
        long videoTime = TimeUtil.formatTimeToTime(videoItem.getDuration());
        videoItem.setVideoTime(videoTime);
        videoItem.setVideoSize("0");// 视频尺寸
        videoItem.setVideoClarity("1");// 视频清晰度

        return videoItem;
    }

    /**
     * 视频上传
     */
    private void uploadFile(VideoItem videoItem) {
        boolean isNetworkAvailable = NetworkUtil.isNetAvailable(mContext);
        // Without a network, a one-button alert is shown and the progress dialog closed, and
        // nothing is uploaded.
        if (!isNetworkAvailable) {
            EasyAlertDialogHelper.showOneButtonDiolag(mContext, null, getString(R.string.network_is_not_available),
                    getString(R.string.i_know), false, null);
            DialogMaker.dismissProgressDialog();
            return;
        }
        doRealUpload(videoItem);
    }

    /**
     * 上传操作
     *
     * @param videoItem
     */
    private void doRealUpload(VideoItem videoItem) {
        // Marks the item before upload; it is sent as a single-element list.
        videoItem.setType(1);
        videoItem.setState(0);

        List<VideoItem> items = new ArrayList<>(1);
        items.add(videoItem);

        UploadController.getInstance().uploadLocalItem(items, 1, true);// 上传
    }

    /**
     * 保存到缓存中
     */
    private String saveBitmapToPath(Bitmap bitmap) {
        FileOutputStream b = null;
        // The thumbnail file name comes from the video's display name. Parent folders are created
        // first so the stream can open.
        String path = FileUtil.getThumbPath(videoItem.getDisplayName(), ".png", StorageType.TYPE_THUMB_IMAGE);
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();// 创建文件夹
        }
        try {
            // If opening fails, b stays null, nothing is written, and the path is still returned.
            b = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, b);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (b != null) {
            // Flush and close each have their own try, so the stream is still closed when flushing
            // throws.
            try {
                b.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                b.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return path;
    }

    /**
     * 获取短视频上传结果回调
     *
     * @param resultCode
     * @param vid
     * @param vurl
     */
    @Override
    public void onAddVideoResult(int resultCode, String vid, String vurl) {
        // 200 counts as success: the caller gets RESULT_OK with an empty intent, and the screen
        // closes.
        if (resultCode == 200) {
            ToastUtil.toast(mContext, "上传成功");
            DialogMaker.dismissProgressDialog();
            VideoImportActivity.this.setResult(RESULT_OK, new Intent());
            finish();
        } else {
            ToastUtil.toast(mContext, "上传失败");
            DialogMaker.dismissProgressDialog();

            // The current time in milliseconds serves as the key of the saved record.
            String mIdkey = "" + System.currentTimeMillis();

            // Each of the three known failure codes saves a record with a different id argument:
            // an empty string, the returned vid, or the time key. Any other code saves nothing.
            if (resultCode == DbVideoType.DB_UPLOAD_WYY_INFO_FAIL) {
                OperateDbVideoBase.getInstance().saveDbVideo(mContext, DbVideoType.DB_UPLOAD_WYY_INFO_FAIL + "", mIdkey,
                        "", videoItem.getFilePath(), vurl, mFileImage, videoItem);//上传网易云失败
            } else if (resultCode == DbVideoType.DB_GET_VIDEO_INFO_FAIL) {
                OperateDbVideoBase.getInstance().saveDbVideo(mContext, DbVideoType.DB_GET_VIDEO_INFO_FAIL + "", mIdkey,
                        vid, videoItem.getFilePath(), vurl, mFileImage, videoItem);//获取vid和vurl失败
            } else if (resultCode == DbVideoType.DB_UPLOAD_LOCAL_IINFO_FAIL) {
                OperateDbVideoBase.getInstance().saveDbVideo(mContext, DbVideoType.DB_UPLOAD_LOCAL_IINFO_FAIL + "", mIdkey,
                        mIdkey, videoItem.getFilePath(), vurl, mFileImage, videoItem);//上传我们的服务器失败
            }
        }
    }

    /**
     * 显示确认提示
     */
    private void showFinishDialog() {
        mPwDialog.mShowQuit("确定放弃这段视频么?", "取消", "确定");
        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                // Confirming leaves the screen; cancelling keeps the preview.
                VideoImportActivity.this.onBackPressed();
            }

            @Override
            public void onCancle() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mediaPlayController) {
            mediaPlayController.stopPlayback();
            mediaPlayController.onActivityDestroy();
            // Set to null here, unlike in onStop, so later lifecycle calls skip the controller.
            mediaPlayController = null;
        }

        UploadController.getInstance().suspend();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press event of the back key is handled. Returning true stops the default back
        // handling, so the confirmation dialog can run first.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (null != videoItem) {
                        showFinishDialog();
                    } else {
                        onBackPressed();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDataSetChanged(List<VideoItem> items) {

    }

    @Override
    public void updateAllItems() {

    }

    @Override
    public void showAudioAnimate(boolean isShow) {

    }

    @Override
    public boolean onError(String errorInfo) {
        return false;
    }

    @Override
    public boolean onCompletion() {
        // When playback ends, the player is initialised again with the same file.
        if (null != mediaPlayController) {
            mediaPlayController.initVideo();
        }
        return false;
    }

    @Override
    public void onBufferingUpdate() {

    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void updateItemProgress(String id, int progress, int finished) {

    }

    @Override
    public void updateUploadState(int finished) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public boolean isUiInit() {
        return false;
    }

    @Override
    public void setFileName(String fileName) {

    }
}
