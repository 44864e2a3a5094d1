// Stand-in for the NetEase LSMediaCapture SDK (not served by any registry): the short-video recorder, plain:
// there is no camera or encoder behind it; it records what it was asked (preview view and size, camera
// facing, zoom, buffer count, frame callback, output file, previewing/recording state); a stopped recording
// leaves a small placeholder file at its output path (no frames in it). Tasks posted with
// postOnGLThread run in order on its own worker thread, as on the SDK's GL thread.
package com.netease.LSMediaCapture;

import android.content.Context;
import android.view.SurfaceView;

import com.netease.transcoding.record.VideoCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class lsMediaCapture {
    private final Context context;
    private ExecutorService glThread;
    private int cameraBufferNum = 3;
    private VideoCallback rawDataCallback;
    private SurfaceView previewView;
    private int previewWidth, previewHeight, zoom;
    private boolean frontCamera, previewing, recording;
    private String recordPath;

    public lsMediaCapture(Context context) {
        this.context = context;
    }

    public synchronized void postOnGLThread(Runnable task) {
        if (glThread == null) glThread = Executors.newSingleThreadExecutor();
        glThread.execute(task);
    }

    public synchronized void setCameraBufferNum(int num) {
        cameraBufferNum = num;
    }

    /** The callback that would receive each camera frame. */
    public synchronized void setCaptureRawDataCB(VideoCallback callback) {
        rawDataCallback = callback;
    }

    public synchronized void startVideoPreview(SurfaceView view, boolean frontCamera, int width, int height) {
        previewView = view;
        this.frontCamera = frontCamera;
        previewWidth = width;
        previewHeight = height;
        previewing = true;
    }

    public synchronized void stopVideoPreview() {
        previewing = false;
        previewView = null;
    }

    /** Starts a recording into filePath; false when not previewing or already recording. */
    public synchronized boolean startRecording(String filePath) {
        if (!previewing || recording) return false;
        recordPath = filePath;
        recording = true;
        return true;
    }

    public synchronized void stopRecording() {
        if (recording && recordPath != null && !new java.io.File(recordPath).exists()) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(recordPath)) {
                out.write(("recording " + recordPath).getBytes("UTF-8"));
            } catch (java.io.IOException ignored) {
            }
        }
        recording = false;
    }

    public synchronized void switchCamera() {
        frontCamera = !frontCamera;
    }

    public synchronized void setCameraZoomParam(int zoom) {
        this.zoom = Math.max(0, zoom);
    }

    /** Stops everything and ends the GL thread after the tasks already posted. */
    public synchronized void uninitLsMediaCapture() {
        recording = false;
        previewing = false;
        previewView = null;
        rawDataCallback = null;
        if (glThread != null) {
            glThread.shutdown();
            glThread = null;
        }
    }

    public synchronized boolean isPreviewing() { return previewing; }
    public synchronized boolean isRecording() { return recording; }
    public synchronized boolean isFrontCamera() { return frontCamera; }
    public synchronized String getRecordPath() { return recordPath; }
    public synchronized int getCameraBufferNum() { return cameraBufferNum; }
    public synchronized int getCameraZoomParam() { return zoom; }
    public synchronized int getPreviewWidth() { return previewWidth; }
    public synchronized int getPreviewHeight() { return previewHeight; }
}
