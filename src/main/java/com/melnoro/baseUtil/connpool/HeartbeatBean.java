/*
 * Mutable pair of heartbeat settings. The no-argument constructor keeps the defaults of 30 and an
 * empty string, while the two-argument constructor and the setters store values as given, zero or
 * null included.
 */
package com.melnoro.baseUtil.connpool;

/**
 * 长连接心跳设置：发送间隔（秒）与心跳报文
 */
public class HeartbeatBean {

    private int heartbeat_time = 30;
    private String heartbeat_data = "";

    public HeartbeatBean() {
    }

    public HeartbeatBean(int heartbeat_time, String heartbeat_data) {
        this.heartbeat_time = heartbeat_time;
        this.heartbeat_data = heartbeat_data;
    }

    public int getHeartbeat_time() {
        return heartbeat_time;
    }

    public void setHeartbeat_time(int heartbeat_time) {
        this.heartbeat_time = heartbeat_time;
    }

    public String getHeartbeat_data() {
        return heartbeat_data;
    }

    public void setHeartbeat_data(String heartbeat_data) {
        this.heartbeat_data = heartbeat_data;
    }
}
