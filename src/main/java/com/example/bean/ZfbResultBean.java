package com.example.bean;

import java.io.Serializable;

/**
 * Alipay result text (the "result" of a finished payment); no value of it is read.
 */
public class ZfbResultBean implements Serializable {
}
