// Stand-in for YACL's DoubleSliderControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class DoubleSliderControllerBuilder extends AbstractControllerBuilder<Double, DoubleSliderControllerBuilder> {

	private DoubleSliderControllerBuilder(Option<Double> option) {
		super(option);
	}

	public static DoubleSliderControllerBuilder create(Option<Double> option) {
		return new DoubleSliderControllerBuilder(option);
	}
}
