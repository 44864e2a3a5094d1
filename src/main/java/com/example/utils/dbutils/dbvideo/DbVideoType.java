/*
 * Integer codes for three video failures: storing upload info on the remote server, fetching info
 * by videoid, and uploading locally.
 */
package com.example.utils.dbutils.dbvideo;

public class DbVideoType {
    /**
     * 上传的时候，存储在网易云服务器失败
     */
    public static int DB_UPLOAD_WYY_INFO_FAIL = 1002;
    /**
     * 根据videoid从后台获取该视频信息失败
     */
    public static int DB_GET_VIDEO_INFO_FAIL = 1003;
    /**
     * 上传本地失败
     */
    public static int DB_UPLOAD_LOCAL_IINFO_FAIL = 1004;
}
