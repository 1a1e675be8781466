/** Stand-in for Minecraft's Formatting (class_124). */
package net.minecraft;

public enum class_124 {
    field_1061("red"), field_1062("dark_aqua"), field_1063("dark_gray"), field_1065("gold"), field_1067("bold"), field_1075("aqua"), field_1080("gray");

    private final String name;

    class_124(String name) { this.name = name; }

    /**
     * Returns the plain name, unlike Minecraft's Formatting, which gives its section-sign code.
     */
    @Override
    public String toString() { return name; }
}
