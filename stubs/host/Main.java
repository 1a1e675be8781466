/** Stand-in for the game and Fabric Loader: loads the mod's entrypoints, then runs commands typed on standard input. */
package host;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;

import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.minecraft.*;
import org.joml.*;

import jalbeza.entity.OrbitalLaserEntity;
import jalbeza.render.OrbitalLaserBeamRenderer.BeamRenderState;

public class Main {
    public final class_3218 server = new class_3218(64);
    public final class_1937 client = new class_1937(true, 64);
    public final class_1657 player = new class_1657(server);
    public final List<class_1309> mobs = new ArrayList<>();
    private final PrintStream out;

    public static void main(String[] args) throws Exception {
        load(System.out);
        Main host = new Main(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                host.run(line);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("bad command: " + line);
            }
        }
    }

    /** As Fabric Loader does: reads fabric.mod.json, then calls its main and client entrypoints. */
    public static void load(PrintStream out) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        String lang = "/assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
        class_2561.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(Main.class.getResourceAsStream(lang)), Map.class));
        // Main and client entrypoints both run every time. Fabric Loader runs client entrypoints
        // only in a client environment and also calls server entrypoints, which are never read
        // here.
        for (String kind : List.of("main", "client")) {
            for (JsonElement e : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(e.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer m) m.onInitialize(); else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
        class_7923.field_41178.entries.forEach((id, item) -> out.println("item " + id + ": max count " + item.maxCount + ", durability " + item.maxDamage));
        class_7923.field_41177.entries.forEach((id, type) -> out.println("entity type " + id + ": renderer " + renderer(type).getClass().getName()));
        FabricItemGroupEntries tools = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners.forEach(listener -> listener.modifyEntries(tools));
        out.println("tools tab: " + tools.items.stream().map(item -> class_7923.field_41178.getId((class_1792) item)).toList());
    }

    public Main(PrintStream out) {
        this.out = out;
        player.hands.put(class_1268.MAIN_HAND, new class_1799(class_7923.field_41178.entries.values().iterator().next()));
        server.method_8649(player);
    }

    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        class_1799 stack = player.method_5998(class_1268.MAIN_HAND);
        switch (a[0]) {
            case "mob" -> {
                class_1309 mob = new class_1309(null, server);
                mob.method_5814(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                server.method_8649(mob);
                mobs.add(mob);
                out.println("mob " + mobs.size() + " at " + pos(mob) + ", health " + mob.method_6032());
            }
            case "use" -> {
                player.method_5814(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                player.pitch = Float.parseFloat(a[4]);
                player.yaw = Float.parseFloat(a[5]);
                // The client world goes first and both sides share one player and one stack. In
                // the game each side has its own player, but here the client call never sees the
                // cooldown the server call sets in the same command.
                for (class_1937 world : List.of(client, server)) {
                    int entities = world.entities.size(), sounds = world.sounds.size();
                    player.lastMessage = null;
                    class_1269 result = stack.method_7909().method_7836(world, player, class_1268.MAIN_HAND);
                    out.println((world.field_9236 ? "client: " : "server: ") + result + (player.lastMessage == null ? "" : ", action bar: " + player.lastMessage.getString()));
                    world.entities.subList(entities, world.entities.size()).forEach(e -> out.println("  beam at " + pos(e) + ", owner " + name(((OrbitalLaserEntity) e).getOwner())));
                    world.sounds.subList(sounds, world.sounds.size()).forEach(s -> out.println("  sound " + s.sound().id() + " at " + s.x() + " " + s.y() + " " + s.z()));
                }
                out.println("stack damage " + stack.method_7919() + "/" + stack.method_7936() + ", cooling down: " + player.method_7357().method_7904(stack));
            }
            case "tick" -> {
                server.explosions.clear();
                server.particles.clear();
                server.sounds.clear();
                // Only the server world ticks here; the client world is never ticked.
                for (int i = Integer.parseInt(a[1]); i > 0; i--) server.tick();
                out.println("explosions by power " + server.explosions.stream().collect(Collectors.groupingBy(class_1937.Explosion::power, TreeMap::new, Collectors.counting()))
                        + " at Y " + new TreeSet<>(server.explosions.stream().map(class_1937.Explosion::y).toList()));
                out.println(Collections.frequency(server.particles, class_2398.field_11207) + " beam and " + Collections.frequency(server.particles, class_2398.field_11236)
                        + " impact particle bursts, " + server.sounds.size() + " sounds");
                beams().forEach(beam -> out.println("beam at " + pos(beam) + ", Life " + life(beam)));
                mobs.forEach(mob -> out.println("mob " + (mobs.indexOf(mob) + 1) + ": health " + mob.method_6032() + ", hurt by "
                        + (mob.lastDamageSource == null ? "nobody" : name(mob.lastDamageSource.method_5529()))));
            }
            case "save" -> beams().forEach(beam -> {
                class_2487 nbt = beam.method_5647(new class_2487());
                class_1297 loaded = beam.type.create(server);
                loaded.method_5651(nbt);
                // The reloaded copy replaces the beam in the server list, so later ticks drive the
                // copy, whereas saving in the game leaves the live entity in place.
                server.entities.set(server.entities.indexOf(beam), loaded);
                out.println("beam saved with Life " + nbt.get("Life") + ", read back with Life " + life(loaded));
            });
            case "attack" -> beams().forEach(beam -> out.println("attack on beam: damage taken " + beam.method_64397(server, new class_1282(player, player), 5)
                    + ", beam remains " + server.entities.contains(beam)));
            case "tooltip" -> {
                List<class_2561> lines = new ArrayList<>();
                stack.method_7909().method_67187(stack, new class_1792.class_9635(), new class_10712(), lines::add, () -> a.length > 1 && a[1].equals("advanced"));
                lines.forEach(text -> out.println(text.getString() + " " + text.formats));
                out.println("glint: " + stack.method_7909().method_7886(stack));
            }
            case "render" -> beams().forEach(beam -> {
                class_897 renderer = renderer(beam.type);
                BeamRenderState state = (BeamRenderState) renderer.method_55269();
                renderer.method_62354(beam, state, 0.5f);
                List<Float> ys = new ArrayList<>();
                class_2960[] texture = new class_2960[1];
                renderer.method_3936(state, new class_4587(), layer -> {
                    texture[0] = layer.texture;
                    return new Recorder(ys);
                }, 0xF000F0);
                boolean found = Main.class.getResource("/assets/" + texture[0].namespace() + "/" + texture[0].path()) != null;
                out.println("texture " + texture[0] + (found ? " (on the classpath)" : " (missing)") + ", height " + state.height + ", rotation " + state.rotation
                        + ", " + ys.size() + " vertices, Y from " + Collections.min(ys) + " to " + Collections.max(ys));
            });
            default -> out.println("unknown command: " + line);
        }
    }

    private static class_897<?, ?> renderer(class_1299<?> type) { return EntityRendererRegistry.FACTORIES.get(type).create(new class_5617.class_5618()); }

    private List<class_1297> beams() { return server.entities.stream().filter(e -> e instanceof OrbitalLaserEntity).toList(); }

    private static Object life(class_1297 e) { return e.method_5647(new class_2487()).get("Life"); }

    private static String pos(class_1297 e) { return e.method_23317() + " " + e.method_23318() + " " + e.method_23321(); }

    private String name(class_1297 e) { return e == player ? "player" : e == null ? "nobody" : e.getClass().getSimpleName(); }

    /** Stands in for the game's vertex buffer: keeps the Y of each vertex, transformed by its matrix. */
    record Recorder(List<Float> ys) implements class_4588 {
        public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
            ys.add(matrix.transformPosition(x, y, z, new Vector3f()).y);
            return this;
        }

        public class_4588 method_1336(int red, int green, int blue, int alpha) { return this; }

        public class_4588 method_22913(float u, float v) { return this; }

        public class_4588 method_22922(int overlay) { return this; }

        public class_4588 method_60803(int light) { return this; }

        public class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) { return this; }
    }
}
