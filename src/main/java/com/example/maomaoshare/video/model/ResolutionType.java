package com.example.maomaoshare.video.model;

/**
 * Capture resolution: HD 720x1280, SD 240x320, FLUENT 480x640 (portrait sizes set by the capture screen).
 */
public enum ResolutionType {
    HD, SD, FLUENT
}
