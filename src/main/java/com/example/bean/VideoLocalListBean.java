package com.example.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Videos page (Shipin/apishipis). Parcelable: HoneFragment hands the page to VideoMainActivity
 * (read there with getParcelableExtra), and MyVideoActivity hands the loaded ListBeans to
 * PlayerVideoActivity through the intent.
 */
public class VideoLocalListBean implements Parcelable {
    private boolean has_more;
    private List<ListBean> list;

    public VideoLocalListBean() {
    }

    protected VideoLocalListBean(Parcel in) {
        has_more = in.readByte() != 0;
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<VideoLocalListBean> CREATOR = new Creator<VideoLocalListBean>() {
        @Override
        public VideoLocalListBean createFromParcel(Parcel in) {
            return new VideoLocalListBean(in);
        }

        @Override
        public VideoLocalListBean[] newArray(int size) {
            return new VideoLocalListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (has_more ? 1 : 0));
        dest.writeTypedList(list);
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable, Parcelable {
        private String vid;
        private String username;
        private String nickName;
        private String headerImg;
        private String pic;
        private String videoPath;
        private String videoTime;
        private String videoName;
        private String videoDescription;
        private String likenum;
        private String relaynum;
        private String likeusername;

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            vid = in.readString();
            username = in.readString();
            nickName = in.readString();
            headerImg = in.readString();
            pic = in.readString();
            videoPath = in.readString();
            videoTime = in.readString();
            videoName = in.readString();
            videoDescription = in.readString();
            likenum = in.readString();
            relaynum = in.readString();
            likeusername = in.readString();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(vid);
            dest.writeString(username);
            dest.writeString(nickName);
            dest.writeString(headerImg);
            dest.writeString(pic);
            dest.writeString(videoPath);
            dest.writeString(videoTime);
            dest.writeString(videoName);
            dest.writeString(videoDescription);
            dest.writeString(likenum);
            dest.writeString(relaynum);
            dest.writeString(likeusername);
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(String videoTime) {
            this.videoTime = videoTime;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoDescription() {
            return videoDescription;
        }

        public void setVideoDescription(String videoDescription) {
            this.videoDescription = videoDescription;
        }

        public String getLikenum() {
            return likenum;
        }

        public void setLikenum(String likenum) {
            this.likenum = likenum;
        }

        public String getRelaynum() {
            return relaynum;
        }

        public void setRelaynum(String relaynum) {
            this.relaynum = relaynum;
        }

        public String getLikeusername() {
            return likeusername;
        }

        public void setLikeusername(String likeusername) {
            this.likeusername = likeusername;
        }
    }
}
