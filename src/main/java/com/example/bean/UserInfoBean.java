/*
 * Holds one user's profile in DataBean, together with two top-level counts, count and countmsg,
 * and a WyyxtokenBean holding one token string. The profile carries id, names, avatar, phone,
 * voice and push settings, a phone-hidden flag, its own mmtoken, sjstatus, join time and rank, all
 * as strings. Nested parts stay null until their setters run, so getData().getId() throws
 * NullPointerException when data was never set.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * A user (Indextwo/apiuserinfo), the unread message count and the platform user count.
 */
public class UserInfoBean implements Serializable {
    /**
     * Both counts are strings, so a caller needing numbers must parse them. For example,
     * Integer.parseInt("3") gives 3, while null or empty text throws NumberFormatException.
     */
    private String count;
    private String countmsg;
    private DataBean data;
    private WyyxtokenBean wyyxtoken;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCountmsg() {
        return countmsg;
    }

    public void setCountmsg(String countmsg) {
        this.countmsg = countmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public WyyxtokenBean getWyyxtoken() {
        return wyyxtoken;
    }

    public void setWyyxtoken(WyyxtokenBean wyyxtoken) {
        this.wyyxtoken = wyyxtoken;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String username;
        private String nickname;
        private String head_logo;
        private String mobile;
        /**
         * voice and push are stored as strings rather than booleans, so toggles must compare text
         * and write back a string value this class does not define.
         */
        private String voice;
        private String push;
        private String is_mobile_hidden;
        /**
         * A second mmtoken alongside those in LoginBean and UpdateNumberBean. This class has no
         * link to them, so updating one leaves the others unchanged.
         */
        private String mmtoken;
        private String sjstatus;
        private String create_time;
        private String rank;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getPush() {
            return push;
        }

        public void setPush(String push) {
            this.push = push;
        }

        public String getIs_mobile_hidden() {
            return is_mobile_hidden;
        }

        public void setIs_mobile_hidden(String is_mobile_hidden) {
            this.is_mobile_hidden = is_mobile_hidden;
        }

        public String getMmtoken() {
            return mmtoken;
        }

        public void setMmtoken(String mmtoken) {
            this.mmtoken = mmtoken;
        }

        public String getSjstatus() {
            return sjstatus;
        }

        public void setSjstatus(String sjstatus) {
            this.sjstatus = sjstatus;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }

    /**
     * Wraps one token string in its own object, so reading it requires checking getWyyxtoken() for
     * null before calling getToken().
     */
    public static class WyyxtokenBean implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
