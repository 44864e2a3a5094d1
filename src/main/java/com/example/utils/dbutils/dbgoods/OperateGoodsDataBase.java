package com.example.utils.dbutils.dbgoods;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * The shopping cart in the local database (xUtils DbUtils, file "db_goods"). An entry is keyed by
 * the cart id (id) and the goods id (id2). Database errors are logged; reads then give empty
 * results.
 */
public class OperateGoodsDataBase implements GoodsDataBaseInterface {
    private static final String DB_NAME = "db_goods";
    /**
     * One shared object for all callers of getInstance; it holds no fields of its own, so sharing
     * it carries no state between callers.
     */
    private static final OperateGoodsDataBase INSTANCE = new OperateGoodsDataBase();

    public static GoodsDataBaseInterface getInstance() {
        return INSTANCE;
    }

    /**
     * Asks DbUtils for the db_goods handle on every call; this class keeps no handle between
     * calls.
     */
    private static DbUtils db(Context context) {
        return DbUtils.create(context, DB_NAME);
    }

    private static List<GoodsBean> list(Context context, int id) {
        try {
            List<GoodsBean> beans = db(context).findAll(Selector.from(GoodsBean.class).where("typeid", "=", id));
            // A null from findAll becomes an empty list, so the loops over list results need no
            // null check.
            return beans == null ? new ArrayList<GoodsBean>() : beans;
        } catch (DbException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * First row of cart id with goods id2, or null; a DbException goes to the caller, which logs
     * it and falls back to 0 or to doing nothing.
     */
    private static GoodsBean find(Context context, int id, int id2) throws DbException {
        return db(context).findFirst(Selector.from(GoodsBean.class).where("typeid", "=", id).where("goodsid", "=", id2));
    }

    /**
     * Parses through double and drops the fraction, so "2.0" gives 2 and "4.7" gives 4; null
     * (NullPointerException from trim) and unparsable text both give 0.
     */
    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Like toInt without dropping the fraction: "12.5" gives 12.5, null or unparsable text gives
     * 0.
     */
    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Stores the count of goods id2 in cart id (with its name and price) and returns the stored
     * count. Every caller passes the count first, then the name and the price.
     */
    @Override
    public int saveGoodsNumber(Context mContext, int id, int id2, String num, String name, String price) {
        try {
            GoodsBean bean = find(mContext, id, id2);
            // The same bean is inserted when new and updated otherwise, so this method keeps at
            // most one row per cart and goods id.
            boolean isNew = bean == null;
            if (isNew) {
                bean = new GoodsBean();
                bean.setTypeid(id);
                bean.setGoodsid(id2);
            }
            // Negative or unparsable counts are stored as "0", e.g. "-3" gives "0" and "4.7" gives
            // "4"; a zero count keeps its row rather than deleting it.
            bean.setGoodsnum(String.valueOf(Math.max(0, toInt(num))));
            bean.setGoodsname(name);
            bean.setGoodsprice(price);
            if (isNew) {
                db(mContext).save(bean);
            } else {
                db(mContext).update(bean);
            }
            // Returns the count as stored after the clamp above, not the raw num argument.
            return toInt(bean.getGoodsnum());
        } catch (DbException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public ArrayList<GoodsBean> getSecondGoodsTypeList(Context mContext, int id) {
        // Copied so the caller gets an ArrayList, whatever List type list hands back.
        return new ArrayList<>(list(mContext, id));
    }

    @Override
    public ArrayList<String> getSecondGoodsNameList(Context mContext, int id) {
        ArrayList<String> out = new ArrayList<>();
        for (GoodsBean bean : list(mContext, id)) {
            out.add(bean.getGoodsname());
        }
        return out;
    }

    @Override
    public ArrayList<String> getSecondGoodsPriceList(Context mContext, int id) {
        ArrayList<String> out = new ArrayList<>();
        for (GoodsBean bean : list(mContext, id)) {
            out.add(bean.getGoodsprice());
        }
        return out;
    }

    @Override
    public ArrayList<String> getSecondGoodsNumList(Context mContext, int id) {
        ArrayList<String> out = new ArrayList<>();
        for (GoodsBean bean : list(mContext, id)) {
            out.add(bean.getGoodsnum());
        }
        return out;
    }

    /** Sum of price x count over the cart, rounded to cents. */
    @Override
    public Double getSecondGoodsPriceAll(Context mContext, int id) {
        double total = 0;
        for (GoodsBean bean : list(mContext, id)) {
            // Each entry adds price times the truncated count, e.g. "3.50" with "2" adds 7.0; a
            // bad price or count adds 0.
            total += toDouble(bean.getGoodsprice()) * toInt(bean.getGoodsnum());
        }
        // Rounds to two places, e.g. 7.333 gives Math.round(733.3) = 733, so 7.33.
        return Math.round(total * 100) / 100.0;
    }

    @Override
    public int getSecondGoodsNumberAll(Context mContext, int id) {
        int total = 0;
        for (GoodsBean bean : list(mContext, id)) {
            total += toInt(bean.getGoodsnum());
        }
        return total;
    }

    @Override
    public int getSecondGoodsNumber(Context mContext, int id, int id2) {
        try {
            GoodsBean bean = find(mContext, id, id2);
            // A missing row counts as 0, the same as a stored zero count.
            return bean == null ? 0 : toInt(bean.getGoodsnum());
        } catch (DbException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void deleteGoodsList(Context mContext, int id, int id2) {
        try {
            GoodsBean bean = find(mContext, id, id2);
            if (bean != null) {
                // Deleting an entry that does not exist does nothing.
                db(mContext).delete(bean);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAll(Context mContext) {
        try {
            // Removes every GoodsBean row of every cart, found by a full findAll.
            db(mContext).deleteAll(db(mContext).findAll(GoodsBean.class));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
