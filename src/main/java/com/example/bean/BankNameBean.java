package com.example.bean;

import java.io.Serializable;

/**
 * Real name of the card holder (getmytruename).
 */
public class BankNameBean implements Serializable {
    private String truename;

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }
}
