package com.example.utils.payutil.payutil;

import android.app.Activity;
import android.text.TextUtils;

import com.example.bean.WxBean;
import com.example.utils.AllApk;
import com.example.utils.payutil.alapi.ALPayClass;
import com.example.utils.payutil.wxapi.WxPayClass;

/**
 * Starts a payment of the given type: "ZFB" (Alipay; payData is the merchant order number or
 * null) or "app" (WeChat; payData is the WxBean from the server). The outcome goes to callBack.
 */
public class PayUtil {
    public static final String TYPE_ALIPAY = "ZFB";
    public static final String TYPE_WECHAT = "app";
    private static final PayUtil INSTANCE = new PayUtil();

    public static PayUtil getInstance() {
        return INSTANCE;
    }

    public void startPay(String payType, Activity activity, Object payData, PayCallBack callBack,
                         String notifyUrl, String money, String subject, String body) {
        if (TYPE_ALIPAY.equals(payType)) {
            // Without a merchant signing key no order can be accepted, so it fails at once.
            if (TextUtils.isEmpty(AllApk.ALIPAY_RSAPRIVATEKEY)) {
                callBack.payCallBack(1);
                return;
            }
            ALPayClass.getInstance().pay(activity, callBack, payData instanceof String ? (String) payData : null,
                    notifyUrl, subject, body, money);
        } else if (TYPE_WECHAT.equals(payType) && payData instanceof WxBean) {
            WxPayClass.getInstance().mWxPay(activity, (WxBean) payData, callBack);
        } else {
            callBack.payCallBack(1);
        }
    }
}
