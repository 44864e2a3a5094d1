/*
 * Hands out and takes back socket connections to one host and port, keeping idle ones in a fair
 * bounded queue and lent ones in a second queue so that their sum can be capped at MAX_SIZE. init
 * must run first, since it builds both queues and opens up to MIN_SIZE connections. After that,
 * getConnection and returnConnection move connections between the two queues. destory closes
 * everything and makes getConnection return null until init runs again, which is all that restart
 * does. Heartbeat settings are only passed on to the connection factory; short-connection pools
 * pass 0 and null.
 */
package com.melnoro.baseUtil.connpool;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class GenericSocketConnectionPool implements SocketConnectionPool {
	static final Logger logger = Logger.getLogger(GenericSocketConnectionPool.class.getName());
	private boolean isStopping = false;
	/*空闲连接使用了公平的重入锁*/
	private ArrayBlockingQueue<SocketConnection> connections = null;
	private ArrayBlockingQueue<SocketConnection> usingConnections = null;
	private SocketConnectionFactory connectionFactory;//创建连接的连接工厂
	private String HOST;// 服务端IP
	private int PORT;// 服务端端口号
	private int MAX_SIZE;
	private int MIN_SIZE;

	private int POOL_TIMEOUT;// 从连接池获取一个连接时的最长等待时间（毫秒），超时仍未获取到连接则返回null
	private int TIMEOUT;// 发送消息时，收取消息的超时时间
	private int HEARTBEAT_TIME;// 如果是长连接，则会定期发送心跳保持连接活动
	private String HEARTBEAT_DATA;// 如果是长连接，则发送心跳的内容
	
	public GenericSocketConnectionPool(SocketConnectionFactory connectionFactory,String HOST, int PORT, int MAX_SIZE, int MIN_SIZE, int POOL_TIMEOUT, int TIMEOUT) {// 创建短连接
		this.connectionFactory = connectionFactory;
		this.HOST = HOST;
		this.PORT = PORT;
		this.MAX_SIZE = MAX_SIZE;
		this.MIN_SIZE = MIN_SIZE;
		// The argument is in seconds and is stored in milliseconds, so the factory default of 60
		// becomes 60000 ms for the timed wait in getConnection, while TIMEOUT is passed on
		// unconverted.
		this.POOL_TIMEOUT = POOL_TIMEOUT * 1000;
		this.TIMEOUT = TIMEOUT;
		this.HEARTBEAT_TIME = 0;
		this.HEARTBEAT_DATA = null;
	}

	public GenericSocketConnectionPool(SocketConnectionFactory connectionFactory,String HOST, 
			int PORT, int MAX_SIZE, int MIN_SIZE, int POOL_TIMEOUT, int TIMEOUT, HeartbeatBean heartbeat) {// 创建长连接
		this.connectionFactory = connectionFactory;
		this.HOST = HOST;
		this.PORT = PORT;
		this.MAX_SIZE = MAX_SIZE;
		this.MIN_SIZE = MIN_SIZE;
		this.TIMEOUT = TIMEOUT;
		this.POOL_TIMEOUT = POOL_TIMEOUT * 1000;
		this.HEARTBEAT_TIME = heartbeat.getHeartbeat_time();
		this.HEARTBEAT_DATA = heartbeat.getHeartbeat_data();
	}
	
	public void setConnectionFactory(SocketConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	/**
	 * Below the cap, an idle connection is taken at once, or a new one is created if none is idle;
	 * at the cap, it waits up to POOL_TIMEOUT ms for one to be returned. For example, with
	 * MAX_SIZE 20, 5 lent and 3 idle gives 8 < 20, so an idle one is polled; 15 lent and 5 idle
	 * gives 20, so it waits. Null comes back when stopping, on timeout or on interruption.
	 */
	public synchronized SocketConnection getConnection() {
		if (isStopping) {
			return null;
		}
		SocketConnection conn = null;
		try {
			if(usingConnections.size()+ connections.size() < MAX_SIZE){
				conn = connections.poll();
				if (conn == null) {
					SocketConnection newConn = connectionFactory.createConnection(HOST, PORT, TIMEOUT, HEARTBEAT_TIME, HEARTBEAT_DATA);
					logger.info("连接池没有空闲的连接，且当前连接数小于"+MAX_SIZE+",所以创建一个新的连接。");
					conn = newConn;
				}
			} else{
				conn = connections.poll(POOL_TIMEOUT, TimeUnit.MILLISECONDS);
			}
		} catch (InterruptedException e) {
			logger.error("获取空闲连接发送中断异常",e);
		}
		if(conn!=null){
			// Only a connection that is both not alive and closed by the server is replaced, and
			// the new one takes its place in the lent queue.
			if(!conn.isAlive() && conn.isServerClose()){
				//当前连接已经关闭，则需要重新创建Socket
				conn = connectionFactory.createConnection(HOST, PORT, TIMEOUT, HEARTBEAT_TIME, HEARTBEAT_DATA);
				logger.info("从连接池获取的连接已经关闭，重新创建。");
			}
			// If the lent queue is full, the connection is still handed to the caller.
			if(!usingConnections.offer(conn)){
				logger.error("已使用连接已满，无法将连接放入队列！！！");
			}
			logger.info("从连接池获取的连接一个连接。连接ID："+conn.getID());
		}
		logger.info("连接池中空闲连接数为："+connections.size()+", 已使用连接数为："+usingConnections.size());
		return conn;
	}

	public boolean returnConnection(SocketConnection conn) {
		// Not synchronized: a getConnection waiting at MAX_SIZE holds the pool lock, and this is
		// what it waits for. The idle queue holds at most MAX_SIZE. When it is full, the
		// connection is in neither queue and false is returned.
		usingConnections.remove(conn);
		if(!connections.offer(conn)){
			logger.error("空闲连接已满，无法将连接放入队列！！！");
			logger.error("连接ID["+conn.getID()+"]返回空闲队列失败。");
			return false;
		}
		logger.info("连接ID["+conn.getID()+"]返回空闲队列成功。");
		logger.info("连接池中空闲连接数为："+connections.size()+", 已使用连接数为："+usingConnections.size());
		return true;
	}

	/**
	 * Must run before any getConnection, because both queues start out null. Creation stops at the
	 * first connection the factory fails to make, so the pool may start with fewer than MIN_SIZE.
	 * ArrayBlockingQueue rejects a MAX_SIZE below 1 with IllegalArgumentException.
	 */
	public void init() {
		usingConnections = new ArrayBlockingQueue<SocketConnection>(MAX_SIZE);
		connections = new ArrayBlockingQueue<SocketConnection>(MAX_SIZE, true);
		for (int i = 0; i < MIN_SIZE; i++) {
			SocketConnection conn = connectionFactory.createConnection(HOST, PORT, TIMEOUT, HEARTBEAT_TIME,HEARTBEAT_DATA);
			if (conn == null) {
				logger.error("连接" + HOST + ":" + PORT + "失败");
				break;
			}
			if(!connections.offer(conn)){
				logger.error("连接放入连接池时失败。");
			}
		}
		// Clearing the flag lets a pool stopped by destory serve again after restart.
		isStopping = false;
		logger.info("Socket连接池已创建，连接数："+connections.size());
	}

	public void restart() {
		destory();
		init();
	}

	/**
	 * Setting isStopping first makes later getConnection calls return null. Both queues are then
	 * drained and each connection closed, including ones still lent out.
	 */
	public synchronized void destory() {
		isStopping = true;
		while(true){
			SocketConnection conn = connections.poll();
			if (conn == null) {
				break;
			}
			conn.close();
		}
		while(true){
			SocketConnection conn = usingConnections.poll();
			if (conn == null) {
				break;
			}
			conn.close();
		}
	}
}
