/*
 * Declares five keybindings, registers them, and after each screen initializes attaches key and
 * mouse listeners to that screen. Key presses are matched in a fixed order against the bound codes
 * to take a screenshot, start a recording, stop and save it, or begin or clear a crop selection.
 * The recording state from GUIRecordingManager decides which keys apply. Mouse clicks feed crop
 * points while a selection is active.
 */
package net.dranono.guir.client;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.dranono.guir.GUIRecorder;
import net.dranono.guir.config.GUIRecorderConfig;
import net.dranono.guir.manager.CroppingManager;
import net.dranono.guir.manager.GUIRecordingManager;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.jetbrains.annotations.NotNull;

public class GUIRecorderClientKeybindingManager {

	public static final class_304 SCREENSHOT_KEY = getKeyBinding("screenshot");
	public static final class_304 START_RECORDING_KEY = getKeyBinding("start_recording");
	public static final class_304 STOP_RECORDING_KEY = getKeyBinding("stop_recording");
	public static final class_304 CROP_MODE_KEY = getKeyBinding("crop_mode");
	public static final class_304 CROP_CLEAR_KEY = getKeyBinding("crop_clear");

	// Unbound by default (-1)
	private static @NotNull class_304 getKeyBinding(String id) {
		// The translation key is "gui-recorder.keybinding.<id>", for example
		// "gui-recorder.keybinding.screenshot", and all five bindings share the "GUI Recorder"
		// category.
		return new class_304("%s.keybinding.%s".formatted(GUIRecorder.MOD_ID, id), class_3675.class_307.field_1668, -1, "GUI Recorder");
	}

	public static void register() {
		KeyBindingHelper.registerKeyBinding(SCREENSHOT_KEY);
		KeyBindingHelper.registerKeyBinding(START_RECORDING_KEY);
		KeyBindingHelper.registerKeyBinding(STOP_RECORDING_KEY);
		KeyBindingHelper.registerKeyBinding(CROP_MODE_KEY);
		KeyBindingHelper.registerKeyBinding(CROP_CLEAR_KEY);

		ScreenEvents.AFTER_INIT.register((client, screen, x, y) -> {
			// Listeners are attached only if the mod is enabled when the screen initializes. Once
			// attached, the key listener no longer checks the switch, so toggling it later has no
			// effect on screens already open.
			if (!GUIRecorderConfig.getInstance().isModEnabled()) {
				return;
			}

			// Returning false cancels the key press for the screen. Checks run in order and the
			// first match wins, so if screenshot and start share a key, screenshot mode starts.
			// Each check skips an unbound key, whose code is -1.
			ScreenKeyboardEvents.allowKeyPress(screen).register((s, key, scancode, modifiers) -> {
				int screenshotCode = KeyBindingHelper.getBoundKeyOf(SCREENSHOT_KEY).method_1444();
				if (screenshotCode != -1 && key == screenshotCode && !GUIRecordingManager.getInstance().isRecording()) {
					GUIRecordingManager.getInstance().startScreenshotMode();
					return false;
				}

				int startCode = KeyBindingHelper.getBoundKeyOf(START_RECORDING_KEY).method_1444();
				if (startCode != -1 && key == startCode && !GUIRecordingManager.getInstance().isRecording()) {
					GUIRecordingManager.getInstance().start();
					return false;
				}

				int stopCode = KeyBindingHelper.getBoundKeyOf(STOP_RECORDING_KEY).method_1444();
				// Stop is the only key that acts while recording. The manager is stopped before
				// save is called.
				if (stopCode != -1 && key == stopCode && GUIRecordingManager.getInstance().isRecording()) {
					GUIRecordingManager.getInstance().stop();
					GUIRecordingManager.getInstance().save();
					return false;
				}

				int cropModeCode = KeyBindingHelper.getBoundKeyOf(CROP_MODE_KEY).method_1444();
				if (cropModeCode != -1 && key == cropModeCode && !GUIRecordingManager.getInstance().isRecording()) {
					CroppingManager.getInstance().startSelection();
					return false;
				}

				int cropClearCode = KeyBindingHelper.getBoundKeyOf(CROP_CLEAR_KEY).method_1444();
				if (cropClearCode != -1 && key == cropClearCode && !GUIRecordingManager.getInstance().isRecording()) {
					CroppingManager.getInstance().clearSelection();
					return false;
				}

				return true;
			});


			// While cropping, every click of any button is sent to the cropping manager and
			// withheld from the screen; otherwise clicks pass through.
			ScreenMouseEvents.allowMouseClick(screen).register((s, mouseX, mouseY, button) -> {
				if (!CroppingManager.getInstance().isCropping()) {
					return true;
				}

				// The casts truncate fractional positions, so 10.7 becomes 10.
				CroppingManager.getInstance().pos((int) mouseX, (int) mouseY);
				return false;
			});
		});
	}

}
