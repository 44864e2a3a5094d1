package com.example.maomaoshare.video.model;

import java.io.Serializable;

/**
 * Settings handed to MediaCaptureController: the output file and the preview/video size.
 */
public class MediaCaptureOptions implements Serializable {
    /** Path of the mp4 file the recorder writes. */
    public String mFilePath;
    public int mVideoPreviewWidth = 720;
    public int mVideoPreviewHeight = 1280;
    public ResolutionType resolutionType = ResolutionType.HD;
}
