/*
 * Implemented by the user of the connection code. The two heartbeat checks tell heartbeat frames
 * in either direction apart from data, and createMsgPack supplies the fresh pack that onReceived
 * later receives once complete.
 */
package com.melnoro.baseUtil.connpool.mina;

/**
 * 报文协议接口：由使用方实现，定义字符集、报文头/心跳报文长度、心跳报文以及收到报文后的处理
 */
public interface IMsgProtocol {

    /** 字符集名称，如"UTF-8" */
    String getCharset();

    /** 心跳报文长度，也是报文头长度：解码时先读这么多字节 */
    int getHeartbeatSize();

    /** 心跳请求报文，null表示不发送 */
    byte[] getReqHeartbeat();

    /** 心跳响应报文，null表示不应答 */
    byte[] getResHeartbeat();

    boolean isReqHeartbeat(byte[] data);

    boolean isResHeartbeat(byte[] data);

    /** 解码时为每个报文新建一个报文包 */
    MsgPack createMsgPack();

    /** 收到一个完整报文 */
    void onReceived(MsgPack msgPack);
}
