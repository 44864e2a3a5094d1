package com.example.maomaoshare.video.model;

/**
 * What the user chose for a recording: number of segments, total time in ms and the resolution.
 * Each segment lasts getTime() / getCount() ms.
 */
public class VideoCaptureParams {
    private int count;
    private long time;
    private ResolutionType resolutionType;

    public VideoCaptureParams(int count, long time, ResolutionType resolutionType) {
        this.count = count;
        this.time = time;
        this.resolutionType = resolutionType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** Total recording time in ms (the values used are at most a few minutes, so int is enough). */
    public int getTime() {
        return (int) time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ResolutionType getResolutionType() {
        return resolutionType;
    }

    public void setResolutionType(ResolutionType resolutionType) {
        this.resolutionType = resolutionType;
    }
}
