// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;

/** Texts from assets/<domain>/lang/en_US.lang of the host and the loaded mod. */
public final class I18n {
    /**
     * Reads only en_US texts, on first lookup; a bad format throws here, where the game returns a
     * format-error text.
     */
    private static Map<String, String> texts;

    private I18n() {}

    public static String func_135052_a(String key, Object... args) {
        if (texts == null) {
            texts = new HashMap<String, String>();
            load("minecraft");
            load(Loader.modId());
        }
        String text = texts.get(key);
        return text == null ? key : String.format(text, args);
    }

    private static void load(String domain) {
        InputStream in = I18n.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang");
        if (in == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.startsWith("#")) {
                    texts.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the " + domain + " texts", e);
        }
    }
}
