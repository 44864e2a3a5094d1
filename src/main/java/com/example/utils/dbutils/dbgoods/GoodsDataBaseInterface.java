/*
 * Declares the cart storage contract: saving a quantity for an item named by id and id2, reading
 * per-id lists of types, names, prices and quantities, the total price and count for an id, a
 * single item's count, and deletion of one item or all.
 */
package com.example.utils.dbutils.dbgoods;

import android.content.Context;

import java.util.ArrayList;

public interface GoodsDataBaseInterface {

		//保存商品数量
		public int saveGoodsNumber(Context mContext, int id, int id2, String name, String price, String num);
		//获取商品类型列表
		public ArrayList<GoodsBean> getSecondGoodsTypeList(Context mContext, int id);
		//获取商品名称列表
		public ArrayList<String> getSecondGoodsNameList(Context mContext, int id);
		//获取商品价格列表
		public ArrayList<String> getSecondGoodsPriceList(Context mContext, int id);
		//获取商品数量列表
		public ArrayList<String> getSecondGoodsNumList(Context mContext, int id);
		//获取购物车中商品总价格
		public Double getSecondGoodsPriceAll(Context mContext, int id);
		//获取加入购物车中的商品总数
		public int getSecondGoodsNumberAll(Context mContext, int id);
		//获取单一商品加入购物车的数量
		public int getSecondGoodsNumber(Context mContext, int id, int id2);
		//删除购物车中的商品
		public void deleteGoodsList(Context mContext, int id, int id2);
		//清空购物车
        public void deleteAll(Context mContext);
}
