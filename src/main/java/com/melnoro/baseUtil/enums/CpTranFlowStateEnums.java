/*
 * Enumerates the states of a transaction flow, from acceptance and processing through platform and
 * merchant review to refund, each as a two-digit code with a Chinese description. isIn checks a
 * code against the map from getDataMap, while getDes and getDescByCode scan the constants to turn
 * a code into text and fall back to an unknown-state message.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

public enum CpTranFlowStateEnums {

    /**
     * Codes 00 to 03 carry the same meanings as in BGTransactionStateEnums.
     */
    ACCEPT_OK("00", "受理成功"),
    OK("01", "交易成功"),
    PROCESSING("02", "交易处理中"),
    FAIL("03", "交易失败"),
    APPLY_OK("04", "申请成功"),
    APPLY_FAIL("05", "申请失败"),
    APPLY_APPROVE("06", "平台审核通过"),
    APPLY_REJECT("07", "平台审核拒绝"),
    REFUND_APPLY("08", "退款申请"),
    REFUND_FAIL("09", "退款失败"),
    REFUNDED("10", "已退款"),
    WAIT_PROCESS("11", "交易待处理"),
    BATCH_PROCESSING("12", "批量交易处理中"),
    MER_CHECK_OK("13", "商户审核通过"),
    MER_APPLY_REJECT("14", "商户审核拒绝"),
    APPLY_CHECK("15", "平台待审核");


    private String code;
    private String desc;

    CpTranFlowStateEnums(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }


    public String getDesc() {
        return desc;
    }


    /**
     * 获取数据字典
     *
     * @return java.util.Map<java.lang.String, java.lang.String>
     */
    public static Map<String, String> getDataMap() {
        Map<String, String> map = new HashMap<String, String>();
        CpTranFlowStateEnums[] enumdata = CpTranFlowStateEnums.values();
        for (CpTranFlowStateEnums r : enumdata) {
            map.put(r.code, r.desc);
        }
        return map;
    }

    /**
     * 是否枚举中的状态
     *
     * @param code
     * @return boolean
     */
    public static boolean isIn(String code) {
        // Builds a whole new map on each call, and the key lookup is case sensitive; because the
        // codes are digits only, this agrees with the case-insensitive scans below.
        return getDataMap().containsKey(code);
    }


    /**
     * 获取状态描述
     * 1. 未找到返回未知状态的描述。
     *
     * @param code
     * @return java.lang.String
     */
    public static String getDes(String code) {
        for (CpTranFlowStateEnums item : CpTranFlowStateEnums.values()) {
            // equalsIgnoreCase returns false for null, so getDes(null) returns the unknown-state
            // text instead of throwing.
            if (item.code.equalsIgnoreCase(code)) {
                return item.desc;
            }
        }
        return "未知状态码！";
    }

    /**
     * 返回:状态码:描述
     * 1. 未找到返回：状态码:未知状态码！
     *
     * @param code 状态码
     * @return
     */
    public static String getDescByCode(String code) {
        // Starting from the fallback means a miss needs no extra branch: getDescByCode("01") gives
        // "01:交易成功", "99" gives "99:未知状态码！", and null gives "null:未知状态码！".
        String desc = code + ":未知状态码！";
        for (CpTranFlowStateEnums item : CpTranFlowStateEnums.values()) {
            if (item.code.equalsIgnoreCase(code)) {
                desc = code + ":" + item.desc;
                return desc;
            }
        }
        return desc;
    }

}
