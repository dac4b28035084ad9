/*
 * Drives a recording session. start fixes the frame name pattern, the frame interval and the
 * folders. captureFrameBuffer is then called repeatedly and keeps only the calls that fall on the
 * configured frame rate. Each kept image is cropped to the CroppingManager selection when one
 * applies, then queued on a background executor to be written as a numbered file in a cache
 * folder. After stop, save waits on a separate task until every queued write has ended. It then
 * has FFMpegManager join the frames into the result folder, deletes or backs up the frames, and
 * allows a new start. Screenshot mode uses the same path but writes one image into the result
 * folder.
 */
package net.dranono.guir.manager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.dranono.guir.client.GUIRecorderClient;
import net.dranono.guir.config.GUIRecorderConfig;
import net.dranono.guir.utils.CroppedArea;
import net.dranono.guir.utils.ScreenshotUtils;
import net.minecraft.class_1011;
import net.minecraft.class_156;
import net.minecraft.class_276;
import net.minecraft.class_310;

import org.jetbrains.annotations.NotNull;

public class GUIRecordingManager {
	private static GUIRecordingManager INSTANCE;

	/**
	 * Fixed as <game dir>/.cache/gui-recorder. resultFolder, by contrast, is chosen again on each
	 * start.
	 */
	private final File framesFolder;
	private File resultFolder;

	/**
	 * counter counts frames handed out for saving, and savedImages counts writes that have ended,
	 * written or failed. save() waits until the two match.
	 */
	private final AtomicInteger counter = new AtomicInteger(0);
	private final AtomicInteger savedImages = new AtomicInteger(0);
	private boolean recording = false;
	private long frameIntervalNanos;
	private long nextCaptureTimeNanos;
	private String fileNamePattern;

	/**
	 * Set false by save and true again only in the FFmpeg callback. While a conversion is running,
	 * start and startScreenshotMode do nothing.
	 */
	private boolean canStart = true;
	private boolean screenshot;

	private GUIRecordingManager() {
		this.framesFolder = FabricLoader.getInstance().getGameDir().resolve(".cache").resolve("gui-recorder").toFile();
	}

	public static GUIRecordingManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GUIRecordingManager();
		}

		return INSTANCE;
	}


	/**
	 * The screenshot flag is set after start, so getFileForCurrentFrame sends the next saved image
	 * to the result folder, and the capture callback then ends the mode.
	 */
	public void startScreenshotMode() {
		if (this.recording || !this.canStart) {
			return;
		}

		this.start();
		this.screenshot = true;
	}

	public void start() {
		if (this.recording || !this.canStart) {
			return;
		}
		this.fileNamePattern = GUIRecorderConfig.getInstance().getRecordingConfig().getFrameNamePattern();
		try {
			// Formats the pattern once as a test. A pattern that throws here stops start while
			// recording is still false.
			this.fileNamePattern.formatted(1);
		} catch (Exception e) {
			GUIRecorderClient.LOGGER.error("Cannot start recording, wrong file name pattern!");
			return;
		}

		// Example: 30 fps gives 33,333,333 ns. An fps of 0 or below is raised to 1, giving one
		// frame per second.
		this.frameIntervalNanos = 1_000_000_000L / Math.max(1, GUIRecorderConfig.getInstance().getRecordingConfig().getFps());
		// Setting this to now lets the very first capture call take a frame.
		this.nextCaptureTimeNanos = System.nanoTime();

		this.savedImages.set(0);
		this.counter.set(0);
		// Drops a selection that has only its start corner, so it cannot stay half built during
		// the recording.
		CroppingManager.getInstance().finishAnyway();

		// Results go to <game dir>/gui-recorder. If that folder cannot be created, they go to the
		// game folder itself.
		File file = FabricLoader.getInstance().getGameDir().resolve("gui-recorder").toFile();
		if (!file.exists()) {
			if (!file.mkdirs()) {
				GUIRecorderClient.LOGGER.error("Failed to create folder for final recording files!");
				this.resultFolder = FabricLoader.getInstance().getGameDir().toFile();
			} else {
				this.resultFolder = file;
			}
		} else {
			this.resultFolder = file;
		}

		// A failure here is only logged, and recording still starts.
		if (!this.framesFolder.exists()) {
			try {
				Files.createDirectories(this.framesFolder.toPath());

				GUIRecorderClient.LOGGER.info("Successfully created folder for new frames");
			} catch (Exception e) {
				GUIRecorderClient.LOGGER.error("Failed to create folder for new frames!", e);
			}
		}
		this.recording = true;
	}

	public void stop() {
		this.recording = false;
	}

	public void stopScreenshotMode() {
		this.recording = false;
		this.screenshot = false;
	}

	/**
	 * With backup on, the frames folder is moved to <game dir>/gui-recorder-latest-backup after
	 * any older backup is deleted. If the older backup survives deletion, the frames stay where
	 * they are. With backup off, the frames folder is deleted.
	 */
	private void deleteFrames() {
		if (GUIRecorderConfig.getInstance().getRecordingConfig().isCreateBackupForLastFrames()) {
			Path path = this.framesFolder.toPath();
			try {
				Path backupPath = FabricLoader.getInstance().getGameDir().resolve(this.framesFolder.getName() + "-latest-backup");
				if (Files.exists(backupPath)) {
					this.deleteFrames(backupPath);
					if (Files.exists(backupPath)) {
						return;
					}
				}

				Files.move(path, backupPath);
			} catch (Exception e) {
				GUIRecorderClient.LOGGER.error("Failed to backup old frames!", e);
			}
		} else {
			if (this.framesFolder.exists()) {
				this.deleteFrames(this.framesFolder.toPath());
			}
		}
	}

	private void deleteFrames(Path folder) {
		try (Stream<Path> stream = Files.walk(folder)) {
			// Reverse order deletes files before the folders that contain them, so the root folder
			// goes last.
			stream.sorted(Comparator.reverseOrder()).forEach(path -> {
				try {
					Files.delete(path);
				} catch (Exception e) {
					GUIRecorderClient.LOGGER.error("Failed to delete old frame from \"{}\"!", folder.toAbsolutePath(), e);
				}
			});
		} catch (Exception e) {
			GUIRecorderClient.LOGGER.error("Failed to delete old frames from \"{}\"!", folder.toAbsolutePath(), e);
		}
	}

	/**
	 * The config's ffmpeg args are split on single spaces. The empty strings that double spaces
	 * produce are then dropped inside FFMpegManager.
	 */
	public void save() {
		this.canStart = false;
		CompletableFuture.runAsync(() -> {
			// savedImages is incremented in a finally block, so failed writes also count and this
			// wait can end.
			while (this.savedImages.get() < this.counter.get()) {
				Thread.onSpinWait();
			}
			FFMpegManager.convert(this.framesFolder, this.resultFolder, code -> {
				if (code == -1010101010) {
					GUIRecorderClient.LOGGER.info("Failed to run FFMpeg!");
				} else {
					GUIRecorderClient.LOGGER.info("FFMpeg ended work with code \"{}\"", code);
				}
				this.deleteFrames();
				this.canStart = true;
			}, GUIRecorderConfig.getInstance().getRecordingConfig().getFfmpegArgs().split(" "));
		});
	}

	public void captureFrameBuffer(class_276 framebuffer) {
		if (!this.recording) {
			return;
		}
		if (framebuffer == null) {
			return;
		}

		// Example: with a 33 ms interval and next = 100 ms, a call at 101 takes a frame and sets
		// next to 133. If the next call only comes at 300, next becomes 333 rather than 133, so
		// missed frames are skipped instead of taken in a burst.
		long now = System.nanoTime();
		if (now < this.nextCaptureTimeNanos) {
			return;
		}

		this.nextCaptureTimeNanos += this.frameIntervalNanos;

		if (this.nextCaptureTimeNanos < now) {
			this.nextCaptureTimeNanos = now + this.frameIntervalNanos;
		}
		ScreenshotUtils.screenshot(framebuffer, image -> {
			class_1011 frame = this.getCroppedOrNot(image, framebuffer);

			this.saveFrame(frame);

			// In screenshot mode, recording and the mode both end after the first image reaches
			// saveFrame.
			if (this.screenshot) {
				this.stopScreenshotMode();
			}
		});
	}

	private void saveFrame(class_1011 frame) {
		// The counter is bumped on the calling thread before the write is queued, so save already
		// counts this frame as pending. Numbering starts at 0.
		File file = this.getFileForCurrentFrame(this.counter.getAndIncrement());

		class_156.method_27958().execute(() -> {
			// The image is closed after writing, even if writing fails.
			try (class_1011 image = frame) {
				frame.method_4325(file);
			} catch (IOException e) {
				GUIRecorderClient.LOGGER.error("Failed to save frame during active recording!", e);
			} finally {
				this.savedImages.incrementAndGet();
			}
		});
	}

	@NotNull
	private File getFileForCurrentFrame(int id) {
		if (this.screenshot) {
			return new File(this.resultFolder, "%s_screenshot.png".formatted(class_156.method_44893()));
		}
		return new File(this.framesFolder, this.fileNamePattern.formatted(id));
	}

	/**
	 * Crops only when the selection is finished (cropping false) and enabled. Corners are in
	 * scaled units from method_4486 and method_4502, and they are mapped to buffer pixels with
	 * each edge moved 2 units inward. Example: buffer width 1920 and scaled width 960 give scaleX
	 * 2, so x1 = 100 and x2 = 300 become 204 and 596, a width of 392. When a cropped image is
	 * returned, the original has been closed.
	 */
	private class_1011 getCroppedOrNot(class_1011 original, class_276 framebuffer) {
		if (!CroppingManager.getInstance().isCropping() && CroppingManager.getInstance().isEnabled()) {
			int textureWidth = framebuffer.field_1482;
			int textureHeight = framebuffer.field_1481;

			CroppedArea croppedArea = CroppingManager.getInstance().getCroppedArea();

			int x1 = croppedArea.getFromX();
			int y1 = croppedArea.getFromY();

			int x2 = croppedArea.getToX();
			int y2 = croppedArea.getToY();

			// Any unset corner leaves the frame uncropped.
			if (x1 < 0 || y1 < 0 || x2 < 0 || y2 < 0) {
				return original;
			}

			// Swapping lets a selection dragged up or to the left still give a top-left and a
			// bottom-right corner.
			if (x1 > x2) {
				int xOne = x1;
				x1 = x2;
				x2 = xOne;
			}

			if (y1 > y2) {
				int yOne = y1;
				y1 = y2;
				y2 = yOne;
			}

			class_310 client = class_310.method_1551();
			int scaledWidth = client.method_22683().method_4486();
			int scaledHeight = client.method_22683().method_4502();

			double scaleX = (double) textureWidth / scaledWidth;
			double scaleY = (double) textureHeight / scaledHeight;

			int scaledX1 = (int) Math.max(0, Math.floor((x1 + 2) * scaleX));
			int scaledY1 = (int) Math.max(0, Math.floor((y1 + 2) * scaleY));
			int scaledX2 = (int) Math.min(textureWidth, Math.ceil((x2 - 2) * scaleX));
			int scaledY2 = (int) Math.min(textureHeight, Math.ceil((y2 - 2) * scaleY));

			int croppedWidth = scaledX2 - scaledX1;
			int croppedHeight = scaledY2 - scaledY1;

			// Selections about 4 scaled units or narrower shrink to zero or negative size after
			// the inward shift, so the frame is kept whole.
			if (croppedWidth <= 0 || croppedHeight <= 0) {
				return original;
			}

			class_1011 croppedImage = new class_1011(croppedWidth, croppedHeight, false);
			original.method_47594(croppedImage, scaledX1, scaledY1, 0, 0, croppedWidth, croppedHeight, false, false);
			// Only croppedImage is returned and later closed by saveFrame, so the original must be
			// closed here.
			original.close();
			return croppedImage;
		}
		return original;
	}

	public boolean isRecording() {
		return this.recording;
	}
}
