/** Stand-in for Minecraft's LivingEntity (class_1309). */
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health = 20;
    public class_1282 lastDamageSource;
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Health drops by the full amount with no armor, hurt cooldown or death handling, and the
        // method always returns true.
        health -= amount;
        lastDamageSource = source;
        return true;
    }

    public float method_6032() { return health; }

    public class_1799 method_5998(class_1268 hand) { return hands.get(hand); }

    public class_1304 method_32326(class_1799 stack) { return class_1304.MAINHAND; }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {}

    @Override
    protected void method_5749(class_2487 nbt) {}

    @Override
    protected void method_5652(class_2487 nbt) {}
}
