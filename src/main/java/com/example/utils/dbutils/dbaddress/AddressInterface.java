/*
 * Declares the storage contract for the three-level province, city and district data: one save of
 * the province list, reads that return it flat or as nested city and district lists, a row count
 * and a wipe.
 */
package com.example.utils.dbutils.dbaddress;

import android.content.Context;

import com.example.bean.CityBean;

import java.util.ArrayList;

public interface AddressInterface {

	/**
	 * 保存地址联动列表。
	 */
	void saveProvinceList(Context mContext, ArrayList<CityBean.DataBean> provinceList);
	/**
	 * 获取省份列表。
	 */
	ArrayList<CityBean.DataBean> getProvinceList(Context mContext);
	/**
	 * 获取城市列表。
	 */
	ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> getCityList(Context mContext);
	/**
	 * 获取区列表。
	 */
	ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> getDistrictList(Context mContext);

	/**
	 * 数据库表中列表数量。
	 */
	int getProvinceLength(Context mContext);

	/**
	 * 清空地址联动数据库。
	 */
	void deleteAll(Context mContext);
}
