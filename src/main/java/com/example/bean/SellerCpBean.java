/*
 * Holds one page of a shop's goods: an imgpath string, a has_more flag and a list of ListBean
 * items with id, name, description, quantity, price and image. It resembles GoodsListBean.DataBean
 * but adds goods_num and drops status, so the two row types are not interchangeable.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods page of a shop (apishopgoods).
 */
public class SellerCpBean implements Serializable {
    private String imgpath;
    /**
     * A primitive boolean, false by default, so a page whose has_more was never set reads the same
     * as the last page.
     */
    private boolean has_more;
    private List<ListBean> list;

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

    public static class ListBean implements Serializable {
        private String id;
        private String goodsname;
        private String goods_infos;
        /**
         * Quantity and price are both strings and must be parsed before arithmetic. For example,
         * new BigDecimal("2.50").multiply(new BigDecimal("3")) gives 7.50 only after both values
         * are converted.
         */
        private String goods_num;
        private String price;
        private String goods_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoods_infos() {
            return goods_infos;
        }

        public void setGoods_infos(String goods_infos) {
            this.goods_infos = goods_infos;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
    }
}
