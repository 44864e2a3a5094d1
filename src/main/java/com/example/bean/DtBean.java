/*
 * Holds one page of the friends feed: imgpath, the has_more flag and a list of ListsBean posts.
 * Each post carries author fields, content, w_time, an img_arr list of image strings, a discuss
 * list of DiscussBean comments and fabulous as a string. Every nesting level is Serializable, so a
 * whole page or a single post can be written out with its images and comments.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Friends feed page (apiMyCircleList).
 */
public class DtBean implements Serializable {
    private String imgpath;
    /**
     * A primitive boolean, so it is false when never set, and paging code that stops on false
     * stops there too.
     */
    private boolean has_more;
    private List<ListsBean> lists;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean implements Serializable {
        private String id;
        private String username;
        private String nickname;
        private String head_logo;
        private String content;
        private String w_time;
        /**
         * Each element is stored as a plain string. An empty list and null are different cases, so
         * a grid built from this list should test for both before calling size().
         */
        private List<String> img_arr;
        private List<DiscussBean> discuss;
        /**
         * Kept as a string, so showing it needs no parsing but any arithmetic on it does.
         */
        private String fabulous;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_logo() {
            return head_logo;
        }

        public void setHead_logo(String head_logo) {
            this.head_logo = head_logo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public List<String> getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(List<String> img_arr) {
            this.img_arr = img_arr;
        }

        public List<DiscussBean> getDiscuss() {
            return discuss;
        }

        public void setDiscuss(List<DiscussBean> discuss) {
            this.discuss = discuss;
        }

        public String getFabulous() {
            return fabulous;
        }

        public void setFabulous(String fabulous) {
            this.fabulous = fabulous;
        }

        /**
         * One comment on a post: a nickname and the info text, nothing more. There is no id, so
         * two identical comments cannot be told apart here.
         */
        public static class DiscussBean implements Serializable {
            private String nickname;
            private String info;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }
    }
}
