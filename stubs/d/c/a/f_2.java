// Stand-in for Gson (com.google.gson.Gson) under the obfuscated name; hands on to the real Gson.
package d.c.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class f_2 {
    private final Gson mGson = new Gson();

    public <T> T i(String json, Class<T> cls) {
        return mGson.fromJson(json, cls);
    }

    public <T> T j(String json, Type type) {
        return mGson.fromJson(json, type);
    }
}
