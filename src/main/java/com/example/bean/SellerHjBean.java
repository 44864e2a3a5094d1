/*
 * Holds one page of a shop's shelf pictures: an imgpath string, a has_more flag and a list whose
 * ListBean rows each carry only img_arr. Unlike HjListBean.DataBean, these rows have no id, so a
 * picture cannot be tied back to a record from this bean alone.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shelf pictures page of a shop (apishophj).
 */
public class SellerHjBean implements Serializable {
    private String imgpath;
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
        private String img_arr;

        public String getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(String img_arr) {
            this.img_arr = img_arr;
        }
    }
}
