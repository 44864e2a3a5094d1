package com.melnoro.baseUtil.connpool;

/**
 * 创建socket连接：heartbeat为0且heartbeatData为null时为短连接，否则为长连接
 */
public interface SocketConnectionFactory {

    /** @return 新连接，连接失败时返回null */
    SocketConnection createConnection(String host, int port, int timeout, int heartbeat, String heartbeatData);
}
