/** Stand-in for Minecraft's ItemStack (class_1799). */
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int damage;
    public int count = 1;

    public class_1799(class_1792 item) { this.item = item; }

    public class_1792 method_7909() { return item; }

    public int method_7919() { return damage; }

    public int method_7936() { return item.maxDamage; }

    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // Has no creative-mode or enchantment checks, unlike Minecraft.
        damage += amount;
        if (damage >= method_7936()) count = 0;
    }
}
