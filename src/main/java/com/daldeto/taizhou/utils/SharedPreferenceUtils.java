/*
 * Singleton over one private SharedPreferences file, fetched through App on every call, so
 * App.onCreate must have run before any method is used. put chooses the typed setter from the
 * value's runtime class. get chooses the typed getter from the default's class, so the default
 * must have the stored value's type.
 */
package com.daldeto.taizhou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.app.Constant;

/**
 * The app's settings, in the one preferences file Constant.Prefs.SET.
 */
public class SharedPreferenceUtils {

    private static final SharedPreferenceUtils INSTANCE = new SharedPreferenceUtils();

    public static SharedPreferenceUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(Constant.Prefs.SET, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings and every other type fall through to String.valueOf, so a Double is stored
            // as its decimal text and a null value as the text "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background and returns at once; the new value is visible to
        // get straight away.
        editor.apply();
    }

    /**
     * @return the stored value, of the default's type, or the default.
     */
    public Object get(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        // If the key holds a value of a different type than the default, the typed getter throws
        // ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or String default uses the string getter; a default of any other unlisted type
        // fails the (String) cast.
        return sp.getString(key, (String) defaultValue);
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }

    public boolean contain(String key) {
        return preferences().contains(key);
    }
}
