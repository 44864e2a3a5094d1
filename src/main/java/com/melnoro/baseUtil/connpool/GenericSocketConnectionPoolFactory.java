/*
 * Turns pool settings into a ready pool. The Properties overload reads each setting and fills in
 * defaults, then KEEP_ALIVE picks either the long-connection overload, which carries a
 * HeartbeatBean, or the short one. Both overloads build a new GenericSocketConnectionFactory,
 * construct a GenericSocketConnectionPool and call init on it. So the pool returned already holds
 * its starting connections.
 */
package com.melnoro.baseUtil.connpool;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 执行创建socket连接池操作
 * 
 */
public class GenericSocketConnectionPoolFactory implements SocketConnectionPoolFactory {
	static final Logger logger = Logger.getLogger(GenericSocketConnectionPoolFactory.class.getName());
	
	public SocketConnectionPool createConnectionPool(Properties properties) {
		String host = properties.getProperty("SERVER_HOST");
		// SERVER_PORT has no default: Integer.parseInt throws NumberFormatException when it is
		// missing or not a number. The settings below throw the same way when present but not
		// numeric. SERVER_HOST is passed on as read, possibly null.
		int port = Integer.parseInt(properties.getProperty("SERVER_PORT"));
		String maxSizep = properties.getProperty("MAX_SIZE");
		String minSizep = properties.getProperty("MIN_SIZE");
		String timeoutp = properties.getProperty("TIMEOUT");
		String pool_timeoutp = properties.getProperty("POOL_TIMEOUT");
		String keepalivep = properties.getProperty("KEEP_ALIVE");
		
		int maxSize; //最大连接数
		if(maxSizep!=null && !maxSizep.isEmpty()){
			maxSize = Integer.parseInt(maxSizep);
		}else{
			maxSize = 20;//默认最大连接数为20
		}
		
		int minSize; //最小连接数
		if(minSizep!=null && !minSizep.isEmpty()){
			minSize = Integer.parseInt(minSizep);
		}else{
			minSize = 10;//默认最小连接数为10
		}
		
		// Passed to the connection factory as is, in seconds by the log text, with no conversion
		// here or in the pool.
		int timeout; //与服务器通信的超时时间，默认5秒
		if(timeoutp!=null && !timeoutp.isEmpty()){
			timeout = Integer.parseInt(timeoutp);
		}else{
			timeout = 5;//默认通信的超时时间为5秒
		}
		
		// In seconds; the pool multiplies it by 1000 before using it as a wait in milliseconds.
		int pool_timeout; //从连接池获取连接的超时时间，默认60秒
		if(pool_timeoutp!=null && !pool_timeoutp.isEmpty()){
			pool_timeout = Integer.parseInt(pool_timeoutp);
		}else{
			pool_timeout = 60;//默认60秒
		}
		
		boolean vkeepalive = false;
		if(keepalivep!=null && !keepalivep.isEmpty()){
			// Only "true" in any letter case enables long connections; any other value, such as
			// "yes", gives a short pool.
			vkeepalive = keepalivep.equalsIgnoreCase("true");
		}
		
		if(vkeepalive){//长连接
			String heartbeatp = properties.getProperty("HEARTBEAT_TIME");
			String heartbeat_datap = properties.getProperty("HEARTBEAT_DATA");
			// A heartbeat property that is unset or empty leaves the bean's own value in place.
			HeartbeatBean heartbeat = new HeartbeatBean();
			if(heartbeatp!=null && !heartbeatp.isEmpty()){
				heartbeat.setHeartbeat_time(Integer.parseInt(heartbeatp));
			}
			if(heartbeat_datap!=null && !heartbeat_datap.isEmpty()){
				heartbeat.setHeartbeat_data(heartbeat_datap);
			}
			return createConnectionPool(host, port, maxSize, minSize, pool_timeout, timeout, heartbeat);
		}else{//短连接
			return createConnectionPool(host, port, maxSize, minSize, pool_timeout, timeout);
		}
	}

	public SocketConnectionPool createConnectionPool(String host, int port,
			int maxSize, int minSize, int POOL_TIMEOUT, int timeout) {
		GenericSocketConnectionFactory gscf = new GenericSocketConnectionFactory();
		logger.info("创建socket短连接池。主机IP："+host+", 端口："+port+", 最大连接数："+maxSize+", 最小连接数："+minSize
				+", socket超时时间："+timeout+"秒。");
		SocketConnectionPool shortPool = new GenericSocketConnectionPool(gscf, host, port, maxSize, minSize, POOL_TIMEOUT, timeout);
		// init runs before the pool is returned, so callers can call getConnection at once.
		shortPool.init();
		return shortPool;
	}

	public SocketConnectionPool createConnectionPool(String host, int port,
			int maxSize, int minSize, int POOL_TIMEOUT, int timeout, HeartbeatBean heartbeat) {
		GenericSocketConnectionFactory gscf = new GenericSocketConnectionFactory();
		logger.info("创建socket长连接池。主机IP："+host+", 端口："+port+", 最大连接数："+maxSize+", 最小连接数："+minSize
				+", socket超时时间："+timeout+"秒："+", 心跳时间："+heartbeat.getHeartbeat_time()+"秒");
		SocketConnectionPool longPool = new GenericSocketConnectionPool(gscf, host, port, maxSize, minSize, POOL_TIMEOUT, timeout, heartbeat);
		longPool.init();
		return longPool;
	}
}
