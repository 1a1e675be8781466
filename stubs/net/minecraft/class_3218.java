/** Stand-in for Minecraft's ServerWorld (class_3218). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<class_2394> particles = new ArrayList<>();

    public class_3218(int groundY) { super(false, groundY); }

    /**
     * Records the particle and returns 0; Minecraft returns the number of players reached.
     */
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(particle);
        return 0;
    }

    public void tick() {
        for (class_1297 e : new ArrayList<>(entities)) {
            e.method_5773();
            if (e instanceof class_1657 player) player.method_7357().method_7903();
        }
        entities.removeIf(class_1297::method_31481);
    }
}
