package com.example.utils.http;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

/**
 * JSON text to bean (fastjson). Keys without a matching property are skipped and numbers fit
 * String properties.
 */
public class JsonUtil {

    public static <T> T toObjectByJson(String json, Class<T> cls) throws IOException {
        if (json == null || json.trim().length() == 0) {
            throw new IOException("empty json");
        }
        try {
            T t = JSON.parseObject(json, cls);
            if (t == null) {
                throw new IOException("no json object: " + json);
            }
            return t;
        } catch (RuntimeException e) {
            throw new IOException("bad json for " + cls.getSimpleName() + ": " + e.getMessage(), e);
        }
    }
}
