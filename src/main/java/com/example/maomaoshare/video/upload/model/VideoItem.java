/*
 * Holds one video as it moves through the video part: VideoGalleryDataAccessor fills id, path,
 * name, duration, size and date from MediaStore; UploadController sets type and state, and sets
 * vid after the server answers. equals is not overridden, so UploadController's contains check
 * matches only the same instance. Being Serializable, it needs every field to stay serializable;
 * here they are all strings and primitives.
 */
package com.example.maomaoshare.video.upload.model;

import java.io.Serializable;

/**
 * One video: a file found in the gallery or a recorded clip, and then the item that is uploaded
 * (RequestParams.videoUploadInfo) or kept in the local video database when the upload fails.
 */
public class VideoItem implements Serializable {
    /**
     * MediaStore row id as text for gallery items; UploadController passes it with each progress
     * update.
     */
    private String id;
    /** Id the server gave the video; 0 until an upload succeeded. */
    private long vid;
    /**
     * Absolute path of the video; UploadController sends it as the "video" part and fails the
     * upload when it is null or not a file.
     */
    private String filePath;
    private String displayName;
    /**
     * Time in ms as a decimal string; sortByDate parses it, and text that does not parse sorts as
     * 0.
     */
    private String dateTaken;
    /**
     * Path of the cover image; UploadController sends it as the "pic" part only when it names an
     * existing file.
     */
    private String uriString;
    /** Length in ms as read from MediaStore. */
    private long duration;
    /** Length in ms sent to the server. */
    private long videoTime;
    private String nickName;
    private String videoDescription;
    private String headerImg;
    private String videoType;
    /**
     * File size in bytes as a decimal string, as read from MediaStore.
     */
    private String videoSize;
    private String videoClarity;
    /**
     * One of UploadController's STATE_ values, set by the controller as the upload goes on.
     */
    private int state;
    /**
     * Set by UploadController.uploadLocalItem from its type argument.
     */
    private int type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getVid() { return vid; }
    public void setVid(long vid) { this.vid = vid; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getDateTaken() { return dateTaken; }
    public void setDateTaken(String dateTaken) { this.dateTaken = dateTaken; }
    public String getUriString() { return uriString; }
    public void setUriString(String uriString) { this.uriString = uriString; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getVideoTime() { return videoTime; }
    public void setVideoTime(long videoTime) { this.videoTime = videoTime; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getVideoDescription() { return videoDescription; }
    public void setVideoDescription(String videoDescription) { this.videoDescription = videoDescription; }
    public String getHeaderImg() { return headerImg; }
    public void setHeaderImg(String headerImg) { this.headerImg = headerImg; }
    public String getVideoType() { return videoType; }
    public void setVideoType(String videoType) { this.videoType = videoType; }
    public String getVideoSize() { return videoSize; }
    public void setVideoSize(String videoSize) { this.videoSize = videoSize; }
    public String getVideoClarity() { return videoClarity; }
    public void setVideoClarity(String videoClarity) { this.videoClarity = videoClarity; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    @Override
    public String toString() {
        // Leaves out the description, cover and other text fields.
        return "VideoItem{id='" + id + "', vid=" + vid + ", filePath='" + filePath + "', displayName='" + displayName
                + "', duration=" + duration + ", videoTime=" + videoTime + ", state=" + state + ", type=" + type + '}';
    }
}
