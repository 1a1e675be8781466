/** Stand-in for Minecraft's World (class_1937): flat ground at one Y, no blocks. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final boolean field_9236;
    private final int groundY;
    private final class_6880<class_2874> dimension = new class_6880<>(new class_2874(-64, 384));
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public record Explosion(class_1297 entity, double x, double y, double z, float power, class_7867 source) {}

    public record Sound(class_3414 sound, class_3419 category, double x, double y, double z) {}

    public class_1937(boolean isClient, int groundY) {
        field_9236 = isClient;
        this.groundY = groundY;
    }

    public class_6880<class_2874> method_40134() { return dimension; }

    public int method_67393(class_2902.class_2903 type, class_2338 pos) { return groundY; }

    public class_239 method_17742(class_3959 context) {
        class_243 s = context.start, e = context.end;
        // Hits only a flat plane at groundY, unlike Minecraft's block-by-block trace.
        double t = e.field_1351 >= groundY ? 1 : s.field_1351 <= groundY ? 0 : (s.field_1351 - groundY) / (s.field_1351 - e.field_1351);
        return new class_239(s.method_1019(e.method_1019(s.method_1021(-1)).method_1021(t)), t == 1 ? class_239.class_240.field_1333 : class_239.class_240.field_1332);
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    /**
     * Only records the sound, which Minecraft would play to nearby players.
     */
    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, category, x, y, z));
    }

    /**
     * Only records the blast, while Minecraft's explosion also breaks blocks and hurts entities.
     */
    public void method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 source) {
        explosions.add(new Explosion(entity, x, y, z, power, source));
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && box.method_1008(e.method_23317(), e.method_23318(), e.method_23321())) found.add(type.cast(e));
        }
        return found;
    }

    public enum class_7867 { field_40891 }
}
