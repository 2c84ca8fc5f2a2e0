/*
 * Converts between JSON text and Java objects, and every call builds a fresh Gson from
 * MGson.newGson(). gsonToList parses a top-level array and deserializes it one element at a time;
 * it catches any exception and returns the elements collected so far. The other methods let parse
 * exceptions reach the caller.
 */
package com.zennedor.library.gson;

import com.zennedor.library.gson.libmgson.MGson;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 *
 * 描述：补充说明：用于解析gson数据
 */
public class GsonUtils {

    //fromJson(json,new TypeToken<ArrayList<言格json数据的bean>>(){}.getType()), ArrayList返回值
    public static<T> T gsonJson(String json, Type type) {
        return MGson.newGson().fromJson(json, type);
    }

    /**
     * 将Json对象数组解析成相应的JavaBean对象ArrayList
     *
     * @param clazz
     */
    public static <T> ArrayList<T> gsonToList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<T>();
        try {
            Gson gson = MGson.newGson();
            JsonParser parser = new JsonParser();
            // getAsJsonArray throws if the top level is not an array, so that case, like any other
            // failure, ends in the catch and returns an empty list.
            JsonArray json_array = parser.parse(json).getAsJsonArray();

            for (JsonElement elem : json_array) {
                list.add(gson.fromJson(elem, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T> T gsonToObject(String json, Class<T> clazz) {
        return MGson.newGson().fromJson(json, clazz);
    }

    public static String gsonToString(Object object) {
        return MGson.newGson().toJson(object);
    }
}
