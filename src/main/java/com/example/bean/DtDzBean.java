/*
 * Holds the reply to liking a feed post: the outer bean wraps one nested CircleBean, whose single
 * string field carries the returned value, and circle stays null until setCircle runs.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * Answer to a like of a feed post (apifabulous).
 */
public class DtDzBean implements Serializable {
    private CircleBean circle;

    public CircleBean getCircle() {
        return circle;
    }

    public void setCircle(CircleBean circle) {
        this.circle = circle;
    }

    public static class CircleBean implements Serializable {
        private String fabulous;

        public String getFabulous() {
            return fabulous;
        }

        public void setFabulous(String fabulous) {
            this.fabulous = fabulous;
        }
    }
}
