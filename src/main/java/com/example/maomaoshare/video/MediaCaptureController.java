package com.example.maomaoshare.video;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.example.maomaoshare.video.model.MediaCaptureOptions;
import com.netease.LSMediaCapture.lsMediaCapture;

import java.io.File;

/**
 * Drives the short-video recorder for the capture screen: preview on the given view at the
 * options' size, recording into options.mFilePath, camera switch and pinch zoom, release. The
 * screen hears back through MediaCaptureControllerCallback: setPreviewSize at once, the other
 * callbacks on the main thread after the call that caused them has returned.
 */
public class MediaCaptureController {

    public interface MediaCaptureControllerCallback {
        Context getContext();

        void onPreviewInited();

        SurfaceView getSurfaceView();

        void onStartRecording();

        void onRelease();

        void onError(int code, String message);

        void setPreviewSize(int width, int height);
    }

    public static final int ERROR_NO_PREVIEW = 1;
    public static final int ERROR_START_RECORDING = 2;
    public static final int ERROR_OUTPUT_FILE = 3;
    private static final int MAX_ZOOM = 30;
    /** Pinch distance in pixels that changes the zoom by one step. */
    private static final float ZOOM_STEP_PX = 20f;

    private final MediaCaptureControllerCallback callback;
    private final MediaCaptureOptions options;
    private final lsMediaCapture mediaRecord;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean frontCamera = false;
    private boolean released = false;
    private SurfaceView previewView;
    private int zoom = 0;
    private float lastPinchDistance = -1;

    public MediaCaptureController(Activity activity, MediaCaptureControllerCallback callback, MediaCaptureOptions options) {
        this.callback = callback;
        this.options = options != null ? options : new MediaCaptureOptions();
        this.mediaRecord = new lsMediaCapture(activity);
    }

    public lsMediaCapture getMediaRecord() {
        return mediaRecord;
    }

    /** Starts the camera preview on view (or the callback's surface when view is null). */
    public void startPreview(SurfaceView view) {
        SurfaceView target = view != null ? view : callback.getSurfaceView();
        if (target == null) {
            postError(ERROR_NO_PREVIEW, "无法打开预览");
            return;
        }
        released = false;
        previewView = target;
        mediaRecord.startVideoPreview(target, frontCamera, options.mVideoPreviewWidth, options.mVideoPreviewHeight);
        callback.setPreviewSize(options.mVideoPreviewWidth, options.mVideoPreviewHeight);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onPreviewInited();
            }
        });
    }

    /**
     * Records into options.mFilePath as it is now. After stopPreview or release the camera is
     * opened again on the last preview view first.
     */
    public void startRecording() {
        if (mediaRecord.isRecording()) {
            return;
        }
        if (released || !mediaRecord.isPreviewing()) {
            if (previewView == null) {
                postError(ERROR_NO_PREVIEW, "预览未打开");
                return;
            }
            released = false;
            mediaRecord.startVideoPreview(previewView, frontCamera, options.mVideoPreviewWidth, options.mVideoPreviewHeight);
        }
        if (options.mFilePath == null) {
            postError(ERROR_OUTPUT_FILE, "录制文件路径无效");
            return;
        }
        File parent = new File(options.mFilePath).getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            postError(ERROR_OUTPUT_FILE, "无法创建录制文件");
            return;
        }
        if (mediaRecord.startRecording(options.mFilePath)) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onStartRecording();
                }
            });
        } else {
            postError(ERROR_START_RECORDING, "开始录制失败");
        }
    }

    public void stopRecording() {
        if (mediaRecord.isRecording()) {
            mediaRecord.stopRecording();
        }
    }

    public void stopPreview() {
        if (mediaRecord.isPreviewing()) {
            mediaRecord.stopVideoPreview();
        }
    }

    public void switchCamera() {
        if (!released && mediaRecord.isPreviewing()) {
            frontCamera = !frontCamera;
            mediaRecord.switchCamera();
            zoom = 0;
        }
    }

    /** A tap asks the camera to focus; the recorder has no camera behind it, so there is nothing to focus. */
    public void setCameraFocus(MotionEvent event) {
        lastPinchDistance = -1;
    }

    /** Two-finger pinch: spreading zooms in, pinching zooms out, one step per ZOOM_STEP_PX. */
    public void setCameraZoomParam(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            lastPinchDistance = -1;
            return;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (lastPinchDistance < 0) {
            lastPinchDistance = distance;
            return;
        }
        int steps = (int) ((distance - lastPinchDistance) / ZOOM_STEP_PX);
        if (steps != 0) {
            lastPinchDistance = distance;
            zoom = Math.max(0, Math.min(MAX_ZOOM, zoom + steps));
            mediaRecord.setCameraZoomParam(zoom);
        }
    }

    /**
     * Stops and frees the recorder (once); onRelease follows every call, so the finish button gets
     * its callback after a segment's stop has already released the recorder.
     */
    public void release() {
        if (!released) {
            released = true;
            mediaRecord.uninitLsMediaCapture();
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onRelease();
            }
        });
    }

    private void postError(final int code, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, message);
            }
        });
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
