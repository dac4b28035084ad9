/*
 * Opens the config screen as Mod Menu would, through the modmenu entrypoint, and checks its title,
 * layout and formatted values against a config with fps 10. It then shows which edits apply at
 * once: the tooltip flag reaches GUIElements straight away, while fps and mod_enabled wait until
 * the screen saves, and that save also writes the file.
 */
package net.dranono.guir.yacl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.gui.YACLScreen;

import example.ExampleHost;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.dranono.guir.TestGame;
import net.dranono.guir.config.GUIRecorderConfig;
import net.dranono.guir.config.sub.GUIElements;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {

	@Test
	@SuppressWarnings("unchecked")
	void screenShowsTheConfigAndSavesTheEdits() throws Exception {
		TestGame.start();
		GUIRecorderConfig config = TestGame.writeConfig("{\"recording\": {\"fps\": 10}}");

		// The parent is null; the screen is only inspected and never closed back to it.
		YACLScreen screen = (YACLScreen) ExampleHost.entrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null);
		assertEquals("GUI Recorder", screen.method_25440().method_10851());
		ConfigCategory general = screen.config.categories().get(0);
		// The first option of the category, outside the groups, reports the ffmpeg probe that
		// TestGame.start waited for.
		assertEquals("FFmpeg found: recordings can be saved", general.options().get(0).controller().formatValue().method_10851());
		// Each group is listed with its option count, so adding or removing an option changes this
		// list.
		assertEquals(List.of("Main 2", "Recording 5", "Recorded elements 7"),
				general.groups().stream().map(group -> group.name().method_10851() + " " + group.options().size()).toList());
		// Options are keyed by their shown names; toMap throws if two share a name.
		Map<String, Option<?>> options = general.groups().stream().flatMap(group -> group.options().stream())
				.collect(Collectors.toMap(option -> option.name().method_10851(), Function.identity()));
		Option<Boolean> modEnabled = (Option<Boolean>) options.get("Mod enabled");
		Option<Integer> fps = (Option<Integer>) options.get("Frames per second");
		Option<Boolean> tooltip = (Option<Boolean>) options.get("Tooltip");
		assertEquals(List.of("Enabled", "10", "Shown"), List.of(modEnabled.controller().formatValue().method_10851(),
				fps.controller().formatValue().method_10851(), tooltip.controller().formatValue().method_10851()));
		assertEquals(List.of(1, 120, 1), List.of(fps.controller().min(), fps.controller().max(), fps.controller().step()));

		// requestSet only stages a value; of these three, only the tooltip option is applied
		// before the save.
		tooltip.requestSet(false);
		fps.requestSet(30);
		modEnabled.requestSet(false);
		assertFalse(GUIElements.TOOLTIP.isEnabled());
		assertEquals(10, config.getRecordingConfig().getFps());
		assertTrue(config.isModEnabled());

		// Applies the staged values and runs the save function.
		screen.finishOrSave();
		assertEquals(30, config.getRecordingConfig().getFps());
		assertFalse(config.isModEnabled());
		// The file may be written after this call returns, so it is polled for fps 30, tooltip
		// hidden and mod disabled.
		TestGame.await(() -> "30 false false".equals(savedValues()));

		TestGame.writeConfig("{}");
	}

	private static String savedValues() {
		try {
			JsonObject file = JsonParser.parseString(Files.readString(TestGame.CONFIG_FILE)).getAsJsonObject();
			return file.getAsJsonObject("recording").get("fps") + " " + file.getAsJsonObject("recording_elements").get("show_tooltip") + " " + file.get("mod_enabled");
		} catch (Exception e) {
			// An unreadable or half-written file gives null, so await keeps polling.
			return null;
		}
	}
}
