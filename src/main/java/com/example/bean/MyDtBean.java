/*
 * Holds one page of the user's own feed posts: a shared imgpath, a has_more flag, and a list of
 * ListsBean posts, each with an id, text, time and image list. has_more is a primitive boolean, so
 * it reads false whenever it was never set, which looks the same as a last page.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Own feed posts page (apiMyselfCircleList).
 */
public class MyDtBean implements Serializable {
    private String imgpath;
    private boolean has_more;
    private List<ListsBean> lists;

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

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean implements Serializable {
        private String id;
        private String content;
        private String w_time;
        /**
         * A real List<String>, unlike the single-string img_arr in HjListBean and SellerHjBean. It
         * is null if never set.
         */
        private List<String> img_arr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public List<String> getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(List<String> img_arr) {
            this.img_arr = img_arr;
        }
    }
}
