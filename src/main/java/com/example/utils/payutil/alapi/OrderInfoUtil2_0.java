package com.example.utils.payutil.alapi;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Order text of an Alipay app payment (method alipay.trade.app.pay): the parameter map, the
 * url-encoded order string and its signature parameter.
 */
public class OrderInfoUtil2_0 {

    /** Parameters of an app payment of totalAmount yuan for subject, under the given app id. */
    public static Map<String, String> buildOrderParamMap(String appId, String totalAmount, String subject) {
        Map<String, String> params = new HashMap<>();
        JSONObject biz = new JSONObject(true);
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("total_amount", totalAmount);
        biz.put("subject", subject);
        biz.put("out_trade_no", getOutTradeNo());
        params.put("app_id", appId);
        params.put("biz_content", biz.toJSONString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /** key=url-encoded value pairs, sorted by key, joined by "&". */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /**
     * "sign=" and the url-encoded signature of the sorted key=value text (without "sign"); the
     * value is empty when it could not be signed (no key).
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        String sign = SignUtils.sign(join(map, false), rsaKey, rsa2);
        return "sign=" + encode(sign == null ? "" : sign);
    }

    private static String join(Map<String, String> map, boolean encode) {
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if ("sign".equals(key)) {
                continue;
            }
            String value = map.get(key) == null ? "" : map.get(key);
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(encode ? encode(value) : value);
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** Merchant order number: MMddHHmmss plus random digits, 15 characters. */
    private static String getOutTradeNo() {
        String key = new SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(new Date())
                + Math.abs(new Random().nextInt());
        return key.length() > 15 ? key.substring(0, 15) : key;
    }
}
