// Stand-in for YACL's Option: a binding (getter, setter), a pending value, a controller and the instant flag.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public class Option<T> {

	private final class_2561 name;
	private final OptionDescription description;
	private final Binding<T> binding;
	private final boolean instant;
	private final Controller<T> controller;
	private T pendingValue;

	private Option(Builder<T> builder) {
		this.name = builder.name;
		this.description = builder.description;
		this.binding = builder.binding;
		this.instant = builder.instant;
		this.pendingValue = this.binding.getter().get();
		this.controller = builder.controller.apply(this).build();
	}

	public static <T> Builder<T> createBuilder() {
		return new Builder<>();
	}

	public class_2561 name() {
		return this.name;
	}

	public OptionDescription description() {
		return this.description;
	}

	public Controller<T> controller() {
		return this.controller;
	}

	public T pendingValue() {
		return this.pendingValue;
	}

	/**
	 * What the controller calls when the user changes the value: an instant option applies it at
	 * once, the others keep it pending until the screen saves.
	 */
	public void requestSet(T value) {
		this.pendingValue = value;
		if (this.instant) {
			this.applyValue();
		}
	}

	public boolean changed() {
		return !Objects.equals(this.pendingValue, this.binding.getter().get());
	}

	public void applyValue() {
		this.binding.setter().accept(this.pendingValue);
	}

	public record Binding<T>(Supplier<T> getter, Consumer<T> setter) {
	}

	public static class Builder<T> {

		private class_2561 name = class_2561.method_30163("");
		private OptionDescription description;
		private Binding<T> binding;
		private Function<Option<T>, ControllerBuilder<T>> controller;
		private boolean instant;

		public Builder<T> name(class_2561 name) {
			this.name = name;
			return this;
		}

		public Builder<T> description(OptionDescription description) {
			this.description = description;
			return this;
		}

		/**
		 * The default is what the screen's reset button restores; nothing presses it here, so it is not kept.
		 */
		public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
			this.binding = new Binding<>(getter, setter);
			return this;
		}

		public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
			this.controller = controller;
			return this;
		}

		public Builder<T> instant(boolean instant) {
			this.instant = instant;
			return this;
		}

		public Option<T> build() {
			return new Option<>(this);
		}
	}
}
