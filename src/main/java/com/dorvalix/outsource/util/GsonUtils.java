package com.dorvalix.outsource.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: Todo:Gson 解析工具
 */
public class GsonUtils {

    private static final String THIS_FILE = "GsonUtils";

    private static final Gson gson = new Gson();

    /**
     * json 字符串转为对象; json 为 null 或格式不对时返回 null
     */
    public static <T> T parserJsonToArrayBean(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            Log.e(THIS_FILE, "parserJsonToArrayBean: " + e.getMessage());
            return null;
        }
    }

    /**
     * json 数组字符串转为对象列表; json 为 null 或格式不对时返回空列表
     */
    public static <T> List<T> parserJsonToArrayBeans(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, clazz));
            }
        } catch (JsonParseException | IllegalStateException e) {
            Log.e(THIS_FILE, "parserJsonToArrayBeans: " + e.getMessage());
        }
        return list;
    }

    /**
     * 把 json 对象拆成 key - 字符串值 的 Map。基本类型的值取其原文 (整数不会变成 "1.0"),
     * 对象和数组的值为其 json 字符串, null 值不放入 Map。
     */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> getMapForJson(String json) {
        Map<String, T> map = new LinkedHashMap<>();
        if (json == null) {
            return map;
        }
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                if (value == null || value.isJsonNull()) {
                    continue;
                }
                String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
                map.put(entry.getKey(), (T) text);
            }
        } catch (JsonParseException | IllegalStateException e) {
            Log.e(THIS_FILE, "getMapForJson: " + e.getMessage());
        }
        return map;
    }

    /**
     * 读取 assets 目录下的 json 文件内容
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(assetManager.open(fileName), Charset.forName("UTF-8")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            Log.e(THIS_FILE, "getJson: " + e.getMessage());
        }
        return builder.toString();
    }
}
