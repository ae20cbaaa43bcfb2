// Stand-in for the obfuscated name g9.h_2 (com.google.gson.Gson, final in the served Gson): g = toJson.
package g9;

import com.google.gson.Gson;

public final class h_2 {
    private final Gson gson = new Gson();

    public String g(Object src) {
        return gson.toJson(src);
    }
}
