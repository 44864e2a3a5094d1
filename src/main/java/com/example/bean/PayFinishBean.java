package com.example.bean;

import java.io.Serializable;

/**
 * Answer of a balance payment (PayOrdertwo/apiconfirm); only its code is used.
 */
public class PayFinishBean implements Serializable {
}
