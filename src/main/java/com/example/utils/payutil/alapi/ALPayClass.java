/*
 * Runs an Alipay app payment and reports the outcome through a PayCallBack. pay loads merchant
 * settings from AllApk, builds and signs the order string with OrderInfoUtil2_0, and calls
 * PayTask.payV2 on a new thread. The result map comes back as a Message to mHandler, which turns
 * the result status into a callback code. getInstance lazily creates one shared instance and
 * reuses it. getOrderInfo, sign and getSDKVersion read fields that only pay sets (Activity, keys,
 * order id, notify URL), so they depend on an earlier pay call.
 */
package com.example.utils.payutil.alapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.bean.ZfbResultBean;
import com.example.utils.AllApk;
import com.example.utils.LogUtil;
import com.example.utils.http.JsonUtil;
import com.example.utils.payutil.payutil.PayCallBack;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class ALPayClass {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    //回调
    private static PayCallBack callback;
    private Activity context;
    //商户网站唯一订单号
    private String prepayId;
    // 合作者PID
    private String PARTNER;
    //商户收款账号
    private String SELLER;
    //商户私钥，pkcs8格式
    private String RSA2_PRIVATE;

    //服务器异步通知页面路径
    private String notifyUrl;

    private static ALPayClass mInstance;

    public static ALPayClass getInstance() {
        if (mInstance == null) {
            mInstance = new ALPayClass();
        }
        return mInstance;
    }

    private ZfbResultBean mZfbResultBean = null;

    /**
     * Built with no Looper argument while the singleton is constructed, so it handles messages on
     * the thread that first called getInstance. The payment thread posts here to get its result
     * back onto that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    LogUtil.e("支付宝支付回调：" + msg.obj);
                    // pay puts the Map returned by PayTask.payV2 into msg.obj unchanged, so this
                    // cast matches what SDK_PAY_FLAG messages carry.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtil.e("支付宝支付回调111：" + payResult);
                    String resultInfo = payResult.getResult();//订单信息
                    //同步返回结果未做验证
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为”9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        callback.payCallBack(0);
                        // The callback has already fired before resultInfo is parsed. If parsing
                        // throws, the exception is only printed and mZfbResultBean keeps its
                        // earlier value.
                        try {
                            mZfbResultBean = JsonUtil.toObjectByJson(resultInfo, ZfbResultBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        //支付中
                        callback.payCallBack(3);
                    } else {
                        //支付错误
                        callback.payCallBack(1);
                    }
                    break;
                }
                case SDK_CHECK_FLAG:
                    // Uses the Activity stored by the most recent pay call.
                    Toast.makeText(context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    //支付宝
    public void pay(final Activity context, PayCallBack payCallBack, String prepayId, String notifyUrl, final String subject, final String body, final String totalFee) {
        this.notifyUrl = notifyUrl;
        this.context = context;
        callback = payCallBack;
        this.prepayId = prepayId;
        //合作者PID
        PARTNER = AllApk.ALIPAY_PID;
        /******************************************************************************************/
        //收款支付宝账号
        SELLER = AllApk.ALIPAY_SELLER;
        //商户私钥，pkcs8格式
        RSA2_PRIVATE = AllApk.ALIPAY_RSAPRIVATEKEY;
        // Signing-mode flag passed to getSign; it is true whenever the configured key string has
        // any characters.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        /******************************************************************************************/
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(PARTNER, totalFee, subject);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String sign = OrderInfoUtil2_0.getSign(params, RSA2_PRIVATE, rsa2);
        // The signature from getSign is appended after the order parameters with a single &,
        // forming the orderInfo handed to payV2.
        final String orderInfo = orderParam + "&" + sign;
        /******************************************************************************************/

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask is created on the worker thread with the Activity passed to pay. payV2
                // blocks this thread until the payment returns its result map.
                PayTask alipay = new PayTask(context);
                //异步获取
                final Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //获取SDK版本号（展示用）
    public void getSDKVersion() {
        PayTask payTask = new PayTask(context);
        payTask.getVersion();
    }

    /**
     * 获取订单信息
     */
    public String getOrderInfo(String subject, String body, String price) {
        // 订单号
        String outTradeNo = getOutTradeNo();
        // Each value is wrapped in double quotes and the pairs are joined with &, for example
        // partner="..."&seller_id="...". PARTNER, SELLER and notifyUrl come from the last pay
        // call, and before any pay call they append as the text null.
        StringBuilder sb = new StringBuilder();
        //合作者PID
        sb.append("partner" + "=" + "\"");
        sb.append(PARTNER);
        sb.append("\"");
        //收款支付宝账号
        sb.append("&seller_id" + "=" + "\"");
        sb.append(SELLER);
        sb.append("\"");
        //商户网站唯一订单号
        sb.append("&out_trade_no" + "=" + "\"");
        // A non-empty prepayId from pay is used as the order number; otherwise the timestamp-based
        // number from getOutTradeNo is used.
        if (prepayId == null || "".equals(prepayId)) {
            sb.append(outTradeNo);
        } else {
            sb.append(prepayId);
        }
        sb.append("\"");
        //商品名称
        sb.append("&subject" + "=" + "\"");
        sb.append(subject);
        sb.append("\"");
        //商品详情
        sb.append("&body" + "=" + "\"");
        sb.append(body);
        sb.append("\"");
        //商品金额
        sb.append("&total_fee" + "=" + "\"");
        sb.append(price);
        sb.append("\"");
        //服务器异步通知页面路径
        sb.append("&notify_url" + "=" + "\"");
        // The generated outTradeNo is appended to notifyUrl even when prepayId supplied the order
        // number above.
        sb.append(notifyUrl + outTradeNo);
        sb.append("\"");
        //服务接口名称， 固定值
        sb.append("&service" + "=" + "\"");
        sb.append("mobile.securitypay.pay");
        sb.append("\"");
        //支付类型， 固定值
        sb.append("&payment_type" + "=" + "\"");
        sb.append("1");
        sb.append("\"");
        //参数编码， 固定值
        sb.append("&_input_charset" + "=" + "\"");
        sb.append("utf-8");
        sb.append("\"");
        //设置未付款交易的超时时间
        sb.append("&it_b_pay" + "=" + "\"");
        sb.append("30m");
        sb.append("\"");
        // 支付宝处理完请求后,当前页面跳转到商户指定页面的路径
        sb.append("&return_url" + "=" + "\"");
        sb.append("m.alipay.com");
        sb.append("\"");
        return sb.toString();
    }

    /**
     * 获取商户订单号
     */
    public String getOutTradeNo() {
        // Ten characters of month, day, hour, minute and second are followed by the Random.nextInt
        // text and cut to 15 characters. For example, 0315142530 plus -123456789 gives
        // 0315142530-1234.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    public String sign(String content) {
        // Uses RSA2_PRIVATE as last set by pay; SignUtils does the actual signing.
        return SignUtils.sign(content, RSA2_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // Fixed text sign_type="RSA2", in the same quoted key=value form that getOrderInfo builds.
        return "sign_type" + "=" + "\"" + "RSA2" + "\"";
    }
}
