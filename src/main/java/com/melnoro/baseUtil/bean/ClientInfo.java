/*
 * Mutable holder for five string properties describing a client, each with a plain getter and
 * setter. Values are stored as given, with no parsing or validation, and each stays null until
 * set; the class fills none of them itself.
 */
package com.melnoro.baseUtil.bean;

/**
 * 客户端信息：IP、主机、User-Agent、操作系统、浏览器
 */
public class ClientInfo {

    private String ip;
    private String host;
    private String userAgent;
    private String os;
    private String browser;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }
}
