package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Small JSON helpers over Gson's tree model: null-tolerant reads, and writes that leave nulls out. */
final class J {
    private J() {}

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String str(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static Integer integer(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsInt() : null;
    }

    static int intOr(JsonObject o, String k, int def) {
        return has(o, k) ? o.get(k).getAsInt() : def;
    }

    static Long lng(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsLong() : null;
    }

    static Double dbl(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : null;
    }

    static boolean bool(JsonObject o, String k, boolean def) {
        return has(o, k) ? o.get(k).getAsBoolean() : def;
    }

    static JsonObject obj(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static List<JsonObject> objects(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (has(o, k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Sets o[k] = v; a null v leaves the key out (the app's Kotlin classes keep their defaults then). */
    static JsonObject put(JsonObject o, String k, Object v) {
        if (v == null) return o;
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
        return o;
    }

    /** Builds an object from alternating keys and values; null values are left out. */
    static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    /** Copies the named keys (those present) from src to dst. */
    static JsonObject copy(JsonObject src, JsonObject dst, String... keys) {
        for (String k : keys) if (has(src, k)) dst.add(k, src.get(k).deepCopy());
        return dst;
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonPrimitive prim(Object v) {
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }
}
