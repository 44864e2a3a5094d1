/*
 * Reads and writes DbVideoBean rows through xUtils DbUtils, opening a connection with
 * DbUtils.create at the start of each method and closing it at the end. Saving skips a videoid
 * that is already stored, listing removes every record whose local file is gone from both the
 * returned list and the table, and deleting works by videoid. A DbException is printed and
 * swallowed, so callers never see it.
 */
package com.example.utils.dbutils.dbvideo;

import android.content.Context;
import android.util.Log;

import com.example.maomaoshare.video.upload.model.VideoItem;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OperateDbVideoBaseStatic {

    /**
     * Always returns 0, whether the row was saved, skipped as a duplicate or lost to a
     * DbException.
     */
    public static int saveDbVideo(Context context, String type, String videoid,
                                  String vid, String localaddress, String wyyaddress, File file, VideoItem videoitem) {
        DbUtils db = DbUtils.create(context);
        DbVideoBean dbVideo = new DbVideoBean();
        dbVideo.setType(type);
        dbVideo.setVideoid(videoid);
        dbVideo.setVid(vid);
        dbVideo.setLocaladdress(localaddress);
        dbVideo.setWyyaddress(wyyaddress);
        dbVideo.setFile(file == null ? dbVideo.getFile() : file);
        dbVideo.setVideoitem(videoitem);
        // Looks up videoid first so a second save of the same video shows a toast instead of
        // inserting another row.
        try {
            //在数据库中查找给定ID的视频
            DbVideoBean dbvideoBean = db.findFirst(Selector.from(DbVideoBean.class).
                    where("videoid","=",videoid));
            //找不到则为空
            if (null == dbvideoBean){
                db.save(dbVideo);
            } else {
                LogUtil.e("该条视频已经存在数据库");
                ToastUtil.toast(context,"该视频已经存在数据库");
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        db.close();
        return 0;
    }



    public static List<DbVideoBean> getDbVideoList(Context context) {
        DbUtils db = DbUtils.create(context);
        if (db == null){
            Log.e("TAG","还没有该数据库");
            return new ArrayList<DbVideoBean>();
        }
        List<DbVideoBean> dbVideo = null;
        try {
            dbVideo = db.findAll(DbVideoBean.class);
            if (null == dbVideo) {
                db.close();
                return new ArrayList<DbVideoBean>();
            }

            //检测文件的本地地址是否存在，不存在的删除它，而且从数据库也删除它
            for (int i = 0; i < dbVideo.size(); i++) {
                // A record with a null local address makes new File throw NullPointerException,
                // which the DbException handler does not catch.
                File file = new File(dbVideo.get(i).getLocaladdress());
                if (!file.exists()) {
                    LogUtil.e("视频已经不存在 "+dbVideo.get(i).getVid());
                    // Removing shifts later entries down by one, so i steps back to re-check the
                    // same index; with three records and the second missing, the loop next looks
                    // at index 1, which now holds the former third record.
                    DbVideoBean missing = dbVideo.remove(i);
                    i--;
                    // vid must parse as an int or this throws NumberFormatException; the delete
                    // opens its own DbUtils while this one is still open.
                    deleteDbVideo(context, Integer.parseInt(missing.getVid()));
                }
            }

            if (null == dbVideo) {
                dbVideo = new ArrayList<>();
            }
        } catch (DbException e) {
            e.printStackTrace();
            dbVideo = new ArrayList<>();
        }
        db.close();
        Log.e("TAG", "获取商品数量失败");
        return dbVideo;
    }

    public static void deleteDbVideo(Context context, int videoid) {
        DbUtils db = DbUtils.create(context);
        try {
            // Only the first row matching videoid is deleted; when none matches, the user sees a
            // toast.
            DbVideoBean item = db.findFirst(Selector.from(DbVideoBean.class).where("videoid", "=", videoid));
            if (null == item) {
                LogUtil.e("数据库中没有这条数据");
                ToastUtil.toast(context, "数据库中没有这条数据");
            } else {
                db.delete(item);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        db.close();
    }

    public static void deleteAll(Context context) {
        DbUtils db = DbUtils.create(context);
        try {
            List<DbVideoBean> dbvideo = db.findAll(DbVideoBean.class);
            db.deleteAll(dbvideo);
        } catch (DbException e) {
            e.printStackTrace();
        }
        db.close();
    }
}
