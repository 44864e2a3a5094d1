package com.melnoro.baseUtil.connpool.mina;

import org.apache.log4j.Logger;

/**
 * 
 * Description:     Mina创建连接池工厂类
 */
public class MinaConnectionPoolFactory {
    
    static final Logger logger = Logger.getLogger(MinaConnectionPoolFactory.class.getName());

    /**
     * 
     * Description:     创建短连接池
     * 
     * @param host
     * @param port
     * @param max
     * @param min
     * @param pool_timeout
     * @param time_out
     * @return
     */
    public MinaConnectionPool createConnectionPool(String host, int port, int max, int min, int pool_timeout,
            int time_out, IMsgProtocol iMsgProtocol) {
        
        logger.info("创建socket短连接池。主机IP：" + host + ", 端口：" + port + ", 最大连接数：" + max + ", 最小连接数：" + min + ", socket超时时间："
                + time_out + "秒。");
        MinaConnectionPool minaConnectionPool = new MinaConnectionPool(host, port, max, min, pool_timeout, time_out,
                iMsgProtocol);
        // init opens the minimum connections here, so this call blocks while they connect and the
        // returned pool is ready for getConnection.
        minaConnectionPool.init();
        return minaConnectionPool;
    }

    /**
     * 
     * Description:     创建长连接池
     * 
     * @param host
     * @param port
     * @param max
     * @param min
     * @param pool_timeout
     * @param time_out
     * @param heart_time
     * @return
     */
    public MinaConnectionPool createConnectionPool(String host, int port, int max, int min, int pool_timeout,
            int time_out, int heart_time, IMsgProtocol iMsgProtocol) {
        
        logger.info("创建socket短连接池。主机IP：" + host + ", 端口：" + port + ", 最大连接数：" + max + ", 最小连接数：" + min + ", socket超时时间："
                + time_out + "秒。");
        MinaConnectionPool minaConnectionPool = new MinaConnectionPool(host, port, max, min, pool_timeout, time_out,
                heart_time, iMsgProtocol);
        // Same steps as the short variant. heart_time is passed on, so every connection in this
        // pool gets a heartbeat filter.
        minaConnectionPool.init();
        return minaConnectionPool;
        
    }
}
