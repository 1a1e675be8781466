/** Stand-in for Minecraft's SoundEvents (class_3417). */
package net.minecraft;

public class class_3417 {
    /**
     * The path is the field name, unlike Minecraft's sound id.
     */
    public static final class_3414 field_14703 = new class_3414(class_2960.method_60655("minecraft", "field_14703"));
    public static final class_3414 field_14865 = new class_3414(class_2960.method_60655("minecraft", "entity.lightning_bolt.thunder"));
}
