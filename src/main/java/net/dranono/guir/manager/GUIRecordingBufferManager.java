/*
 * Creates the main recording buffer and the recording icon buffer on first request and reuses them
 * afterwards. Each buffer is a class_6367, sized from the method_4489 and method_4506 values that
 * client.method_22683() reports at that moment.
 */
package net.dranono.guir.manager;

import net.dranono.guir.GUIRecorder;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_6367;

import org.jetbrains.annotations.NotNull;

public class GUIRecordingBufferManager {
	/**
	 * Null until the matching getter first runs. Later calls return the same instance, so this
	 * class never resizes or recreates it.
	 */
	private static class_276 MAIN_BUFFER;
	private static class_276 RECORDING_ICON_BUFFER;

	@NotNull
	public static class_276 getBuffer() {
		if (MAIN_BUFFER != null) {
			return MAIN_BUFFER;
		}

		return MAIN_BUFFER = getFramebuffer("%s Main Buffer".formatted(GUIRecorder.MOD_NAME));
	}

	@NotNull
	public static class_276 getRecordingIconBuffer() {
		if (RECORDING_ICON_BUFFER != null) {
			return RECORDING_ICON_BUFFER;
		}

		return RECORDING_ICON_BUFFER = getFramebuffer("%s Recording Icon Buffer".formatted(GUIRecorder.MOD_NAME));
	}

	@NotNull
	private static class_276 getFramebuffer(String id) {
		class_310 client = class_310.method_1551();
		return new class_6367(id, client.method_22683().method_4489(), client.method_22683().method_4506(), true);
	}

}
