/*
 * Mutable recording settings, serialized through CODEC: the frame file name pattern, output
 * extension, extra FFmpeg arguments, frame rate and a backup flag. Lombok generates a getter and a
 * setter for every field.
 */
package net.dranono.guir.config.sub;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import lombok.Getter;
import lombok.Setter;
import net.dranono.guir.utils.CodecUtils;

@Setter
@Getter
public class GUIRecorderRecordingConfig {

	/**
	 * Defaults are webp output at 24 fps with no backup. The pattern's %06d pads to six digits, so
	 * index 7 would give frame_000007.png.
	 */
	public static final Codec<GUIRecorderRecordingConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			CodecUtils.option("frame_name_pattern", "frame_%06d.png", Codec.STRING, GUIRecorderRecordingConfig::getFrameNamePattern),
			CodecUtils.option("result_file_extension", "webp", Codec.STRING, GUIRecorderRecordingConfig::getResultFileExtension),
			CodecUtils.option("ffmpeg_args", "-lossless 1 -loop 0", Codec.STRING, GUIRecorderRecordingConfig::getFfmpegArgs),
			CodecUtils.option("fps", 24, Codec.INT, GUIRecorderRecordingConfig::getFps),
			CodecUtils.option("create_backup_for_last_frames", false, Codec.BOOL, GUIRecorderRecordingConfig::isCreateBackupForLastFrames)
	).apply(instance, (frameNamePattern, resultFileExtension, ffmpegArgs, fps, createBackupForLastFrames) ->
			new GUIRecorderRecordingConfig(frameNamePattern, resultFileExtension, ffmpegArgs, fps, createBackupForLastFrames)));

	private String frameNamePattern;
	private String resultFileExtension;
	private String ffmpegArgs;
	private int fps;
	private boolean createBackupForLastFrames;

	/**
	 * Throws, so instances come only from the full constructor or from getNewInstance.
	 */
	private GUIRecorderRecordingConfig() {
		throw new IllegalArgumentException();
	}

	public static GUIRecorderRecordingConfig getNewInstance() {
		return CodecUtils.parseNewInstanceHacky(CODEC);
	}

	public GUIRecorderRecordingConfig(String frameNamePattern, String resultFileExtension, String ffmpegArgs, int fps, boolean createBackupForLastFrames) {
		this.frameNamePattern = frameNamePattern;
		this.resultFileExtension = resultFileExtension;
		this.ffmpegArgs = ffmpegArgs;
		this.fps = fps;
		this.createBackupForLastFrames = createBackupForLastFrames;
	}
}
