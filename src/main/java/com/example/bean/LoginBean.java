package com.example.bean;

import java.io.Serializable;

/**
 * Session token of a login or registration.
 */
public class LoginBean implements Serializable {
    private String mmtoken;

    public String getMmtoken() {
        return mmtoken;
    }

    public void setMmtoken(String mmtoken) {
        this.mmtoken = mmtoken;
    }
}
