package net.dranono.guir.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;

import org.slf4j.Logger;

public class ConfigUtils {

	/**
	 * Pretty printing puts each key on its own line.
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/**
	 * A missing file gives the defaults, and so does a file that can't be read, parsed or decoded,
	 * once the failure is logged. The file is parsed leniently, so JSON5 comments are accepted.
	 */
	public static <T> T readConfig(Codec<T> codec, File file, Logger logger) {
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				// A field of the wrong type, such as fps "ten", fails getOrThrow and lands in the
				// catch like a parse error.
				return codec.parse(JsonOps.INSTANCE, JsonParser.parseReader(reader)).getOrThrow();
			} catch (Exception e) {
				logger.error("Failed to read config file \"{}\", using defaults!", file.getAbsolutePath(), e);
			}
		}
		// This is also reached after a logged failure, and the broken file is not rewritten here.
		return CodecUtils.parseNewInstanceHacky(codec);
	}

	/**
	 * Writes every key as pretty-printed JSON, creating the folder when missing; a failure is
	 * logged.
	 */
	public static <T> void saveConfig(T value, Codec<T> codec, File file, Logger logger) {
		try {
			Files.createDirectories(file.toPath().getParent());
			// The file is written as plain JSON, which readConfig reads back as well as JSON5.
			Files.writeString(file.toPath(), GSON.toJson(codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow()));
		} catch (Exception e) {
			logger.error("Failed to save config file \"{}\"!", file.getAbsolutePath(), e);
		}
	}

}
