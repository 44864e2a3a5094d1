/*
 * Checks whether a string looks like a mobile number of 11 characters, or of 13 characters whose
 * first two are dropped before the check.
 */
package com.melnoro.baseUtil.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneCheckUtil {
	/**
	 * 验证手机号码
	 * @param mobilePhoneNum
	 * @return
	 */
	public static boolean validateMobilePhoneNum(String mobilePhoneNum)
	{
		if (StringUtil.isBlank(mobilePhoneNum)){
			return false;
		}
		
		if (mobilePhoneNum.length() != 11 && mobilePhoneNum.length() != 13 ){
			return false;
		}
		
		// The two dropped characters are not checked, so "8613812345678" is tested as
		// "13812345678".
		if (mobilePhoneNum.length() == 13) {
			mobilePhoneNum = mobilePhoneNum.substring(2);
		}
		
		// The number starts with 1, then one of 3, 4, 5, 7 or 8, then digits. With the length
		// fixed at 11, exactly nine digits follow.
		String eL = "^1[34578][0-9]\\d{4,8}$";
		Pattern p = Pattern.compile(eL);
		Matcher m = p.matcher(mobilePhoneNum);
		
		if (m.matches()) {
			return true;
		}
		
		return false;
	}
}
