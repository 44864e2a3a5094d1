/*
 * Holds the reserve fund response: coupon_bond, bond and rs as strings, plus a nested RssBean
 * carrying status and msg. It only stores values; getRss() returns null when rss was never set.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * Reserve fund state (apiturnout); rss tells whether a payout may be asked for.
 */
public class BailOutBean implements Serializable {
    private String coupon_bond;
    private String bond;
    private String rs;
    /**
     * Check for null before calling getRss().getStatus(), because an unset rss makes that call
     * throw a NullPointerException.
     */
    private RssBean rss;

    public String getCoupon_bond() {
        return coupon_bond;
    }

    public void setCoupon_bond(String coupon_bond) {
        this.coupon_bond = coupon_bond;
    }

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public RssBean getRss() {
        return rss;
    }

    public void setRss(RssBean rss) {
        this.rss = rss;
    }

    public static class RssBean implements Serializable {
        /**
         * status is a string, so a caller compares it by text with equals, not as a number.
         */
        private String status;
        private String msg;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
