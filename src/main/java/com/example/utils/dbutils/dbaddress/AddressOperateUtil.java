/*
 * Stores and reads the province, city and district tree through an xUtils DbUtils database named
 * by the PROVINCE field, opened afresh in each method. Provinces are saved as CityBean.DataBean
 * rows. The read methods start from getProvinceList and reshape its result, so their output
 * follows the saved order and nesting. Database errors are printed and turned into empty results
 * or zero rather than thrown.
 */
package com.example.utils.dbutils.dbaddress;

import android.content.Context;

import com.example.bean.CityBean;
import com.example.utils.LogUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class AddressOperateUtil implements AddressInterface {

	private String PROVINCE = "province";
	/**
	 * Placeholder district, rebuilt on each getDistrictList call and shared by every city that has
	 * no districts.
	 */
	CityBean.DataBean.ChildBeanX.ChildBean childBean = null;

	@Override
	public void saveProvinceList(Context mContext, ArrayList<CityBean.DataBean> provinceList) {
		DbUtils db = DbUtils.create(mContext, PROVINCE);
		try {
			LogUtil.e("存储地理位置");
			db.saveAll(provinceList);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public ArrayList<CityBean.DataBean> getProvinceList(Context mContext) {
		DbUtils db = DbUtils.create(mContext, PROVINCE);
		ArrayList<CityBean.DataBean> mProvinceList = new ArrayList<CityBean.DataBean>();
		try {
			// findAll can return null when nothing is stored; that case is mapped to an empty list
			// so callers never get null.
			ArrayList<CityBean.DataBean> mTempProvinceList = (ArrayList<CityBean.DataBean>) db.findAll(CityBean.DataBean.class);
			if (mTempProvinceList == null) {
				mTempProvinceList = new ArrayList<CityBean.DataBean>();
			}
			for (int i = 0; i < mTempProvinceList.size(); i++) {
				CityBean.DataBean mTempProvince = (CityBean.DataBean) mTempProvinceList
						.get(i);

				mProvinceList.add(mTempProvince);
			}
			if (!mProvinceList.isEmpty()) {
				LogUtil.e("获取省:" + mProvinceList.get(0).getChild().get(0).getName());
			}
			return mProvinceList;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return new ArrayList<CityBean.DataBean>();
	}

	@Override
	public ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> getCityList(Context mContext) {
		ArrayList<CityBean.DataBean> provinceList = getProvinceList(mContext);
		if (!provinceList.isEmpty()) {
			LogUtil.e("获取市:"+  provinceList.get(0).getChild().get(0).getName());
		}
		ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>> mCityList = new ArrayList<ArrayList<CityBean.DataBean.ChildBeanX>>();
		LogUtil.e("获取市:"+mCityList);
		return mCityList;
	}

	@Override
	public ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> getDistrictList(Context mContext) {
		// An empty id and name give cities without districts a blank entry, so each city still has
		// an inner list of at least one item.
		childBean = new CityBean.DataBean.ChildBeanX.ChildBean();
		childBean.setId("");
		childBean.setName("");
		ArrayList<CityBean.DataBean> districtList = getProvinceList(mContext);
		ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>> mCityList = new ArrayList<ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>>();

		// The result is indexed as [province][city][district], in getProvinceList order; e.g. a
		// province whose first city has three districts and whose second has none yields [[d1, d2,
		// d3], [placeholder]].
		for (int i = 0; i < districtList.size(); i++) {
			ArrayList<CityBean.DataBean.ChildBeanX.ChildBean> cityNameLists = new ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>();
			ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>> cityList = new ArrayList<ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>>();
			for(int j = 0;j<districtList.get(i).getChild().size();j++){
				if(districtList.get(i).getChild().get(j).getChild() == null || districtList.get(i).getChild().get(j).getChild().size() == 0){
					cityNameLists = new ArrayList<CityBean.DataBean.ChildBeanX.ChildBean>();
					cityNameLists.add(childBean);
					cityList.add(cityNameLists);

					LogUtil.e("1111");
				}else {
					LogUtil.e("2222");
					cityList.add(districtList.get(i).getChild().get(j).getChild());
				}
			}
			mCityList.add(cityList);
		}
		LogUtil.e("获取区:"+mCityList);
		return mCityList;
	}

	/**
	 * 数据库表中列表数量。
	 */
	@Override
	public int getProvinceLength(Context mContext) {
		DbUtils db = DbUtils.create(mContext, PROVINCE);
		try {
			List<CityBean.DataBean> dbList = db.findAll(CityBean.DataBean.class);
			// Counts stored provinces; both null from findAll and any DbException give 0.
			return dbList == null ? 0 : dbList.size();
		} catch (DbException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/***
	 * 清空地址联动数据库。
	 */
	@Override
	public void deleteAll(Context mContext) {
		DbUtils db = DbUtils.create(mContext, PROVINCE);
		try {
			// Loads every province row and passes them to deleteAll, so the table is emptied row
			// by row rather than dropped.
			db.deleteAll(db.findAll(CityBean.DataBean.class));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
