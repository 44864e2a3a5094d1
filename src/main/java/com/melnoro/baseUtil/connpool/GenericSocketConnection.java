/*
 * Wraps one TCP socket with data streams, for sending bytes or UTF-8 text and reading replies, and
 * carries an id and alive flag for a connection pool. The short-connection constructor only opens
 * the socket. The long-connection constructor also starts a heartbeat task that repeatedly sends a
 * fixed message and then sleeps, pausing while heartbeats are disabled. The heartbeat task,
 * enableHeartBreak, setKeepAlive and close share the isKeepAlive flag and the locker monitor, and
 * each change notifies the waiting task. Sends reopen the socket if it was closed, and close
 * releases the streams and the socket.
 */
package com.melnoro.baseUtil.connpool;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

public class GenericSocketConnection implements SocketConnection {

    static final Logger logger = Logger.getLogger(GenericSocketConnection.class.getName());
    private Socket socket;//一个套接字连接
    private DataInputStream in;//输入流
    private DataOutputStream out;//输出流
    private String host;//主机ip或名称
    private int port;//端口号
    private int timeout;//连接超时时长（毫秒） 

    private int heartbeat_time = 0;//心跳发送间隔（毫秒）时长
    private String heartbeat_data;//发送心跳的报文
    private volatile boolean isKeepAlive = false;//保持连接（即所谓的长连接）

    private int connId = 0;//连接序号，用于连接池管理
    private boolean alive = false;//连接是否保持（本连接）

    // 创建短连接
    public GenericSocketConnection(String host, int port, int timeout) throws IOException {
        this.host = host;
        this.port = port;
        // Timeouts and heartbeat intervals arrive in seconds and are stored in milliseconds, e.g.
        // timeout 30 becomes 30000 for setSoTimeout.
        this.timeout = timeout * 1000;
        isKeepAlive = false;
        heartbeat_time = 0;
        heartbeat_data = null;

        // ctreateSocket reads this.timeout rather than its argument, so the field must be assigned
        // before this call.
        ctreateSocket(host, port, timeout);

        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
        this.alive = true;
    }

    //创建长连接
    public GenericSocketConnection(String host, int port, int timeout, int heartbeat_time, String heartbeat_data) throws IOException {
        this.host = host;
        this.port = port;
        this.timeout = timeout * 1000;
        isKeepAlive = true;
        this.heartbeat_time = heartbeat_time * 1000;
        this.heartbeat_data = heartbeat_data;

        ctreateSocket(host, port, timeout);

        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
        this.alive = true;

        // 开启心跳机制
        heartBreaker = new HeartBreakThread(this);
        // The heartbeat runs on a newly created cached thread pool; as an inner class it reads
        // this connection's flags and heartbeat settings directly.
        Executors.newCachedThreadPool().execute(heartBreaker);
    }


    /**
     * Heartbeat on/off switch; while it is false the heartbeat task waits on locker until
     * enableHeartBreak(true), setKeepAlive or close notifies it.
     */
    private Boolean bHearBreak = true;//启用心跳（默认为开启的）

    private Object locker = new Object();//线程锁

    public void enableHeartBreak(boolean enable) {
        synchronized (locker) {
            bHearBreak = enable;
            if (bHearBreak) {
                locker.notifyAll();
            }
        }
    }

    protected boolean isEnableHeartBreak() {
        return bHearBreak.booleanValue();
    }

    public class HeartBreakThread implements Runnable {

        private GenericSocketConnection request;

        public HeartBreakThread(GenericSocketConnection request) {
            this.request = request;
        }

        public void run() {
            // Each pass waits while heartbeats are disabled, then rechecks isKeepAlive so that a
            // close during the wait ends the loop, then sends and sleeps heartbeat_time ms.
            while (isKeepAlive) {
                try {
                    synchronized (locker) {
                        while (!isEnableHeartBreak() && isKeepAlive) {
                            locker.wait();
                        }
                    }
                    if (!isKeepAlive) {
                        break;
                    }
                    logger.debug("开始发送心跳包");
                    request.sendData(heartbeat_data);
                    logger.debug("完成发送心跳包");
                    Thread.sleep(heartbeat_time);
                } catch (IOException e) {
                    logger.error("发送 心跳包发生IO异常", e);

                    // close() clears isKeepAlive, so any failure ends the loop after this pass.
                    request.close();
                    request = null;
                } catch (InterruptedException e) {
                    logger.error("发送 心跳包发生中断异常", e);

                    request.close();
                    request = null;
                } catch (Exception e) {
                    logger.error("发送 心跳包发生中断异常", e);

                    request.close();
                    request = null;
                }
            }
            logger.info("心跳线程结束。");
        }
    }

    private HeartBreakThread heartBreaker = null;//心跳线程（存在长连接的情况）

    private void ctreateSocket(String host, int port, int timeout) throws IOException {
        socket = new Socket(host, port);
        socket.setSoTimeout(this.timeout);
        socket.setKeepAlive(true);
        if (isKeepAlive) {
            //长连接时启用keep-alive
            socket.setKeepAlive(true);
        }
        //关闭时最多等待5秒发送剩余数据
        socket.setSoLinger(true, 5);
    }

    public int getID() {
        return connId;
    }

    public void setID(int id) {
        connId = id;
    }

    public boolean isAlive() {
        return this.alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    /**
     * 如果服务器端断开(socket.close())socket连接将返回true
     */
    public boolean isServerClose() {
        try {
            // sendUrgentData(0) sends one urgent byte, and any exception counts as the peer having
            // closed, so a null socket after close() also reports true.
            socket.sendUrgentData(0);//发送紧急数据探测连接
        } catch (Exception e) {
            return true;//服务器已经断开连接
        }
        return false;//服务器正常连接
    }

    public void connect() throws IOException {
        //
        // do nothing
        //
    }


    /**
     * 发送数据
     *
     * @param data 待发送的数据
     * @return 发送的字节数
     * @throws Exception
     */
    @Override
    public synchronized int sendData(byte[] data) throws Exception {
        if (data == null) {
            return 0;
        }

        //连接已关闭时重新建立
        if (socket == null || socket.isClosed()) {
            ctreateSocket(host, port, timeout);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        out.write(data);
        out.flush();

        return data.length;
    }


    public synchronized int sendData(String data) throws Exception {
        if (data == null) {
            return 0;
        }

        //连接已关闭时重新建立
        if (socket == null || socket.isClosed()) {
            ctreateSocket(host, port, timeout);

            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        // The text goes as UTF-8, the charset the MINA pool uses by default; the bytes sent are
        // counted, as in sendData(byte[]).
        byte[] bytes = data.getBytes("UTF-8");
        out.write(bytes);
        out.flush();
        return bytes.length;
    }

    /**
     * 读取返回数据
     */
    public synchronized byte[] receiveData() throws IOException {
        // Returns a single read of at most 1024 bytes, trimmed to the count actually read, so a
        // longer or network-split message arrives over several calls. End of stream closes the
        // connection and returns null.
        byte[] recDatas = new byte[1024];
        int len = in.read(recDatas);
        if (len == -1) {
            logger.error("读取数据失败，len=-1。");
            close();
            return null;
        }
        logger.debug("接收到" + len + "字节的数据");
        return Arrays.copyOf(recDatas, len);
    }

    /**
     * 读取返回数据，按照指定的数据的长度
     */
    public synchronized byte[] receiveData(int length) throws IOException {

        ByteArrayOutputStream outStream = new ByteArrayOutputStream(length);
        byte[] recDatas = new byte[length];
        int len = 0;

        do {
            // Reads until exactly length bytes are gathered, each read asking only for the
            // remaining count; e.g. length 10 may arrive as 6 then 4 bytes. End of stream midway
            // closes the connection and returns null, dropping the partial bytes. Length 0 returns
            // an empty array.
            int readLen = in.read(recDatas, 0, length - len);
            if (readLen == -1) {
                logger.error("读取数据失败，len=-1。");
                close();
                return null;
            }

            len += readLen;
            outStream.write(recDatas, 0, readLen);
        } while ((length - len) != 0);

        logger.debug("接收到" + len + "字节的数据");
        return outStream.toByteArray();
    }

    public boolean isKeepAlive() {
        return isKeepAlive;
    }

    public void setKeepAlive(boolean isKeepAlive) {
        // Notifying wakes a heartbeat task parked on locker so it sees the new flag; false lets it
        // exit.
        this.isKeepAlive = isKeepAlive;
        synchronized (locker) {
            locker.notifyAll();
        }
    }

    /**
     * 释放socket连接资源
     */
    public synchronized void close() {

        // The heartbeat is stopped first, so its task ends after its current wait or sleep.
        isKeepAlive = false;
        synchronized (locker) {
            locker.notifyAll();
        }

        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                logger.error("关闭inputstream发生异常。", e);
            }
        }

        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                logger.error("关闭outputstream发生异常。", e);
            }
        }

        if (socket != null) {
            try {
                socket.close();
                // alive becomes false only when socket.close() succeeds.
                alive = false;
            } catch (IOException e) {
                logger.error("关闭socket连接发送异常", e);
            }
        }

        // A null socket makes the next sendData reopen the connection.
        out = null;
        in = null;
        socket = null;
    }

}
