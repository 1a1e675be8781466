/*
 * Fires the beam on right-click. A stack still on cooldown stops at once, with the client printing
 * a recharging message. On the server the code casts a ray 100 blocks from the user's eyes along
 * their look direction. On a miss it returns with no cooldown or wear; on a hit it spawns the beam
 * entity at the hit point, owned by the user, plays a sound at the user, starts a 300-tick
 * cooldown and costs one point of durability. The tooltip adds fixed translated lines, plus
 * durability and id lines when type.method_8035() is true.
 */
package jalbeza.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;

import jalbeza.entity.OrbitalLaserEntity;

public class OrbitalLaserItem extends class_1792 {

    /**
     * Started only after a beam is spawned on the server.
     */
    private static final int COOLDOWN_TICKS = 300; // 15 seconds

    public OrbitalLaserItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Cooldown Check
        if (user.method_7357().method_7904(stack)) {
            // Only the client prints the message, so it appears once per use rather than from both
            // sides.
            if (world.field_9236) {
                user.method_7353(class_2561.method_43470("Orbital Laser is recharging..."), true);
            }
            return class_1269.field_5814;
        }

        // Execution (Server-side logic)
        if (!world.field_9236) {

            // Ray Trace Line-of-Sight
            class_243 start = user.method_33571();
            class_243 direction = user.method_5720();
            // The look vector is scaled by 100 and added to the eye position; looking straight
            // down from eyes at Y 65 gives an end point at Y -35.
            class_243 end = start.method_1019(direction.method_1021(100.0));

            class_3959 context = new class_3959(
                    start, end,
                    class_3959.class_3960.field_17559,
                    class_3959.class_242.field_1348,
                    user
            );

            // Block impact point
            class_239 hitResult = world.method_17742(context);
            // A miss (the sky, or nothing within 100 blocks) fires nothing and costs nothing.
            if (hitResult.method_17783() == class_239.class_240.field_1333) {
                return class_1269.field_5811;
            }
            // The exact hit point on the block face becomes the beam's position, which is the
            // bottom of its damage column and the centre of its core blast.
            class_243 targetPos = hitResult.method_17784();

            // Spawn Visual Entity
            OrbitalLaserEntity laserEntity = new OrbitalLaserEntity(world, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);
            // The owner is set before the entity is added, so its first tick already has an
            // attacker for damage.
            laserEntity.setOwner(user);
            world.method_8649(laserEntity);

            // Feedback & Side Effects
            world.method_43128(
                    null,
                    user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14865,
                    class_3419.field_15248,
                    1.0f, 1.2f
            );

            // Apply Cooldown
            user.method_7357().method_62835(stack, COOLDOWN_TICKS);

            // Durability damage
            stack.method_7970(1, user, user.method_32326(stack));
        }

        // The fire path and the client path both return field_5812. Only the cooldown path returns
        // field_5814, and only a server-side miss returns field_5811.
        return class_1269.field_5812;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Always enchanted visual
    }

    @Override
    public void method_67187(
            class_1799 stack,
            class_1792.class_9635 context,
            class_10712 components, // Unused argument required by API
            Consumer<class_2561> tooltip,
            class_1836 type
    ) {
        // These keys spell out the mod id and item path rather than using MOD_ID, so they must
        // follow any rename.
        tooltip.accept(class_2561.method_43471("item.orbital-laser-o3ipol4g.jalbeza.tooltip").method_27692(class_124.field_1065));
        tooltip.accept(class_2561.method_43471("item.orbital-laser-o3ipol4g.jalbeza.tooltip.range").method_27692(class_124.field_1080));
        tooltip.accept(class_2561.method_43471("item.orbital-laser-o3ipol4g.jalbeza.tooltip.duration").method_27692(class_124.field_1080));
        tooltip.accept(class_2561.method_43471("item.orbital-laser-o3ipol4g.jalbeza.tooltip.cooldown").method_27692(class_124.field_1063));
        tooltip.accept(class_2561.method_43471("item.orbital-laser-o3ipol4g.jalbeza.tooltip.warning").method_27695(class_124.field_1061, class_124.field_1067));

        if (type.method_8035()) {
            // Remaining durability is maximum minus damage taken; for example, 64 maximum with 10
            // damage shows 54/64.
            tooltip.accept(class_2561.method_43470("Durability: " + (stack.method_7936() - stack.method_7919()) + "/" + stack.method_7936())
                    .method_27692(class_124.field_1075));
            tooltip.accept(class_2561.method_43470("Item ID: jalbeza").method_27692(class_124.field_1062));
        }
    }
}
