/*
 * Currency lookup with one constant, CNY, that maps a currency code to its description and,
 * through getISOCode, to a numeric code. Every lookup compares codes with case-sensitive equals.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 币别枚举
 */
public enum CurrencyTypeEnums {
	CNY("CNY", "人民币");

    private String code;

    private String desc;

    CurrencyTypeEnums(String code, String desc) {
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
        // Each call builds a new HashMap, so callers can change it without affecting the enum.
        Map<String, String> map = new HashMap<String, String>();
        for (CurrencyTypeEnums tranCodeEnums : values()) {
            map.put(tranCodeEnums.code, tranCodeEnums.desc);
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
        // Null returns false at once; "cny" also returns false because matching is exact and
        // case-sensitive.
        if (value == null) {
            return false;
        }
        CurrencyTypeEnums[] ft_code_array = values();
        for (CurrencyTypeEnums ft : ft_code_array) {
            if (ft.code.equals(value)) {
            	return true;
            }
        }
        return false;
    }
   /**
    * 根据币别名称获取币别 ISO代码 
    * 
    * @param currencyCode
    * @return
    */
   public  static Integer getISOCode(String currencyCode){
	   // The result starts at 0 and stays 0 for any code other than "CNY", which gives 156. A null
	   // argument throws NullPointerException because equals is called on it.
	   Integer  c = 0;
	   if(currencyCode.equals(CurrencyTypeEnums.CNY.code))		  c = 156;
	   
	   return c;
   }
}
