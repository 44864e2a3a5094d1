package com.example.utils.dbutils.dbgoods;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * One cart entry stored by OperateGoodsDataBase: the goods of a cart (typeid) with its count.
 * Price and count are kept as text, as the screens pass them.
 */
@Table(name = "goods")
public class GoodsBean {
    /** Row id (primary key). */
    private int id;
    @Column(column = "typeid")
    private int typeid;
    @Column(column = "goodsid")
    private int goodsid;
    @Column(column = "goodsname")
    private String goodsname;
    @Column(column = "goodsprice")
    private String goodsprice;
    @Column(column = "goodsnum")
    private String goodsnum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }
}
