/*
 * Common mod entry point that holds the mod's name, id and logger, and turns short paths into
 * identifiers and text keys under the mod id; initialization only logs one line.
 */
package net.dranono.guir;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5250;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GUIRecorder implements ModInitializer {

	public static final String MOD_NAME = "GUI Recorder";
	public static final String MOD_ID = "gui-recorder";
	public static final String YACL_DEPEND_VERSION = "3.7.1+1.21.6-fabric";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

	/**
	 * Builds an identifier in the mod's own namespace, so id("x") pairs "gui-recorder" with "x".
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	/**
	 * The key is the mod id, a dot and the path, so text("foo", 3) uses the key "gui-recorder.foo"
	 * with 3 as its argument.
	 */
	public static class_5250 text(String path, Object... args) {
		return class_2561.method_43469(String.format("%s.%s", MOD_ID, path), args);
	}

	@Override
	public void onInitialize() {
		LOGGER.info("{} Initialized", MOD_NAME);
	}
}
