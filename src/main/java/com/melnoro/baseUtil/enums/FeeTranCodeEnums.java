/*
 * Fee transaction codes, where each constant carries a code, a description, an alias naming its
 * product group and that group's description. The static helpers scan values() in declaration
 * order. They either build a fresh HashMap, sometimes filtered by alias, or return a field of the
 * first constant whose code matches. The public setters change the shared constants, so any change
 * is seen by every later lookup in the same JVM.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易码枚举
 */
public enum FeeTranCodeEnums {
    /**
     * The fourteen constants fall into five alias groups: AGENTCOLL, AGENTPAY, RNPAY, AUTH and
     * NETPAY. RNPAY_TR1001 belongs to AUTH, not RNPAY.
     */
    AGENTCOLL("TC1001", "收款", "AGENTCOLL", "收款产品"), AGENTPAY("TC1002", "代付", "AGENTPAY", "代付产品"), BATCH_AGENTCOLL(
            "TC1003", "批量收款", "AGENTCOLL", "收款产品"), BATCH_AGENTPAY("TC1004", "批量代付", "AGENTPAY", "代付产品"), RNPAY_TD1001(
            "TD1001", "首次实名支付", "RNPAY", "实名支付"), RNPAY_TD1002("TD1002", "二次实名支付", "RNPAY",
            "实名支付"), RNPAY_TD1004("TD1004", "不区分次数实名支付", "RNPAY", "实名支付"), RNPAY_TR1001(
            "TR1001", "首次实名支付四要素认证", "AUTH", "实名认证"), AUTHTR4001("TR4001", "实名认证三要素", "AUTH",
            "实名认证"), AUTHTR4002("TR4002", "实名认证二要素", "AUTH", "实名认证"), AUTHTR4003("TR4003",
            "实名认证四要素", "AUTH", "实名认证"), AUTHTR4004("TR4004", "四要素验证（短信鉴权）", "AUTH",
            "实名认证"), CARD_VERIFY("TR4010", "卡密验证", "AUTH", "实名认证"),  NETPAY("TN1001",
            "网关支付", "NETPAY", "网关支付产品");

    private String code;

    private String desc;

    private String alias;

    private String aliasDesc;

    FeeTranCodeEnums(String code, String desc, String alias, String aliasDesc) {
        this.code = code;
        this.desc = desc;
        this.alias = alias;
        this.aliasDesc = aliasDesc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAliasDesc() {
        return aliasDesc;
    }

    public void setAliasDesc(String aliasDesc) {
        this.aliasDesc = aliasDesc;
    }

    /**
     * 获取所有Map
     */
    public static Map<String, String> getDataMap() {
        Map<String, String> map = new HashMap<String, String>();
        for (FeeTranCodeEnums tranCodeEnums : values()) {
            map.put(tranCodeEnums.code, tranCodeEnums.desc);
        }
        return map;
    }

    /**
     * 获取代付Map
     */
    public static Map<String, String> getPayDataMap() {
        Map<String, String> map = new HashMap<String, String>();
        for (FeeTranCodeEnums tranCodeEnums : values()) {
            // Putting the literal first means a null alias simply fails the test. Here the result
            // holds TC1002 and TC1004.
            if ("AGENTPAY".equals(tranCodeEnums.getAlias())) {
                map.put(tranCodeEnums.code, tranCodeEnums.desc);
            }
        }
        return map;
    }

    /**
     * 获取收款Map
     */
    public static Map<String, String> getCollDataMap() {
        Map<String, String> map = new HashMap<String, String>();
        for (FeeTranCodeEnums tranCodeEnums : values()) {
            // The result holds TC1001 and TC1003.
            if ("AGENTCOLL".equals(tranCodeEnums.getAlias())) {
                map.put(tranCodeEnums.code, tranCodeEnums.desc);
            }
        }
        return map;
    }

    /**
     * 收/付款Map
     */
    public static Map<String, String> getCollAndPayDataMap() {
        Map<String, String> map = new HashMap<String, String>();
        for (FeeTranCodeEnums tranCodeEnums : values()) {
            // Three groups are accepted, giving TC1001, TC1003, TD1001, TD1002, TD1004 and TN1001.
            // AGENTPAY and AUTH codes are left out.
            if ("AGENTCOLL".equals(tranCodeEnums.getAlias())
                || "RNPAY".equals(tranCodeEnums.getAlias())
                || "NETPAY".equals(tranCodeEnums.getAlias())) {
                map.put(tranCodeEnums.code, tranCodeEnums.desc);
            }
        }
        return map;
    }

    /**
     * 获取分组map
     */
    public static Map<String, String> getAliasDataMap() {
        Map<String, String> map = new HashMap<String, String>();
        for (FeeTranCodeEnums tranCodeEnums : values()) {
            // Several constants share an alias, and each shares the same group description, so
            // later puts overwrite earlier ones with equal values and five entries remain.
            map.put(tranCodeEnums.alias, tranCodeEnums.aliasDesc);
        }
        return map;
    }

    /**
     * Returns the alias of the first constant whose code matches, so "TR1001" gives "AUTH". An
     * unknown or null code gives an empty string.
     */
    public static String getAliasByCode(String targetCode) {
        for (FeeTranCodeEnums ft : values()) {
            if (ft.getCode().equals(targetCode)) {
                return ft.getAlias();
            }
        }
        return "";
    }

    /**
     * 根据code获取desc
     * 
     * @param targetCode
     * @return
     */
    public static String getDescByCode(String targetCode) {
        // Uses the same scan as getAliasByCode but returns desc, with "" when nothing matches.
        for (FeeTranCodeEnums ft : values()) {
            if (ft.getCode().equals(targetCode)) {
                return ft.getDesc();
            }
        }
        return "";
    }

    /**
     * 根据code获取aliasDesc
     * 
     * @param targetCode
     * @return
     */
    public static String getAliasDescByalias(String targetCode) {
        // The argument is compared with each constant's code, so "TD1002" yields the RNPAY group
        // description. An alias value such as "RNPAY" yields "" because no code equals it.
        for (FeeTranCodeEnums ft : values()) {
            if (ft.getCode().equals(targetCode)) {
                return ft.getAliasDesc();
            }
        }
        return "";
    }

    /**
     * Collects code to desc for every constant in the given group; for example, "AGENTPAY" gives
     * TC1002 and TC1004. The values are typed Object but hold desc strings. An unknown alias gives
     * an empty map.
     */
    public static Map<String, Object> getEnumsByAlias(String alias) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (FeeTranCodeEnums tranCodeEnums : values()) {
            if (tranCodeEnums.getAlias().equals(alias)) {
                map.put(tranCodeEnums.getCode(), tranCodeEnums.getDesc());
            }
        }
        return map;
    }
}
