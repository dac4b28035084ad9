// Stand-in for what YACL's controller builders share: the option, its range, step and value formatter.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;

import java.util.function.Function;

import net.minecraft.class_2561;

@SuppressWarnings("unchecked")
public abstract class AbstractControllerBuilder<T, B extends AbstractControllerBuilder<T, B>> implements ControllerBuilder<T>, ValueFormattableController<T> {

	private final Option<T> option;
	private T min;
	private T max;
	private T step;
	private Function<T, class_2561> formatter = value -> class_2561.method_30163(String.valueOf(value));

	protected AbstractControllerBuilder(Option<T> option) {
		this.option = option;
	}

	public B range(T min, T max) {
		this.min = min;
		this.max = max;
		return (B) this;
	}

	public B step(T step) {
		this.step = step;
		return (B) this;
	}

	/**
	 * Colours are the renderer's part, so the flag is not kept.
	 */
	public B coloured(boolean coloured) {
		return (B) this;
	}

	@Override
	public B formatValue(Function<T, class_2561> formatter) {
		this.formatter = formatter;
		return (B) this;
	}

	@Override
	public Controller<T> build() {
		return new Controller<>(this.option, this.formatter, this.min, this.max, this.step);
	}
}
