/*
 * Writes messages at info level to one log4j logger, optionally with a type tag and a target
 * prefix. Each message is followed by a second line naming the frame that called log.
 */
package com.melnoro.baseUtil.utils;

import org.apache.log4j.Logger;

public class NotifyLogger {

	static Logger logger = Logger.getLogger(NotifyLogger.class);
	
	public static void log(String msg) {
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		logger.info(msg);
		if (stackTrace.length > 2)	{
			// Index 0 is getStackTrace itself, 1 is this log method and 2 is its caller. The
			// length check guards against short traces.
			logger.info("\t from " + stackTrace[2] + "\n");
		
		}
	}
	
	public static void log(String type, String msg)
	{
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		logger.info("[" +  type +"] " + msg);	
		if (stackTrace.length > 2)	{
			logger.info("\t from " + stackTrace[2] + "\n");
		
		}
	}
	
	public static void log(String target, String type, String msg)
	{
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		logger.info("to " + target + ": [" +  type +"] " + msg );	
		if (stackTrace.length > 2)	{
			logger.info("\t from " + stackTrace[2] + "\n");		
		}		
	}
}
