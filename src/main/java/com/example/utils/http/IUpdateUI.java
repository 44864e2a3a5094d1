package com.example.utils.http;

/**
 * Outcome of one OkHttpUtil request.
 */
public interface IUpdateUI {
    /** The server answered with its success code; the whole answer text. */
    void success(String response);

    /** The server answered with its failure code. */
    void failCode(CodeMsgBean bean);

    /** No usable answer (no network, transport failure, empty body). */
    void error(String msg);
}
