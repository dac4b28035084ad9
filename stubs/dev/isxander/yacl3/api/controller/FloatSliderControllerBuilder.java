// Stand-in for YACL's FloatSliderControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class FloatSliderControllerBuilder extends AbstractControllerBuilder<Float, FloatSliderControllerBuilder> {

	private FloatSliderControllerBuilder(Option<Float> option) {
		super(option);
	}

	public static FloatSliderControllerBuilder create(Option<Float> option) {
		return new FloatSliderControllerBuilder(option);
	}
}
