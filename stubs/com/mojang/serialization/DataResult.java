// Stand-in for DataFixerUpper's DataResult: a value, or an error message.
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {

	private final R value;
	private final String error;

	private DataResult(R value, String error) {
		this.value = value;
		this.error = error;
	}

	public static <R> DataResult<R> success(R value) {
		return new DataResult<>(value, null);
	}

	public static <R> DataResult<R> error(Supplier<String> message) {
		// Builds the error message at once, unlike DataFixerUpper, which keeps the supplier until
		// asked.
		return new DataResult<>(null, message.get());
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
		return this.error == null ? success(function.apply(this.value)) : new DataResult<>(null, this.error);
	}

	public R getOrThrow() {
		if (this.error != null) {
			throw new IllegalStateException(this.error);
		}
		return this.value;
	}
}
