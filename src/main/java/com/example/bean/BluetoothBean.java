/*
 * Carries an order pushed for printing: msg, memo and originId strings and a list of ListBean
 * lines. Each line has shop_name, product_name, num, price and w_time. Values are stored exactly
 * as given. Nothing here formats a receipt, so layout and number handling belong to the code that
 * prints it.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Order pushed for the receipt printer (push message "message_bluebooth").
 */
public class BluetoothBean implements Serializable {
    private String msg;
    private String memo;
    private String originId;
    /**
     * Null until set, so a loop over the lines should check it before iterating.
     */
    private List<ListBean> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String shop_name;
        private String product_name;
        /**
         * num and price are both strings, so a line total such as 2 × 3.50 = 7.00 needs both
         * parsed. A null or empty value makes that parsing throw.
         */
        private String num;
        private String price;
        private String w_time;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }
    }
}
