package com.example.utils.payutil.payutil;

/**
 * Outcome of a payment: 0 paid, 1 failed, 2 cancelled, 3 waiting for the result.
 */
public interface PayCallBack {
    void payCallBack(int code);
}
