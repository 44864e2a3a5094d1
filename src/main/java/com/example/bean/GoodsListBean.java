/*
 * Carries a shop's goods as one imgpath string plus a list of DataBean rows, each row one item
 * with id, name, price, description, image and status, all kept as strings. Nothing is parsed or
 * checked. Getters hand back exactly what the setters stored, so the list returned by getData is
 * the bean's own list, and changing it changes the bean.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of a shop (apisellerShoplist).
 */
public class GoodsListBean implements Serializable {
    private String imgpath;
    /**
     * Null until setData is called. Java serialization of this bean succeeds only if the list
     * object stored here is itself serializable, since the declared List type does not guarantee
     * that.
     */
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

    public static class DataBean implements Serializable {
        private String id;
        private String goodsname;
        /**
         * Kept as text, so a caller that needs arithmetic must parse it first, for example with
         * new BigDecimal(price), which throws NumberFormatException on a non-numeric or empty
         * string.
         */
        private String price;
        private String goods_infos;
        private String goods_img;
        private String status;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoods_infos() {
            return goods_infos;
        }

        public void setGoods_infos(String goods_infos) {
            this.goods_infos = goods_infos;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
