/** Stand-in for Minecraft's PlayerEntity (class_1657). */
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1796 cooldowns = new class_1796();
    public class_2561 lastMessage;

    public class_1657(class_1937 world) {
        super(null, world);
        eyeHeight = 1.62;
    }

    public class_1796 method_7357() { return cooldowns; }

    /**
     * Only records the message and ignores overlay.
     */
    public void method_7353(class_2561 message, boolean overlay) { lastMessage = message; }
}
