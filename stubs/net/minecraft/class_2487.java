/** Stand-in for Minecraft's NbtCompound (class_2487). */
package net.minecraft;

import java.util.HashMap;
import java.util.Optional;

public class class_2487 extends HashMap<String, Object> {
    /**
     * A non-integer value throws here instead of giving empty.
     */
    public Optional<Integer> method_10550(String key) { return Optional.ofNullable((Integer) get(key)); }

    public void method_10569(String key, int value) { put(key, value); }
}
