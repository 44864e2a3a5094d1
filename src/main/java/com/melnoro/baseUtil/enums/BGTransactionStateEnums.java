/*
 * Lists the four transaction states, each a two-digit code with a Chinese description, and turns
 * them into a code-to-description map for lookups or display.
 */
package com.melnoro.baseUtil.enums;

import java.util.HashMap;
import java.util.Map;

public enum BGTransactionStateEnums {
	
	//订单状态 00 受理成功 、01 交易成功、 02交易处理中、   03交易失败
	
	TranAccept("00","受理成功"),
	TranSucc("01","交易成功"),
	TranDoing("02","交易处理中"),
	TranFail("03","交易失败");

	
	public String code;
	
	public String desc;
	
	private BGTransactionStateEnums(String code, String desc){
		
		this.code = code;
		
		this.desc = desc;
		
	}
	
	/**
	 * 获取全部数据字典
	 *
	 * @return
	 */
	public static Map<String, String> getDataMap() {
		// The map is built fresh on each call, so callers may change it without affecting the
		// enum.
		Map<String, String> map = new HashMap<>();
		for (BGTransactionStateEnums r : values()) {
			map.put(r.code, r.desc);
		}
		return map;
	}
	

}
