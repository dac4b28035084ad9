// The example host: does the part of the game, Fabric Loader and Mod Menu, so that the mod's jobs run here without them.
package example;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.gui.YACLScreen;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.dranono.guir.GUIRecorder;
import net.dranono.guir.manager.FFMpegManager;
import net.dranono.guir.manager.GUIRecordingBufferManager;
import net.dranono.guir.manager.GUIRecordingManager;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1041;
import net.minecraft.class_2561;
import net.minecraft.class_276;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_437;

public class ExampleHost {

	/**
	 * The keys that the user binds in the controls menu: F6 to F10, as GLFW numbers them.
	 */
	public static final Map<String, Integer> KEYS = Map.of("screenshot", 295, "start_recording", 296, "stop_recording", 297, "crop_mode", 298, "crop_clear", 299);

	public static void main(String[] args) throws Exception {
		Path gameDir = Path.of("");
		int seconds = 2;
		int[] crop = null;
		List<String> sets = new ArrayList<>();
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "--gameDir" -> gameDir = Path.of(args[++i]);
				case "--seconds" -> seconds = Integer.parseInt(args[++i]);
				case "--crop" -> {
					crop = Arrays.stream(args, i + 1, i + 5).mapToInt(Integer::parseInt).toArray();
					i += 4;
				}
				case "--set" -> sets.add(args[++i]);
				default -> throw new IllegalArgumentException("Unknown option " + args[i]);
			}
		}
		FabricLoader.getInstance().setGameDir(gameDir);
		gameDir = FabricLoader.getInstance().getGameDir();
		loadMod();

		// The mod probes for ffmpeg in the background; a missing ffmpeg never answers true.
		for (int i = 0; i < 50 && !FFMpegManager.isFFMpegAvailable(); i++) {
			Thread.sleep(100);
		}

		class_310 client = new class_310(new class_1041(854, 480, 2));
		openScreen(client, new class_437(class_2561.method_30163("Example screen")));
		bindKeys();

		if (crop != null) {
			press("crop_mode");
			click(crop[0], crop[1]);
			click(crop[2], crop[3]);
		}
		press("screenshot");
		renderFrame(0);

		press("start_recording");
		long end = System.nanoTime() + seconds * 1_000_000_000L;
		for (int frame = 1; System.nanoTime() < end; frame++) {
			renderFrame(frame);
			Thread.sleep(16);
		}
		press("stop_recording");
		// Saving has ended once the frames folder is deleted or moved.
		while (Files.exists(gameDir.resolve(".cache/gui-recorder"))) {
			Thread.sleep(100);
		}
		if (Files.isDirectory(gameDir.resolve("gui-recorder"))) {
			try (Stream<Path> files = Files.list(gameDir.resolve("gui-recorder"))) {
				files.sorted().forEach(file -> System.out.println(file + " " + file.toFile().length() + " bytes"));
			}
		}

		configScreen(client, sets, gameDir.resolve("config/gui-recorder.json5"));
	}

	/**
	 * Runs every main entrypoint of fabric.mod.json, then every client entrypoint, as Fabric
	 * Loader does.
	 */
	public static void loadMod() throws ReflectiveOperationException {
		entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public static <T> List<T> entrypoints(String key, Class<T> type) throws ReflectiveOperationException {
		JsonArray names = JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
				.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key);
		List<T> entrypoints = new ArrayList<>();
		for (JsonElement name : names) {
			// Each entry must name a class with a public no-argument constructor; Fabric Loader
			// also takes method and field references.
			entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
		}
		return entrypoints;
	}

	/**
	 * Opens the screen at the window's scaled size; Fabric API then fires AFTER_INIT.
	 */
	public static void openScreen(class_310 client, class_437 screen) {
		client.field_1755 = screen;
		screen.field_22789 = client.method_22683().method_4486();
		ScreenEvents.AFTER_INIT.invoker().afterInit(client, screen, screen.field_22789, client.method_22683().method_4502());
	}

	/**
	 * Binds each registered key binding to its key in KEYS, as the user does in the controls menu.
	 */
	public static void bindKeys() {
		for (class_304 keyBinding : KeyBindingHelper.KEY_BINDINGS) {
			String id = keyBinding.method_1431().substring(keyBinding.method_1431().lastIndexOf('.') + 1);
			keyBinding.method_1422(class_3675.class_307.field_1668.method_1447(KEYS.get(id)));
		}
	}

	public static boolean press(String keyBinding) {
		return press(KEYS.get(keyBinding));
	}

	/**
	 * A key press reaches the open screen only if Fabric API's event allows it; returns whether it
	 * did.
	 */
	public static boolean press(int key) {
		class_437 screen = class_310.method_1551().field_1755;
		// Only the allow event fires here; the screen's own key handling and the before and after
		// events of Fabric API do not run.
		return ScreenKeyboardEvents.allowKeyPress(screen).invoker().allowKeyPress(screen, key, 0, 0);
	}

	public static boolean click(double mouseX, double mouseY) {
		class_437 screen = class_310.method_1551().field_1755;
		// As with keys, only the allow event runs; the click never reaches the screen.
		return ScreenMouseEvents.allowMouseClick(screen).invoker().allowMouseClick(screen, mouseX, mouseY, 0);
	}

	/**
	 * Paints a pattern that moves with the frame into the GUI layer, where FrameBufferMixin sends
	 * the GUI's drawing, then captures it as GameRendererBufferCopyMixin does at the end of the
	 * game's frame: this stands in for the woven mixins.
	 */
	public static void renderFrame(int frame) {
		class_276 buffer = GUIRecordingBufferManager.getBuffer();
		int width = buffer.field_1482;
		Arrays.setAll(buffer.method_30277().pixels, i -> 0xFF000000 | (i % width + frame * 8 & 0xFF) << 16 | (i / width & 0xFF) << 8 | 0x80);
		GUIRecordingManager.getInstance().captureFrameBuffer(buffer);
	}

	/**
	 * Opens the config screen as Mod Menu does, prints it, sets each ID=VALUE as the user would,
	 * saves it with its save button and prints the written config file.
	 */
	@SuppressWarnings("unchecked")
	private static void configScreen(class_310 client, List<String> sets, Path configFile) throws Exception {
		YACLScreen screen = (YACLScreen) entrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(client.field_1755);
		System.out.println(screen.method_25440().method_10851());
		for (ConfigCategory category : screen.config.categories()) {
			System.out.println(category.name().method_10851());
			category.options().forEach(option -> System.out.println("  " + option.controller().formatValue().method_10851()));
			for (OptionGroup group : category.groups()) {
				System.out.println("  " + group.name().method_10851());
				for (Option<?> option : group.options()) {
					System.out.println("    " + option.name().method_10851() + ": " + option.controller().formatValue().method_10851()
							+ (option.description() == null ? "" : " (" + option.description().text().method_10851() + ")"));
				}
			}
		}

		for (String set : sets) {
			String name = GUIRecorder.text("modmenu.option." + set.substring(0, set.indexOf('='))).method_10851();
			String text = set.substring(set.indexOf('=') + 1);
			Option<Object> option = (Option<Object>) screen.config.categories().stream().flatMap(category -> category.groups().stream())
					.flatMap(group -> group.options().stream()).filter(o -> o.name().method_10851().equals(name)).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("No option " + set));
			Object current = option.pendingValue();
			option.requestSet(current instanceof Boolean ? Boolean.valueOf(text) : current instanceof Integer ? Integer.valueOf(text) : text);
		}

		FileTime before = Files.exists(configFile) ? Files.getLastModifiedTime(configFile) : null;
		screen.finishOrSave();
		// The mod writes the file in the background.
		for (int i = 0; i < 50 && (!Files.exists(configFile) || Files.getLastModifiedTime(configFile).equals(before) || Files.size(configFile) == 0); i++) {
			Thread.sleep(100);
		}
		System.out.println(configFile + ":");
		System.out.println(Files.readString(configFile));
	}
}
