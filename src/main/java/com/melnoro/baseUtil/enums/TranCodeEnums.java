/*
 * Transaction codes where each constant carries a code, a description, a two-digit type string and
 * an alias naming its access group. Static helpers scan values() in declaration order to build
 * fresh HashMaps keyed by code or alias, test membership, or find a constant by code. setType and
 * setAlias change the shared constants for every later lookup.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易码枚举
 */
public enum TranCodeEnums {
	 /**
	  * Type strings are not unique: "11", "12" and "14" each appear on two constants, so a type
	  * alone cannot identify a constant.
	  */
	 AGENTCOLL("TC1001", "收款","00","AGENTCOLL"),
	 AGENTPAY("TC1002", "代付","01","AGENTPAY"),
	 RECHARGE("PU0002", "充值","02","RECHARGE"),   
	 CASHOUT("PU0001", "提现","03","CASHOUT"),
	 AGENTCOLL_REFUND("PU1003", "收款退款","10","AGENTCOLL"),   
	 CASH_CARRY("PU0003","资金结转","04","CASH_CARRY"),
	 BATCH_AGENTCOLL("TC1003","批量收款","05","BATCH_AGENTCOLL"),
	 NOTIFY_AGENTPAY("TC3002","代付通知","06","NOTIFY_AGENTPAY"),
	 SMALLPAY("TC4001" ,"小额打款","07","SMALLPAY"),
	 BATCH_AGENTPAY("TC1004","批量代付","08","BATCH_AGENTPAY"),
	 NOTIFY_AGENTCOLL("TC3001","收款通知","09","NOTIFY_AGENTCOLL"),
	 RN_AGENTCOLL_TD1001("TD1001","实名支付-首次支付-收款", "11" ,"RNPAY"),
	 RN_AGENTCOLL_TD1002("TD1002","实名支付-二次支付-收款","12", "RNPAY"),
	 RN_AGENTPAY_TD1003("TD1003","实名支付-退款-代付","13" ,"RNPAY"),
	 RN_AGENTPAY_TD1004("TD1004","实名支付-收款","14", "RNPAY"),
	 
	 QUICKPAY_TQ1001("TQ1001" ,"快捷支付","11","QUICKPAY"),
	 FEE_DEDUCT("PU0004","手续费","12" ,"CASH_CARRY"),
	 NETPAY("TN1001","网关支付","14" ,"NETPAY"),
	 ERROR_ORDER("ER1001","差错补单","15" ,"ERROR_ORDER"),
	 ERROR_REFUND("ER1002","内部退款充值","23" ,"ERROR_ORDER"),
	 NETPAY_QUERY("TN2001","网关支付-查询", "16","NETPAY"),
	 NETPAY_REFUND("TN1002","网关支付-退款", "17","NETPAY"),
	 NETPAY_NOTIFY("TN3001","网关支付-通知商户", "18","NETPAY"),
	 REFUND_NOTIFY("TN3002","退款-通知商户", "19","NETPAY"),
	 
	 CARD_VERIFY("TR4010","卡密验证", "20" ,"AUTH"),
	 CARD_VERIFY_NOTIFY("TR4011","卡密验证通知", "21" ,"AUTH"),
	 CARD_VERIFY_QUERY("TR4012","卡密验证查询",  "22" ,"AUTH");
	
    private String code;

    private String alias;
    
    private String desc;
    
    private String type;

    TranCodeEnums(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    
    TranCodeEnums(String code, String desc,String type) {
        this.code = code;
        this.desc = desc;
        this.type = type;
    }
    
    /**
     * Every constant above uses this constructor, so type and alias are set on all of them.
     */
    TranCodeEnums(String code, String desc,String type,String alias){
    	 this.code = code;
         this.desc = desc;
         this.type = type;
         this.setAlias(alias);
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
    
    public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}
	
	 /**
     * 获取所有Map
     */
    public static Map<String, String> getDataMap() {
        Map<String, String> map = new HashMap<String, String>();
        for (TranCodeEnums tranCodeEnums : values()) {
            map.put(tranCodeEnums.code, tranCodeEnums.desc);
        }
        return map;
    }
    
    /**
     * 获取code与type的Map
     */
    public static Map<String, String> getTypeMap() {
        Map<String, String> map = new HashMap<String, String>();
        for (TranCodeEnums tranCodeEnums : values()) {
            // Keyed by code, so all 27 constants appear even where types repeat; for example,
            // TD1001 and TQ1001 both map to "11".
            map.put(tranCodeEnums.code, tranCodeEnums.type);
        }
        return map;
    }
    

    /**
     * 获取alias与desc的Map
     * 
     * @return
     */
    public static Map<String, String> getDescMap() {
    	Map<String, String> map = new HashMap<String, String>();
    	 for (TranCodeEnums tranCodeEnums : values()) {
             // Keyed by alias, so constants sharing an alias overwrite each other and the last in
             // declaration order wins. Alias AGENTCOLL ends with AGENTCOLL_REFUND's desc, and
             // NETPAY ends with REFUND_NOTIFY's.
             map.put(tranCodeEnums.alias, tranCodeEnums.desc);
         }
        return map;
    }

    /**
     * 判断输入代码是否存在于枚举之中
     * 
     * @param value
     * @return
     */
    public static boolean isIn(String value) {
        // Null returns false at once; otherwise the value must match a code exactly, with case
        // counting.
        if (value == null) {
            return false;
        }
        TranCodeEnums[] ft_code_array = values();
        for (TranCodeEnums ft : ft_code_array) {
            if (ft.code.equals(value)) {
            	return true;
            }
        }
        return false;
    }
    /**
     * 根据交易码，获取接入代码
     * 
     * @param targetCode
     * @return
     */
    public static String getAliasByCode(String targetCode) {
        // Returns the first match's alias, so "TN3002" gives "NETPAY". Unlike getDescByCode, an
        // unknown or null code gives null rather than "".
        for (TranCodeEnums ft : values()) {
            if (ft.code.equals(targetCode)) {
                return ft.alias;
            }
        }
        return null;
    }
    
    /**
     * 根据code获取desc
     * 
     * @param targetCode
     * @return
     */
    public static String getDescByCode(String targetCode) {
        for (TranCodeEnums ft : values()) {
            if (ft.code.equals(targetCode)) {
                return ft.desc;
            }
        }
        // An empty string, not null, signals an unknown code here.
        return "";
    }
    
}
