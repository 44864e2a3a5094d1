package com.melnoro.baseUtil.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * Web公共工具
 */
public class CommonUtils {

    private static final String[] IP_HEADERS = {"X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP", "X-Real-IP"};

    /**
     * 取客户端真实IP：依次查代理头，都没有时用远端地址；多级代理时取第一个
     */
    public static String getIpAddr(HttpServletRequest request) {
        String ip = null;
        for (String header : IP_HEADERS) {
            ip = request.getHeader(header);
            if (ip != null && ip.trim().length() > 0 && !"unknown".equalsIgnoreCase(ip.trim())) {
                break;
            }
            ip = null;
        }
        if (ip == null) {
            ip = request.getRemoteAddr();
        }
        if (ip != null && ip.indexOf(',') >= 0) {
            ip = ip.substring(0, ip.indexOf(','));
        }
        return ip == null ? null : ip.trim();
    }
}
