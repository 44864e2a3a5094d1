/*
 * Creates short or long GenericSocketConnection objects and numbers each successful one with an id
 * from a class-wide counter that starts at 1. A creation failure is logged and yields null rather
 * than an exception.
 */
package com.melnoro.baseUtil.connpool;

import java.io.IOException;

import org.apache.log4j.Logger;

public class GenericSocketConnectionFactory implements SocketConnectionFactory {
	
	 static final Logger logger = Logger.getLogger(GenericSocketConnectionFactory.class.getName());

	
	 private static int connId = 1;
	
	public SocketConnection createConnection(String host, int port,
			int timeout, int heartbeat, String heartbeatData) {
        
        SocketConnection conn = null;
        // A short connection is chosen only when heartbeat is 0 and heartbeatData is null; any
        // other combination, e.g. heartbeat 0 with data "x", opens a long connection with
        // heartbeats.
        if(heartbeat == 0 && heartbeatData == null) {
            
            try {
                logger.info("开始创建到"+host+":"+port+"的短连接...");
                conn = new GenericSocketConnection(host, port, timeout);
                logger.info("创建到"+host+":"+port+"的短连接成功。");
            } catch (IOException e) {
                logger.error("创建socket连接异常。", e);
                return conn;              
            }
        }else{
            
            try {
                logger.info("开始创建到"+host+":"+port+"的长连接...");
                conn = new GenericSocketConnection(host, port, timeout, heartbeat, heartbeatData);
                logger.info("创建到"+host+":"+port+"的长连接成功。");
            } catch (IOException e) {
                logger.error("创建socket连接异常。", e);
                return conn;              
            }
            
        }
        try {
            conn.setID(getConnectionId());
            logger.info("连接ID："+conn.getID());
        } catch (IOException e) {
            logger.error("创建socket连接异常。", e);
        }
        return conn;
    }

    /**
     * Synchronized so that concurrent callers never receive the same id; ids run 1, 2, 3 across
     * all factory instances.
     */
    private static synchronized int getConnectionId(){
        return connId++;
    }
}
