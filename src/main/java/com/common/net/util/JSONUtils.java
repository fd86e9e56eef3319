package com.common.net.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JSONUtils {
    /** The answer as a JSON object, whether it came parsed or as text. */
    public static JsonObject getAsJsonObject(Object result) {
        if (result instanceof JsonObject) {
            return (JsonObject) result;
        }
        return JsonParser.parseString(String.valueOf(result)).getAsJsonObject();
    }
}
