/*
 * Health check: requesting /monitor/status runs a test query through DbTestMapper and reports the
 * result as an HTTP status with a text body. Success gives 200 with an empty line, and any
 * exception from the query gives 503 with the exception message. The response is written and
 * closed directly and the handler returns null, so no view is rendered.
 */
package com.melnoro.baseUtil.controller;

import com.melnoro.baseUtil.persist.mapper.DbTestMapper;

import java.io.IOException;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**  
* @Description: 监控系统生存状态
*
*/
@Controller
@RequestMapping("/monitor")
public class MonitorController {
	private static final Log log = LogFactory.getLog(MonitorController.class);
	@Resource
	private DbTestMapper dbTestMapper;
 
	@RequestMapping("/status") 
	public String appStatus(HttpServletRequest request,HttpServletResponse response) {
		int status = HttpStatus.OK.value();
        log.info("");
		String errMsg = null;
		try {
			// Any exception from this query counts as the database being unavailable.
			String testData = dbTestMapper.dbStatusTest();
			log.info(""+testData);
        } catch (Exception e) {
        	log.error("",e);
        	status = HttpStatus.SERVICE_UNAVAILABLE.value();
        	// String.valueOf turns a null message into "null", so a non-null errMsg always marks a
        	// failure.
        	errMsg = String.valueOf(e.getMessage()); 
        }finally{
	        //设置业务系统的返回状态
	        response.setStatus(status);
	        try {
	            if(null != errMsg){
	    	        response.getWriter().println(errMsg);
	            }else{
	    	        response.getWriter().println("");
	            }
     	        // Closing the writer commits the status and body before the method returns.
     	        response.getWriter().close();
 			} catch (IOException e) {
            	log.error("",e);
			}
            // Logged in finally, so the status is recorded on both success and failure.
            log.info(""+status);
        }
		return null;
	}
}
