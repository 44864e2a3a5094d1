/*
 * Holds one page of nearby shops: an imgpath string, a has_more flag and two lists of the same
 * ListBean row type, list for the page's shops and tjlist for recommended ones. Because both lists
 * share a row type, code written for ListBean accepts rows from either. Each row carries identity,
 * licence, juli, image, zhekou, the two wthin_ values, coordinates, phone and status, all as
 * strings.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Nearby shops page (apinearbyshop): list and the recommended tjlist, whose rows have the same fields.
 */
public class SellerListBean implements Serializable {
    private String imgpath;
    /**
     * A primitive boolean, so it is false unless set. It is a single flag for the whole bean, not
     * one per list.
     */
    private boolean has_more;
    private List<ListBean> list;
    /**
     * Null, not empty, when never set, independently of list, so callers must check each list
     * separately before iterating.
     */
    private List<ListBean> tjlist;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getTjlist() {
        return tjlist;
    }

    public void setTjlist(List<ListBean> tjlist) {
        this.tjlist = tjlist;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String username;
        private String com;
        private String license_area;
        private String license_address;
        /**
         * Stored as a string, so sorting rows by juli must parse it first: comparing the text puts
         * "10" before "9", because "10".compareTo("9") is negative.
         */
        private String juli;
        private String seller_img;
        /**
         * Also text, so any rendering or arithmetic on zhekou needs the caller to parse it, and
         * its scale is not set by this class.
         */
        private String zhekou;
        private String wthin_time;
        private String wthin_money;
        /**
         * Parsing lat and lng with Double.parseDouble before computing a distance throws
         * NullPointerException if the row left them null.
         */
        private String lat;
        private String lng;
        private String mobile;
        /**
         * Held per row as text, with no allowed values defined here. Compare it with equals,
         * literal first, to avoid a NullPointerException when it is unset.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCom() {
            return com;
        }

        public void setCom(String com) {
            this.com = com;
        }

        public String getLicense_area() {
            return license_area;
        }

        public void setLicense_area(String license_area) {
            this.license_area = license_area;
        }

        public String getLicense_address() {
            return license_address;
        }

        public void setLicense_address(String license_address) {
            this.license_address = license_address;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getSeller_img() {
            return seller_img;
        }

        public void setSeller_img(String seller_img) {
            this.seller_img = seller_img;
        }

        public String getZhekou() {
            return zhekou;
        }

        public void setZhekou(String zhekou) {
            this.zhekou = zhekou;
        }

        public String getWthin_time() {
            return wthin_time;
        }

        public void setWthin_time(String wthin_time) {
            this.wthin_time = wthin_time;
        }

        public String getWthin_money() {
            return wthin_money;
        }

        public void setWthin_money(String wthin_money) {
            this.wthin_money = wthin_money;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
