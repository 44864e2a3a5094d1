/*
 * Wraps the bank type list, in which each DataBean pairs an id with a bankname; there are only
 * getters and setters.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bank types (apibankstype).
 */
public class BankTypeBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The id is kept as a string, so a type is matched by text equality.
         */
        private String id;
        private String bankname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }
    }
}
