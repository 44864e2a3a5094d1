package com.example.bean;

import java.io.Serializable;

/**
 * Order made by a quick pay (apiquickPayAdd).
 */
public class CheckOutBean implements Serializable {
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
