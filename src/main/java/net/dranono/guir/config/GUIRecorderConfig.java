/*
 * Holds the top-level settings as a lazily loaded singleton, read from and written to
 * gui-recorder.json5 in the Fabric config directory through CODEC. Loading goes through reload,
 * which reads the file, pushes the element visibility flags into GUIElements via bump, and only
 * then publishes the instance. The nested recording and element settings are their own
 * codec-backed objects.
 */
package net.dranono.guir.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.io.File;
import java.util.concurrent.CompletableFuture;

import lombok.Getter;
import lombok.Setter;
import net.fabricmc.loader.api.FabricLoader;
import net.dranono.guir.GUIRecorder;
import net.dranono.guir.config.sub.GUIRecorderRecordingConfig;
import net.dranono.guir.config.sub.GUIRecorderRenderingElementsConfig;
import net.dranono.guir.utils.CodecUtils;
import net.dranono.guir.utils.ConfigUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Getter
public class GUIRecorderConfig {

	/**
	 * Each entry pairs a JSON key with a default, a codec and a getter. mod_enabled defaults to
	 * true and debug_mode_enabled to false.
	 */
	public static final Codec<GUIRecorderConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			CodecUtils.option("mod_enabled", true, Codec.BOOL, GUIRecorderConfig::isModEnabled),
			CodecUtils.option("debug_mode_enabled", false, Codec.BOOL, GUIRecorderConfig::isDebugModeEnabled),
			CodecUtils.option("recording", GUIRecorderRecordingConfig.getNewInstance(), GUIRecorderRecordingConfig.CODEC, GUIRecorderConfig::getRecordingConfig),
			CodecUtils.option("recording_elements", GUIRecorderRenderingElementsConfig.getNewInstance(), GUIRecorderRenderingElementsConfig.CODEC, GUIRecorderConfig::getElementsConfig)
	).apply(instance, (modEnabled, debugModeEnabled, recordingConfig, elementsConfig) ->
			new GUIRecorderConfig(modEnabled, debugModeEnabled, recordingConfig, elementsConfig)));

	private static final File CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve(GUIRecorder.MOD_ID + ".json5").toFile();
	public static final Logger LOGGER = LoggerFactory.getLogger(GUIRecorder.MOD_NAME + "/Config");

	/**
	 * Null until the first getInstance or reload call.
	 */
	private static GUIRecorderConfig INSTANCE;

	private boolean modEnabled;
	private boolean debugModeEnabled;
	@Setter
	private GUIRecorderRecordingConfig recordingConfig;
	private GUIRecorderRenderingElementsConfig elementsConfig;

	/**
	 * Throws, so instances come only from the four-argument constructor that the codec uses.
	 */
	private GUIRecorderConfig() {
		throw new IllegalArgumentException();
	}

	public static GUIRecorderConfig getInstance() {
		// The first call reads the file. Later calls return the cached object until reload
		// replaces it.
		return INSTANCE == null ? reload() : INSTANCE;
	}

	public static GUIRecorderConfig reload() {
		GUIRecorderConfig config = read();
		// bump runs before INSTANCE is set, so the GUIElements flags already match this config by
		// the time getInstance returns it.
		config.getElementsConfig().bump();
		INSTANCE = config;

		return config;
	}

	public static GUIRecorderConfig getNewInstance() {
		return CodecUtils.parseNewInstanceHacky(CODEC);
	}

	private static GUIRecorderConfig read() {
		return ConfigUtils.readConfig(CODEC, CONFIG_FILE, LOGGER);
	}

	public void saveAsync() {
		// Runs save on a background thread and returns at once. The future is dropped, so the
		// caller cannot wait for completion or see its outcome.
		CompletableFuture.runAsync(this::save);
	}

	public void save() {
		ConfigUtils.saveConfig(this, CODEC, CONFIG_FILE, LOGGER);
	}


	public void setModEnabled(boolean modEnabled) {
		this.modEnabled = modEnabled;
	}

	public void setDebugModeEnabled(boolean debugModeEnabled) {
		this.debugModeEnabled = debugModeEnabled;
	}

	/**
	 * Only swaps the reference. GUIElements flags change through bump or setForElement, not here.
	 */
	public void setElementsConfig(GUIRecorderRenderingElementsConfig elementsConfig) {
		this.elementsConfig = elementsConfig;
	}

	public GUIRecorderConfig(boolean modEnabled, boolean debugModeEnabled, GUIRecorderRecordingConfig recordingConfig, GUIRecorderRenderingElementsConfig elementsConfig) {
		this.modEnabled = modEnabled;
		this.debugModeEnabled = debugModeEnabled;
		this.recordingConfig = recordingConfig;
		this.elementsConfig = elementsConfig;
	}
}
