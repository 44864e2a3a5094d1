package com.example.utils.http;

/**
 * Messages OkHttpUtil hands to IUpdateUI.error when there is no usable answer.
 */
public enum CodeType {
    CodeNoData("网络请求失败，请稍后重试"),
    CodeNONet("网络不可用，请检查网络设置");

    private final String code;

    CodeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
