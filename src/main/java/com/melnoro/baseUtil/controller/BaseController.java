/*
 * Base for Spring MVC controllers that turns any handler exception into a JSON BaseResBean, writes
 * text straight to the servlet response with UTF-8 and no-cache headers, and builds a ClientInfo
 * from a request. The ajax methods go through initResponse before writing, so headers are set
 * before the body. getClientInfo matches lower-cased User-Agent text against fixed keywords in
 * order, taking the first hit for the operating system and the first for the browser.
 */
package com.melnoro.baseUtil.controller;

import com.alibaba.fastjson.JSON;
import com.melnoro.baseUtil.bean.BaseResBean;
import com.melnoro.baseUtil.bean.ClientInfo;
import com.melnoro.baseUtil.exception.AppException;
import com.melnoro.baseUtil.utils.CommonUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 
 * BaseController
 * 
 *
 */
public class BaseController {

	private static final String HEADER_ENCODING = "UTF-8";

	/**
	 * 是否禁止缓存.
	 */
	private static final boolean HEADER_NO_CACHE = true;

	/**
	 * 文本ContentType
	 */
	private static final String HEADER_TEXT_CONTENT_TYPE = "text/plain";

	public static final String errorPage = "common/error";
	public static final String errorWapPage = "common/errorWap";

	private static final Log log = LogFactory.getLog(BaseController.class);

	/**
	 * Any exception from a subclass handler ends here and is logged before a JSON body is built.
	 */
	@ResponseBody
	@ExceptionHandler
	public   String _exceptionHandler(Exception e) {
		log.error("",e);
		BaseResBean result = new BaseResBean();
		// Only AppException carries a code and message into the reply; any other exception gets an
		// empty code and no message.
		if (e instanceof AppException) {
			AppException ae = (AppException) e;
			result.setRespCode(ae.getErrorCode());
			result.setRespMsg(ae.getErrorMessage());
		} else {
			//未预期异常
			result.setRespCode("");
		}
		return JSON.toJSONString(result);
	}
	  

	/**
	 * 直接输出内容的简便函数.
	 * 
	 * eg. ajax("hello","text/plain", response);
	 * 
	 * @param content
	 *            需要输出的内容
	 * @param contentType
	 *            内容类型
	 * @param response
	 * @throws Exception
	 */
	protected String ajax(String content, String contentType, HttpServletResponse response) throws Exception {
		// 分别设置Encoding与HeaderType.
		initResponse(contentType, response);
		// Headers are already set by initResponse, since they must precede the body.
		response.getWriter().write(content);
		response.getWriter().flush();
		// Returns null so a handler can return this value after the response has been written.
		return null;
	}

	/**
	 * 设置客户端缓存过期时间 的Header.
	 */
	private HttpServletResponse initResponse(String contentType, HttpServletResponse response) {
		// 分别设置Encoding与HeaderType.
		String fullContentType = contentType + ";charset=" + HEADER_ENCODING;
		// For "text/plain" the header becomes "text/plain;charset=UTF-8".
		response.setContentType(fullContentType);
		response.addHeader("powered by", "");
		// 设置HTTP1.0的过期时间为已过期,禁止缓存.
		response.setDateHeader("Expires", 1L);
		response.addHeader("Pragma", "no-cache"); // Http 1.0 header
		response.setHeader("Cache-Control", "no-cache, no-store, max-age=0"); // Http 1.1 header
		return response;
	}

	/**
	 * 直接输出文本.
	 * 
	 * @see #ajax(String,String,HttpServletResponse)
	 */
	protected String ajax(String content, HttpServletResponse response) throws Exception {
		return ajax(content, HEADER_TEXT_CONTENT_TYPE, response);
	}

	/**
	 * Gathers IP, remote host, raw User-Agent and the operating system and browser guessed from
	 * it; the first matching keyword in each chain wins.
	 */
	protected ClientInfo getClientInfo(HttpServletRequest request) {
		ClientInfo clientInfo = new ClientInfo();
		String strUserAgent = request.getHeader("User-Agent"), strBrowser = "";
		if (strUserAgent == null) { // a request without the header
			strUserAgent = "";
		}

		String os = "UnKnown";
		// IP comes from CommonUtils, while host comes from the servlet's remote host, so the two
		// values can differ.
		String ip = CommonUtils.getIpAddr(request);
		String host = request.getRemoteHost();

		log.info("User Agent for the request is===>" + strUserAgent);

		// 得到用户的操作系统
		if (strUserAgent.toLowerCase().indexOf("windows") >= 0) {
			os = "Windows";
		} else if (strUserAgent.toLowerCase().indexOf("mac") >= 0) {
			os = "Mac";
		} else if (strUserAgent.toLowerCase().indexOf("") >= 0) {
			os = "Unix";
		} else if (strUserAgent.toLowerCase().indexOf("android") >= 0) {
			os = "Android";
		} else if (strUserAgent.toLowerCase().indexOf("iphone") >= 0) {
			os = "IPhone";
		} else {
			os = "UnKnown, More-Info: " + strUserAgent;
		}
		// 可以通过strUserAgent来判断浏览器的类型
		if (strUserAgent.toLowerCase().contains("msie")) {// IE

			// For "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1)" the text up to ";" is "MSIE
			// 8.0", the first word loses "MSIE", giving "-8.0".
			String substring = strUserAgent.substring(strUserAgent.indexOf("MSIE")).split(";")[0];
			strBrowser = substring.split(" ")[0].replace("MSIE", "") + "-" + substring.split(" ")[1];

		} else if (strUserAgent.toLowerCase().contains("safari") && strUserAgent.toLowerCase().contains("version")) {
			// Safari
			strBrowser = (strUserAgent.substring(strUserAgent.indexOf("Safari")).split(" ")[0]).split("/")[0] + "-"
					+ (strUserAgent.substring(strUserAgent.indexOf("Version")).split(" ")[0]).split("/")[1];

		} else if (strUserAgent.toLowerCase().contains("") || strUserAgent.toLowerCase().contains("opera")) {
			// Opera

			if (strUserAgent.toLowerCase().contains("opera")) {
				// For "Opera/9.80 (...) Version/12.10" the name before "/" joins the version after
				// "Version/", giving "Opera-12.10".
				strBrowser = (strUserAgent.substring(strUserAgent.indexOf("Opera")).split(" ")[0]).split("/")[0] + "-"
						+ (strUserAgent.substring(strUserAgent.indexOf("Version")).split(" ")[0]).split("/")[1];

			} else if (strUserAgent.toLowerCase().contains("")) {
				strBrowser = strUserAgent.substring(strUserAgent.indexOf("")).split(" ")[0].replace("/", "-")
						.replace("", "Opera");

			}

		} else if (strUserAgent.toLowerCase().contains("chrome")) { // Chrome

			// "Chrome/31.0.1650.63 Safari/537.36" gives "Chrome-31.0.1650.63": the first word from
			// "Chrome" with "/" replaced by "-".
			strBrowser = strUserAgent.substring(strUserAgent.indexOf("Chrome")).split(" ")[0].replace("/", "-");

		} else if ((strUserAgent.toLowerCase().indexOf("mozilla/7.0") > -1) || (strUserAgent.toLowerCase().indexOf("netscape6") != -1)
				|| (strUserAgent.toLowerCase().indexOf("mozilla/4.7") != -1) || (strUserAgent.toLowerCase().indexOf("mozilla/4.78") != -1)
				|| (strUserAgent.toLowerCase().indexOf("mozilla/4.08") != -1) || (strUserAgent.toLowerCase().indexOf("mozilla/3") != -1)) {
			// Netscape
			strBrowser = "Netscape-?";

		} else if (strUserAgent.toLowerCase().contains("firefox")) {// Firefox

			// "Firefox/26.0" gives "Firefox-26.0" by the same first-word rule as Chrome.
			strBrowser = strUserAgent.substring(strUserAgent.indexOf("Firefox")).split(" ")[0].replace("/", "-");

		} else if (strUserAgent.toLowerCase().contains("")) {
			strBrowser = "";

		} else {
			strBrowser = "UnKnown, More-Info: " + strUserAgent;
		}
		// The stored User-Agent is the raw header, or empty text when the header was absent.
		clientInfo.setIp(ip);
		clientInfo.setHost(host);
		clientInfo.setUserAgent(strUserAgent);
		clientInfo.setOs(os);
		clientInfo.setBrowser(strBrowser);
		return clientInfo;
	}

}
