package jalbeza.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import jalbeza.OrbitalLaser;
import jalbeza.entity.OrbitalLaserEntity;

import org.joml.Matrix4f;

/**
 * Client-only renderer. It copies per-frame data into BeamRenderState, then draws three crossed,
 * two-sided quads from the entity's Y to the world top.
 */
@Environment(EnvType.CLIENT)
public class OrbitalLaserBeamRenderer extends class_897<OrbitalLaserEntity, OrbitalLaserBeamRenderer.BeamRenderState> {

    /**
     * Resolved under the MOD_ID namespace, so the texture must sit at
     * textures/entity/orbital_beam.png in that mod's assets.
     */
    private static final class_2960 BEAM_TEXTURE = class_2960.method_60655(OrbitalLaser.MOD_ID, "textures/entity/orbital_beam.png");

    // --- Embedded BeamRenderState Class ---
    // This class holds all render-time data.
    @Environment(EnvType.CLIENT)
    public static class BeamRenderState extends class_10017 {
        // Data specific to the beam that doesn't fit into standard render state fields
        public float height; // Final calculated height of the beam
        /**
         * Degrees, kept in [0, 360) by the % 360 below.
         */
        public float rotation; // Current rotation angle of the beam
        /**
         * Independent of the entity's BEAM_RADIUS. Changing one does not change the other.
         */
        public float radius = 2.0f; // Drawn radius
    }
    // --- End Embedded Class ---

    public OrbitalLaserBeamRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    // Tells the engine what kind of data structure to use for rendering this entity
    @Override
    public BeamRenderState method_55269() {
        // A fresh state. Its beam fields are filled by method_62354 before drawing.
        return new BeamRenderState();
    }

    @Override
    public void method_62354(OrbitalLaserEntity entity, BeamRenderState state, float tickProgress) {

        // The base fields are filled first. The beam fields below are added on top.
        super.method_62354(entity, state, tickProgress);

        // Top here is min + height, one above the entity's inclusive worldMaxY, so the beam
        // reaches just past the highest blast level.
        int worldMinY = entity.method_37908().method_40134().comp_349().comp_651();
        int worldHeight = entity.method_37908().method_40134().comp_349().comp_652();
        int worldTopY = worldMinY + worldHeight;

        // For example, top 320 and Y 64.5 give height 255.5. A beam at or above the top still gets
        // 1. Rotation advances 6 degrees per unit of field_6012, smoothed by tickProgress.
        double bottomY = entity.method_23318();
        // Calculate final beam height to match the world ceiling
        state.height = (float) Math.max(1.0, worldTopY - bottomY);
        // Store rotation
        state.rotation = (entity.field_6012 + tickProgress) * 6.0f % 360;
    }

    @Override
    public void method_3936(BeamRenderState state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // PRE-RENDER CHECK: Ensure state is valid before attempting any rendering.
        if (state == null || state.height <= 0) return;

        // This outer push and its pop keep the stack unchanged for whatever renders after the
        // beam.
        matrices.method_22903();

        // Get buffer
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23580(BEAM_TEXTURE));

        // Draw the beam as three crossed planes
        drawBeamQuad(matrices, consumer, state.height, state.radius, state.rotation, light);
        // Offsets of 0, 60 and 120 spread the planes evenly over 180 degrees. Each plane is
        // two-sided, so together they look alike from all around.
        drawBeamQuad(matrices, consumer, state.height, state.radius, state.rotation + 60.0f, light);
        drawBeamQuad(matrices, consumer, state.height, state.radius, state.rotation + 120.0f, light);

        matrices.method_22909();
    }

    private void drawBeamQuad(class_4587 matrices, class_4588 consumer, float height, float radius, float rotationDeg, int light) {
        // Each quad pushes its own entry so its rotation does not add to the next one. Without
        // this, the second plane would turn by both angles.
        matrices.method_22903();
        // Apply rotation relative to local Y-axis for the spinning effect
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotationDeg));

        // Constants for building the quad vertices (local to the beam column)
        float x1 = -radius;
        // The plane is 2 * radius wide: 4 units at the default radius of 2.
        float x2 = radius;
        float y1 = 0.0f;
        float y2 = height;
        float z = 0.0f;

        // Define visual UV coordinates for a repeating texture effect
        float uvScale = Math.max(1.0f, height / 4.0f); // Repeat texture roughly every 4 blocks
        // V runs to height / 4. For example, height 255.5 gives 63.875 repeats. Beams shorter than
        // 4 stretch a single copy.
        float uMin = 0.0f, uMax = 1.0f, vMin = 0.0f, vMax = uvScale;

        // Vertex alpha
        int alpha = 200;

        // Use entry to get the position matrix for the draw call
        class_4587.class_4665 entry = matrices.method_23760();
        // All eight vertices use this one matrix. The front four face +Z, and the same corners
        // repeated in reverse order face -Z.
        Matrix4f posMat = entry.method_23761();

        // Vertex 1: Top-Left
        consumer.method_22918(posMat, x1, y2, z)
                .method_1336(255, 255, 255, alpha)
                .method_22913(uMin, vMin)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0.0f, 0.0f, 1.0f);

        // Vertex 2: Top-Right
        consumer.method_22918(posMat, x2, y2, z)
                .method_1336(255, 255, 255, alpha)
                .method_22913(uMax, vMin)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0.0f, 0.0f, 1.0f);

        // Vertex 3: Bottom-Right
        consumer.method_22918(posMat, x2, y1, z)
                .method_1336(255, 255, 255, alpha)
                .method_22913(uMax, vMax)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0.0f, 0.0f, 1.0f);

        // Vertex 4: Bottom-Left
        consumer.method_22918(posMat, x1, y1, z)
                .method_1336(255, 255, 255, alpha)
                .method_22913(uMin, vMax)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0.0f, 0.0f, 1.0f);

        // Draw the backface (flipped vertex order) for visibility from all directions
        // Vertex 1 (Bottom-Left)
        consumer.method_22918(posMat, x1, y1, z)
                .method_1336(255, 255, 255, alpha)
                .method_22913(uMin, vMax)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0.0f, 0.0f, -1.0f);

        // Vertex 2 (Bottom-Right)
        consumer.method_22918(posMat, x2, y1, z)
                .method_1336(255, 255, 255, alpha)
                .method_22913(uMax, vMax)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0.0f, 0.0f, -1.0f);

        // Vertex 3 (Top-Right)
        consumer.method_22918(posMat, x2, y2, z)
                .method_1336(255, 255, 255, alpha)
                .method_22913(uMax, vMin)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0.0f, 0.0f, -1.0f);

        // Vertex 4 (Top-Left)
        consumer.method_22918(posMat, x1, y2, z)
                .method_1336(255, 255, 255, alpha)
                .method_22913(uMin, vMin)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0.0f, 0.0f, -1.0f);

        // Pops the push made at the start of this method, undoing this quad's rotation.
        matrices.method_22909();
    }
}
