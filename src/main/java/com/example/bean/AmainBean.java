/*
 * Models the agent home response: id and address, the strings couuser, zongsy, shangyue and
 * dangyue, and a list of ListBean order rows. Values go in and out unchanged through the getters
 * and setters. Numbers stay strings, and every field reads as null until it is set. ListBean is
 * Serializable as well, which writing out an AmainBean that has rows requires.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Agent home: area, earnings and the orders list (apiagent).
 */
public class AmainBean implements Serializable {
    private String id;
    private String address;
    private String couuser;
    /**
     * zongsy, shangyue and dangyue are kept as text, so a display shows them as given. Parsing
     * them to numbers is left to the caller, which must handle null or empty input.
     */
    private String zongsy;
    private String shangyue;
    private String dangyue;
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCouuser() {
        return couuser;
    }

    public void setCouuser(String couuser) {
        this.couuser = couuser;
    }

    public String getZongsy() {
        return zongsy;
    }

    public void setZongsy(String zongsy) {
        this.zongsy = zongsy;
    }

    public String getShangyue() {
        return shangyue;
    }

    public void setShangyue(String shangyue) {
        this.shangyue = shangyue;
    }

    public String getDangyue() {
        return dangyue;
    }

    public void setDangyue(String dangyue) {
        this.dangyue = dangyue;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row of six strings. userid and s_userid are distinct fields, so code that needs
     * one of them must read the right getter.
     */
    public static class ListBean implements Serializable {
        private String userid;
        private String order_no;
        private String price_total;
        private String w_time;
        private String nickname;
        private String s_userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPrice_total() {
            return price_total;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
        }

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getS_userid() {
            return s_userid;
        }

        public void setS_userid(String s_userid) {
            this.s_userid = s_userid;
        }
    }
}
