/*
 * Wraps MMKV's default instance behind one shared helper, with Gson turning objects into the
 * stored JSON strings and back.
 */
package com.branelin.common.utils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store. Objects are kept as JSON strings under their key.
 */
public class MMKVHelper {
    private static final MMKVHelper sInstance = new MMKVHelper();
    private final Gson gson = new Gson();

    public static MMKVHelper getInstance() {
        return sInstance;
    }

    public MMKV getMMKV() {
        return MMKV.defaultMMKV();
    }

    public void putObject(String key, Object value) {
        // Strings are stored as they are, so reading back with String.class gives the same text.
        getMMKV().encode(key, value instanceof String ? (String) value : gson.toJson(value));
    }

    public <T> T getObject(String key, Class<T> cls) {
        String json = getMMKV().decodeString(key, null);
        // A missing or empty value reads as null.
        if (json == null || json.isEmpty()) {
            return null;
        }
        return cls == String.class ? cls.cast(json) : gson.fromJson(json, cls);
    }
}
