package com.example.utils.payutil.wxapi;

import android.content.Context;

import com.example.bean.WxBean;
import com.example.utils.payutil.payutil.PayCallBack;

/**
 * WeChat app payment. The WeChat SDK and its payment service are not part of this build, so
 * every payment answers "failed" (code 1) and nothing is charged.
 */
public class WxPayClass {
    private static final WxPayClass INSTANCE = new WxPayClass();

    public static WxPayClass getInstance() {
        return INSTANCE;
    }

    public void mWxPay(Context context, WxBean bean, PayCallBack callBack) {
        if (callBack != null) {
            callBack.payCallBack(1);
        }
    }
}
