/*
 * Wraps the latest version data: a DataBean holding version and url strings, with only getters and
 * setters.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * Latest app version and its apk (checkversion).
 */
public class DmiBean implements Serializable {
    /**
     * Null until set, so getData().getVersion() needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as text; comparing it with the installed version is up to the caller.
         */
        private String version;
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
