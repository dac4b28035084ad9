// Stand-in for DataFixerUpper's RecordCodecBuilder: an object codec built from fields, each a MapCodec and its getter.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {

	private final MapCodec<F> codec;
	private final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
		this.codec = codec;
		this.getter = getter;
	}

	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	/**
	 * Decodes every field, failing on the first error, then builds the object from the values.
	 */
	private static <O> Codec<O> codec(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
		return new Codec<>() {
			@Override
			public DataResult<O> parse(JsonOps ops, JsonElement input) {
				if (!input.isJsonObject()) {
					return DataResult.error(() -> "Not an object: " + input);
				}
				Object[] values = new Object[fields.size()];
				try {
					for (int i = 0; i < values.length; i++) {
						values[i] = fields.get(i).codec.decode(input.getAsJsonObject()).getOrThrow();
					}
				} catch (IllegalStateException e) {
					return DataResult.error(e::getMessage);
				}
				return DataResult.success(constructor.apply(values));
			}

			@Override
			public DataResult<JsonElement> encodeStart(JsonOps ops, O input) {
				JsonObject object = new JsonObject();
				fields.forEach(field -> field.encode(input, object));
				return DataResult.success(object);
			}
		};
	}

	private void encode(O value, JsonObject output) {
		this.codec.encode(this.getter.apply(value), output);
	}

	/**
	 * Only groups of four, five or seven fields exist here, while DataFixerUpper's Instance groups
	 * from one to sixteen fields.
	 */
	public static final class Instance<O> {

		public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
			return new P4<>(List.of(t1, t2, t3, t4));
		}

		public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
			return new P5<>(List.of(t1, t2, t3, t4, t5));
		}

		public <T1, T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7) {
			return new P7<>(List.of(t1, t2, t3, t4, t5, t6, t7));
		}
	}

	public record P4<O, T1, T2, T3, T4>(List<RecordCodecBuilder<O, ?>> fields) {

		/**
		 * The instance argument is ignored here; in DataFixerUpper it is the applicative that
		 * combines the field results.
		 */
		public Codec<O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> function) {
			return codec(this.fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
		}
	}

	public record P5<O, T1, T2, T3, T4, T5>(List<RecordCodecBuilder<O, ?>> fields) {

		public Codec<O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> function) {
			return codec(this.fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]));
		}
	}

	public record P7<O, T1, T2, T3, T4, T5, T6, T7>(List<RecordCodecBuilder<O, ?>> fields) {

		public Codec<O> apply(Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, O> function) {
			return codec(this.fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6]));
		}
	}

	public interface Function4<T1, T2, T3, T4, R> {

		R apply(T1 t1, T2 t2, T3 t3, T4 t4);
	}

	public interface Function5<T1, T2, T3, T4, T5, R> {

		R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
	}

	public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {

		R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);
	}
}
