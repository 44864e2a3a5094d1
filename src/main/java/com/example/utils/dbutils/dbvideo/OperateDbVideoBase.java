/*
 * Exposes the video table operations through DbVideoInterface as one shared instance, with each
 * method passing its arguments unchanged to the matching static method of
 * OperateDbVideoBaseStatic. It keeps no state of its own, so callers may use either entry point.
 */
package com.example.utils.dbutils.dbvideo;

import android.content.Context;

import com.example.maomaoshare.video.upload.model.VideoItem;

import java.io.File;
import java.util.List;

public class OperateDbVideoBase implements DbVideoInterface {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static OperateDbVideoBase instance = new OperateDbVideoBase();

    public static OperateDbVideoBase getInstance() {
        return instance;
    }

    @Override
    public void saveDbVideo(Context context, String type, String videoid, String vid, String localaddress, String wyyaddress, File file, VideoItem videoitem) {
        OperateDbVideoBaseStatic.saveDbVideo(
                context, type, videoid,vid, localaddress, wyyaddress, file, videoitem
        );
    }

    @Override
    public List<DbVideoBean> getDbVideoList(Context context) {
        return OperateDbVideoBaseStatic.getDbVideoList(context);
    }

    @Override
    public void deleteDbVideo(Context context, int videoid) {
        OperateDbVideoBaseStatic.deleteDbVideo(
                context, videoid);
    }

    @Override
    public void deleteAll(Context context) {
        OperateDbVideoBaseStatic.deleteAll(context);
    }
}
