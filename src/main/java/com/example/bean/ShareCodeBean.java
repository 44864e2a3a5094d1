package com.example.bean;

import java.io.Serializable;

/**
 * Link of a QR code page (QrcodePublictwo).
 */
public class ShareCodeBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
