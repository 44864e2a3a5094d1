/*
 * Contract for one pooled socket connection. setID may throw IOException and the receive methods
 * may too, while both sendData forms may throw any Exception.
 */
package com.melnoro.baseUtil.connpool;

import java.io.IOException;

/**
 * 连接池中的一个socket连接
 */
public interface SocketConnection {

    int getID();

    void setID(int id) throws IOException;

    boolean isAlive();

    /** 服务器端已断开时返回true */
    boolean isServerClose();

    /** @return 发送的字节数 */
    int sendData(byte[] data) throws Exception;

    int sendData(String data) throws Exception;

    /** 读取一次返回的数据（最多1024字节），流结束时返回null */
    byte[] receiveData() throws IOException;

    /** 读取指定长度的返回数据，流结束时返回null */
    byte[] receiveData(int length) throws IOException;

    void close();
}
