/*
 * Maps a cached user to the xUtils table user_info, with user_id, user_name and user_img stored in
 * columns named after their fields.
 */
package com.example.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * A cached user (id, name, picture), a row of the xUtils database "db_user_info" (RongUser).
 */
@Table(name = "user_info")
public class DbUserInfoBean implements Serializable {
    private int id;
    @Column(column = "user_id")
    private String user_id;
    @Column(column = "user_name")
    private String user_name;
    @Column(column = "user_img")
    private String user_img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }
}
