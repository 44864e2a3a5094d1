/*
 * Builds a Mina socket connection pool from settings held in static fields. init stores host,
 * port, pool sizes, timeouts and heartbeat interval for the whole process, so it has to run before
 * getInstance for those values to reach the pool; otherwise the defaults apply, with a null host.
 * Each getInstance call constructs a new manager, whose constructor asks MinaConnectionPoolFactory
 * for a short- or long-connection pool and so opens its initial connections;
 * getSocketConnectionPool returns that pool.
 */
package com.melnoro.baseUtil.connpool.mina;

import org.apache.log4j.Logger;

/**
 * 
 * Description:     Mina连接管理器
 */
public class MinaConnectionManager {
    
    static final Logger logger = Logger.getLogger(MinaConnectionManager.class.getName());
    
    private MinaConnectionPool minaConnectionPool;

    private static String s_host = null; //主机IP
    private static int s_port = 0; //端口
    private static int s_max_size = 1; //最大连接数
    private static int s_min_size = 1; //最小连接数
    private static int s_pool_timeout = 10; //连接池超时时间，获取不到连接，默认等待10秒，单位：秒
    private static int s_timeout = 30; //Mina创建session时设置的超时时间，默认30秒，单位：秒
    private static int s_heart_time = 30; //如果heartTime不为0，则创建的是长连接，时间单位：秒

    private MinaConnectionManager(boolean isLongConnection, IMsgProtocol msgProtocol) {

        if (minaConnectionPool == null) {

            MinaConnectionPoolFactory minaConnectionPoolFactory = new MinaConnectionPoolFactory();
            // Only the long-connection branch passes s_heart_time; the short pool fixes its
            // heartbeat at 0, so s_heart_time has no effect there even if init set it.
            if (!isLongConnection) {
                minaConnectionPool = minaConnectionPoolFactory.createConnectionPool(s_host, s_port, s_max_size, 
                        s_min_size, s_pool_timeout, s_timeout, msgProtocol);
                logger.info("短连接Socket连接池已经创建。");
            } else {
                minaConnectionPool = minaConnectionPoolFactory.createConnectionPool(s_host, s_port, s_max_size, 
                        s_min_size, s_pool_timeout, s_timeout, s_heart_time, msgProtocol);
                logger.info("长连接Socket连接池已经创建。");
            }
            logger.info("Socket连接池已经创建。");

        }
        
    }
    
    public static MinaConnectionManager getInstance (boolean isLongConnection, IMsgProtocol msgProtocol){
        
        return new MinaConnectionManager(isLongConnection, msgProtocol);
        
    }

    public static void init(String host, int port, int max_size, int min_size, int pool_timeout, int timeout, int heart_time) {
        s_host = host;
        s_port = port;
        s_max_size = max_size;
        s_min_size = min_size;
        s_pool_timeout = pool_timeout;
        s_timeout = timeout;
        s_heart_time = heart_time;
    }

    public synchronized MinaConnectionPool getSocketConnectionPool() {
        return this.minaConnectionPool;
    }
    
}
