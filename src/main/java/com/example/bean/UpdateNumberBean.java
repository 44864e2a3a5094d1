package com.example.bean;

import java.io.Serializable;

/**
 * Session token after a new account number is bound (apibangdinguser).
 */
public class UpdateNumberBean implements Serializable {
    private String mmtoken;

    public String getMmtoken() {
        return mmtoken;
    }

    public void setMmtoken(String mmtoken) {
        this.mmtoken = mmtoken;
    }
}
