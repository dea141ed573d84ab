// Stand-in for com.tencent.mmkv.MMKV (Tencent's key-value store; its AAR needs a native library that
// does not load on the JVM). A typed in-memory store that lives as long as the app's process, under
// the short method names the app calls.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static MMKV defaultInstance;

    private final Map<String, Object> values = new HashMap<>();

    /** The one shared store. */
    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            defaultInstance = new MMKV();
        }
        return defaultInstance;
    }

    /** encode(key, long) */
    public synchronized boolean l(long value, String key) {
        values.put(key, value);
        return true;
    }

    /** encode(key, int) */
    public synchronized boolean k(int value, String key) {
        values.put(key, value);
        return true;
    }

    /** encode(key, String) */
    public synchronized boolean n(String key, String value) {
        values.put(key, value);
        return true;
    }

    /** encode(key, boolean) */
    public synchronized boolean o(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    /** encode(REPAIR_PROGRESS, float): the app's single float key. */
    public synchronized boolean j(float value) {
        values.put("REPAIR_PROGRESS", value);
        return true;
    }

    /** decodeBool(key, def) */
    public synchronized boolean b(String key, boolean def) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /** decodeLong(key, def) */
    public synchronized long f(long def, String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : def;
    }

    /** decodeInt(key, def) */
    public synchronized int e(int def, String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    /** decodeFloat(REPAIR_PROGRESS, 0f) */
    public synchronized float d() {
        Object value = values.get("REPAIR_PROGRESS");
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    /** decodeString(key, def) */
    public synchronized String decodeString(String key, String def) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : def;
    }
}
