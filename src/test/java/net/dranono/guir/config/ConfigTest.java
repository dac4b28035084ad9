/*
 * Checks that the mod's JSON5 config file is loaded, saved and replaced by defaults when broken,
 * going through TestGame.writeConfig, which writes the file and reloads. A reload also pushes the
 * recorded-element flags into GUIElements, whose state is shared by the whole run, so the class
 * restores the defaults at the end.
 */
package net.dranono.guir.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.dranono.guir.TestGame;
import net.dranono.guir.config.sub.GUIElements;
import net.dranono.guir.config.sub.GUIRecorderRecordingConfig;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {

	@BeforeAll
	static void start() throws Exception {
		TestGame.start();
	}

	@AfterAll
	static void restore() throws IOException {
		TestGame.writeConfig("{}");
	}

	@Test
	void fileKeysOverrideTheDefaultsAndReloadPushesTheElementFlags() throws IOException {
		// The leading // comment parses only because the file is read leniently; keys left out
		// keep their defaults.
		GUIRecorderConfig config = TestGame.writeConfig("""
				// A JSON5 comment
				{"debug_mode_enabled": true, "recording": {"fps": 10, "ffmpeg_args": "-loop 0"},
				 "recording_elements": {"show_tooltip": false, "show_cursor": false}}
				""");

		assertTrue(config.isModEnabled());
		assertTrue(config.isDebugModeEnabled());
		GUIRecorderRecordingConfig recording = config.getRecordingConfig();
		// Only ffmpeg_args and fps come from the file; the pattern, extension and backup flag are
		// defaults.
		assertEquals(List.of("frame_%06d.png", "webp", "-loop 0", 10, false), List.of(recording.getFrameNamePattern(),
				recording.getResultFileExtension(), recording.getFfmpegArgs(), recording.getFps(), recording.isCreateBackupForLastFrames()));
		for (GUIElements element : GUIElements.values()) {
			// Every element but the two switched off must be enabled; the message names the one
			// that fails.
			assertEquals(element != GUIElements.TOOLTIP && element != GUIElements.CURSOR, element.isEnabled(), element.name());
		}
	}

	@Test
	void saveWritesEveryKeyAndReloadReadsThemBack() throws IOException {
		GUIRecorderConfig config = TestGame.writeConfig("{}");
		config.setModEnabled(false);
		config.getRecordingConfig().setFps(30);
		config.getElementsConfig().setForElement(GUIElements.BACKGROUND, false);
		// save writes every key, defaults included, so the file is compared whole below.
		config.save();

		// Parsed trees are compared, so spacing and key order in the file don't matter.
		assertEquals(JsonParser.parseString("""
				{"mod_enabled": false, "debug_mode_enabled": false,
				 "recording": {"frame_name_pattern": "frame_%06d.png", "result_file_extension": "webp", "ffmpeg_args": "-lossless 1 -loop 0", "fps": 30, "create_backup_for_last_frames": false},
				 "recording_elements": {"show_in_game_hud": true, "show_background": false, "show_cursor": true, "show_recording_icon": true,
				  "show_slot_highlighting": true, "show_cursor_stack": true, "show_tooltip": true}}
				"""), JsonParser.parseString(Files.readString(TestGame.CONFIG_FILE)));
		// Editing the config left the defaults alone.
		assertEquals(24, GUIRecorderConfig.getNewInstance().getRecordingConfig().getFps());

		// Enabled by hand so that the assert below passes only if the reload pushes the saved
		// false again.
		GUIElements.BACKGROUND.setEnabled(true);
		GUIRecorderConfig read = GUIRecorderConfig.reload();
		assertFalse(read.isModEnabled());
		assertEquals(30, read.getRecordingConfig().getFps());
		assertFalse(GUIElements.BACKGROUND.isEnabled());
	}

	@Test
	void missingUnparsableOrMistypedFileGivesTheDefaults() throws IOException {
		// With no file at all, reload gives the default of 24 fps.
		Files.deleteIfExists(TestGame.CONFIG_FILE);
		assertEquals(24, GUIRecorderConfig.reload().getRecordingConfig().getFps());

		// One file stops mid-value and one has a string where fps needs a number; each falls back
		// completely, so its debug_mode_enabled true is lost too.
		for (String file : List.of("{\"debug_mode_enabled\": true, \"recording\": ", "{\"debug_mode_enabled\": true, \"recording\": {\"fps\": \"ten\"}}")) {
			GUIRecorderConfig config = TestGame.writeConfig(file);
			assertFalse(config.isDebugModeEnabled(), file);
			assertEquals(24, config.getRecordingConfig().getFps(), file);
		}
	}
}
