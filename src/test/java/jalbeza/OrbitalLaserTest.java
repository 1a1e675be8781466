/*
 * Runs the mod through host.Main the way the game would. load() reads the entrypoints once for the
 * whole class and keeps what it prints in LOADED. Each test then gets its own Main, with a new
 * player and new worlds, whose output goes to out. Tests send text commands through run() and
 * compare the printed report, so the expected strings are tied to the exact formats Main prints.
 */
package jalbeza;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Main;
import jalbeza.entity.OrbitalLaserEntity;
import net.minecraft.class_2487;

/** Drives the mod through the host, as the start does: one test a job, then the rules they rest on. */
class OrbitalLaserTest {
    static final ByteArrayOutputStream LOADED = new ByteArrayOutputStream();
    /**
     * Fields are x, y, z, pitch and yaw, in the order Main parses them. The eye height of 1.62
     * lifts 74.38 to 76. Pitch 45 gives a direction of (0, -0.707, 0.707), so dropping 12 to the
     * ground at 64 also moves 12 along Z.
     */
    static final String USE = "use 0 74.38 0 45 0"; // eyes at Y 76, the ray meets the ground at Z 12
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * JUnit builds a new test instance for each test, so the player, worlds and cooldowns start
     * fresh, while the static registries filled by load() are shared.
     */
    final Main host = new Main(new PrintStream(out));

    @BeforeAll
    static void load() throws Exception {
        Main.load(new PrintStream(LOADED));
    }

    String run(String... lines) {
        // Clearing first means the returned text holds only the output of these lines, not that of
        // earlier setup commands.
        out.reset();
        for (String line : lines) host.run(line);
        return out.toString();
    }

    @Test
    void modLoadRegistersItemEntityAndToolsTab() {
        assertTrue(LOADED.toString().contains("item orbital-laser-o3ipol4g:jalbeza: max count 1, durability 64\nentity type orbital-laser-o3ipol4g:jalbeza"));
        assertTrue(LOADED.toString().contains("tools tab: [orbital-laser-o3ipol4g:jalbeza]"));
    }

    @Test
    void clientLoadRegistersBeamRenderer() {
        assertTrue(LOADED.toString().contains("jalbeza: renderer jalbeza.render.OrbitalLaserBeamRenderer\n"));
    }

    @Test
    void fireSpawnsOwnedBeamAtHitWithThunderCooldownAndDamage() {
        // Pitch -30 looks upward, giving a direction Y of 0.5, so the ray never reaches the ground
        // at 64. The client still reports SUCCESS, but the server passes and the stack is neither
        // damaged nor put on cooldown.
        assertEquals("client: SUCCESS\nserver: PASS\nstack damage 0/64, cooling down: false\n", run("use 0 74.38 0 -30 0")); // a miss
        // The trailing \d* lets the Z of 12 carry floating-point digits from the ray calculation.
        // The thunder plays at the player's feet position, not at the eyes.
        assertTrue(run(USE).matches("client: SUCCESS\nserver: SUCCESS\n  beam at 0.0 64.0 12.0\\d*, owner player\n"
                + "  sound minecraft:entity.lightning_bolt.thunder at 0.0 74.38 0.0\nstack damage 1/64, cooling down: true\n"));
    }

    @Test
    void useDuringCooldownFailsOnBothSidesAndOnlyTheClientShowsTheMessage() {
        // After 299 ticks the item is still cooling down, and one more tick ends it, which pins
        // the cooldown to 300 server ticks as the host counts them.
        run(USE, "tick 299");
        assertEquals("client: FAIL, action bar: Orbital Laser is recharging...\nserver: FAIL\nstack damage 1/64, cooling down: true\n", run(USE));
        run("tick 1");
        assertTrue(run(USE).startsWith("client: SUCCESS\nserver: SUCCESS\n  beam"));
    }

    @Test
    void beamBlastsNineteenRoundsThenIsRemovedAtTick200() {
        run(USE);
        // There are 19 power-4 blasts and 133 (19 × 7) power-3 blasts, spread over eight levels 32
        // apart, from 64 up to 288.
        assertEquals("explosions by power {3.0=133, 4.0=19} at Y [64.0, 96.0, 128.0, 160.0, 192.0, 224.0, 256.0, 288.0]\n"
                + "5174 beam and 199 impact particle bursts, 9 sounds\n", run("tick 200"));
    }

    @Test
    void beamAboveTheLastLevelBlastsOnlyItsCoreAndDrawsHeightOne() {
        // The beam is added straight to the server world at Y 330, above 288, the highest level in
        // the round test, so only the core blast at its own Y is expected.
        host.server.method_8649(new OrbitalLaserEntity(host.server, 0, 330, 0));
        assertTrue(run("tick 10").startsWith("explosions by power {4.0=1} at Y [330.0]\n"));
        assertTrue(run("render").contains(", height 1.0, "));
    }

    @Test
    void beamDamagesLivingEntitiesInItsColumnOnly() {
        // Mob 1 stands in the beam's column at X 0, Z 12 and loses 4 health credited to the
        // player. Mob 2, three blocks away along X, is untouched.
        assertTrue(run("mob 0 64 12", "mob 3 64 12", USE, "tick 1").endsWith("mob 1: health 16.0, hurt by player\nmob 2: health 20.0, hurt by nobody\n"));
    }

    @Test
    void savedBeamResumesItsTimerAndARecordWithoutLifeStartsAgain() {
        run(USE, "tick 20");
        assertEquals("beam saved with Life 20, read back with Life 20\n", run("save"));
        assertTrue(run("tick 179").contains("Life 199\n"));
        // Index 1 is the beam because the Main constructor added the player first. Reading back a
        // record without Life must restart the timer, so one tick later it reads 1.
        class_2487 nbt = host.server.entities.get(1).method_5647(new class_2487());
        nbt.remove("Life");
        host.server.entities.get(1).method_5651(nbt);
        assertTrue(run("tick 1").contains("Life 1\n"));
    }

    @Test
    void beamRefusesDamageAndStays() {
        run(USE);
        assertEquals("attack on beam: damage taken false, beam remains true\n", run("attack"));
    }

    @Test
    void tooltipHasFiveTranslatedLinesTwoMoreWhenAdvancedAndGlint() {
        String basic = run("tooltip");
        // These are the five tooltip lines plus the glint line that Main prints after them.
        assertEquals(6, basic.lines().count());
        assertTrue(basic.startsWith("Calls down") && basic.contains("Range: 100 blocks [gray]") && basic.endsWith("[red, bold]\nglint: true\n"));
        run(USE);
        // One shot costs one point of durability, so the advanced lines read 63/64.
        assertTrue(run("tooltip advanced").endsWith("[red, bold]\nDurability: 63/64 [aqua]\nItem ID: jalbeza [dark_aqua]\nglint: true\n"));
    }

    @Test
    void rendererDrawsThreeTwoSidedQuadsToTheTopWithTheShippedTexture() {
        run(USE, "tick 60");
        // The 24 vertices are three quads, each drawn on both faces with four vertices apiece.
        assertEquals("texture orbital-laser-o3ipol4g:textures/entity/orbital_beam.png (on the classpath), height 256.0, rotation 3.0, "
                + "24 vertices, Y from 0.0 to 256.0\n", run("render"));
    }
}
