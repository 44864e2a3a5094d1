package com.example.utils.dbutils.dbvideo;

import java.io.Serializable;

/**
 * Base of the stored video records: the row id (the xUtils primary key, filled in on save).
 */
public class DbVideoBase implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
