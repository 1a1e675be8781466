/*
 * A stationary beam entity whose behaviour runs only on the server. Each tick it advances a life
 * counter, damages living entities in a column above it and emits particles; every tenth tick it
 * sets off a core explosion plus weaker ones up toward the world top; it removes itself when the
 * counter reaches 200. The item sets the owner right after construction, and that owner is named
 * as the attacker in the beam's damage. Only the life counter is written to and read from NBT.
 */
package jalbeza.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2902;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import jalbeza.OrbitalLaser;

public class OrbitalLaserEntity extends class_1297 {

    private static final int DURATION_TICKS = 200; // 10 seconds
    private static final int BEAM_RADIUS = 2;
    private static final float TNT_POWER_CORE = 4.0f;
    private static final float TNT_POWER_COLUMN = 3.0f;
    private static final float BEAM_DAMAGE = 4.0f;
    /**
     * Column blasts start one step above the beam and repeat every step; in a world with minimum Y
     * -64 and height 384, a beam at Y 64 gets blasts at 96, 128, … 288, seven in all.
     */
    private static final int EXPLOSION_STEP = 32; // Y-level step

    private int lifeTicks = 0;
    private class_1309 owner;

    public OrbitalLaserEntity(class_1299<?> entityType, class_1937 world) {
        super(entityType, world);
        this.field_5960 = true; // Laser passes through blocks
    }

    public OrbitalLaserEntity(class_1937 world, double x, double y, double z) {
        this(OrbitalLaser.OrbitalLaser_ENTITY_TYPE, world);
        this.method_5814(x, y, z);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            lifeTicks++;
            // The counter is bumped before this check, so effects run on ticks 1 to 199 and the
            // entity is discarded on tick 200; explosions therefore fire on 19 ticks and the sound
            // on 9.
            if (lifeTicks >= DURATION_TICKS) {
                this.method_31472();
                return;
            }

            // Explosion/TNT-like effects every 10 ticks
            if (lifeTicks % 10 == 0) {
                doTntLikeImpacts();
            }

            damageEntitiesInBeam();

            // Visuals and audio
            spawnParticlesAndSounds();
        }
    }

    private void doTntLikeImpacts() {
        class_1937 world = this.method_37908();
        if (world instanceof class_3218 serverWorld) {

            // Core blast at the laser's position
            serverWorld.method_8537(this, this.method_23317(), this.method_23318(), this.method_23321(), TNT_POWER_CORE, false, class_1937.class_7867.field_40891);

            // Vertical "TNT-like" blasts up to world limit
            int worldMinY = serverWorld.method_40134().comp_349().comp_651();
            int worldMaxY = worldMinY + serverWorld.method_40134().comp_349().comp_652() - 1;
            // Floor rather than a cast alone, so a negative Y such as -3.5 becomes -4, not -3.
            int startY = (int) Math.floor(this.method_23318());

            // If the beam is less than one step below the top, the loop runs zero times and only
            // the core blast happens.
            for (int y = startY + EXPLOSION_STEP; y <= worldMaxY; y += EXPLOSION_STEP) {
                // Use the entity's fixed X/Z as the beam center, and the calculated Y for height
                serverWorld.method_8537(this, this.method_23317(), y, this.method_23321(), TNT_POWER_COLUMN, false, class_1937.class_7867.field_40891);
            }
        }
    }

    private void damageEntitiesInBeam() {
        class_1937 world = this.method_37908();
        if (world instanceof class_3218 serverWorld) {
            // The column runs BEAM_RADIUS around the beam's X/Z, from its Y to the world top
            int worldTopY = serverWorld.method_40134().comp_349().comp_651() + serverWorld.method_40134().comp_349().comp_652();
            // The box is 4 blocks wide on X and Z and starts at the beam's own Y, so entities
            // below the impact point are untouched; its top is the exclusive world top, one above
            // the worldMaxY used for blasts.
            class_238 column = new class_238(this.method_23317() - BEAM_RADIUS, this.method_23318(), this.method_23321() - BEAM_RADIUS,
                    this.method_23317() + BEAM_RADIUS, worldTopY, this.method_23321() + BEAM_RADIUS);

            // Indirect magic: the beam is the source, its owner the attacker
            class_1282 source = this.method_48923().method_48815(this, this.owner);
            // Every living entity in the box takes BEAM_DAMAGE each tick, with no exclusion of the
            // owner.
            for (class_1309 target : serverWorld.method_18467(class_1309.class, column)) {
                target.method_64397(serverWorld, source, BEAM_DAMAGE);
            }
        }
    }

    private void spawnParticlesAndSounds() {
        class_1937 world = this.method_37908();
        if (world instanceof class_3218 serverWorld) {
            // Vertical Beam Particle (Server side to sync across players)
            int topY = serverWorld.method_67393(class_2902.class_2903.field_13202, this.method_24515());
            int bottomY = serverWorld.method_40134().comp_349().comp_651();

            // The beam column is centered on the entity's X/Z position
            for (int y = topY; y >= bottomY; y -= 5) {
                serverWorld.method_65096(class_2398.field_11207, this.method_23317(), y, this.method_23321(), 3, 0.5, 0.0, 0.5, 0.1);
            }

            // Impact Particle
            serverWorld.method_65096(class_2398.field_11236, this.method_23317(), this.method_23318(), this.method_23321(), 2, 2.0, 1.0, 2.0, 0.0);

            // Sound every 20 ticks
            if (lifeTicks % 20 == 0) {
                serverWorld.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14703, class_3419.field_15251, 0.5f, 2.0f);
            }
        }
    }

    public void setOwner(class_1309 owner) {
        this.owner = owner;
    }

    public class_1309 getOwner() {
        return this.owner;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Refusing all damage also keeps the beam alive through its own explosions.
        return false; // Entity is indestructible
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {}

    @Override
    protected void method_5749(class_2487 nbt) {
        // A missing Life key reads as 0, so such a beam runs its full 200 ticks again.
        this.lifeTicks = nbt.method_10550("Life").orElse(0);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Life", this.lifeTicks);
    }
}
