/*
 * Keeps a bounded set of MinaSocketClient connections to one host and port, split into an idle
 * queue and an in-use queue whose combined size getConnection compares against MAX_SIZE. init must
 * run before getConnection or returnConnection because it creates both queues and opens up to
 * MIN_SIZE connections. getConnection takes an idle connection, opens a new one or waits for a
 * returned one, and replaces a dead one; returnConnection moves a connection back to the idle
 * queue. destory closes everything and makes getConnection return null until restart runs init
 * again.
 */
package com.melnoro.baseUtil.connpool.mina;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * 
 * Description:     Mina socket连接池
 */
public class MinaConnectionPool {

    static final Logger logger = Logger.getLogger(MinaConnectionPool.class.getName());

    /**
     * Shared by every pool in the process, so IDs are unique across pools; getConnectionId hands
     * out 1, 2, 3 and so on under the class lock.
     */
    private static int connId = 1; //连接ID

    /**
     * Set by destory; while it is true, getConnection returns null at once.
     */
    private boolean isStopping = false;
    private ArrayBlockingQueue<MinaSocketClient> connections = null; //空闲连接队列
    private ArrayBlockingQueue<MinaSocketClient> usingConnections = null; //已使用连接队列

    private String HOST; //主机IP
    private int PORT; //端口
    private int MAX_SIZE; //最大连接数
    private int MIN_SIZE; //最小连接数
    private int TIMEOUT; //Socket连接超时，单位：秒
    /**
     * The constructors multiply the seconds they receive by 1000, so a poolTimeout of 10 becomes
     * 10000 here.
     */
    private int POOL_TIMEOUT; //连接池超时时间，获取不到连接时的等待时间，单位：毫秒
    /**
     * Zero selects short connections in createConnection; any other value is the heartbeat
     * interval passed to each MinaSocketClient.
     */
    private int HEARTBEAT_TIME; //如果heartTime不为0，则创建的是长连接，时间单位：秒

    private IMsgProtocol iMsgProtocol; //报文协议接口

    /**
     * 
     * Description: 创建长连接池构造函数
     * 
     * @param host
     * @param port
     * @param maxSize
     * @param minSize
     * @param poolTimeout
     * @param timeout
     * @param heartbeatTime
     * @param iMsgProtocol
     */
    public MinaConnectionPool(String host, int port, int maxSize, int minSize, int poolTimeout, int timeout,
            int heartbeatTime, IMsgProtocol iMsgProtocol) {
        this.HOST = host;
        this.PORT = port;
        this.MAX_SIZE = maxSize;
        this.MIN_SIZE = minSize;
        this.TIMEOUT = timeout;
        this.POOL_TIMEOUT = poolTimeout * 1000;
        this.HEARTBEAT_TIME = heartbeatTime;
        this.iMsgProtocol = iMsgProtocol;
    }

    /**
     * 
     * Description: 创建短连接池构造函数
     * 
     * @param host
     * @param port
     * @param maxSize
     * @param minSize
     * @param poolTimeout
     * @param timeout
     * @param iMsgProtocol
     */
    public MinaConnectionPool(String host, int port, int maxSize, int minSize, int poolTimeout, int timeout,
            IMsgProtocol iMsgProtocol) {
        this.HOST = host;
        this.PORT = port;
        this.MAX_SIZE = maxSize;
        this.MIN_SIZE = minSize;
        this.POOL_TIMEOUT = poolTimeout * 1000;
        this.TIMEOUT = timeout;
        this.HEARTBEAT_TIME = 0;
        this.iMsgProtocol = iMsgProtocol;
    }

    /**
     * 
     * Description:     获取连接
     * 
     * @return
     */
    public MinaSocketClient getConnection() {
        if (isStopping) {
            return null;
        }

        MinaSocketClient socketClient = null;
        try {

            // Below MAX_SIZE the caller never waits for a returned connection: an idle connection
            // is taken if there is one, otherwise a new one is opened. The check and the creation
            // hold the pool lock, so the caller may wait while another caller connects.
            boolean full;
            synchronized (this) {
                full = (this.usingConnections.size() + this.connections.size()) >= this.MAX_SIZE;
                if (!full) //创建新连接
                {
                    socketClient = this.connections.poll();
                    if (socketClient == null) {
                        MinaSocketClient client = createConnection(HOST, PORT, this.TIMEOUT, this.HEARTBEAT_TIME);
                        logger.info("连接池没有空闲的连接，且当前连接数小于" + this.MAX_SIZE + ",所以创建一个新的连接。");
                        socketClient = client;
                    }
                    if (socketClient != null) {
                        this.usingConnections.offer(socketClient);
                    }
                }
            }
            if (full) {
                // At MAX_SIZE only a connection given back through returnConnection can satisfy
                // this; after POOL_TIMEOUT milliseconds with none, poll returns null and so does
                // getConnection.
                socketClient = this.connections.poll(POOL_TIMEOUT, TimeUnit.MILLISECONDS);
            }

        } catch (InterruptedException e) {
            logger.error("获取空闲连接发送中断异常", e);
        }

        //获取连接成功，放入使用中的集合
        if (socketClient != null) {
            // A connection taken from either queue may have been closed by the peer; it is closed,
            // dropped from the in-use queue and replaced by a freshly opened one, so the slot is
            // reused.
            if (!socketClient.isAlive()) //连接已经关闭
            {
                socketClient.close();
                this.usingConnections.remove(socketClient);
                socketClient = createConnection(HOST, PORT, this.TIMEOUT, this.HEARTBEAT_TIME);
                logger.info("从连接池获取的连接已经关闭，重新创建。");
            }

            if (socketClient != null) {
                // Connections handed out under the lock are already in the in-use queue and the
                // contains check keeps them from being added twice; ones from the timed wait or a
                // replacement are added here.
                if (!usingConnections.contains(socketClient) && !usingConnections.offer(socketClient)) {
                    logger.error("已使用连接已满，无法将连接放入队列！！！");
                }
                logger.info("从连接池获取的连接一个连接。连接ID：" + socketClient.getID());
            }
        }

        logger.info("连接池中空闲连接数为：" + connections.size() + ", 已使用连接数为：" + usingConnections.size());

        return socketClient;
    }

    /**
     * 
     * Description:     归还连接
     * 
     * @param socketClient
     * @return
     */
    public boolean returnConnection(MinaSocketClient socketClient) {
        //将连接从使用中队列中删除
        this.usingConnections.remove(socketClient);

        // The idle queue holds MAX_SIZE entries, so offer fails only when it is already full; the
        // connection is then in neither queue and is not closed.
        if (!connections.offer(socketClient)) {
            logger.error("空闲连接已满，无法将连接放入队列！！！");
            logger.error("连接ID[" + socketClient.getID() + "]返回空闲队列失败。");
            return false;
        }

        logger.info("连接ID[" + socketClient.getID() + "]返回空闲队列成功。");
        logger.info("连接池中空闲连接数为：" + connections.size() + ", 已使用连接数为：" + usingConnections.size());

        return true;
    }

    /**
     * 
     * Description:     初始化
     */
    public void init() {
        // Both queues get capacity MAX_SIZE; the idle queue is fair, so threads waiting in
        // getConnection receive returned connections in arrival order.
        this.usingConnections = new ArrayBlockingQueue<MinaSocketClient>(this.MAX_SIZE);
        this.connections = new ArrayBlockingQueue<MinaSocketClient>(this.MAX_SIZE, true);

        for (int i = 0; i < MIN_SIZE; i++) //按最小连接数创建连接
        {
            MinaSocketClient client = createConnection(HOST, PORT, this.TIMEOUT, this.HEARTBEAT_TIME);
            if (client != null) {
                if (!connections.offer(client)) {
                    logger.error("连接放入连接池时失败。");
                }
            } else {
                logger.error("连接" + HOST + ":" + PORT + "失败");
                // The first failed connect stops filling, so the pool may start with fewer than
                // MIN_SIZE idle connections, even none; getConnection then opens more on demand.
                break;
            }

        }
        logger.info("Socket连接池已创建，连接数：" + this.connections.size());
    }

    /**
     * 
     * Description:     重启
     */
    public void restart() {
        this.destory();
        this.init();
        // Cleared only after init has rebuilt the queues, so getConnection keeps returning null
        // until the new connections exist.
        this.isStopping = false;
    }

    /**
     * 
     * Description:     销毁
     */
    public void destory() {
        // Set first so getConnection stops handing out connections while both queues are drained
        // and each client closed.
        this.isStopping = true;

        while (true) {
            MinaSocketClient socketClient = this.connections.poll();
            if (socketClient == null) {
                break;
            }

            socketClient.close();
        }

        while (true) {
            MinaSocketClient socketClient = this.usingConnections.poll();
            if (socketClient == null) {
                break;
            }

            socketClient.close();
        }
    }

    /**
     * 
     * Description:     创建连接
     * 
     * @param host          目标服务器IP
     * @param port          目标服务器端口
     * @param soTimeout     socket超时时间,单位：秒
     * @param heartbeatTime for long connection 
     * @return
     */
    private MinaSocketClient createConnection(String host, int port, int soTimeout, int heartbeatTime) {
        try {
            MinaSocketClient socketClient = null;
            if (heartbeatTime == 0) //短连接
            {
                logger.info("开始创建到" + host + ":" + port + "的短连接...");
                socketClient = new MinaSocketClient(host, port, soTimeout);
                logger.info("创建到" + host + ":" + port + "的短连接成功。");
            } else //长连接
            {
                logger.info("开始创建到" + host + ":" + port + "的长连接...");
                socketClient = new MinaSocketClient(host, port, soTimeout, heartbeatTime);
                logger.info("创建到" + host + ":" + port + "的长连接成功。");
            }

            // The ID is assigned before connecting, so a failed attempt still uses up an ID.
            socketClient.setID(getConnectionId());
            logger.info("连接ID：" + socketClient.getID());
            // Returns null both when connect reports failure and when any exception is thrown, so
            // callers only need a null check.
            if (!socketClient.connect(this.iMsgProtocol)) {
                logger.error("连接到" + host + ":" + port + "失败！");
                return null;
            }

            logger.error("连接到" + host + ":" + port + "成功！");
            return socketClient;
        } catch (Exception e) {
            logger.error("创建Mina socket连接异常。", e);
            return null;
        }
    }

    private synchronized int getConnectionId() {
        synchronized (MinaConnectionPool.class) {
            return connId++;
        }
    }

}
