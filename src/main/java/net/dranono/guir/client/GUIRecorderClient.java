/*
 * Client start-up registers the keybindings and screen listeners, then checks for FFmpeg.
 * isRecording combines the config's mod switch with the recording manager's state.
 */
package net.dranono.guir.client;

import net.fabricmc.api.ClientModInitializer;
import net.dranono.guir.GUIRecorder;
import net.dranono.guir.config.GUIRecorderConfig;
import net.dranono.guir.manager.FFMpegManager;
import net.dranono.guir.manager.GUIRecordingManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GUIRecorderClient implements ClientModInitializer {

	public static Logger LOGGER = LoggerFactory.getLogger(GUIRecorder.MOD_NAME + "/Client");

	@Override
	public void onInitializeClient() {
		LOGGER.info("{} Client Initialized", GUIRecorder.MOD_NAME);

		GUIRecorderClientKeybindingManager.register();

		// Probes FFmpeg availability once during client start-up; the returned value is not kept
		// here.
		FFMpegManager.isFFMpegAvailable();
	}

	public static boolean isRecording() {
		// False whenever the mod is disabled in the config, even while the manager reports a
		// recording in progress.
		return GUIRecorderConfig.getInstance().isModEnabled() && GUIRecordingManager.getInstance().isRecording();
	}
}
