/*
 * Holds one page of messages: a has_more flag and a list of DataBean entries, each with an id, a
 * time string w_time and text content. w_time is kept as received, so ordering or formatting it
 * depends on a text format this class does not fix.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Messages page (Msgtwo/apitalkTo).
 */
public class SystemBean implements Serializable {
    /**
     * A primitive boolean, so it is false when never set.
     */
    private boolean has_more;
    private List<DataBean> data;

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String w_time;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
