/*
 * Overloads that attach a YACL controller factory to the option builder wrapped by a
 * SimpleOption.Builder and return that same builder for chaining. Java picks the overload from the
 * builder's value type and the extra arguments. Strings get a text field, enums a controller
 * labelled through EnumWithText, booleans a coloured toggle, and Double, Float and Integer a
 * slider or a field. The shorter numeric overloads default to a slider with no formatter. Each
 * factory is a lambda that YACL calls later with the option.
 */
package net.dranono.guir.yacl.extension;

import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.ControllerBuilder;
import dev.isxander.yacl3.api.controller.DoubleFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;
import dev.isxander.yacl3.api.controller.ValueFormattableController;

import java.util.function.Function;

import net.dranono.guir.utils.ModMenuUtils;
import net.dranono.guir.yacl.base.SimpleOption;
import net.dranono.guir.yacl.utils.EnumWithText;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public class SimpleOptionExtension {

	/**
	 * Default label formatter used by the single-argument Boolean overload.
	 */
	public static final Function<Boolean, class_2561> ENABLED_OR_DISABLED_FORMATTER = ModMenuUtils.getEnabledOrDisabledFormatter();

	/**
	 * Any extra arguments are accepted and discarded, so a String option gets the same text field
	 * whatever else is passed.
	 */
	public static SimpleOption.Builder<String> withController(SimpleOption.Builder<String> builder, Object... ignored) {
		builder.getOptionBuilder().controller(StringControllerBuilder::create);
		return builder;
	}

	/**
	 * clazz tells the controller which constants to offer, and each constant's label comes from
	 * its own getText.
	 */
	public static <T extends Enum<T> & EnumWithText> SimpleOption.Builder<T> withController(SimpleOption.Builder<T> builder, Class<T> clazz) {
		builder.getOptionBuilder()
				.controller(o -> EnumControllerBuilder.create(o)
						.enumClass(clazz)
						.formatValue(value -> value.getText())
				);
		return builder;
	}

	/**
	 * Passes the shared formatter, so a boolean option without an explicit formatter shows
	 * enabled/disabled text.
	 */
	public static SimpleOption.Builder<Boolean> withController(SimpleOption.Builder<Boolean> builder) {
		return withController(builder, ENABLED_OR_DISABLED_FORMATTER);
	}

	public static SimpleOption.Builder<Boolean> withController(SimpleOption.Builder<Boolean> builder, @Nullable Function<Boolean, class_2561> valueFormatter) {
		// coloured(true) is set in every case; a null formatter leaves the controller's own value
		// labels in place.
		builder.getOptionBuilder().controller(o -> {
			BooleanControllerBuilder b = BooleanControllerBuilder
					.create(o)
					.coloured(true);
			if (valueFormatter != null) {
				b.formatValue(valueFormatter::apply);
			}
			return b;
		});
		return builder;
	}

	/**
	 * Slider with no formatter.
	 */
	public static SimpleOption.Builder<Double> withController(SimpleOption.Builder<Double> builder, double min, double max, double step) {
		return withController(builder, min, max, step, true, null);
	}

	public static SimpleOption.Builder<Double> withController(SimpleOption.Builder<Double> builder, double min, double max, double step, boolean slider) {
		return withController(builder, min, max, step, slider, null);
	}

	public static SimpleOption.Builder<Double> withController(SimpleOption.Builder<Double> builder, double min, double max, double step, boolean slider, @Nullable Function<Double, class_2561> valueFormatter) {
		builder.getOptionBuilder().controller(o -> {
			// Only the slider gets step; the field only has its range enforced, so
			// withController(b, 0.0, 1.0, 0.1, false) gives a field limited to 0..1 with no 0.1
			// stepping.
			ControllerBuilder<Double> controllerBuilder = slider
					? DoubleSliderControllerBuilder.create(o).range(min, max).step(step)
					: DoubleFieldControllerBuilder.create(o).range(min, max);
			if (valueFormatter != null) {
				((ValueFormattableController<Double>) controllerBuilder).formatValue(valueFormatter::apply);
			}
			return controllerBuilder;
		});
		return builder;
	}

	/**
	 * Slider with no formatter.
	 */
	public static SimpleOption.Builder<Float> withController(SimpleOption.Builder<Float> builder, float min, float max, float step) {
		return withController(builder, min, max, step, true, null);
	}

	public static SimpleOption.Builder<Float> withController(SimpleOption.Builder<Float> builder, float min, float max, float step, boolean slider) {
		return withController(builder, min, max, step, slider, null);
	}

	public static SimpleOption.Builder<Float> withController(SimpleOption.Builder<Float> builder, float min, float max, float step, boolean slider, @Nullable Function<Float, class_2561> valueFormatter) {
		builder.getOptionBuilder().controller(o -> {
			// As in the Double version, step applies only to the slider branch.
			ControllerBuilder<Float> controllerBuilder = slider
					? FloatSliderControllerBuilder.create(o).range(min, max).step(step)
					: FloatFieldControllerBuilder.create(o).range(min, max);
			if (valueFormatter != null) {
				((ValueFormattableController<Float>) controllerBuilder).formatValue(valueFormatter::apply);
			}
			return controllerBuilder;
		});
		return builder;
	}

	/**
	 * Slider with no formatter; the fps option uses this overload.
	 */
	public static SimpleOption.Builder<Integer> withController(SimpleOption.Builder<Integer> builder, int min, int max, int step) {
		return withController(builder, min, max, step, true, null);
	}

	public static SimpleOption.Builder<Integer> withController(SimpleOption.Builder<Integer> builder, int min, int max, int step, boolean slider) {
		return withController(builder, min, max, step, slider, null);
	}

	public static SimpleOption.Builder<Integer> withController(SimpleOption.Builder<Integer> builder, int min, int max, int step,  boolean slider, @Nullable Function<Integer, class_2561> valueFormatter) {
		builder.getOptionBuilder().controller(o -> {
			// For fps this takes the slider branch with range 1 to the build-time value and step
			// 1; the field branch would keep the range and drop the step.
			ControllerBuilder<Integer> controllerBuilder = slider
					? IntegerSliderControllerBuilder.create(o).range(min, max).step(step)
					: IntegerFieldControllerBuilder.create(o).range(min, max);
			if (valueFormatter != null) {
				((ValueFormattableController<Integer>) controllerBuilder).formatValue(valueFormatter::apply);
			}
			return controllerBuilder;
		});
		return builder;
	}

}
