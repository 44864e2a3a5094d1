/*
 * Holds one page of a friends list: a total zongshu, a has_more flag and a list of ListBean
 * entries. Each entry is a user with id, names, avatar, join time, remark, phone, a phone-hidden
 * flag and rank. The class comment ties this one class to three endpoints, so its fields must fit
 * all three replies. Every entry value is a String, including flags.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Friends page (apimysonList, apimytjrList, apimysonappList).
 */
public class MyFriendBean implements Serializable {
    /**
     * Kept as text, so comparing or adding it needs parsing. For example, Integer.parseInt("12")
     * gives 12, while a null or empty value throws NumberFormatException.
     */
    private String zongshu;
    /**
     * A primitive boolean, so it is false when never set, which reads the same as having no
     * further page.
     */
    private boolean has_more;
    private List<ListBean> list;

    public String getZongshu() {
        return zongshu;
    }

    public void setZongshu(String zongshu) {
        this.zongshu = zongshu;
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

    public static class ListBean implements Serializable {
        private String uid;
        private String username;
        private String nickname;
        private String head_logo;
        private String create_time;
        private String remarks;
        private String mobile;
        /**
         * A flag held as a String rather than a boolean, so tests must compare text with equals.
         * Its allowed values are not fixed by this class.
         */
        private String is_mobile_hidden;
        private String rank;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIs_mobile_hidden() {
            return is_mobile_hidden;
        }

        public void setIs_mobile_hidden(String is_mobile_hidden) {
            this.is_mobile_hidden = is_mobile_hidden;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }
}
