/*
 * Connections are lent out by getConnection and handed back through returnConnection, which
 * answers with a boolean.
 */
package com.melnoro.baseUtil.connpool;

/**
 * socket连接池
 */
public interface SocketConnectionPool {

    /** 创建最小连接数的连接 */
    void init();

    /** @return 一个连接；池已销毁或等待超时时返回null */
    SocketConnection getConnection();

    boolean returnConnection(SocketConnection conn);

    void restart();

    /** 关闭全部连接，之后getConnection返回null */
    void destory();
}
