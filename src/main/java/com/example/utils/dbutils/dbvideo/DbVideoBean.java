/*
 * Holds one saved video record that xUtils DbUtils maps to the "video" table, one column per
 * annotated field. OperateDbVideoBaseStatic fills it through the setters when saving, looks rows
 * up by the videoid column, and reads back the local address to decide whether a stored record
 * still has its file on disk.
 */
package com.example.utils.dbutils.dbvideo;

import com.example.maomaoshare.video.upload.model.VideoItem;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.File;
import java.io.Serializable;

/**
 * The table and column names here are the strings the Selector queries in OperateDbVideoBaseStatic
 * use, so renaming one means changing those queries too.
 */
@Table(name = "video")
public class DbVideoBean extends DbVideoBase implements Serializable{
	@Column(column = "type")
	private String type;
	@Column(column = "videoid")
	private String videoid;
	@Column(column = "vid")
	private String vid;
	/**
	 * Path of the video on the device; getDbVideoList drops and deletes any record whose path no
	 * longer exists.
	 */
	@Column(column = "localaddress")
	private String localaddress;
	@Column(column = "wyyaddress")
	private String wyyaddress;
	@Column(column = "file")
	private File file;
	@Column(column = "videoitem")
	private VideoItem videoitem;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getVideoid() {
		return videoid;
	}
	public void setVideoid(String videoid) {
		this.videoid = videoid;
	}
	public String getVid() {
		return vid;
	}
	public void setVid(String vid) {
		this.vid = vid;
	}
	public String getLocaladdress() {
		return localaddress;
	}
	public void setLocaladdress(String localaddress) {
		this.localaddress = localaddress;
	}
	public String getWyyaddress() {
		return wyyaddress;
	}
	public void setWyyaddress(String wyyaddress) {
		this.wyyaddress = wyyaddress;
	}
	public File getFile() {
		return file;
	}
	public void setFile(File file) {
		this.file = file;
	}
	public VideoItem getVideoitem() {
		return videoitem;
	}
	public void setVideoitem(VideoItem videoitem) {
		this.videoitem = videoitem;
	}
	@Override
	public String toString() {
		return "DbVideoBean{" +
				"type='" + type + '\'' +
				", videoid='" + videoid + '\'' +
				", vid='" + vid + '\'' +
				", localaddress='" + localaddress + '\'' +
				", wyyaddress='" + wyyaddress + '\'' +
				", file=" + file +
				", videoitem=" + videoitem +
				'}';
	}

}
