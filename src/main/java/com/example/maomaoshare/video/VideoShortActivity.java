/*
 * Runs a short-video screen that previews the camera, records a clip of a chosen length, replays
 * it, then snapshots, saves and uploads it. Once the five base permissions are granted,
 * onBasicPermissionSuccess builds views, listeners, parameters and filters, then the
 * MediaCaptureController, whose callbacks drive the UI. A delayed runnable stops each take,
 * releases capture and plays the clip. The finish button sets hasDone and releases capture so
 * onRelease shows the naming dialog. Confirming it runs a snapshot, builds a VideoItem and hands
 * it to UploadController. onAddVideoResult then finishes with RESULT_OK or stores the failed item
 * in the local video database.
 */
package com.example.maomaoshare.video;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.MView;
import com.example.baseactivity.VideoBaseActivity;
import com.example.maomaoshare.R;
import com.example.maomaoshare.video.model.MediaCaptureOptions;
import com.example.maomaoshare.video.model.ResolutionType;
import com.example.maomaoshare.video.model.VideoCaptureParams;
import com.example.maomaoshare.video.upload.controller.UploadController;
import com.example.maomaoshare.video.upload.model.VideoItem;
import com.example.maomaoshare.video.videoprocess.VideoProcessController;
import com.example.utils.FileUtil;
import com.example.utils.ImageUtil;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.dbutils.dbvideo.DbVideoType;
import com.example.utils.dbutils.dbvideo.OperateDbVideoBase;
import com.example.utils.pw.PwDialog;
import com.example.utils.status.StatusBarUtil;
import com.example.utils.storage.StorageType;
import com.example.utils.storage.StorageUtil;
import com.example.utils.video.CircleProgressView;
import com.netease.fulive.EffectAndFilterSelectAdapter;
import com.netease.fulive.FuVideoEffect;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.transcoding.MediaMetadata;
import com.netease.transcoding.TranscodingAPI;
import com.netease.transcoding.player.MediaPlayerAPI;
import com.netease.transcoding.record.VideoCallback;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 短视频
 */
@MView(R.layout.activity_video_short)
public class VideoShortActivity extends VideoBaseActivity
		implements MediaCaptureController.MediaCaptureControllerCallback, VideoProcessController.VideoProcessCallback, UploadController.UploadUi {

	/**
	 * This is the camera preview surface, and getSurfaceView hands it to the capture controller.
	 */
	@Bind(R.id.m_video_short_neteaseview)
	NeteaseView mVideoShortNeteaseview;
	/**
	 * This second surface replays the just-recorded clip. It is shown while the preview surface is
	 * hidden, and the other way round.
	 */
	@Bind(R.id.m_video_short_play_neteaseview)
	NeteaseView mVideoShortPlayNeteaseview;
	@Bind(R.id.m_video_short_close_btn)
	RelativeLayout mVideoShortCloseBtn;
	@Bind(R.id.m_video_short_switch_btn)
	ImageButton mVideoShortSwitchBtn;
	@Bind(R.id.m_video_short_filter_btn)
	ImageButton mVideoShortFilterBtn;
	@Bind(R.id.m_video_short_face_btn)
	ImageButton mVideoShortFaceBtn;
	@Bind(R.id.m_video_short_top_layout)
	RelativeLayout mVideoShortTopLayout;
	@Bind(R.id.m_video_short_face_recyclerview)
	RecyclerView mVideoShortFaceRecyclerview;
	@Bind(R.id.m_video_short_counts_image)
	ImageView mVideoShortCountsImage;
	@Bind(R.id.m_video_short_start_recoding_btn)
	TextView mVideoShortStartRecodingBtn;
	@Bind(R.id.m_video_short_import_video_btn)
	TextView mVideoShortImportVideoBtn;
	@Bind(R.id.m_video_short_previous_btn)
	TextView mVideoShortPreviousBtn;
	@Bind(R.id.m_video_short_import_add_btn)
	ImageView mVideoShortImportAddBtn;
	@Bind(R.id.m_video_short_finish_btn)
	TextView mVideoShortFinishBtn;
	@Bind(R.id.m_video_short_start_layout)
	RelativeLayout mVideoShortStartLayout;
	@Bind(R.id.m_video_short_progress_view)
	CircleProgressView mVideoShortProgressView;
	@Bind(R.id.m_video_short_recording_layout)
	RelativeLayout mVideoShortRecordingLayout;
	@Bind(R.id.m_video_short_filter_group)
	RadioGroup mVideoShortFilterGroup;
	@Bind(R.id.m_video_short_filter_layout)
	RelativeLayout mVideoShortFilterLayout;
	@Bind(R.id.m_video_short_mode)
	TextView mVideoShortMode;
	@Bind(R.id.m_video_short_counts)
	TextView mVideoShortCounts;
	@Bind(R.id.m_video_short_time)
	TextView mVideoShortTime;
	@Bind(R.id.m_video_short_param_layout)
	RelativeLayout mVideoShortParamLayout;
	@Bind(R.id.m_video_short_sd_btn)
	RadioButton mVideoShortSdBtn;
	@Bind(R.id.m_video_short_hd_btn)
	RadioButton mVideoShortHdBtn;
	@Bind(R.id.m_video_short_clarity_radio_group)
	RadioGroup mVideoShortClarityRadioGroup;
	@Bind(R.id.m_video_short_one_count_btn)
	RadioButton mVideoShortOneCountBtn;
	@Bind(R.id.m_video_short_two_count_btn)
	RadioButton mVideoShortTwoCountBtn;
	@Bind(R.id.m_video_short_three_count_btn)
	RadioButton mVideoShortThreeCountBtn;
	@Bind(R.id.m_video_short_counts_radio_group)
	RadioGroup mVideoShortCountsRadioGroup;
	@Bind(R.id.m_video_short_first_time)
	RadioButton mVideoShortFirstTime;
	@Bind(R.id.m_video_short_second_time)
	RadioButton mVideoShortSecondTime;
	@Bind(R.id.m_video_short_third_time)
	RadioButton mVideoShortThirdTime;
	@Bind(R.id.m_video_short_time_radio_group)
	RadioGroup mVideoShortTimeRadioGroup;
	@Bind(R.id.m_video_short_param_wrapper_layout)
	RelativeLayout mVideoShortParamWrapperLayout;
    @Bind(R.id.m_video_short_all_layout)
    RelativeLayout mVideoShortAllLayout;
    @Bind(R.id.m_video_short_circleprogressview)
    CircleProgressView mVideoShortCircleprogressview;

	/**
	 * This request code is used by startActivityForResult below to open this screen.
	 */
	public static final int REQUEST_CODE = 1000;
	//一段视频的默认时间
	private static final long DEFAULTVIDEOTIME = 10 * 1000;
	/**
	 * This is the segment count given to a new VideoCaptureParams and the starting value of
	 * currentCount.
	 */
	private static final int DEFAULTVIDEOCOUNTS = 1;

	/**
	 * Holds the chosen segment count, total time and resolution. It is created in initVideoParams
	 * and updated by the radio-group listeners. Capture size, segment length, editor duration and
	 * upload fields are all derived from it.
	 */
	private VideoCaptureParams videoCaptureParams;

	private Context mContext = null;

	/**
	 * Elapsed seconds of the current segment. Each 100 ms timer tick adds 0.1, and it is reset to
	 * 0 when a segment starts.
	 */
	private float time;
	/**
	 * timer and timerTask exist only while a segment is being recorded. stopCounting cancels and
	 * clears both.
	 */
	private Timer timer;
	private TimerTask timerTask;

	/**
	 * Index of the current segment. deletePreviousVideo lowers it, and updateStopRecodingUI picks
	 * buttons and the count icon from it, with 0 meaning no segment is kept.
	 */
	private int currentCount = DEFAULTVIDEOCOUNTS;

	/**
	 * These are the capture settings given to the MediaCaptureController. Each initMediaCapture
	 * rebuilds them with a new output path.
	 */
	private MediaCaptureOptions mediaCaptureOptions;

	/**
	 * Output file paths, appended by initCaptureOptions on every capture setup and when a take
	 * stops. Its size decides whether closing asks for confirmation.
	 */
	private List<String> mVideoPathList = new ArrayList<>();
	/**
	 * Names paired with mVideoPathList entries, each built from System.currentTimeMillis. Index 0
	 * names the thumbnail file and the uploaded VideoItem.
	 */
	private List<String> mVideoNameList = new ArrayList<>();
	/**
	 * This shared MediaPlayerAPI instance replays the recorded clip on mVideoShortPlayNeteaseview.
	 */
	private MediaPlayerAPI mPlayer;

	public static final String EXTRA_VIDEO_ITEM = "video_item";
	/**
	 * This code ties the permission request to the granted and denied handlers annotated below.
	 */
	private final int BASIC_PERMISSION_REQUEST_CODE = 100;

	private VideoProcessController videoProcessController;
	private MediaCaptureController mediaCaptureController;
	/**
	 * Set in onDestroy so that an onRelease arriving afterwards returns without touching the UI.
	 */
	private boolean isFinish = false;
	/**
	 * Set by the finish button so onRelease shows the save dialog instead of rebuilding capture.
	 * It is reset when the editor returns with request code 1010.
	 */
	private boolean hasDone = false;
	/**
	 * The beauty-effect processor. It is created lazily on the first captured frame and released
	 * on the recorder's GL thread.
	 */
	private FuVideoEffect mFuEffect;
	/**
	 * Maps filter button ids to VideoEffect filter types and is filled in initData.
	 */
	private SparseArray<VideoEffect.FilterType> filterArray;

	/**
	 * The recorded file's size from its metadata, used to pick the snapshot size. Both stay 0
	 * until metadata has been read.
	 */
	private int videoWidth;
	private int videoHeight;

	/**
	 * The last VideoItem built for upload, kept so a failed upload can be stored in the database.
	 */
	private VideoItem mVideoItem = null;
	/**
	 * Becomes true once a take has finished. The next start click then stops playback and drops
	 * the old clip before recording.
	 */
	private boolean mAgainBol = false;
	/**
	 * The compressed snapshot image saved together with a failed upload.
	 */
	private File mFileImage = null;
	private PwDialog mPwDialog = null;
	/**
	 * The description typed in the save dialog, copied into the VideoItem.
	 */
	private String mVideoDescription;

	@Override
	public View getRootView() {
		return mVideoShortAllLayout;
	}

	/**
	 * All five must be granted for setup to run. Denial or never-ask-again closes the screen.
	 */
	private final String[] BASIC_PERMISSIONS = new String[] {
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.RECORD_AUDIO
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only the permission request happens here. View and capture setup waits for
		// onBasicPermissionSuccess, since the camera and microphone need these permissions.
		super.onCreate(savedInstanceState);
		this.mContext = this;
		requestBasicPermission();
	}
	/**
	 * 基本权限管理
	 */
	private void requestBasicPermission() {
		// Logs the permission state before the request. The result handlers log it again with
		// false.
		MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
		MPermission.with(this)
				.setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
				.permissions(BASIC_PERMISSIONS)
				.request();
	}

	/**
	 * 释放美颜滤镜
	 */
	private void releaseFuEffect() {
		// Uninit is posted to the recorder's GL thread, and mFuEffect is cleared there as well, so
		// the next captured frame creates a fresh effect. The controller must still exist, which
		// doneRecording checks before calling this.
		if (mFuEffect != null) {
			mediaCaptureController.getMediaRecord().postOnGLThread(new Runnable() {
				@Override
				public void run() {
					mFuEffect.filterUnInit();
					mFuEffect = null;
				}
			});
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Forwards the result to MPermission, which calls the annotated method whose request code
		// matches.
		MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	@Override
	protected void handleIntent(Intent intent) {

	}

	@OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
	public void onBasicPermissionSuccess(){
		ToastUtil.toast(mContext, "授权成功");
		MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);

		// The order matters. initViews sets the checked clarity button that initVideoParams reads.
		// setListener is attached after that check, so setup does not fire it. initVideoParams
		// must come before initMediaCapture because setResolution reads videoCaptureParams.
		initViews();
		setListener();
		initVideoParams();
		initData();
		initMediaCapture();
	}

	@Override
	public Context getContext() {
		return null;
	}

	@OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
	@OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
	public void onBasicPermissionFailed(){
		ToastUtil.toast(this, "未全部授权，部分功能可能无法正常运行！");
		MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);

		finish();
	}

	/**
	 * 初始化changjing
	 */
	private void initViews() {
		StatusBarUtil.mScreenStyle(this, 0);
		mPwDialog = new PwDialog(this);
		// UploadController is a shared singleton. Attaching this activity as its UploadUi routes
		// onAddVideoResult back here, and onDestroy suspends the controller.
		UploadController.getInstance().init(mContext);
		UploadController.getInstance().attachUi(this);
		// Before Lollipop the HD option is hidden and SD is pre-checked with the fluent label.
		// initVideoParams then sees HD unchecked and stores ResolutionType.FLUENT.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			mVideoShortHdBtn.setVisibility(View.GONE);
			mVideoShortSdBtn.setChecked(true);
			mVideoShortMode.setText(R.string.fluent);
		}else{
			mVideoShortHdBtn.setVisibility(View.VISIBLE);
			mVideoShortHdBtn.setChecked(true);
			mVideoShortMode.setText(R.string.hd);
		}
		// Snapshot results come back through this activity's VideoProcessCallback methods.
		videoProcessController = new VideoProcessController(this, this);
		mPlayer = MediaPlayerAPI.getInstance();

		initFaceULayout();

	}

	/**
	 * 初始化美颜选择布局
	 */
	private void initFaceULayout() {
		mVideoShortFaceRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		EffectAndFilterSelectAdapter effectAdapter= new EffectAndFilterSelectAdapter(mVideoShortFaceRecyclerview, 0);
		effectAdapter.setOnItemSelectedListener(new EffectAndFilterSelectAdapter.OnItemSelectedListener() {
			@Override
			public void onItemSelected(int pos) {
				// A selection made before the first frame has created mFuEffect is ignored.
				if (mFuEffect != null) {
					mFuEffect.onEffectItemSelected(pos);
				}
			}
		});
		mVideoShortFaceRecyclerview.setAdapter(effectAdapter);
		showOrHideFaceULayout(false);
	}

	/**
	 * 显示或者隐藏美颜布局
	 * @param isShow
	 */
	private void showOrHideFaceULayout(boolean isShow) {
		// Each child of the face layout is toggled rather than the layout itself, so the container
		// keeps its own visibility.
		ViewGroup bottomViewGroup = (ViewGroup) findViewById(R.id.m_video_short_face_layout);
		for (int i = 0; i < bottomViewGroup.getChildCount(); i++) {
			View childView = bottomViewGroup.getChildAt(i);
			childView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 美颜滤镜初始化
	 */
	private void fuLiveEffect() {
		// Every raw camera frame passes through the beauty filter via this callback.
		// initMediaCapture installs it just before startPreview.
		mediaCaptureController.getMediaRecord().setCameraBufferNum(1);
		mediaCaptureController.getMediaRecord().setCaptureRawDataCB(new VideoCallback() {
			@Override
			public int onVideoCapture(byte[] data, int width, int height, int rotation, int cameraId) {
				// The effect is created here on the first frame, and again after releaseFuEffect
				// has cleared it.
				if (mFuEffect == null) {
					mFuEffect = new FuVideoEffect();
					mFuEffect.filterInit(VideoShortActivity.this);
				}
				// The recorder receives whatever the filter returns for this NV21 frame.
				return mFuEffect.filterNV21AndTexture(data, width, height, rotation, false);
			}
		});
	}

	private void setListener(){
		mVideoShortClarityRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				// The choice is made by comparing the checked button's label with string
				// resources, so the labels must match R.string.hd exactly. Any other label means
				// FLUENT.
				int selectID = radioGroup.getCheckedRadioButtonId();//获取被选中RadioButton的ID
				RadioButton radioButton = (RadioButton) findViewById(selectID);

				if (radioButton.getText().equals(getString(R.string.hd))){
					videoCaptureParams.setResolutionType(ResolutionType.HD);
				}else {
					videoCaptureParams.setResolutionType(ResolutionType.FLUENT);
				}
			}
		});

		mVideoShortCountsRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				int selectID = radioGroup.getCheckedRadioButtonId();//获取被选中RadioButton的ID
				RadioButton radioButton = (RadioButton) findViewById(selectID);

				// The one_count label gives 1 segment, two_count gives 2, and any other label
				// gives 3.
				if (radioButton.getText().equals(getString(R.string.one_count))){
					videoCaptureParams.setCount(1);
				}else if (radioButton.getText().equals(getString(R.string.two_count))){
					videoCaptureParams.setCount(2);
				}else {
					videoCaptureParams.setCount(3);
				}
			}
		});


		mVideoShortTimeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				int selectID = radioGroup.getCheckedRadioButtonId();//获取被选中RadioButton的ID
				RadioButton radioButton = (RadioButton) findViewById(selectID);

				// second_time gives 10000 ms, twenty_second gives 20000 ms, and any other label
				// gives 30000 ms.
				if (radioButton.getText().equals(getString(R.string.second_time))){
					videoCaptureParams.setTime(DEFAULTVIDEOTIME);
				}else if (radioButton.getText().equals(getString(R.string.twenty_second))){
					videoCaptureParams.setTime(DEFAULTVIDEOTIME*2);
				}else {
					videoCaptureParams.setTime(DEFAULTVIDEOTIME*3);
				}
			}
		});
	}

	private void initVideoParams(){
		// The HD passed to the constructor is overridden straight away by the checked state of the
		// HD button set in initViews.
		videoCaptureParams = new VideoCaptureParams(DEFAULTVIDEOCOUNTS, DEFAULTVIDEOTIME, ResolutionType.HD);
		videoCaptureParams.setResolutionType(mVideoShortHdBtn.isChecked()?ResolutionType.HD:ResolutionType.FLUENT);
	}

	private void initMediaCapture() {
		// Each call builds fresh options and appends a new output path, so every capture rebuild
		// grows mVideoPathList and mVideoNameList by one.
		mediaCaptureOptions = new MediaCaptureOptions();
		initCaptureOptions();
		setResolution();
		mediaCaptureController = new MediaCaptureController(this, this, mediaCaptureOptions);
		// The frame callback must be installed before the preview starts.
		fuLiveEffect();
		mediaCaptureController.startPreview(mVideoShortNeteaseview);
	}

	private void initCaptureOptions() {
		// Names are millisecond timestamps. The .mp4 path is built in the video storage directory
		// from the name at index 0 of mVideoNameList.
		mVideoNameList.add(System.currentTimeMillis() + "");
		mediaCaptureOptions.mFilePath = StorageUtil.getWritePath(mVideoNameList.get(0) + ".mp4", StorageType.TYPE_VIDEO);
		mVideoPathList.add(mediaCaptureOptions.mFilePath);
	}

	private void setResolution() {
		// HD previews at 720x1280 and FLUENT at 480x640. Any other type falls back to 240x320
		// labelled SD.
		if (videoCaptureParams.getResolutionType() == ResolutionType.HD) {
			mediaCaptureOptions.mVideoPreviewWidth = 720;
			mediaCaptureOptions.mVideoPreviewHeight = 1280;
			mediaCaptureOptions.resolutionType = ResolutionType.HD;
		} else if (videoCaptureParams.getResolutionType() == ResolutionType.FLUENT) {
			mediaCaptureOptions.mVideoPreviewWidth = 480;
			mediaCaptureOptions.mVideoPreviewHeight = 640;
			mediaCaptureOptions.resolutionType = ResolutionType.FLUENT;
		} else {
			mediaCaptureOptions.mVideoPreviewWidth = 240;
			mediaCaptureOptions.mVideoPreviewHeight = 320;
			mediaCaptureOptions.resolutionType = ResolutionType.SD;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch is consumed because the method returns true. Down focuses the camera at the
		// touch, move adjusts zoom, and up hides the beauty panel.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (mediaCaptureController != null){
					mediaCaptureController.setCameraFocus(event);
				}

				break;
			case MotionEvent.ACTION_MOVE:
				if (mediaCaptureController != null){
					mediaCaptureController.setCameraZoomParam(event);
				}
				break;
			case MotionEvent.ACTION_UP:
				showOrHideFaceULayout(false);
				break;
		}
		return true;
	}


	@OnClick({R.id.m_video_short_close_btn, R.id.m_video_short_switch_btn, R.id.m_video_short_face_btn,
			R.id.m_video_short_filter_btn,
			R.id.m_video_short_start_recoding_btn, R.id.m_video_short_import_video_btn, R.id.m_video_short_previous_btn, R.id.m_video_short_import_add_btn,
			R.id.m_video_short_finish_btn, R.id.m_video_short_param_layout, R.id.m_video_short_param_wrapper_layout,
			R.id.m_video_short_filter_layout})
	public void onViewClicked(View view){
		switch (view.getId()){
			// Closing the settings panel rebuilds capture with the new choices. onRelease re-runs
			// initMediaCapture only when mVideoPathList is empty, so the list is cleared before
			// capture is released.
			case R.id.m_video_short_param_wrapper_layout:
				LogUtil.e("视频设置布局");
				mVideoPathList.clear();
				doneRecording();
				updateParamLayout();
				showParamSelectionLayout(false);
				break;
			case R.id.m_video_short_face_btn:
				showOrHideFaceULayout(true);
				break;
			case R.id.m_video_short_close_btn:
				// More than one path means capture has been set up again or a take has stopped, so
				// the user is asked before discarding.
				if (mVideoPathList.size() > 1) {
					showFinishDialog();
				}else {
					finish();
				}
				break;
			case R.id.m_video_short_param_layout:
				showParamSelectionLayout(true);
				break;

			case R.id.m_video_short_switch_btn:
				if (mediaCaptureController != null) {
					mediaCaptureController.switchCamera();
				}
				break;
			case R.id.m_video_short_filter_btn:
				mVideoShortFilterLayout.setVisibility(View.VISIBLE);
				break;
			case R.id.m_video_short_start_recoding_btn:
				mVideoShortParamLayout.setVisibility(View.GONE);

				mVideoShortFinishBtn.setVisibility(View.GONE);
				// On a retake, index 0 holds the previous clip and the path appended when it
				// stopped comes after it. Removing index 0 makes the fresh path the current clip
				// for playback and upload.
				if (mAgainBol){
					stopPlayer();
					if (mVideoPathList.size() > 1){
						LogUtil.e("mVideoPathList  "+mVideoPathList.size());
						mVideoPathList.remove(0);
					}
					if (mVideoNameList.size()>1){
						LogUtil.e("mVideoNameList  "+mVideoNameList.size());
						mVideoNameList.remove(0);
					}

					mVideoShortNeteaseview.setVisibility(View.VISIBLE);
					mVideoShortPlayNeteaseview.setVisibility(View.GONE);
				}
				startRecording();
				break;
			case R.id.m_video_short_filter_layout:
				mVideoShortFilterLayout.setVisibility(mVideoShortFilterGroup.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
				break;

			case R.id.m_video_short_previous_btn:
				deletePreviousVideo();
				break;

			case R.id.m_video_short_import_add_btn:
				VideoImportActivity.startActivityForResult(this);
				break;

			case R.id.m_video_short_import_video_btn:
				// Passes the newest path together with the first name.
				VideoImportActivity.startActivityForResult(this, mVideoPathList.get(mVideoPathList.size()-1), mVideoNameList.get(0));
				break;

			case R.id.m_video_short_finish_btn:
				// hasDone must be set before release so onRelease shows the save dialog instead of
				// rebuilding capture.
				hasDone = true;
				mediaCaptureController.release();
				break;

		}
	}

	/**
	 * 视频设置
	 * @param isShow
	 */
	private void showParamSelectionLayout(boolean isShow){
		mVideoShortParamWrapperLayout.setVisibility(isShow?View.VISIBLE:View.GONE);
	}

	private void updateParamLayout(){
		if (videoCaptureParams.getResolutionType().equals(ResolutionType.HD)){
			mVideoShortMode.setText(R.string.hd);
		}else if (videoCaptureParams.getResolutionType().equals(ResolutionType.SD)){
			mVideoShortMode.setText(R.string.sd);
		}else {
			mVideoShortMode.setText(R.string.fluent);
		}
		// Time is stored in milliseconds and shown in seconds, for example 20000 / 1000 = 20.
		mVideoShortTime.setText(String.format(getString(R.string.param_time),videoCaptureParams.getTime()/1000));
		mVideoShortCounts.setText(String.format(getString(R.string.param_count),videoCaptureParams.getCount()));
		mVideoShortCountsImage.setBackgroundResource(0);
		// The icon follows the count: 1, 2, or anything else as three takes.
		if (videoCaptureParams.getCount() == 1){
			mVideoShortCountsImage.setImageResource(R.mipmap.ic_one_take);
		}else if (videoCaptureParams.getCount() == 2){
			mVideoShortCountsImage.setImageResource(R.mipmap.ic_two_take);
		}else {
			mVideoShortCountsImage.setImageResource(R.mipmap.ic_three_take);
		}
	}

	/** 开始录制*/
	private void startRecording() {
		mediaCaptureController.startRecording();
	}

	private void initData(){
		filterArray = new SparseArray<>();
		filterArray.put(R.id.m_video_short_a_filter_btn, VideoEffect.FilterType.none);
		filterArray.put(R.id.m_video_short_b_filter_btn, VideoEffect.FilterType.brooklyn);
		filterArray.put(R.id.m_video_short_c_filter_btn, VideoEffect.FilterType.clean);
		filterArray.put(R.id.m_video_short_d_filter_btn, VideoEffect.FilterType.nature);
		filterArray.put(R.id.m_video_short_e_filter_btn, VideoEffect.FilterType.pixar);
	}

	public static void startActivityForResult(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, VideoShortActivity.class);
		((Activity) context).startActivityForResult(intent,
				REQUEST_CODE);
	}

	@Override
	public void onPreviewInited() {
		LogUtil.e("22222222222222222222");
		try {
			// The preview surface and record button appear only after this 1.5 s pause.
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		mVideoShortNeteaseview.setVisibility(View.VISIBLE);
		mVideoShortStartRecodingBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public SurfaceView getSurfaceView() {
		return mVideoShortNeteaseview;
	}

	@Override
	public void onStartRecording() {
		// Shows the recording UI and starts the tick timer, then schedules stopRecodingRunnable
		// after one segment. A segment is total time / count, for example 30000 ms / 3 = 10000 ms.
		updateStartRecordingUI();
		//到时停止录制
		getHandler().postDelayed(stopRecodingRunnable, videoCaptureParams.getTime() / videoCaptureParams.getCount());
	}
	/**
	 * Runs on the handler when the segment time is up. It enables retakes and appends the next
	 * output path before capture is released. Then it stops the tick timer and switches to
	 * replaying the clip at index 0.
	 */
	private Runnable stopRecodingRunnable = new Runnable() {
		@Override
		public void run() {
			LogUtil.e("停止 进程");
			mAgainBol = true;
			initCaptureOptions();
			doneRecording();
			stopCounting();
			updateStopUi();
		}
	};

	@Override
	public void onRelease() {
		LogUtil.e("isFinish  "+isFinish);
		if (isFinish){ //界面已销毁
			return;
		}
		
		// After the finish button, a release leads to the save dialog. Otherwise capture is
		// rebuilt only when the settings panel has emptied the path list.
		if (hasDone) {
            showNameDialog();
		} else {
            if (mVideoPathList.size() == 0) {
                initMediaCapture();
            }

		}
	}

	@Override
	public void onError(int errorCode, String message) {
		// Every error ends in a toast followed by finish().
		if (errorCode == 12) {
			Toast.makeText(this, message + '0' + '0' + '0', Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
		finish();
	}

	private void enterEdit(boolean needRemoveLast) {
		// needRemoveLast drops the newest path before the editor opens.
		if (mVideoPathList.size() > 0 && needRemoveLast) {

			mVideoPathList.remove(mVideoPathList.size() - 1);
		}

		// The editor's duration is segment time times the number of clips, for example 30000 / 3 *
		// 2 = 20000 ms for two clips.
		ShortVideoEditActivity.startActivityForResult(VideoShortActivity.this, mVideoPathList, (videoCaptureParams.getTime() / videoCaptureParams.getCount() * mVideoPathList.size()), mediaCaptureOptions);

	}

	private void updateStopUi() {
		mVideoShortStartLayout.setVisibility(View.VISIBLE);
		mVideoShortRecordingLayout.setVisibility(View.GONE);
		mVideoShortStartRecodingBtn.setText(R.string.start_again_recoding);
		//切换到播放刚录制的视频
		mVideoShortFinishBtn.setVisibility(View.VISIBLE);
		mVideoShortNeteaseview.setVisibility(View.GONE);
		mVideoShortPlayNeteaseview.setVisibility(View.VISIBLE);
		// Replays the clip at index 0 on the playback surface.
		mPlayer.init(mContext, new String[]{mVideoPathList.get(0)}, mVideoShortPlayNeteaseview);
		mPlayer.start();
	}

	private void stopCounting() {
		// Both are cancelled and nulled, so a repeated call does nothing.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		if (null != timerTask) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	/**
	 * 停止录制
	 */
	private void doneRecording() {
		// releaseFuEffect uses the controller's recorder to reach the GL thread, so it runs after
		// recording and preview stop but before the controller is released.
		if (mediaCaptureController != null) {
			mediaCaptureController.stopRecording();
			mediaCaptureController.stopPreview();
			releaseFuEffect();
			mediaCaptureController.release();
		}
	}

	/**
	 * 停止播放
	 */
	private void stopPlayer() {
		// unInit follows stop. mPlayer keeps its reference so updateStopUi can init it again for
		// the next replay.
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.unInit();
		}
	}

	/**
	 * 停止录制后更新UI
	 */
	private void updateStopRecodingUI() {
		mVideoShortStartLayout.setVisibility(View.VISIBLE);
		mVideoShortRecordingLayout.setVisibility(View.GONE);
		// currentCount 0 means no segment is kept: the start label, import button and settings are
		// shown. Otherwise the continue label and the previous, finish and add buttons are shown.
		mVideoShortStartRecodingBtn.setText(currentCount == 0 ? R.string.start_recoding : R.string.continue_recoding);
		mVideoShortPreviousBtn.setVisibility(currentCount == 0 ? View.GONE : View.VISIBLE);
		mVideoShortFinishBtn.setVisibility(currentCount == 0 ? View.GONE : View.VISIBLE);
		mVideoShortImportVideoBtn.setVisibility(currentCount == 0 ? View.VISIBLE : View.GONE);
		mVideoShortImportAddBtn.setVisibility(currentCount == 0 ? View.GONE : View.VISIBLE);
		mVideoShortParamLayout.setVisibility(currentCount == 0 ? View.VISIBLE : View.GONE);
		mVideoShortCountsImage.setVisibility(View.VISIBLE);

		mVideoShortCountsImage.setBackgroundResource(0);
		// The icon shows progress. With two segments and one done it shows ic_take_two_one. With
		// three segments it reflects 0, 1 or 2 done. For a single segment the icon is left as it
		// was.
		if (videoCaptureParams.getCount() == 2) {
			mVideoShortCountsImage.setImageResource(currentCount == 1 ? R.mipmap.ic_take_two_one : R.mipmap.ic_two_take);
		} else if (videoCaptureParams.getCount() == 3) {
			if (currentCount == 0) {
				mVideoShortCountsImage.setImageResource(R.mipmap.ic_three_take);
			} else if (currentCount == 1) {
				mVideoShortCountsImage.setImageResource(R.mipmap.ic_take_three_one);
			} else if (currentCount == 2) {
				mVideoShortCountsImage.setImageResource(R.mipmap.ic_take_three_two);
			}
		}
	}

	/**
	 * 开始录制UI
	 */
	private void updateStartRecordingUI() {
		mVideoShortStartLayout.setVisibility(View.GONE);
		mVideoShortRecordingLayout.setVisibility(View.VISIBLE);
		mVideoShortCountsImage.setVisibility(View.GONE);
		mVideoShortProgressView.setFormat("");
		// The maximum is in whole seconds, for example 20000 / 2 / 1000 = 10.
		mVideoShortProgressView.setMaxProgress(videoCaptureParams.getTime()/videoCaptureParams.getCount()/1000);
		time = 0.0f;
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the timer's own thread, so each tick posts to the handler
				// before touching time and the views.
				getHandler().post(new Runnable() {
					@Override
					public void run() {
						time += 0.1;
						// Rounds to one decimal because repeated float additions of 0.1 drift;
						// after ten ticks time is close to 1 and shows 1.0.
						float format = Math.round(time * 10) / (float) 10;
						// Past the segment length, ticks stop updating the view. The timer itself
						// runs until stopCounting.
						if (format > videoCaptureParams.getTime()/videoCaptureParams.getCount()/1000) {
							return;
						}
						mVideoShortProgressView.setProgress(format);
						mVideoShortProgressView.setContent(String.valueOf(format));

					}
				});
			}
		};
		// The first tick comes after 1 ms, then one every 100 ms.
		timer.schedule(timerTask, 1, 100);
	}

	private void deletePreviousVideo() {
		// Example: currentCount 2 with three paths becomes 1, and the file at index 1 is deleted
		// and removed. At 0 it stays 0 and index 0 is removed if any path exists.
		if (currentCount > 0) {
			currentCount--;
		}


		if (mVideoPathList.size() > 0 && mVideoPathList.size() > currentCount) {
			Util.deleteFile(mVideoPathList.get(currentCount));
			mVideoPathList.remove(currentCount);
		}

		updateStopRecodingUI();
	}
    /**
     * 弹出保存视频对话框
     */
    private void showNameDialog() {
        // Shows the save dialog. Its confirm button starts processing, and cancel leaves the
        // screen as it is.
        mPwDialog.mSaveVideo();
        mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
				stopPlayer();
                mVideoDescription = mPwDialog.getmEdit();
                DialogMaker.showProgressDialog(VideoShortActivity.this, "正在上传视频");
                // Starts the chain: snapshot, save thumbnail, build VideoItem, then upload.
                startVideoProcess();
            }

            @Override
            public void onCancle() {

            }
        });
    }

    private void startVideoProcess() {
        TranscodingAPI.SnapshotPara para = new TranscodingAPI.SnapshotPara();

        try {
            para.setFilePath(mVideoPathList.get(0));

            // Metadata may be null. In that case the previous width and height are kept, 0 if none
            // was ever read.
            MediaMetadata.MetaData metaData = TranscodingAPI.getInstance().getMediaInfo(mVideoPathList.get(0));
            if (metaData != null) {
                videoWidth = metaData.width;
                videoHeight = metaData.height;
            }

            para.setStart(0);
            para.setInterval(0);
            // The snapshot is 240x320 unless the clip has a known size smaller on one side. A
            // 180x320 clip gives 180x320, and an unknown 0x0 clip gives 240x320.
            if ((videoWidth < 240 || videoHeight < 320) && videoWidth > 0 && videoHeight > 0) {
                para.setOutWidth(videoWidth);
                para.setOutHeight(videoHeight);
            } else {
                para.setOutWidth(240);
                para.setOutHeight(320);
            }
        } catch (Exception e) {
            // Any failure here closes the progress dialog and abandons the upload.
            e.printStackTrace();
            DialogMaker.dismissProgressDialog();
            return;
        }

        videoProcessController.startSnapShot(para);
    }


    @Override
    public void setPreviewSize(int width, int height) {

    }


    @Override
    public void onVideoProcessUpdate(int currentIndex, int totalNum) {

    }

    @Override
    public void onVideoProcessSuccess() {

    }

    @Override
    public void onVideoProcessFailed(int errorCode) {

    }

    @Override
    public void onVideoSnapshotSuccess(Bitmap bitmap) {
        // A compressed copy is kept for the failure record. The full bitmap is also written as a
        // PNG, and its path becomes the item's URI.
        mFileImage = ImageUtil.compressImage(bitmap);
        String path = saveBitmapToPath(bitmap);

        VideoItem videoItem = getVideoItem(path);
        LogUtil.e("path  " + path);

        uploadFile(videoItem);
    }

    @Override
    public void onVideoSnapshotFailed(int errorCode) {
        String hintMsg = "";
        // Codes 1 to 4 have messages, and any other code shows an empty toast.
        switch (errorCode) {
            case 1:
                hintMsg = "截图失败，APPkey 未授权";
                break;
            case 2:
                hintMsg = "截图失败，截图参数为空";
                break;
            case 3:
                hintMsg = "截图失败，原始文件不存在";
                break;
            case 4:
                hintMsg = "截图失败，原始文件不支持";
                break;

        }
        ToastUtil.toast(mContext, hintMsg);
		DialogMaker.dismissProgressDialog();
    }

    private VideoItem getVideoItem(String uri) {
        mVideoItem = new VideoItem();
        // The id is "local" plus the first name. The video time is the configured total, not a
        // measured length.
        mVideoItem.setId("local" + mVideoNameList.get(0));
        mVideoItem.setFilePath(mVideoPathList.get(0));
        mVideoItem.setDisplayName(mVideoNameList.get(0));
        mVideoItem.setDateTaken(System.currentTimeMillis() + "");
        mVideoItem.setUriString(uri);
        mVideoItem.setVideoTime(videoCaptureParams.getTime());
        mVideoItem.setNickName(UserInfo.getNickname(mContext));
        mVideoItem.setVideoDescription(mVideoDescription);
        mVideoItem.setHeaderImg(UserInfo.getHeader(mContext));
        mVideoItem.setVideoType(UserInfo.getAdCode((mContext)));
        mVideoItem.setVideoSize("0");
        mVideoItem.setVideoClarity(String.valueOf(videoCaptureParams.getResolutionType().equals(ResolutionType.HD) ? 0 : 1)); //0 高清 1 非高清

        return mVideoItem;
    }

    private void uploadFile(VideoItem item) {
        // With no network an alert is shown and the progress dialog closed, and nothing is queued.
        if (!NetworkUtil.isNetAvailable(mContext)) {
            EasyAlertDialogHelper.showOneButtonDiolag(mContext, null, getString(R.string.network_is_not_available), getString(R.string.i_know), false, null);
            DialogMaker.dismissProgressDialog();
            return;
        }

        doRealUpload(item);
    }

    private void doRealUpload(VideoItem item) {
        item.setType(1);
        item.setState(0);
        List<VideoItem> selectedItems = new ArrayList<>(1);
        selectedItems.add(item);

        // A one-item list is handed to the shared UploadController. Its result arrives later in
        // onAddVideoResult.
        UploadController.getInstance().uploadLocalItem(selectedItems, 1, true);
    }

    @Override
    public void onDataSetChanged(List<VideoItem> items) {

    }

    @Override
    public void updateUploadState(int state) {

    }

    @Override
    public void updateItemProgress(String id, int size, int totalSize) {

    }

    @Override
    public void onAddVideoResult(int type, String msg, String uri) {
		// 200 means success, so the screen closes with RESULT_OK. Any other type closes the
		// dialog, and the three known failure types store the clip path, URI, snapshot and item
		// locally under a timestamp tag. Other failures store nothing.
		if (type == 200) {  //上传成功
			ToastUtil.toast(mContext, "上传成功");
			DialogMaker.dismissProgressDialog();
			setResult(RESULT_OK, new Intent());
			finish();
		} else {
			ToastUtil.toast(mContext, "上传失败");
			DialogMaker.dismissProgressDialog();
			String timeTag = System.currentTimeMillis() + "";
			if (type == DbVideoType.DB_UPLOAD_WYY_INFO_FAIL) { //网易云上传失败
				OperateDbVideoBase.getInstance().saveDbVideo(mContext, DbVideoType.DB_UPLOAD_WYY_INFO_FAIL+"", timeTag,
						"", mVideoPathList.get(0), uri, mFileImage, mVideoItem);
			} else if (type == DbVideoType.DB_GET_VIDEO_INFO_FAIL) { //云对接获取视频网络地址
				OperateDbVideoBase.getInstance().saveDbVideo(mContext, DbVideoType.DB_GET_VIDEO_INFO_FAIL+"", timeTag,
						msg, mVideoPathList.get(0), uri, mFileImage, mVideoItem);
			} else if (type == DbVideoType.DB_UPLOAD_LOCAL_IINFO_FAIL) { //上传视频数据库前进行网络视频地址存储
				OperateDbVideoBase.getInstance().saveDbVideo(mContext, DbVideoType.DB_UPLOAD_LOCAL_IINFO_FAIL+"", timeTag,
						timeTag, mVideoPathList.get(0), uri, mFileImage, mVideoItem);
			}

		}
    }

    @Override
    public boolean isUiInit() {
        return false;
    }

    @Override
    public void updateAllItems() {

    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1001 closes with RESULT_OK. 1010 handles the editor's answer: edit_done forwards its
        // VideoItem and closes. Otherwise it prompts or continues depending on whether
        // currentCount reached the chosen count.
        if (requestCode == 1001) {
			setResult(RESULT_OK, new Intent());
			finish();
        }else if (requestCode == 1010){
			hasDone = false;
			boolean isVideoFromEdit = data.getBooleanExtra("edit_done", false);
			if (isVideoFromEdit) {
				VideoItem videoItem = (VideoItem)data.getSerializableExtra(EXTRA_VIDEO_ITEM);
				if (videoItem != null) {
					Intent intent = new Intent();
					intent.putExtra(EXTRA_VIDEO_ITEM, data.getSerializableExtra(EXTRA_VIDEO_ITEM));
					setResult(RESULT_OK, intent);
				}
				finish();
			} else {
				if (currentCount == videoCaptureParams.getCount()){
					showVideoDoneToast();
				}else {
					reInitMediaCapture();
					updateStopRecodingUI();
				}
			}
		}
	}

	private void showVideoDoneToast(){
		EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
			@Override
			public void doCancelAction() {
				// Cancel deletes the last segment and rebuilds capture. OK opens the editor with
				// every kept path.
				deletePreviousVideo();
				reInitMediaCapture();
			}

			@Override
			public void doOkAction() {
				enterEdit(false);
			}
		};
		EasyAlertDialogHelper.createOkCancelDiolag(this, null, getString(R.string.take_video_done), getString(R.string.next_step), getString(R.string.delete_pre_video), false, listener).show();
	}

	private void reInitMediaCapture(){
		// Rebuilding capture also appends a new output path through initCaptureOptions.
		initMediaCapture();
		updateStopRecodingUI();
	}

    private String saveBitmapToPath(Bitmap bm) {
        // The thumbnail is named after the first video name and placed in the thumbnail directory.
        // Missing parent directories are created.
        String imageFilePath = FileUtil.getThumbPath(mVideoNameList.get(0), ".png", StorageType.TYPE_THUMB_IMAGE);

        File file = new File(imageFilePath);
        File parentDir = file.getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs();
        }

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 does not change the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The path is returned even when the file could not be opened.
        if (fos != null) {
            try {
                fos.flush();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return imageFilePath;
    }
	/**
	 * 弹出结束窗口
	 */
	private void showFinishDialog() {
		mPwDialog.mShowQuit("确定放弃这段视频么?","取消","确定");
		mPwDialog.setOnSureListener(new PwDialog.OnSureClickListener() {
			@Override
			public void onSureClick() {
				finish();
			}

			@Override
			public void onCancle() {



			}
		});
	}
    @Override
    protected void onResume() {
        super.onResume();
		LogUtil.e("onResume   onResume   onResume 开始");
		// mPlayer is assigned only in initViews, so before permissions are granted resume and
		// pause do nothing.
		if (mPlayer != null){
			mPlayer.resume();
		}
    }

    @Override
    protected void onPause() {
        super.onPause();
		LogUtil.e("onPause   onPause   onPause 停止");
		if (mPlayer != null){
			mPlayer.pause();
		}

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
		// Set first so that any onRelease following doneRecording returns early.
		isFinish = true;
		if (mediaCaptureController != null) {
			doneRecording();
			mediaCaptureController = null;
			mediaCaptureOptions = null;
		}

		if (videoProcessController != null) {
			videoProcessController = null;
		}

		if (videoCaptureParams != null) {
			videoCaptureParams = null;
		}

		if (mPwDialog != null){
			mPwDialog = null;
		}

		if (mPlayer != null){
			mPlayer = null;
		}
		stopPlayer();
		// Removes any pending stopRecodingRunnable and queued tick posts.
		getHandler().removeCallbacksAndMessages(null);
		stopCounting();
		UploadController.getInstance().suspend();
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back follows the same rule as the close button: confirm when more than one path exists,
		// otherwise finish.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			if (mVideoPathList.size() > 1) {
				showFinishDialog();
			}else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


}
