package com.calmeto.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Key-value store of the app on SharedPreferences. Strings are kept as they are, other values and
 * objects as JSON; an object without a key is kept under its class name.
 */
public class SharedPrefsHelper {
    private static SharedPreferences prefs;
    private static final Gson gson = new Gson();

    public static void init(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key holds nothing.
     */
    public static String getString(String key) {
        return prefs.getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Returns null when the key holds nothing.
     */
    public static <T> T get(String key, Class<T> cls) {
        String value = prefs.getString(key, null);
        if (value == null) {
            return null;
        }
        return cls == String.class ? cls.cast(value) : gson.fromJson(value, cls);
    }

    /**
     * A null value removes the key.
     */
    public static void put(String key, Object value) {
        putString(key, value == null || value instanceof String ? (String) value : gson.toJson(value));
    }

    public static <T> T getValue(String key, Class<T> cls) {
        return get(key, cls);
    }

    public static <T> T getData(String key, Class<T> cls) {
        return get(key, cls);
    }

    public static <T> T getObject(String key, Class<T> cls) {
        return get(key, cls);
    }

    public static void putValue(String key, Object value) {
        put(key, value);
    }

    public static void putObject(String key, Object value) {
        put(key, value);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static <T> T getObject(Class<T> cls) {
        return get(cls.getName(), cls);
    }

    public static <T> T getBean(Class<T> cls) {
        return getObject(cls);
    }

    public static void putObject(Object object) {
        put(object.getClass().getName(), object);
    }

    public static void saveObject(Object object) {
        putObject(object);
    }

    public static void saveDoctorInfo(Object doctorInfo) {
        putObject(doctorInfo);
    }

    public static void clear() {
        prefs.edit().clear().apply();
    }
}
