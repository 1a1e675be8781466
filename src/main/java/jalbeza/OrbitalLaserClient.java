/*
 * On client startup, binds the beam renderer to the entity type registered in OrbitalLaser, so
 * beam entities the server spawns are drawn by it; the second line only logs.
 */
package jalbeza;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import jalbeza.render.OrbitalLaserBeamRenderer;

@Environment(EnvType.CLIENT)
public class OrbitalLaserClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Register the renderer for the OrbitalLaserEntity
		EntityRendererRegistry.register(OrbitalLaser.OrbitalLaser_ENTITY_TYPE, OrbitalLaserBeamRenderer::new);
		OrbitalLaser.LOGGER.info("Orbital Laser Mod Client Initializer loaded.");
	}
}
