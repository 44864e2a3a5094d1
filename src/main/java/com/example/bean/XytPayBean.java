package com.example.bean;

import java.io.Serializable;

/**
 * Pay answer; declared by PayOrderActivity, no value of it is read.
 */
public class XytPayBean implements Serializable {
}
