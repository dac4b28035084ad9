/*
 * Runs the external ffmpeg program to join saved frame images into one file, and checks whether
 * ffmpeg can be started at all. isFFMpegAvailable stores the check's result in a static Boolean
 * that starts as null. convert refuses to run unless that value is true, so the check must have
 * run and finished first. convert then builds the command from the recording config, starts the
 * process and drains its output on a separate task. It blocks the calling thread until the process
 * exits, then passes the exit code to the callback.
 */
package net.dranono.guir.manager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.dranono.guir.client.GUIRecorderClient;
import net.dranono.guir.config.GUIRecorderConfig;
import net.minecraft.class_156;

import org.jetbrains.annotations.Nullable;

public class FFMpegManager {

	/**
	 * Null until the background check in isFFMpegAvailable has finished. After that it holds
	 * whether `ffmpeg -version` exited with 0.
	 */
	@Nullable
	private static Boolean FFMPEG_AVAILABLE = null;

	/**
	 * The callback gets ffmpeg's exit code, or -1010101010 if one of the early returns below skips
	 * the run or running it threw.
	 */
	public static void convert(File inputDir, File outputDir, Consumer<Integer> callback, String... args) {
		if (FFMPEG_AVAILABLE == null || !FFMPEG_AVAILABLE) {
			GUIRecorderClient.LOGGER.error("Cannot run FFMpeg because it was not found!");
			callback.accept(-1010101010);
			return;
		}
		if (!inputDir.isDirectory()) {
			callback.accept(-1010101010);
			return;
		}

		// A missing output folder that mkdirs cannot create ends the call here.
		if (!outputDir.exists() && !outputDir.mkdirs()) {
			callback.accept(-1010101010);
			return;
		}

		// If runFFMpegAndGetExitCode throws, the sentinel stays in place. On every path the
		// callback runs exactly once.
		int exitCode = -1010101010;
		try {
			exitCode = runFFMpegAndGetExitCode(inputDir.toPath(), outputDir.toPath(), args);
		} catch (Exception e) {
			GUIRecorderClient.LOGGER.error("Failed to convert frames using FFMpeg:", e);
		}
		callback.accept(exitCode);
	}

	/**
	 * Builds `ffmpeg -y -i <input folder>/<frame name pattern> [extra args] <output
	 * folder>/<method_44893 value>_recording.<extension>`. The -y flag lets ffmpeg overwrite an
	 * existing output file without prompting.
	 */
	private static int runFFMpegAndGetExitCode(Path inputDir, Path outputDir, String[] args) throws IOException, InterruptedException {
		GUIRecorderConfig config = GUIRecorderConfig.getInstance();

		List<String> commands = new ArrayList<>();

		commands.add("ffmpeg");

		commands.add("-y");

		commands.add("-i");
		commands.add(inputDir.resolve(config.getRecordingConfig().getFrameNamePattern()).toAbsolutePath().toString());

		// Extra args, without the empty ones, go between the input and the output path, so ffmpeg
		// applies them to the output.
		Arrays.stream(args).filter(arg -> !arg.isEmpty()).forEach(commands::add);

		commands.add(outputDir.resolve("%s_recording.%s".formatted(class_156.method_44893(), config.getRecordingConfig().getResultFileExtension())).toAbsolutePath().toString());

		if (config.isDebugModeEnabled()) {
			GUIRecorderClient.LOGGER.info("FFMPeg Commands:");
		}
		for (String command : commands) {
			if (config.isDebugModeEnabled()) {
				GUIRecorderClient.LOGGER.info(command);
			}
		}

		ProcessBuilder builder = new ProcessBuilder(commands);
		// Merges stderr into stdout so that one reader drains both. Without draining, the process
		// could block once its output pipe fills.
		builder.redirectErrorStream(true);
		Process process = builder.start();

		listenFFMpegOutput(process, config);

		// Blocks until ffmpeg exits. This is why convert runs inside save's background task.
		return process.waitFor();
	}

	/**
	 * The first call returns false at once and starts the check on another task. Later calls
	 * return the stored result once that task has set it. Any call made before the check finishes
	 * starts another check.
	 */
	public static boolean isFFMpegAvailable() {
		if (FFMPEG_AVAILABLE != null) {
			return FFMPEG_AVAILABLE;
		}

		CompletableFuture.runAsync(() -> {
			GUIRecorderConfig config = GUIRecorderConfig.getInstance();

			try {
				ProcessBuilder builder = new ProcessBuilder("ffmpeg", "-version");
				builder.redirectErrorStream(true);
				Process process = builder.start();

				listenFFMpegOutput(process, config);

				// A non-zero exit code, or a failure to start the process, makes ffmpeg count as
				// unavailable.
				FFMPEG_AVAILABLE = process.waitFor() == 0;
			} catch (Exception e) {
				if (config.isDebugModeEnabled()) {
					GUIRecorderClient.LOGGER.info("Failed to check FFMpeg available:", e);
				}
				FFMPEG_AVAILABLE = false;
			}
		});
		return false;
	}

	private static void listenFFMpegOutput(Process process, GUIRecorderConfig config) {
		CompletableFuture.runAsync(() -> {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				String line;
				// Lines are always read, so the pipe keeps emptying, but they are logged only in
				// debug mode.
				while (process.isAlive() && (line = reader.readLine()) != null) {
					if (config.isDebugModeEnabled()) {
						GUIRecorderClient.LOGGER.info(line);
					}
				}
			} catch (IOException e) {
				GUIRecorderClient.LOGGER.error("Failed to read FFMpeg output logs:", e);
			}
		});
	}


}
