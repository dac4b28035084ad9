// Stand-in for YACL's Controller: shows an option's pending value through its formatter, and keeps its range and step.
package dev.isxander.yacl3.api;

import java.util.function.Function;

import net.minecraft.class_2561;

public record Controller<T>(Option<T> option, Function<T, class_2561> formatter, T min, T max, T step) {

	public class_2561 formatValue() {
		return this.formatter.apply(this.option.pendingValue());
	}
}
