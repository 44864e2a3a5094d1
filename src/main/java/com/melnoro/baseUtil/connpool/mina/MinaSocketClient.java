/*
 * Wraps one Mina NIO client connection and acts as its IoHandler. connect builds a fresh connector
 * with timeouts, a logging filter, a codec filter built from MsgProtocol, a keep-alive filter for
 * long connections and a reconnection filter at the head of the chain, then opens the session
 * synchronously. Decoded MsgPack messages go to the IMsgProtocol given to connect, which also
 * supplies the heartbeat bytes. The session field is shared with the reconnection filter, which
 * replaces it after a drop; close disposes the connector, and the reconnection loop stops once it
 * sees that.
 */
package com.melnoro.baseUtil.connpool.mina;

import com.alibaba.fastjson.JSONObject;

import java.net.InetSocketAddress;

import org.apache.log4j.Logger;
import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.filterchain.IoFilter;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;
import org.apache.mina.filter.logging.LogLevel;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class MinaSocketClient extends IoHandlerAdapter {

    static final Logger log = Logger.getLogger(MinaSocketClient.class);

    private IoConnector connector = null;
    private IoSession session = null;

    /**
     * Assigned by MinaConnectionPool and read back for its log messages.
     */
    private int connId = 0;
    private IMsgProtocol msgProtocol = null; //报文协议接口

    private String host = null;
    private int port = 0;
    private int timeout = 0; //连接超时，单位：秒
    /**
     * Set by the constructor chosen: only the four-argument form sets it, which makes connect add
     * the keep-alive filter.
     */
    private boolean isKeepAlive = false;
    private int heartbeat_time = 0; //心跳检查时间，单位：秒

    public MinaSocketClient(String host, int port, int connTimeOut) {
        this.host = host;
        this.port = port;
        this.timeout = connTimeOut;
        this.isKeepAlive = false;
    }

    public MinaSocketClient(String host, int port, int connTimeOut, int heartbeat_time) {
        this.host = host;
        this.port = port;
        this.timeout = connTimeOut;
        this.heartbeat_time = heartbeat_time;
        this.isKeepAlive = true;
    }

    public int getID() {
        return connId;
    }

    public void setID(int id) {
        connId = id;
    }

    public boolean connect(IMsgProtocol msgProtocol) {
        connector = new NioSocketConnector();

        // The timeout is kept in seconds, so 30 becomes 30000 milliseconds for the connect
        // attempt.
        connector.setConnectTimeoutMillis(timeout * 1000);
        connector.getSessionConfig().setMaxReadBufferSize(10240000);
        // Heartbeat interval in seconds drives the WRITER_IDLE events the keep-alive filter reacts
        // to; for a short connection heartbeat_time is 0.
        connector.getSessionConfig().setWriterIdleTime(heartbeat_time); //写空闲时间，单位：秒
        connector.getSessionConfig().setWriteTimeout(timeout);
        ((SocketSessionConfig) (connector.getSessionConfig())).setTcpNoDelay(true);

        // 创建日志过滤器
        LoggingFilter mdcInjectionFilter = new LoggingFilter();

        mdcInjectionFilter.setExceptionCaughtLogLevel(LogLevel.DEBUG);
        mdcInjectionFilter.setMessageReceivedLogLevel(LogLevel.DEBUG);
        mdcInjectionFilter.setMessageSentLogLevel(LogLevel.DEBUG);
        mdcInjectionFilter.setSessionClosedLogLevel(LogLevel.DEBUG);
        mdcInjectionFilter.setSessionCreatedLogLevel(LogLevel.DEBUG);
        mdcInjectionFilter.setSessionIdleLogLevel(LogLevel.DEBUG);
        mdcInjectionFilter.setSessionOpenedLogLevel(LogLevel.DEBUG);

        // 把这个过滤器加入到这个过滤器链中
        connector.getFilterChain().addLast("logger", mdcInjectionFilter);
        ProtocolCodecFilter codecFilter = new ProtocolCodecFilter(new MsgProtocol(msgProtocol));
        // 把这个过滤器加入到这个过滤器链中
        connector.getFilterChain().addLast("codec", codecFilter);

        // 设置为长连接
        if (isKeepAlive) {
            KeepAliveMessageFactoryImpl heartbeatFactory = new KeepAliveMessageFactoryImpl();
            KeepAliveRequestTimeoutHandlerImpl heartbeatHandler = new KeepAliveRequestTimeoutHandlerImpl();
            // A heartbeat request is sent after heartbeat_time seconds without writes, and a
            // response is awaited for the same number of seconds; a missed response only reaches
            // the logging handler below.
            KeepAliveFilter heartbeat = new KeepAliveFilter(heartbeatFactory, IdleStatus.WRITER_IDLE, heartbeatHandler);
            // Idle events handled by the filter are not passed on, so sessionIdle in this class
            // does not receive them.
            heartbeat.setForwardEvent(false);
            heartbeat.setRequestInterval(heartbeat_time);
            heartbeat.setRequestTimeout(heartbeat_time);

            connector.getFilterChain().addLast("heartbeat", heartbeat);
        }

        // 断线后自动重连，直到连接成功或connector已被销毁
        IoFilterAdapter ioFilterAdapter = new IoFilterAdapter() {
            @Override
            public void sessionClosed(IoFilter.NextFilter nextFilter, IoSession sess) throws Exception {
                // Loops until a new session is connected or the connector is disposed, waiting 3
                // seconds before each attempt; the event is not passed to nextFilter, so later
                // filters and this class's sessionClosed do not see it.
                do {
                    try {
                        if (connector.isDisposed()) {
                            log.info("应用服务器已经关闭，长连接线程将退出！！！！！");
                            break;
                        }

                        // 重连的间隔时间
                        Thread.sleep(3000); //三秒重试一次
                        ConnectFuture connFuture = connector.connect();
                        connFuture.awaitUninterruptibly();
                        // Replaces the shared session, so later write and isAlive calls use the
                        // new connection.
                        session = connFuture.getSession();
                        if (session.isConnected()) {
                            log.info("断线重连[" + connector.getDefaultRemoteAddress().toString() + "]成功");
                            break;
                        }
                    } catch (Exception ex) {
                        log.info("重连服务器登录失败,3秒再连接一次:" + ex.getMessage());
                    }
                } while (true);
            }
        };

        // Added first so it sees the close event before the logging, codec and heartbeat filters.
        connector.getFilterChain().addFirst("reconnection", ioFilterAdapter);

        // Set before connecting. messageReceived and the heartbeat factory both read it.
        this.msgProtocol = msgProtocol;

        try {
            connector.setHandler(this);
            // Stored as the default remote address so the reconnection filter can call connect()
            // with no arguments.
            connector.setDefaultRemoteAddress(new InetSocketAddress(host, port));
            ConnectFuture future = connector.connect(new InetSocketAddress(host, port));
            future.awaitUninterruptibly();
            // getSession throws if the attempt failed, which lands in the catch; the connector is
            // then disposed and false makes the pool discard this client.
            session = future.getSession();
        } catch (Exception e) {
            log.error("创建Mina Connector的Session发生异常", e);
            connector.dispose();
            return false;
        }

        return true;
    }

    public boolean isAlive() {
        // A client that never connected has no session and counts as dead; otherwise the current
        // session decides, which after a reconnect is the new one.
        if (session == null) {
            return false;
        } else {
            return session.isConnected();
        }
    }

    public void close() {
        // 连接关闭
        if (connector.isActive()) {
            log.info("开始关闭socket[" + session.getRemoteAddress() + "]连接....");
            session.close(false);
            session.getCloseFuture().awaitUninterruptibly();
            log.info("开始关闭socket[" + session.getRemoteAddress() + "]连接关闭成功。");
        }
        // Disposal happens in every case, which also stops the reconnection loop on its next
        // check.
        connector.dispose();
    }

    public void write(MsgPack msg) {
        // The MsgPack passes through the codec filter, which encodes it with the IMsgProtocol
        // given to connect.
        session.write(msg);
    }

    @Override
    public void exceptionCaught(IoSession mina_session, Throwable cause) throws Exception {
        log.error("Socket[" + host + ":" + port + "]发生异常", cause);
    }

    @Override
    public void messageReceived(IoSession mina_session, Object message) throws Exception {
        // MsgPack values come from the codec's decoder and go to the protocol callback; anything
        // else is logged as JSON at debug level, and null is ignored.
        if (message instanceof MsgPack)
        {
            MsgPack msgPack = (MsgPack) message;
            msgProtocol.onReceived(msgPack);
        } else if (message != null) {
            log.debug("收到未知消息包： " + JSONObject.toJSONString(message));
        }
    }

    @Override
    public void messageSent(IoSession mina_session, Object message) throws Exception {
        MsgPack msgPack = (MsgPack) message;
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        log.info("Socket[" + host + ":" + port + "] session 已关闭");
    }

    @Override
    public void sessionCreated(IoSession session) throws Exception {
        log.info("Socket[" + host + ":" + port + "] session 已创建");
    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        log.info("Socket[" + host + ":" + port + "] session 已打开");
    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
    }

    private static class KeepAliveRequestTimeoutHandlerImpl implements KeepAliveRequestTimeoutHandler {
        @Override
        public void keepAliveRequestTimedOut(KeepAliveFilter filter, IoSession session) throws Exception {
            // Only logs; the session stays open after a missed heartbeat response.
            log.info("没有收到心跳消息!");
        }
    }

    // 心跳包类
    private class KeepAliveMessageFactoryImpl implements KeepAliveMessageFactory {

        @Override
        public boolean isRequest(IoSession session, Object message) {
            if (!(message instanceof org.apache.mina.core.buffer.IoBuffer)) {
                return false;
            }

            IoBuffer ioBuffer = (IoBuffer) message;
            if (!ioBuffer.hasRemaining()) {
                return false;
            }

            // Reads getHeartbeatSize bytes from the buffer's current position, moving that
            // position, and lets the protocol judge whether they form a heartbeat request.
            byte[] data = new byte[msgProtocol.getHeartbeatSize()];
            ioBuffer.get(data);

            return msgProtocol.isReqHeartbeat(data);
        }

        @Override
        public boolean isResponse(IoSession session, Object message) {
            if (!(message instanceof org.apache.mina.core.buffer.IoBuffer)) {
                return false;
            }

            IoBuffer ioBuffer = (IoBuffer) message;
            if (!ioBuffer.hasRemaining()) {
                return false;
            }

            byte[] data = new byte[msgProtocol.getHeartbeatSize()];
            ioBuffer.get(data);

            return msgProtocol.isResHeartbeat(data);
        }

        // 心跳请求包，协议未定义时不发送
        @Override
        public Object getRequest(IoSession session) {
            byte[] heartbeatReqContent = msgProtocol.getReqHeartbeat();
            if (heartbeatReqContent == null) {
                log.info("无需发送心跳消息");
                return null;
            }

            IoBuffer ioBuffer = IoBuffer.wrap(heartbeatReqContent);
            log.info("心跳请求信息,hex-string=" + ioBuffer.getHexDump());

            return ioBuffer;
        }

        // 心跳响应包，协议未定义时不发送
        @Override
        public Object getResponse(IoSession session, Object req) {
            byte[] heartbeatResContent = msgProtocol.getResHeartbeat();
            if (heartbeatResContent == null) {
                log.info("无需发送心跳响应消息");
                return null;
            }

            IoBuffer ioBuffer = IoBuffer.wrap(heartbeatResContent);
            log.info("心跳响应信息,hex-string=" + ioBuffer.getHexDump());

            return ioBuffer;
        }
    }

}
