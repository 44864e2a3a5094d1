/*
 * Holds the single mobile string of the bound number, which reads as null until set.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * Bound mobile number (TakeCashtwo/apimobile).
 */
public class BindingPhoneBean implements Serializable {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
