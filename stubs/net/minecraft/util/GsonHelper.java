// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static String m_13805_(JsonElement element, String key) {
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        // Here and in the int and array checks, the message quotes the element's JSON text, where
        // Minecraft names the element's type.
        throw new JsonSyntaxException("Expected " + key + " to be a string, was " + element);
    }

    public static String m_13906_(JsonObject json, String key) {
        if (json.has(key)) {
            return m_13805_(json.get(key), key);
        }
        throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
    }

    public static int m_13897_(JsonElement element, String key) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            return element.getAsInt();
        }
        throw new JsonSyntaxException("Expected " + key + " to be a Int, was " + element);
    }

    public static int m_13927_(JsonObject json, String key) {
        if (json.has(key)) {
            return m_13897_(json.get(key), key);
        }
        throw new JsonSyntaxException("Missing " + key + ", expected to find a Int");
    }

    public static JsonArray m_13924_(JsonElement element, String key) {
        if (element.isJsonArray()) {
            return element.getAsJsonArray();
        }
        throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + element);
    }

    public static JsonArray m_13933_(JsonObject json, String key) {
        if (json.has(key)) {
            return m_13924_(json.get(key), key);
        }
        throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonArray");
    }
}
