package com.example.maomaoshare.video.upload.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.maomaoshare.video.upload.model.VideoItem;
import com.example.utils.LogUtil;
import com.example.utils.UserInfo;
import com.example.utils.dbutils.dbvideo.DbVideoType;
import com.example.utils.dbutils.dbvideo.OperateDbVideoBase;
import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.IUpdateUI;
import com.example.utils.http.OkHttpUtil;
import com.example.utils.http.params.RequestParams;
import com.example.utils.http.url.Url;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads videos to the backend: one multipart POST to Url.API_VIDEO_UPLOAD (Shipin/apishipiu)
 * per item, with the RequestParams.videoUploadInfo fields, the video file as part "video" and the
 * cover image (the item's uri string, a png path) as part "pic". The server answers with the
 * video's "vid" and "videoPath" (top level or inside "data").
 * The outcome goes to the attached UploadUi.onAddVideoResult on the main thread: RESULT_SUCCESS
 * (200) with (vid, videoPath), or a DbVideoType code: DB_UPLOAD_WYY_INFO_FAIL when the file did
 * not get through (missing file, no network, transport error), DB_UPLOAD_LOCAL_IINFO_FAIL when
 * the server refused the upload, DB_GET_VIDEO_INFO_FAIL when it accepted it but sent no vid.
 * The screens record failures in the local video database; when no screen is attached any more
 * (suspend), the controller records the failure there itself so it can be retried.
 */
public class UploadController {

    public interface UploadUi {
        Context getContext();

        void onDataSetChanged(List<VideoItem> items);

        void updateUploadState(int state);

        void updateItemProgress(String id, int size, int total);

        void onAddVideoResult(int type, String msg, String uri);

        boolean isUiInit();

        void updateAllItems();
    }

    public static final int RESULT_SUCCESS = 200;
    /** Item and controller states. */
    public static final int STATE_WAIT = 0;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 3;

    private static UploadController instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VideoItem> items = new ArrayList<>();
    private Context context;
    private UploadUi ui;

    public static synchronized UploadController getInstance() {
        if (instance == null) {
            instance = new UploadController();
        }
        return instance;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public void attachUi(UploadUi ui) {
        this.ui = ui;
        if (ui != null && this.context == null) {
            init(ui.getContext());
        }
    }

    /**
     * Detaches the screen. Uploads already started go on; their failures are then stored in the
     * local video database by the controller.
     */
    public void suspend() {
        ui = null;
    }

    /**
     * Adds the items to the upload list with the given type; with startNow every item still
     * waiting (these and any added earlier without startNow) is sent.
     */
    public void uploadLocalItem(List<VideoItem> localItems, int type, boolean startNow) {
        if (localItems != null) {
            for (VideoItem item : localItems) {
                item.setType(type);
                item.setState(STATE_WAIT);
                if (!items.contains(item)) {
                    items.add(item);
                }
            }
        }
        if (ui != null && ui.isUiInit()) {
            ui.onDataSetChanged(new ArrayList<>(items));
        }
        if (startNow) {
            for (VideoItem item : new ArrayList<>(items)) {
                if (item.getState() == STATE_WAIT) {
                    upload(item);
                }
            }
        }
    }

    private void upload(final VideoItem item) {
        item.setState(STATE_UPLOADING);
        final File video = item.getFilePath() == null ? null : new File(item.getFilePath());
        final int total = video == null ? 0 : (int) Math.min(Integer.MAX_VALUE, video.length());
        if (ui != null) {
            ui.updateUploadState(STATE_UPLOADING);
            if (ui.isUiInit()) {
                ui.updateItemProgress(item.getId(), 0, total);
            }
        }
        if (context == null || video == null || !video.isFile()) {
            LogUtil.e("upload: no context or no video file " + item.getFilePath());
            finish(item, DbVideoType.DB_UPLOAD_WYY_INFO_FAIL, "", "", total);
            return;
        }
        Map<String, String> params = RequestParams.videoUploadInfo(UserInfo.getMmtoken(context), item);
        Map<String, File> files = new LinkedHashMap<>();
        files.put("video", video);
        if (!TextUtils.isEmpty(item.getUriString()) && new File(item.getUriString()).isFile()) {
            files.put("pic", new File(item.getUriString()));
        }
        final boolean[] answered = {false};
        // OkHttpUtil answers once: at once on this thread when offline, otherwise on its worker
        // thread. The answer is handled on the main thread; the answered flag ignores any later one.
        new OkHttpUtil(context, new IUpdateUI() {
            @Override
            public void success(final String response) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        String vid = "";
                        String path = "";
                        try {
                            JSONObject json = new JSONObject(response);
                            JSONObject data = json.optJSONObject("data");
                            JSONObject src = data != null && data.has("vid") ? data : json;
                            vid = src.optString("vid", "");
                            path = src.optString("videoPath", "");
                        } catch (Exception e) {
                            LogUtil.e("upload answer not readable: " + e.getMessage());
                        }
                        long id = parseLong(vid);
                        if (id > 0) {
                            item.setVid(id);
                            finish(item, RESULT_SUCCESS, vid, path, total);
                        } else {
                            finish(item, DbVideoType.DB_GET_VIDEO_INFO_FAIL, vid, path, total);
                        }
                    }
                });
            }

            @Override
            public void failCode(final CodeMsgBean bean) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        finish(item, DbVideoType.DB_UPLOAD_LOCAL_IINFO_FAIL, bean != null && bean.getMsg() != null ? bean.getMsg() : "", "", total);
                    }
                });
            }

            @Override
            public void error(String msg) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        finish(item, DbVideoType.DB_UPLOAD_WYY_INFO_FAIL, "", "", total);
                    }
                });
            }

            private void post(final Runnable r) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!answered[0]) {
                            answered[0] = true;
                            r.run();
                        }
                    }
                });
            }
        }).postFile(Url.API_VIDEO_UPLOAD, params, files, false);
    }

    private void finish(VideoItem item, int result, String msg, String uri, int total) {
        item.setState(result == RESULT_SUCCESS ? STATE_DONE : STATE_FAILED);
        items.remove(item);
        UploadUi current = ui;
        if (current == null) {
            if (result != RESULT_SUCCESS && context != null) {
                String key = String.valueOf(System.currentTimeMillis());
                String cover = item.getUriString();
                OperateDbVideoBase.getInstance().saveDbVideo(context, String.valueOf(result), key, msg, item.getFilePath(),
                        uri, cover == null ? null : new File(cover), item);
            }
            return;
        }
        if (current.isUiInit()) {
            if (result == RESULT_SUCCESS) {
                current.updateItemProgress(item.getId(), total, total);
            }
            current.onDataSetChanged(new ArrayList<>(items));
            current.updateAllItems();
        }
        current.updateUploadState(items.isEmpty() ? STATE_DONE : STATE_UPLOADING);
        current.onAddVideoResult(result, msg, uri);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
