// Stand-in for DataFixerUpper's MapCodec: reads and writes a field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class MapCodec<A> {

	private final Function<JsonObject, DataResult<A>> decoder;
	private final BiConsumer<A, JsonObject> encoder;

	MapCodec(Function<JsonObject, DataResult<A>> decoder, BiConsumer<A, JsonObject> encoder) {
		this.decoder = decoder;
		this.encoder = encoder;
	}

	/**
	 * Takes the JSON object itself, unlike DataFixerUpper, whose decode takes a DynamicOps and a
	 * MapLike.
	 */
	public DataResult<A> decode(JsonObject input) {
		return this.decoder.apply(input);
	}

	public void encode(A value, JsonObject output) {
		this.encoder.accept(value, output);
	}

	public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return new MapCodec<>(input -> this.decode(input).map(to), (value, output) -> this.encode(from.apply(value), output));
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}
}
