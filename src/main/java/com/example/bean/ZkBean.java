package com.example.bean;

import java.io.Serializable;

/**
 * Discount setting state (apiqPayConfig).
 */
public class ZkBean implements Serializable {
    private String status;
    private String sqzhekou;
    private String lastzhekou;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSqzhekou() {
        return sqzhekou;
    }

    public void setSqzhekou(String sqzhekou) {
        this.sqzhekou = sqzhekou;
    }

    public String getLastzhekou() {
        return lastzhekou;
    }

    public void setLastzhekou(String lastzhekou) {
        this.lastzhekou = lastzhekou;
    }
}
