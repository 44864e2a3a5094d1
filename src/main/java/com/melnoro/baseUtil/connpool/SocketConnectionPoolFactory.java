package com.melnoro.baseUtil.connpool;

import java.util.Properties;

/**
 * 创建并初始化socket连接池
 */
public interface SocketConnectionPoolFactory {

    /** 按SERVER_HOST、SERVER_PORT、MAX_SIZE、MIN_SIZE、TIMEOUT、POOL_TIMEOUT、KEEP_ALIVE、HEARTBEAT_TIME、HEARTBEAT_DATA创建 */
    SocketConnectionPool createConnectionPool(Properties properties);

    /** 短连接池 */
    SocketConnectionPool createConnectionPool(String host, int port, int maxSize, int minSize, int poolTimeout, int timeout);

    /** 长连接池 */
    SocketConnectionPool createConnectionPool(String host, int port, int maxSize, int minSize, int poolTimeout, int timeout,
            HeartbeatBean heartbeat);
}
