package com.example.utils.storage;

/**
 * Kinds of files the app writes, each in its own folder under the app's storage root.
 */
public enum StorageType {
    TYPE_LOG("log/"),
    TYPE_THUMB_IMAGE("thumb/"),
    TYPE_VIDEO("video/");

    private final String storageDirectoryName;

    StorageType(String storageDirectoryName) {
        this.storageDirectoryName = storageDirectoryName;
    }

    public String getStoragePath() {
        return storageDirectoryName;
    }
}
