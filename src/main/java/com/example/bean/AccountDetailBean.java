/*
 * Holds one money log response: a list of DataBean rows plus the page-level text, total_in,
 * total_out and zongfx values, all kept as strings. Callers read the rows through getData() and
 * the totals through their getters. Nothing here parses, checks or defaults a value, so any field
 * that was never set reads as null.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Money log page (MoneyLogtwo/apiindex, apipvmoneylog): rows and totals.
 */
public class AccountDetailBean implements Serializable {
    /**
     * Null until set. DataBean is Serializable too, which serializing this object with a non-empty
     * list needs, since each row is written out with it.
     */
    private List<DataBean> data;
    private String text;
    /**
     * The amounts are strings, so sums or comparisons need parsing first; Double.parseDouble
     * throws on null and on an empty string.
     */
    private String total_in;
    private String total_out;
    private String zongfx;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTotal_in() {
        return total_in;
    }

    public void setTotal_in(String total_in) {
        this.total_in = total_in;
    }

    public String getTotal_out() {
        return total_out;
    }

    public void setTotal_out(String total_out) {
        this.total_out = total_out;
    }

    public String getZongfx() {
        return zongfx;
    }

    public void setZongfx(String zongfx) {
        this.zongfx = zongfx;
    }

    /**
     * One log row; like the page fields, its values are plain strings with no format checks.
     */
    public static class DataBean implements Serializable {
        private String number;
        private String othe_remark;
        private String pv_price;
        private String remark;
        private String w_time;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOthe_remark() {
            return othe_remark;
        }

        public void setOthe_remark(String othe_remark) {
            this.othe_remark = othe_remark;
        }

        public String getPv_price() {
            return pv_price;
        }

        public void setPv_price(String pv_price) {
            this.pv_price = pv_price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }
    }
}
