package net.dranono.guir.utils;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Function;

public class CodecUtils {

	/**
	 * A record field that decodes to its default when the key is absent and is always written. An
	 * absent key gets a copy of the default, so editing one config never changes the default.
	 */
	public static <O, F> RecordCodecBuilder<O, F> option(String name, F defaultValue, Codec<F> codec, Function<O, F> getter) {
		// On encode the value is wrapped in Optional.of, so the key is written even when it equals
		// the default.
		return codec.optionalFieldOf(name)
				.xmap(value -> value.orElseGet(() -> copy(defaultValue, codec)), Optional::of)
				.forGetter(getter);
	}

	/**
	 * Decodes an empty object, so every field takes its default.
	 */
	public static <T> T parseNewInstanceHacky(Codec<T> codec) {
		// A field given without a default fails on the empty object, and getOrThrow then throws.
		return codec.parse(JsonOps.INSTANCE, new JsonObject()).getOrThrow();
	}

	private static <F> F copy(F value, Codec<F> codec) {
		// The copy is a JSON round trip, encode then decode; it keeps only what the codec writes,
		// and a failure either way throws.
		return codec.parse(JsonOps.INSTANCE, codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow()).getOrThrow();
	}

}
