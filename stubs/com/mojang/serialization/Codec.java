// Stand-in for DataFixerUpper's Codec: decodes values from Gson's JSON tree and encodes them to it.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public interface Codec<A> {

	Codec<Boolean> BOOL = primitive("boolean", JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean, JsonPrimitive::new);
	Codec<String> STRING = primitive("string", JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new);
	Codec<Integer> INT = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsInt, JsonPrimitive::new);

	/**
	 * The ops argument is ignored and JSON is the only format, while DataFixerUpper's codecs work
	 * over any DynamicOps.
	 */
	DataResult<A> parse(JsonOps ops, JsonElement input);

	DataResult<JsonElement> encodeStart(JsonOps ops, A input);

	/**
	 * A field of an object that may be absent: then it decodes to an empty Optional, and an empty
	 * Optional is not written.
	 */
	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return new MapCodec<>(
				object -> object.has(name) ? this.parse(JsonOps.INSTANCE, object.get(name)).map(Optional::of) : DataResult.success(Optional.empty()),
				(value, object) -> value.ifPresent(present -> object.add(name, this.encodeStart(JsonOps.INSTANCE, present).getOrThrow())));
	}

	private static <A> Codec<A> primitive(String type, Predicate<JsonPrimitive> accepts, Function<JsonPrimitive, A> read, Function<A, JsonElement> write) {
		return new Codec<>() {
			@Override
			public DataResult<A> parse(JsonOps ops, JsonElement input) {
				return input.isJsonPrimitive() && accepts.test(input.getAsJsonPrimitive())
						? DataResult.success(read.apply(input.getAsJsonPrimitive()))
						: DataResult.error(() -> "Not a " + type + ": " + input);
			}

			@Override
			public DataResult<JsonElement> encodeStart(JsonOps ops, A input) {
				return DataResult.success(write.apply(input));
			}
		};
	}
}
