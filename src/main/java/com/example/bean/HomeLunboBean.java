/*
 * Holds the home screen's two image lists: himg for banners and mimg for the category strip.
 * HimgBean and MimgBean declare the same two string fields yet are separate types, so code written
 * for one list cannot take the other without converting. Either list is null until its setter
 * runs.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Home banners and category strip (Indextwo/apiindex): i = image, h = link.
 */
public class HomeLunboBean implements Serializable {
    private List<HimgBean> himg;
    private List<MimgBean> mimg;

    public List<HimgBean> getHimg() {
        return himg;
    }

    public void setHimg(List<HimgBean> himg) {
        this.himg = himg;
    }

    public List<MimgBean> getMimg() {
        return mimg;
    }

    public void setMimg(List<MimgBean> mimg) {
        this.mimg = mimg;
    }

    public static class HimgBean implements Serializable {
        private String i;
        private String h;

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }
    }

    /**
     * Same shape as HimgBean, but a change to one class's fields is not mirrored in the other.
     */
    public static class MimgBean implements Serializable {
        private String i;
        private String h;

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }
    }
}
