package com.example.bean;

import java.io.Serializable;

/**
 * Session token of a WeChat login (Indextwo/wxLogin).
 */
public class WxLoginBean implements Serializable {
    private String mmtoken;

    public String getMmtoken() {
        return mmtoken;
    }

    public void setMmtoken(String mmtoken) {
        this.mmtoken = mmtoken;
    }
}
