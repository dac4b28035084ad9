/*
 * Drives recording, screenshots and crop selection through the example host's key presses, clicks
 * and rendered frames, then checks the files written under the game directory. The asserts read a
 * true from press or click as the event going unused and a false as the mod acting on it. Each
 * test starts from a 20 fps config, a cleared selection and a new screen. Saves run in the
 * background, so tests poll with TestGame.await and wait for the frames folder to go before the
 * next start.
 */
package net.dranono.guir.client;

import static example.ExampleHost.click;
import static example.ExampleHost.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.dranono.guir.TestGame;
import net.dranono.guir.manager.CroppingManager;
import net.dranono.guir.manager.GUIRecordingBufferManager;
import net.dranono.guir.manager.GUIRecordingManager;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_437;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class CaptureTest {

	private static final GUIRecordingManager RECORDER = GUIRecordingManager.getInstance();
	private static final CroppingManager CROPPING = CroppingManager.getInstance();
	private static final Path RESULTS = TestGame.GAME_DIR.resolve("gui-recorder");
	/**
	 * Frames are written here during a recording; the folder going away marks the end of a save
	 * (see awaitSaved).
	 */
	private static final Path FRAMES = TestGame.GAME_DIR.resolve(".cache/gui-recorder");
	/**
	 * Exists only when create_backup_for_last_frames is on, and then holds one file per frame of
	 * the last recording.
	 */
	private static final Path BACKUP = TestGame.GAME_DIR.resolve("gui-recorder-latest-backup");

	@BeforeAll
	static void start() throws Exception {
		TestGame.start();
		ExampleHost.bindKeys();
	}

	@AfterAll
	static void unbind() throws IOException {
		unbindKeys();
		// Writing "{}" restores the defaults so later test classes don't run with the 20 fps
		// config.
		TestGame.writeConfig("{}");
	}

	@BeforeEach
	void openScreen() throws IOException {
		// Writing the config again in each test undoes any mod_enabled, pattern or backup setting
		// an earlier test left.
		TestGame.writeConfig("{\"recording\": {\"fps\": 20}}");
		CROPPING.clearSelection();
		openNewScreen();
	}

	@Test
	void eachKeyActsOnlyInItsState() throws Exception {
		// With no recording running, stop_recording goes unused.
		assertTrue(press("stop_recording"));

		startRecording();
		// During a recording the other four keys go unused, so crop mode stays off and the
		// recording keeps going.
		for (String key : List.of("screenshot", "start_recording", "crop_mode", "crop_clear")) {
			assertTrue(press(key), key);
		}
		assertFalse(CROPPING.isCropping());
		assertTrue(RECORDER.isRecording());

		assertFalse(press("stop_recording"));
		assertFalse(RECORDER.isRecording());
		// The save must end before the next test, because a running save refuses a new start.
		awaitSaved();
	}

	@Test
	void unboundKeysAndADisabledModDoNothing() throws Exception {
		unbindKeys();
		// GLFW reports keys it doesn't know as -1, the code of an unbound key.
		assertTrue(press(-1));
		// An unbound start key is ignored as well.
		assertTrue(press("start_recording"));
		ExampleHost.bindKeys();

		// With mod_enabled false, bound keys go unused and neither a recording nor crop mode
		// starts.
		TestGame.writeConfig("{\"mod_enabled\": false}");
		openNewScreen();
		assertTrue(press("start_recording"));
		assertTrue(press("crop_mode"));
		assertFalse(RECORDER.isRecording());
		assertFalse(CROPPING.isCropping());
	}

	@Test
	void twoClicksCropTheScreenshot() throws Exception {
		TestGame.deleteTree(RESULTS);
		// Crop mode takes the next two clicks as corners; once both are set, a third click passes
		// through.
		assertFalse(press("crop_mode"));
		assertFalse(click(10, 10));
		assertFalse(click(110, 60));
		assertTrue(click(5, 5));

		// A screenshot leaves the recorder recording until a frame is rendered, and that render
		// ends it.
		TestGame.await(() -> !press("screenshot") && RECORDER.isRecording());
		ExampleHost.renderFrame(3);
		assertFalse(RECORDER.isRecording());

		// 854x480 at scale 2: each corner moves 2 units inward and doubles, (24, 24) to (216, 116).
		TestGame.await(() -> screenshot() != null);
		BufferedImage screenshot = screenshot();
		// 216 - 24 = 192 wide and 116 - 24 = 92 high.
		assertEquals(List.of(192, 92), List.of(screenshot.getWidth(), screenshot.getHeight()));
		// The buffer's pixels are row-major with a row width of 854, so index 24 * 854 + 24 is
		// (24, 24), which must be the crop's top-left pixel.
		assertEquals(GUIRecordingBufferManager.getBuffer().method_30277().pixels[24 * 854 + 24], screenshot.getRGB(0, 0));

		// crop_clear is used and turns cropping off.
		assertFalse(press("crop_clear"));
		assertFalse(CROPPING.isEnabled());
	}

	@Test
	void halfMadeSelectionIsDroppedWhenARecordingStarts() throws Exception {
		// Only one corner is set, so starting the recording must drop the selection and leave crop
		// mode.
		press("crop_mode");
		click(10, 10);
		startRecording();
		assertFalse(CROPPING.isEnabled());
		assertFalse(CROPPING.isCropping());

		press("stop_recording");
		awaitSaved();
	}

	@ParameterizedTest
	@ValueSource(booleans = {false, true})
	void recordingBecomesAnAnimatedWebpAndItsFramesGo(boolean backup) throws Exception {
		TestGame.writeConfig("{\"recording\": {\"fps\": 20, \"create_backup_for_last_frames\": " + backup + "}}");
		TestGame.deleteTree(RESULTS);
		TestGame.deleteTree(BACKUP);

		startRecording();
		// Thirty renders about 20 ms apart span roughly 0.6 s; the check below asks only for more
		// than five frames, which leaves room for timing.
		for (int frame = 0; frame < 30; frame++) {
			ExampleHost.renderFrame(frame);
			Thread.sleep(20);
		}
		assertFalse(press("stop_recording"));
		awaitSaved();

		byte[] webp;
		try (Stream<Path> files = Files.list(RESULTS)) {
			// RESULTS was emptied first, so only this recording's file can match the suffix.
			webp = Files.readAllBytes(files.filter(file -> file.toString().endsWith("_recording.webp")).findFirst().orElseThrow());
		}
		// A WebP file is a RIFF container: "RIFF", a 4-byte size, then "WEBP" at offset 8.
		assertEquals("RIFF", new String(webp, 0, 4));
		assertEquals("WEBP", new String(webp, 8, 4));
		// Each animation frame is an ANMF chunk, so frames are the split pieces minus one; limit
		// -1 keeps trailing empty pieces, e.g. "xANMFyANMF" gives 3 pieces, 2 frames.
		int frames = new String(webp, StandardCharsets.ISO_8859_1).split("ANMF", -1).length - 1;
		assertTrue(frames > 5, "frames: " + frames);
		// With the backup on, the frames folder is moved here instead of deleted, and it must hold
		// one file per frame in the WebP.
		assertEquals(backup, Files.isDirectory(BACKUP));
		if (backup) {
			try (Stream<Path> files = Files.list(BACKUP)) {
				assertEquals(frames, files.count());
			}
		}
	}

	@Test
	void framesThatCannotBeWrittenStillEndTheSave() throws Exception {
		// A file where the frames folder goes makes every frame write fail.
		TestGame.deleteTree(FRAMES);
		Files.createDirectories(FRAMES.getParent());
		Files.writeString(FRAMES, "");
		startRecording();
		ExampleHost.renderFrame(0);
		press("stop_recording");
		awaitSaved();

		// A second recording with no rendered frame must still start and save, which shows the
		// failed save released the recorder.
		startRecording();
		press("stop_recording");
		awaitSaved();
	}

	@Test
	void unformattableFramePatternRefusesTheStart() throws Exception {
		// %q is no valid format conversion, so the key is taken but no recording starts.
		TestGame.writeConfig("{\"recording\": {\"frame_name_pattern\": \"frame_%q.png\"}}");
		assertFalse(press("start_recording"));
		assertFalse(RECORDER.isRecording());

		TestGame.writeConfig("{}");
		assertFalse(press("start_recording"));
		assertTrue(RECORDER.isRecording());
		press("stop_recording");
		awaitSaved();
	}

	private static void unbindKeys() {
		// Each binding gets the key of code -1 from field_1668, the code LoadTest expects of an
		// unbound binding.
		KeyBindingHelper.KEY_BINDINGS.forEach(keyBinding -> keyBinding.method_1422(class_3675.class_307.field_1668.method_1447(-1)));
	}

	private static void openNewScreen() {
		ExampleHost.openScreen(class_310.method_1551(), new class_437(class_2561.method_30163("Test screen")));
	}

	/**
	 * A save that is still running refuses a new start, so the key is pressed until one starts.
	 */
	private static void startRecording() throws InterruptedException {
		TestGame.await(() -> !press("start_recording") && RECORDER.isRecording());
	}

	/**
	 * Saving ends by deleting or moving the frames folder, and then allows the next start.
	 */
	private static void awaitSaved() throws InterruptedException {
		TestGame.await(() -> !Files.exists(FRAMES));
		// The 200 ms covers the gap between the folder going and the next start being allowed.
		Thread.sleep(200);
	}

	private static BufferedImage screenshot() {
		try (Stream<Path> files = Files.list(RESULTS)) {
			return ImageIO.read(files.filter(file -> file.toString().endsWith("_screenshot.png")).findFirst().orElseThrow().toFile());
		} catch (Exception e) {
			// A missing folder or file throws and gives null, and ImageIO.read gives null for data
			// it can't decode, so await keeps polling either way.
			return null;
		}
	}
}
