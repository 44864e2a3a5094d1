/*
 * Loads city data through Util.getBeanCitys and saves its provinces through AddressOperateUtil.
 * The list is static and only appended to, so each showData call saves every earlier load again.
 */
package com.example.utils.dbutils.dbaddress;

import android.content.Context;

import com.example.bean.CityBean;
import com.example.utils.LogUtil;
import com.example.utils.Util;

import java.util.ArrayList;

public class AddressUtil {
	private static AddressInterface mAddressInterface;
	private static ArrayList<CityBean.DataBean> mProvinceList = new ArrayList<CityBean.DataBean>();

	/**
	 * 显示地址联动。
	 */
	public static void showData(Context mContext) {
		mAddressInterface = new AddressOperateUtil();
		mProvinceList.addAll(Util.getBeanCitys(mContext).getData());
		LogUtil.e("aaaa"+mProvinceList.get(0).getChild().get(0).getName());
		mAddressInterface.saveProvinceList(mContext, mProvinceList);
	}

}
