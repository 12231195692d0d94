// Stand-in for Minecraft.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/** English names: vanilla ones given by the stand-in, mod ones read from assets/<mod>/lang/en_us.json. */
public final class Language {
    private static final Map<String, String> NAMES = new HashMap<>();

    private Language() {
    }

    public static void put(String key, String name) { NAMES.put(key, name); }

    /**
     * Only English is read here; Minecraft loads the selected language over English through
     * resource packs.
     */
    public static void loadMod(String modId) {
        try {
            Enumeration<URL> urls = Language.class.getClassLoader().getResources("assets/" + modId + "/lang/en_us.json");
            while (urls.hasMoreElements()) {
                try (InputStreamReader in = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    NAMES.putAll(new Gson().<Map<String, String>>fromJson(in, new TypeToken<Map<String, String>>() { }.getType()));
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String get(String key) { return NAMES.getOrDefault(key, key); }
}
