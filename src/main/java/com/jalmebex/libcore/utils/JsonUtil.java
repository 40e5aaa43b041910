/*
 * Converts between JSON text, JsonElement trees, maps and Java objects with Gson, plus one lookup
 * through org.json's JSONObject. The fromJson, toJson and toJsonElement methods build their Gson
 * from the shared static gsonBuilder. That builder reads JSON null into "" for String values,
 * writes nulls, and uses a fixed date pattern. The parseJson* and parseMapToJson methods use a
 * plain new Gson() instead, so a null string stays null there. Most methods catch exceptions and
 * return null or an empty value rather than throwing.
 */
package com.jalmebex.libcore.utils;

import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    /**
     * Shared and mutable: every create() call below takes its settings from this one instance, so
     * a change made through setGsonBuilderDateFormat affects all later conversions that use it.
     */
    public static GsonBuilder gsonBuilder = new GsonBuilder()
            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .serializeNulls();

    /**
     * Type 1 uses default Gson naming, and type 2 capitalises field names, so a field userName is
     * written as "UserName". Any other type returns "" without serialising.
     */
    private String toJson(Object obj, int type){
        if(type == 1){
            Gson gsonE = new Gson();
            String arrayDataJson2 = gsonE.toJson(obj);
            return arrayDataJson2;
        }
        else if(type == 2){
            Gson gsonE = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                    .create();
            String arrayDataJson1 = gsonE.toJson(obj);
            return arrayDataJson1;
        }
        return "";
    }

    /**
     * There is no try/catch here, so malformed JSON throws out of this method; empty input makes
     * Gson return null.
     */
    public static ArrayList<?> parseJsonToArrayList(String jsonString, Type type) {
        Gson gson = new Gson();
        ArrayList<?> user = gson.fromJson(jsonString, type);
        return user;
    }

    public static <T> List<T> parseJsonToList(String jsonString, Type type) {
        Gson gson = new Gson();
        List<T> user = gson.fromJson(jsonString, type);
        return user;
    }

    /**
     * Empty input and any parse exception both give null, so callers cannot tell invalid JSON from
     * no input.
     */
    public static <T> T parseJsonToBean(String jsonString, Class<T> cls) {
        if (UIUtils.isEmpty(jsonString)){
            return null;
        }
        T t = null;
        Gson gson = new Gson();
        try {
            t = gson.fromJson(jsonString, cls);
        } catch (Exception e) {
            return null;
        }
        return t;
    }


    public static HashMap<String,String> parseJsonToMap(String jsonString) {
        Gson gson = new Gson();
        // Values are parsed as JsonElement and stored as text: primitives keep their literal text,
        // nested objects and arrays keep their JSON form.
        Type type = new TypeToken<HashMap<String, JsonElement>>() {}.getType();
        HashMap<String,String> t = null;
        try {
            HashMap<String, JsonElement> raw = gson.fromJson(jsonString, type);
            // Gson returns null for empty input, and that null is passed straight through to the
            // caller.
            if (raw == null) {
                return null;
            }
            t = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : raw.entrySet()) {
                JsonElement value = entry.getValue();
                // For {"a":1,"b":{"c":2},"d":null} the result maps a to "1", b to "{\"c\":2}", and
                // d to null.
                t.put(entry.getKey(), value == null || value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (Exception e) {
            return null;
        }
        return t;
    }

    /**
     * A serialisation exception gives null instead of throwing.
     */
    public static String parseMapToJson(Map<?,?> map) {
        Gson gson = new Gson();
        String t = null;
        try {
            t = gson.toJson(map);
        } catch (Exception e) {
            return null;
        }
        return t;
    }

    /**
     * Because this mutates the shared builder, the new pattern applies to every later fromJson and
     * toJson call that builds from gsonBuilder.
     */
    public static void setGsonBuilderDateFormat(String DateFormat){
        gsonBuilder.setDateFormat(DateFormat);
    }


    /**
     * 将json转换成bean对象
     *
     * @param json   json字符串
     * @param tclass 目标类型
     * @return 对象
     */
    public static <T> T fromJson(String json, Class<T> tclass) {
        // Exceptions are printed and swallowed, so invalid JSON yields null. String fields that
        // are null in the JSON arrive as "" through the registered adapter.
        T localObject = null;
        try {
            Gson gson = gsonBuilder.create();
            localObject = gson.<T>fromJson(json, tclass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localObject;
    }

    /**
     * 将json转换成对应类型的对象
     *
     * @param json      JsonElement
     * @param typeToken 类型token
     * @return 对象
     */
    public static <T> T fromJson(JsonElement json, TypeToken<?> typeToken) {
        T localObject = null;
        // A null element returns null before any Gson is built.
        if (json == null) {
            return null;
        }
        try {
            Type type = typeToken.getType();
            Gson gson = gsonBuilder.create();
            localObject = gson.<T>fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localObject;
    }

    /**
     * 将json转换成对应类型的对象
     *
     * @param json      json字符串
     * @param typeToken 类型token
     * @return 对象
     */
    public static <T> T fromJson(String json, TypeToken<?> typeToken) {
        // Null, empty and whitespace-only input such as "  " all return null without parsing.
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        T localObject = null;
        try {
            Type type = typeToken.getType();
            Gson gson = gsonBuilder.create();
            localObject = gson.<T>fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localObject;
    }


    public static String getFieldValue(String json, String key){
        // Empty json gives null, while a key that appears nowhere in the text gives "". The
        // contains test is a plain substring check, so with json {"name":"id"} and key "id" it
        // passes, getString throws because no such key exists, and the result is null.
        if (TextUtils.isEmpty(json)){
            return null;
        }else if (!json.contains(key)){
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将object转换成String类型
     *
     * @param object -
     * @return -
     */
    public static String toJson(Object object) {
        // An input that UIUtils.isEmpty reports as empty returns "" rather than "null".
        // Serialisation errors also leave "".
        if (UIUtils.isEmpty(object)){
            return "";
        }
        String string = "";
        try {
            Gson gson = gsonBuilder.create();
            string = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * 将list对象转换成String类型
     *
     * @param list -
     * @return -
     */
    public static String toJson(List<?> list) {
        // Java picks this overload for arguments typed as List, so a null list gives null here,
        // whereas the Object overload gives "".
        String string = null;
        try {
            if (list != null) {
                Gson gson = gsonBuilder.create();
                string = gson.toJson(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }


    /**
     * 将object转换成JsonElement类型
     *
     * @param clzz -
     */
    public static JsonElement toJsonElement(Object clzz) {
        // Gson turns a null argument into JsonNull rather than null; a conversion exception leaves
        // null.
        JsonElement jsonElement = null;
        try {
            Gson gson = gsonBuilder.create();
            jsonElement = gson.toJsonTree(clzz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonElement;
    }


    /**
     * 读取时把 null 字符串转换成空字符串
     */
    public static class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            // Reading maps a JSON null to "", but writing keeps null as null, so a null string
            // field round-trips as "".
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

    public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null for every type other than String lets Gson fall back to its normal
            // adapters, so only String values get the null-to-empty reading.
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringNullAdapter();
        }
    }
    /**
     * A plain holder with two package-private string fields and their getters and setters.
     */
    public  static  class User{
        String name ;
        String id ;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
