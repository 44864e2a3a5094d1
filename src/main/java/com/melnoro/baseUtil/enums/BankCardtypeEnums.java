/*
 * Defines the bank card and account types, each a code with a Chinese description, and offers a
 * code-to-description map plus a membership test on the code.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

public enum BankCardtypeEnums {
	
	MIX("00","借贷卡混合"),
	DEBIT("01","借记卡"),
	CREDIT("02","信用卡"),
	BANKBOOK("03","存折"),
	/**
	 * Enterprise accounts use 99, outside the 00 to 03 run of card types.
	 */
	ENT("99", "企业账户");
	
	public String code;
	
	public String desc;
	
	private BankCardtypeEnums(String code, String desc){
		
		this.code = code;
		
		this.desc = desc;
		
	}
	/**
	 * 获取全部数据字典
	 * @return
	 */
	public static Map<String,String>  getDataMap(){
		Map<String,String> map = new HashMap<String,String>();
		BankCardtypeEnums [] enumdata = BankCardtypeEnums.values();
		for(BankCardtypeEnums r:enumdata){
			map.put(r.code, r.desc);
			}
		return map;
	}
	
	/**
	 * 返回是否在枚举中
	 * @return boolean
	 */
	public static boolean isIn(String code){
		for(BankCardtypeEnums item : BankCardtypeEnums.values()){
			// A null code never matches because equals(null) is false, so isIn(null) returns
			// false.
			if(item.code.equals(code)){
				return true;
			}
		}
		return false;
	}

}
