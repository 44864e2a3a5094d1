package com.example.utils.http;

import java.io.Serializable;

/**
 * A failure answer of the server ("code":100 and its message).
 */
public class CodeMsgBean implements Serializable {
    private String code;
    private String msg;

    public CodeMsgBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
