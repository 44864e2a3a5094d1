/*
 * Holds the shops registered by the user: one imgpath string and a list of DataBean rows, one per
 * shop. Each row keeps the shop's identity and licence details, its status, the two wthin_ values,
 * its coordinates, two phone fields and two image fields, all as unchecked strings. The bean only
 * stores and returns references, so a row taken from getData and edited is also edited inside this
 * bean.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shops of the user (apisellerApprovelist).
 */
public class RealSellerBean implements Serializable {
    private String imgpath;
    private List<DataBean> data;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Shares most field names with SellerInfoBean.ListBean and SellerListBean.ListBean but is its
     * own type, so a row cannot be passed where those are expected without copying its fields.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String com;
        private String com_no;
        private String license_area;
        private String license_address;
        /**
         * Stored as text, with no set of allowed values in this class, so comparisons must use
         * equals on the string.
         */
        private String status;
        private String wthin_time;
        /**
         * Money is kept as text, so any sum or comparison needs parsing first; BigDecimal avoids
         * the binary rounding that double would apply to decimal amounts.
         */
        private String wthin_money;
        /**
         * Coordinates arrive as strings. Double.parseDouble turns them into numbers, but it throws
         * NumberFormatException on an empty value and NullPointerException on null.
         */
        private String lng;
        private String lat;
        private String mobile;
        private String mobilegd;
        private String license_img;
        private String seller_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCom() {
            return com;
        }

        public void setCom(String com) {
            this.com = com;
        }

        public String getCom_no() {
            return com_no;
        }

        public void setCom_no(String com_no) {
            this.com_no = com_no;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobilegd() {
            return mobilegd;
        }

        public void setMobilegd(String mobilegd) {
            this.mobilegd = mobilegd;
        }

        public String getLicense_img() {
            return license_img;
        }

        public void setLicense_img(String license_img) {
            this.license_img = license_img;
        }

        public String getSeller_img() {
            return seller_img;
        }

        public void setSeller_img(String seller_img) {
            this.seller_img = seller_img;
        }
    }
}
