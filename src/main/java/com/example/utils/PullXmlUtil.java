/*
 * Builds a payment order request as indented UTF-8 XML text, and separately DES-encrypts a string
 * to hex. pullXMLCreate writes a head section with version, transaction type, merchant, current
 * time, flow id and transaction code. It then writes a body section holding the caller's amount,
 * order id and expiry alongside fixed values. Every exception is caught and printed, and whatever
 * text reached the writer is returned.
 */
package com.example.utils;

import com.melnoro.baseUtil.des.CryptoUtils;
import com.melnoro.baseUtil.des.DESHelper;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class PullXmlUtil {

    /**
     * 用DES加密数据并转为十六进制字符串
     * @param data 待加密的数据
     * @return 加密后的十六进制字符串
     */
    public static String getBwmw(String data){
        // The key comes from DESHelper.generateDesKey() and is not returned with the result.
        String bwmw = CryptoUtils.desEncryptToHex(data, DESHelper.generateDesKey());
        return bwmw;
    }

    /**
     * xml序列化组装
     * @param amt  订单总金额
     * @param orderId 订单号
     * @param expire_time 过期时间
     * @return 将组装的xml数据 返回
     */
    public static String  pullXMLCreate (String amt,String orderId,String  expire_time){
        // The writer is created outside the try, so the method still returns text if serialization
        // stops partway; an early failure returns an empty string.
        StringWriter writer = new StringWriter();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlSerializer serializer = factory.newSerializer();

            serializer.setOutput(writer);
            // The indent feature adds line breaks and spaces between elements.
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            // Passing null for standalone means no standalone attribute is written in the
            // declaration.
            serializer.startDocument("utf-8", null);
            // Every element uses an empty namespace, and element names are passed exactly as
            // written here.
            serializer.startTag("","<message>");
            serializer.startTag("","<head>");
            serializer.startTag("","<version>");
            serializer.text("2.0.0");
            serializer.endTag("","</version>");

            serializer.startTag("","<tran_type>");
                serializer.text("01");
                serializer.endTag("","</tran_type>");

                serializer.startTag("","<merchant_id>");
                serializer.text("YOUR_MERCHANT_ID");
                serializer.endTag("","</merchant_id>");

                serializer.startTag("","<tran_time>");
                // TimeUtils.getDate is called again for the flow id below, so the two time strings
                // can differ if the clock ticks between the calls.
                serializer.text(TimeUtils.getDate(TimeUtils.YMDHms));
                serializer.endTag("","</tran_time>");

                serializer.startTag("","<tran_flowid>");
                // The flow id joins the merchant id, the time string and Util.getRandom(6) with no
                // separator.
                serializer.text("YOUR_MERCHANT_ID"+TimeUtils.getDate(TimeUtils.YMDHms)+Util.getRandom(6));
                serializer.endTag("","</tran_flowid>");

                serializer.startTag("","<tran_code>");
                serializer.text("OP1001");
                serializer.endTag("","</tran_code>");

            serializer.endTag("","</head>");
            
            serializer.startTag("","<body>");

                serializer.startTag("","<merchant_no>");
                serializer.text("YOUR_MERCHANT_ID");
                serializer.endTag("","</merchant_no>");

                serializer.startTag("","<pay_channel>");
                serializer.text("00");
                serializer.endTag("","</pay_channel>");

                serializer.startTag("","<pay_mode>");
                //支付方式
                serializer.text("03");
                serializer.endTag("","</pay_mode>");

                serializer.startTag("","<total_amt>");
                // amt is written as given, with no format check. The serializer escapes markup
                // characters in text.
                serializer.text(amt);
                serializer.endTag("","</total_amt>");

                // This body element reuses the head's flow id name but holds fixed text.
                serializer.startTag("","<tran_flowid>");
                serializer.text("订单支付");
                serializer.endTag("","</tran_flowid>");


                serializer.startTag("","<order_id>");
                // orderId is written unchanged.
                serializer.text(orderId);
                serializer.endTag("","</order_id>");

                serializer.startTag("","<notify_url>");
                serializer.text("www.baidu.com");
                serializer.endTag("","</notify_url>");

                serializer.startTag("","<spbill_creat_ip>");
                //终端IP
                serializer.text("127.0.0.1");
                serializer.endTag("","</spbill_creat_ip>");

                serializer.startTag("","<device_info>");
                //终端设备号
                serializer.text("1234567890");
                serializer.endTag("","</device_info>");

                serializer.startTag("","<wx_limit_credit_pay>");
                //是否限制信用卡支付
                serializer.text("1");
                serializer.endTag("","</wx_limit_credit_pay>");

                serializer.startTag("","<expire_time>");
                // expire_time is written exactly as given.
                serializer.text(expire_time);
                serializer.endTag("","</expire_time>");

            serializer.endTag("","</body>");

            serializer.endTag("","</message>");

            // endDocument closes any elements still open and flushes the output to the writer.
            serializer.endDocument();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Every catch branch only prints the stack trace, so failures surface only as missing
            // or partial XML.
            e.printStackTrace();
        }
        //返回组装好的xml数据
        return writer.toString();
    }



}
