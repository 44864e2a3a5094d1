package com.example.bean;

import java.io.Serializable;

/**
 * Balances of the wallet (apipurse).
 */
public class WalletBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String money;
        private String coupon_money;
        private String coupon_money2;
        private String coupon_money3;
        private String coupon_bond;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getCoupon_money2() {
            return coupon_money2;
        }

        public void setCoupon_money2(String coupon_money2) {
            this.coupon_money2 = coupon_money2;
        }

        public String getCoupon_money3() {
            return coupon_money3;
        }

        public void setCoupon_money3(String coupon_money3) {
            this.coupon_money3 = coupon_money3;
        }

        public String getCoupon_bond() {
            return coupon_bond;
        }

        public void setCoupon_bond(String coupon_bond) {
            this.coupon_bond = coupon_bond;
        }
    }
}
