/** Stand-in for Minecraft's Entity (class_1297). */
package net.minecraft;

public abstract class class_1297 {
    public final class_1299<?> type;
    private final class_1937 world;
    private double x, y, z;
    public float pitch, yaw;
    protected double eyeHeight;
    public int field_6012;
    public boolean field_5960;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693(new class_2945.class_9222());
    }

    /**
     * Ticking only advances age here, whereas Minecraft's entity tick also moves and updates the
     * entity.
     */
    public void method_5773() { field_6012++; }

    public class_1937 method_37908() { return world; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public class_243 method_33571() { return new class_243(x, y + eyeHeight, z); }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = -Math.toRadians(yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_8109 method_48923() { return new class_8109(); }

    public void method_31472() { removed = true; }

    public boolean method_31481() { return removed; }

    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);

    /**
     * Saves only position plus subclass data, while Minecraft also writes motion, rotation, UUID
     * and more.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.put("Pos", new class_243(x, y, z));
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        class_243 pos = (class_243) nbt.get("Pos");
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        method_5749(nbt);
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);
}
