package com.example.utils.dbutils.dbvideo;

import android.content.Context;

import com.example.maomaoshare.video.upload.model.VideoItem;

import java.io.File;
import java.util.List;

public interface DbVideoInterface {
    /**
     * 保存该对象到数据库
     * @param context 上下文
     * @param videoid 视频ID
     * @param vid 视频VID，value=videoid
     * @param wyyaddress 存储到网易云的地址
     * @param file 发布视频的时候的文件
     */
    void saveDbVideo(Context context, String type, String videoid,
                     String vid, String localaddress,
                     String wyyaddress, File file, VideoItem videoitem);

    /**
     * 获取数据库中所有的视频
     */
    List<DbVideoBean> getDbVideoList(Context context);

    /**
     * 删除数据库的这条视频记录
     */
    void deleteDbVideo(Context context, int videoid);

    void deleteAll(Context context);

}
