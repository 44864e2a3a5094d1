/*
 * Gives each manager instance its own pool. getInstance returns one of two lazily built
 * singletons, one for long and one for short connections, while getMultiInstance builds a new
 * manager, and with it a new pool, on every call. Pool settings come from socket-pool.properties
 * unless init was called beforehand to supply them directly.
 */
package com.melnoro.baseUtil.connpool;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 管理Socket连接池的类
 * 
 */
public class SocketConnectionManager {
	static final Logger logger = Logger.getLogger(SocketConnectionManager.class.getName());
	
	/**
	 * Stays true until init is called, and is read only when a manager is constructed.
	 */
	private static boolean s_useProperties = true;
	private static String s_host;
	private static int s_port;
	private static int s_max_size;
	private static int s_min_size;
	private static int s_pool_timeout;
	private static int s_timeout;
	private static HeartbeatBean s_heartbeat;
	
	
    private SocketConnectionPool socketConnectionPool;
    
    private SocketConnectionManager(boolean isLong){
        if(socketConnectionPool==null){
        	SocketConnectionPoolFactory factory = new GenericSocketConnectionPoolFactory();
        	if(s_useProperties){
	    		// The path is relative to the working directory. In this branch isLong is ignored
	    		// and KEEP_ALIVE in the file decides the pool kind. On an IOException the pool
	    		// stays null, so getSocketConnectionPool returns null.
	    		try (FileInputStream in = new FileInputStream("socket-pool.properties")) {
	    			 Properties p = new Properties();
	    			 p.load(in);
	    			 socketConnectionPool = factory.createConnectionPool(p);
	    			 logger.info("Socket连接池已经创建。");
	    		} catch (IOException e) {
	    			logger.error("Socket连接池创建失败。",e);
	    		}
        	}else{
        		if(!isLong){
        			socketConnectionPool = factory.createConnectionPool(s_host, s_port, s_max_size, s_min_size, s_pool_timeout, s_timeout);
        			logger.info("短连接Socket连接池已经创建。");
        		}else{
        			socketConnectionPool = factory.createConnectionPool(s_host, s_port, s_max_size, s_min_size, s_pool_timeout, s_timeout, s_heartbeat);
        			logger.info("长连接Socket连接池已经创建。");
        		}
    			logger.info("Socket连接池已经创建。");
        	}
        }
    }
    
    /**
     * Only affects managers built afterwards, because a singleton whose holder is already
     * initialized keeps its pool. So call this before the first getInstance for that kind.
     */
    public static void init(String host, int port, int maxSize,int minSize,int pool_timeout,int timeout, HeartbeatBean heartbeat){
    	s_useProperties = false;
    	s_host = host;
    	s_port = port;
    	s_max_size = maxSize;
    	s_min_size = minSize;
    	s_pool_timeout = pool_timeout;
    	s_timeout = timeout;
    	s_heartbeat = heartbeat;
    }
	
	public static SocketConnectionManager getMultiInstance(boolean isLong){
		return new SocketConnectionManager(isLong);
	}
	
	/**
	 * The JVM initializes each holder class on first use, which builds its manager once, lazily
	 * and thread-safely.
	 */
	public static SocketConnectionManager getInstance(boolean isLong){
		if(isLong){
			return SocketLongConnectionManagerSingletonHolder.instance;
		}else{
			return SocketShortConnectionManagerSingletonHolder.instance;
		}
	}
	
	public synchronized SocketConnectionPool getSocketConnectionPool(){
		return this.socketConnectionPool;
	}
	
	private static class SocketLongConnectionManagerSingletonHolder {
	     private static SocketConnectionManager instance =  new SocketConnectionManager(true);
	}
	
	private static class SocketShortConnectionManagerSingletonHolder {
	     private static SocketConnectionManager instance =  new SocketConnectionManager(false);
	}
}
