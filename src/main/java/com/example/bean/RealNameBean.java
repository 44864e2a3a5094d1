/*
 * Holds a user's real-name verification: a state code, an imgpath string and one DataBean with the
 * submitted name, phone, ID number, memo, phone-hidden flag and image pair. data is a single
 * object rather than a list, and it stays null until setData runs, so callers must check it before
 * reading its fields.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * Real-name state (apiapproveinfo): code 2001 none, 2002 pending, 2003 approved, 2004 rejected.
 * img_arr is "front,back".
 */
public class RealNameBean implements Serializable {
    /**
     * A String, so states are tested with equals. Writing "2003".equals(code), with the literal
     * first, avoids a NullPointerException when code is null.
     */
    private String code;
    private String imgpath;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String truename;
        private String mobile;
        private String card_id;
        private String memo;
        private String is_mobile_hidden;
        /**
         * One string holds both sides. img_arr.split(",") on "a.jpg,b.jpg" gives
         * {"a.jpg","b.jpg"}, with index 0 the front and index 1 the back. A value without a comma
         * yields a single element, so reading index 1 would then throw
         * ArrayIndexOutOfBoundsException.
         */
        private String img_arr;

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getIs_mobile_hidden() {
            return is_mobile_hidden;
        }

        public void setIs_mobile_hidden(String is_mobile_hidden) {
            this.is_mobile_hidden = is_mobile_hidden;
        }

        public String getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(String img_arr) {
            this.img_arr = img_arr;
        }
    }
}
