// Stand-in for Minecraft's MutableText: a translatable text, resolved through the en_us lang file of its key's namespace.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_5250 implements class_2561 {

	private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();

	private final String key;
	private final Object[] args;

	class_5250(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	/**
	 * formatted: colours are the renderer's part, so the text stays as it is.
	 */
	public class_5250 method_27692(class_124 formatting) {
		return this;
	}

	/**
	 * A key missing from the lang file shows as the key itself, as in the game.
	 */
	@Override
	public String method_10851() {
		// The game merges all lang files; this looks only under the key's first segment.
		String namespace = this.key.substring(0, Math.max(0, this.key.indexOf('.')));
		String value = LANGUAGES.computeIfAbsent(namespace, class_5250::load).get(this.key);
		return value == null ? this.key : String.format(value, this.args);
	}

	private static Map<String, String> load(String namespace) {
		InputStream stream = class_5250.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
		if (stream == null) {
			return Map.of();
		}
		try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
			return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
