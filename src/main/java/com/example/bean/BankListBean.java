/*
 * Holds the user's bank card list: a page-level imgpath string and a list of DataBean cards. Each
 * card has id, image, bankcard, bankuser, bankaddress, bankname, bank_type and is_default. The
 * class only stores these values; choosing or showing a card is left to its callers.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bank cards of the user (BankAccounttwo/apiindex).
 */
public class BankListBean implements Serializable {
    /**
     * imgpath sits on the page, while each card has its own image string; this class does not
     * combine them.
     */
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
     * Being Serializable lets a single card be handed on by itself, as well as inside the list.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String image;
        private String bankcard;
        private String bankuser;
        private String bankaddress;
        private String bankname;
        private String bank_type;
        /**
         * is_default is a string, not a boolean, so a caller testing it compares text. An unset
         * value is null.
         */
        private String is_default;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getBankcard() {
            return bankcard;
        }

        public void setBankcard(String bankcard) {
            this.bankcard = bankcard;
        }

        public String getBankuser() {
            return bankuser;
        }

        public void setBankuser(String bankuser) {
            this.bankuser = bankuser;
        }

        public String getBankaddress() {
            return bankaddress;
        }

        public void setBankaddress(String bankaddress) {
            this.bankaddress = bankaddress;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
