// Stand-in for YACL's IntegerSliderControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class IntegerSliderControllerBuilder extends AbstractControllerBuilder<Integer, IntegerSliderControllerBuilder> {

	private IntegerSliderControllerBuilder(Option<Integer> option) {
		super(option);
	}

	public static IntegerSliderControllerBuilder create(Option<Integer> option) {
		return new IntegerSliderControllerBuilder(option);
	}
}
