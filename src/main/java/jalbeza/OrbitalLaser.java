/*
 * Registers the mod's beam entity type and its item with the game registries, and puts the item
 * into a creative tab. A static field initializer builds and registers the entity type, so it
 * exists as soon as this class loads, before onInitialize runs. The item is registered inside
 * onInitialize through registerItem and then handed to a creative-tab entries event. The client
 * initializer and the entity read the static entity type and logger from here.
 */
package jalbeza;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import jalbeza.entity.OrbitalLaserEntity;
import jalbeza.item.OrbitalLaserItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrbitalLaser implements ModInitializer {
	/**
	 * Namespace for both registry ids and the logger name; the item's tooltip keys spell this
	 * string out literally, so changing it means changing them too.
	 */
	public static final String MOD_ID = "orbital-laser-o3ipol4g";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Item definition
	public static class_1792 OrbitalLaser_ITEM;

	// Entity definition (for the rendered beam)
	public static final class_5321<class_1299<?>> OrbitalLaser_ENTITY_TYPE_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "jalbeza"));

	// Entity registration
	public static final class_1299<OrbitalLaserEntity> OrbitalLaser_ENTITY_TYPE = class_2378.method_39197(
			class_7923.field_41177,
			OrbitalLaser_ENTITY_TYPE_KEY,
			FabricEntityTypeBuilder.<OrbitalLaserEntity>create(class_1311.field_17715, OrbitalLaserEntity::new)
					.dimensions(class_4048.method_18385(0.5f, 0.5f))
					.trackRangeBlocks(64)
					.trackedUpdateRate(10)
					.build(OrbitalLaser_ENTITY_TYPE_KEY)
	);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Orbital Laser Mod!");

		// Item registration
		class_2960 itemId = class_2960.method_60655(MOD_ID, "jalbeza");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// Item and entity share the path "jalbeza" under MOD_ID. They sit in
		// separate registries under separately built keys, so a rename must change both. The same
		// item instance is later added to the creative tab.
		OrbitalLaser_ITEM = registerItem(
				itemKey,
				settings -> new OrbitalLaserItem(settings.method_7889(1).method_7895(64)),
				new class_1792.class_1793().method_63686(itemKey)
		);

		// Add to creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(OrbitalLaser_ITEM));

		LOGGER.info("Orbital Laser Mod initialized successfully!");
	}

	/**
	 * Binds the settings to the key, builds the item from those settings through the factory, then
	 * registers it in the item registry and returns the registered instance, which onInitialize
	 * stores in OrbitalLaser_ITEM.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
