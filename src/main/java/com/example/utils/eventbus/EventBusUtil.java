/*
 * Carries one string message, set only in the constructor and returned by getMsg.
 */
package com.example.utils.eventbus;

public class EventBusUtil {
    private String mStrEvent;

    public EventBusUtil(String param) {
        mStrEvent = param;
    }

    public String getMsg() {
        return mStrEvent;
    }
}
