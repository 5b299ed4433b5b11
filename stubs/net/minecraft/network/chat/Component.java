// Stand-in for Minecraft's translatable text.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String key, Object... args) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        String text = LANGUAGE.get(this.key);
        // Full String.format here; Minecraft parses only %s-style placeholders.
        return text == null ? this.key : String.format(text, this.args);
    }
}
