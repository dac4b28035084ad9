package net.dranono.guir;

import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import net.dranono.guir.config.GUIRecorderConfig;
import net.dranono.guir.manager.FFMpegManager;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1041;
import net.minecraft.class_310;

/**
 * The game that the tests share: the mod loaded once, as the example host loads it, in the host's
 * 854x480 window at GUI scale 2, with the game directory under target/.
 */
public final class TestGame {

	public static final Path GAME_DIR = FabricLoader.getInstance().getGameDir();
	public static final Path CONFIG_FILE = GAME_DIR.resolve("config/gui-recorder.json5");
	/**
	 * Read and set only inside the synchronized start, so the game is built once even under
	 * parallel test classes.
	 */
	private static boolean started;

	private TestGame() {
	}

	/**
	 * Also waits for the mod's ffmpeg probe, which reads the config in the background.
	 */
	public static synchronized void start() throws Exception {
		if (!started) {
			started = true;
			// The tests' pixel arithmetic depends on this 854x480 size and scale 2.
			new class_310(new class_1041(854, 480, 2));
			ExampleHost.loadMod();
			// await fails the test if ffmpeg is not reported within 30 s.
			await(FFMpegManager::isFFMpegAvailable);
		}
	}

	public static GUIRecorderConfig writeConfig(String json) throws IOException {
		Files.createDirectories(CONFIG_FILE.getParent());
		Files.writeString(CONFIG_FILE, json);
		// reload reads the file just written, so the returned config reflects json.
		return GUIRecorderConfig.reload();
	}

	/**
	 * Tries the condition, which may act, every 100 ms for up to 30 s.
	 */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		boolean met = condition.getAsBoolean();
		// One try first, then up to 300 more 100 ms apart, gives the 30 s.
		for (int i = 0; i < 300 && !met; i++) {
			Thread.sleep(100);
			met = condition.getAsBoolean();
		}
		assertTrue(met);
	}

	public static void deleteTree(Path folder) throws IOException {
		if (Files.exists(folder)) {
			try (Stream<Path> paths = Files.walk(folder)) {
				// Reverse order lists children before their folder, so each folder is empty by the
				// time it is deleted.
				for (Path path : paths.sorted(Comparator.reverseOrder()).toList()) {
					Files.delete(path);
				}
			}
		}
	}
}
