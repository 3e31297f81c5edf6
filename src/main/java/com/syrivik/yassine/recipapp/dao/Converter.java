/*
 * Room converters that store any Object as its toString text, with null stored as an empty string,
 * and read the text back unchanged as a String.
 */
package com.syrivik.yassine.recipapp.dao;

import android.arch.persistence.room.TypeConverter;

public class Converter {
    @TypeConverter
    public static String getStringFromObject(Object object) {
        if (object != null) {
            return object.toString();
        }
        return "";
    }

    @TypeConverter
    public static Object getObjectFromString(String string) {
        return string;
    }
}
