package com.melnoro.baseUtil.exception;

/**
 * 业务异常：带错误码与错误信息。unchecked，RSAHelper在未声明throws的方法中抛出。
 */
public class AppException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String errorCode;
    private final String errorMessage;

    public AppException(String errorCode, String errorMessage) {
        super(errorCode + ":" + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
