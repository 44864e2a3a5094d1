/*
 * Keeps a local cache of user id, name and image in an xUtils database named db_user_info, with
 * rows looked up by the user_id column. setUser inserts a new row or hands off to updateUser,
 * which queries the row again before changing it. getUser reads one row, and clearAll removes all
 * rows. Every method prints DbException instead of throwing it.
 */
package com.example.utils.dbutils.dbaddress;

import android.content.Context;

import com.example.bean.DbUserInfoBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

public class RongUser {

    /**
     * 保存数据
     */
    public static void setUser(Context mContext, String users, String username, String userImg) {
        DbUtils db = DbUtils.create(mContext, "db_user_info");
        DbUserInfoBean mUserBean = null;
        try {
            // findFirst returns null when no row has this user_id, and that null decides between
            // insert and update.
            mUserBean = db.findFirst(Selector.from(DbUserInfoBean.class)
                    .where("user_id", "=", users));
            if (mUserBean == null) {
                mUserBean = new DbUserInfoBean();
                mUserBean.setUser_id(users);
                mUserBean.setUser_name(username);
                mUserBean.setUser_img(userImg);
                db.save(mUserBean);
            } else {
                // Passes the same values on, so an existing row ends up with the new name and
                // image while its id stays.
                updateUser(mContext, users, username, userImg);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户名称
     */
    public static void updateUser(Context mContext, String userId, String userName, String userImg) {
        DbUtils db = DbUtils.create(mContext, "db_user_info");
        try {
            // Precondition: a row with userId must already exist; setUser only calls this after
            // finding one.
            DbUserInfoBean userInfo = db.findFirst(Selector.from(DbUserInfoBean.class).where("user_id", "=", userId));
            userInfo.setUser_name(userName);
            userInfo.setUser_img(userImg);
            db.update(userInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     */
    public static DbUserInfoBean getUser(Context mContext, String users) {
        DbUtils db = DbUtils.create(mContext, "db_user_info");
        DbUserInfoBean mUserBean = null;
        try {
            mUserBean = db.findFirst(Selector.from(DbUserInfoBean.class).where("user_id", "=", users));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Null here means either no such user or a failed query; callers cannot tell the two
        // apart.
        if (mUserBean == null) {
            return null;
        } else {
            return mUserBean;
        }
    }

    //清空数据库
    public static void clearAll(Context mContext) {
        DbUtils db = DbUtils.create(mContext, "db_user_info");
        try {
            db.deleteAll(db.findAll(DbUserInfoBean.class));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
