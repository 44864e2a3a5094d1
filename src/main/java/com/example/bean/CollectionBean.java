/*
 * Holds one page of received payments and the totals around it: the has_more flag, a list of
 * ListBean rows and ten total strings. The totals come in five pairs: total, shangyue, dangyue,
 * zuotian and dangtian, each with an fx counterpart such as total and totalfx. All totals pass
 * through unchanged, and has_more is the only non-string field.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Received payments page and the totals (QuickPaytwo/apifRecords).
 */
public class CollectionBean implements Serializable {
    /**
     * A primitive boolean, so it stays false rather than null when never set. Code that stops
     * paging on false therefore also stops when nothing set this field.
     */
    private boolean has_more;
    private String total;
    private String shangyue;
    private String dangyue;
    private String zuotian;
    private String dangtian;
    /**
     * Each period value has its fx counterpart in a separate field, for example dangtian and
     * dangtianfx. The two are stored apart and are never derived from each other here.
     */
    private String totalfx;
    private String shangyuefx;
    private String dangyuefx;
    private String zuotianfx;
    private String dangtianfx;
    private List<ListBean> list;

    /**
     * The getter is named isHas_more, the bean style for a boolean field called has_more.
     */
    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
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

    public String getZuotian() {
        return zuotian;
    }

    public void setZuotian(String zuotian) {
        this.zuotian = zuotian;
    }

    public String getDangtian() {
        return dangtian;
    }

    public void setDangtian(String dangtian) {
        this.dangtian = dangtian;
    }

    public String getTotalfx() {
        return totalfx;
    }

    public void setTotalfx(String totalfx) {
        this.totalfx = totalfx;
    }

    public String getShangyuefx() {
        return shangyuefx;
    }

    public void setShangyuefx(String shangyuefx) {
        this.shangyuefx = shangyuefx;
    }

    public String getDangyuefx() {
        return dangyuefx;
    }

    public void setDangyuefx(String dangyuefx) {
        this.dangyuefx = dangyuefx;
    }

    public String getZuotianfx() {
        return zuotianfx;
    }

    public void setZuotianfx(String zuotianfx) {
        this.zuotianfx = zuotianfx;
    }

    public String getDangtianfx() {
        return dangtianfx;
    }

    public void setDangtianfx(String dangtianfx) {
        this.dangtianfx = dangtianfx;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String nickname;
        private String username;
        private String w_time;
        /**
         * pt_zhekou and pv_price are strings, so any arithmetic on them needs both parsed, and
         * parsing null or empty text throws.
         */
        private String pt_zhekou;
        private String pv_price;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public String getPt_zhekou() {
            return pt_zhekou;
        }

        public void setPt_zhekou(String pt_zhekou) {
            this.pt_zhekou = pt_zhekou;
        }

        public String getPv_price() {
            return pv_price;
        }

        public void setPv_price(String pv_price) {
            this.pv_price = pv_price;
        }
    }
}
