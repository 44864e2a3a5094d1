/*
 * Payment channel transaction types whose codes equal their constant names, each mapped to a
 * description. The static getDesc looks a code up through a freshly built map.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付渠道交易类型
 */
public enum PayChlTranTypeEnums {
    /**
     * There are eleven constants, and each code is spelled exactly like its constant name.
     */
    QUICKPAY("QUICKPAY", "快捷支付"), // 快捷支付
    NETPAY("NETPAY", "网关支付"), // 网关支付
    AGREEMENTPAY("AGREEMENTPAY", "协议支付"), // 协议支付
    AGENTCOLL("AGENTCOLL", "收款"), // 收款
    AGENTPAY("AGENTPAY", "代付"), // 代付
    SMALLPAY("SMALLPAY", "小额打款"),//小额打款
    AUTH("AUTH", "实名认证"), // 实名认证
    BATCH_AGENTPAY("BATCH_AGENTPAY","批量代付"), //批量代付
    BATCH_AGENTCOLL("BATCH_AGENTCOLL","批量收款"), //批量收款
    RNPAY("RNPAY", "实名支付"), // 实名支付
    PACCT("PACCT","虚拟账户");

    private String code;

    private String desc;

    PayChlTranTypeEnums(String code, String desc) {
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
     * 获取所有Map
     */
    public static Map<String, String> getDataMap() {
        // Each call builds a new map, so changes to it do not reach the enum.
        Map<String, String> map = new HashMap<String, String>();
        for (PayChlTranTypeEnums tranCodeEnums : values()) {
            map.put(tranCodeEnums.code, tranCodeEnums.desc);
        }
        return map;
    }

    /**
     * 根据code获取desc
     * 
     * @param targetCode
     * @return
     */
    public static String getDesc(String targetCode) {
        // Rebuilds the whole map on each call and uses HashMap.get, so an unknown or null code
        // returns null. This static overload is separate from the instance getDesc().
        return getDataMap().get(targetCode);

    }
}
