package com.example.utils;

/**
 * Account identifiers of the payment and sign-in services. None is configured in this build: the
 * values are empty, so Alipay orders go out unsigned and are refused, and WeChat sign-in gets no
 * app id.
 */
public class AllApk {
    /** Alipay partner (app) id. */
    public static final String ALIPAY_PID = "";
    /** Alipay seller account. */
    public static final String ALIPAY_SELLER = "";
    /** Merchant private key (PKCS#8, Base64) used to sign Alipay orders; not shipped. */
    public static final String ALIPAY_RSAPRIVATEKEY = "";
    /** WeChat open-platform app id. */
    public static final String WX_APP_ID = "";
}
