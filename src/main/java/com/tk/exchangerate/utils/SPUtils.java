/*
 * Wraps one private SharedPreferences file: put and get pick the typed accessor from the runtime
 * type of the value or default, and the list methods keep a whole list as one Gson JSON string
 * under a key. Writes go through apply, so a read right after sees the new value.
 */
package com.tk.exchangerate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Everything the app keeps, in one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "exchange_rate";

    /**
     * MODE_PRIVATE keeps the file readable by this app only.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key with the type the value has.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Any type other than these four, including Double and null, falls through to a string;
        // null is saved as the text "null" by String.valueOf.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Reads key with the type of defaultValue, which is returned when nothing is stored.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getSp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A key must be read with a default of the type it was written with, or SharedPreferences
        // throws ClassCastException; a default of any other type is read as text, so a Double 1.5
        // default becomes "1.5".
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static <T> void saveDataList(Context context, String key, List<T> list) {
        // The list goes through put as a String, which getDataList reads back with getString.
        put(context, key, new Gson().toJson(list));
    }

    public static <T> List<T> getDataList(Context context, String key, Type type) {
        String json = getSp(context).getString(key, null);
        // A key with nothing saved yields a new empty list rather than null.
        if (json == null) {
            return new ArrayList<>();
        }
        // type must be the full generic list type, as callers build with TypeToken, so Gson
        // creates the element class instead of maps.
        return new Gson().fromJson(json, type);
    }
}
