/*
 * Carries a shop's shelf pictures: one imgpath string and a list of DataBean rows, each pairing an
 * id with its img_arr. Unlike MyDtBean, img_arr here is a single String rather than a list, so any
 * splitting into several images is left to the caller.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shelf pictures of a shop (apisellerShophjlist).
 */
public class HjListBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String id;
        private String img_arr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(String img_arr) {
            this.img_arr = img_arr;
        }
    }
}
