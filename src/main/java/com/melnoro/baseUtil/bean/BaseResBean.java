/*
 * Mutable bean of two string properties with getter and setter pairs; both are null until set, and
 * no values are checked.
 */
package com.melnoro.baseUtil.bean;

/**
 * 通用应答：应答码与应答信息，由fastjson序列化输出
 */
public class BaseResBean {

    private String respCode;
    private String respMsg;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }
}
