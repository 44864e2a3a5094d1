/*
 * Holds the home mall grid as one list of MallBean cells, each with three one-letter string fields
 * whose meaning the class comment gives. Values are stored and returned exactly as set, with no
 * checks.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Home mall grid (apiindexmall): i = image, t = title, h = link.
 */
public class HomeMallBean implements Serializable {
    /**
     * Null, not empty, when never set, so callers must check it before iterating.
     */
    private List<MallBean> mall;

    public List<MallBean> getMall() {
        return mall;
    }

    public void setMall(List<MallBean> mall) {
        this.mall = mall;
    }

    public static class MallBean implements Serializable {
        private String i;
        private String t;
        private String h;

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }
    }
}
