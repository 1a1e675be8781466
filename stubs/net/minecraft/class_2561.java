/** Stand-in for Minecraft's Text (class_2561), standing in for MutableText too. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String literal, key;
    public final List<class_124> formats = new ArrayList<>();

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String string) { return new class_2561(string, null); }

    public static class_2561 method_43471(String key) { return new class_2561(null, key); }

    /**
     * Appends each formatting to the list, unlike Minecraft's style, where a later color replaces
     * an earlier one.
     */
    public class_2561 method_27692(class_124 formatting) {
        formats.add(formatting);
        return this;
    }

    public class_2561 method_27695(class_124... formattings) {
        formats.addAll(List.of(formattings));
        return this;
    }

    public String getString() { return key == null ? literal : LANGUAGE.getOrDefault(key, key); }
}
