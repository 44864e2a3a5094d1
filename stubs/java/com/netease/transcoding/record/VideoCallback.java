// Stand-in for the NetEase transcoding SDK (not served by any registry): receives each captured camera frame
// (NV21) and returns a value to the recorder.
package com.netease.transcoding.record;

public interface VideoCallback {
    int onVideoCapture(byte[] data, int width, int height, int rotation, int cameraId);
}
