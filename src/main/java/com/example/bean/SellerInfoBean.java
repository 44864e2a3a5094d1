/*
 * Holds the details of one shop: an imgpath string and a single ListBean with id, username, com,
 * licence area and address, image, coordinates and phone. Despite its name, getList returns one
 * object or null, never a collection, so code must not iterate over it.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * One shop (apishopinfo); list is a single object.
 */
public class SellerInfoBean implements Serializable {
    private String imgpath;
    private ListBean list;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Has the same fields as SellerListBean.ListBean minus juli, zhekou, the two wthin_ values and
     * status, yet it is a separate class, so turning one into the other means copying field by
     * field.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String username;
        private String com;
        private String license_area;
        private String license_address;
        private String seller_img;
        /**
         * lat and lng are strings. Double.parseDouble("30.5") gives 30.5, and an absent value
         * leaves the field null.
         */
        private String lat;
        private String lng;
        private String mobile;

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

        public String getSeller_img() {
            return seller_img;
        }

        public void setSeller_img(String seller_img) {
            this.seller_img = seller_img;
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
    }
}
