// Stand-in for YACL's DoubleFieldControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class DoubleFieldControllerBuilder extends AbstractControllerBuilder<Double, DoubleFieldControllerBuilder> {

	private DoubleFieldControllerBuilder(Option<Double> option) {
		super(option);
	}

	public static DoubleFieldControllerBuilder create(Option<Double> option) {
		return new DoubleFieldControllerBuilder(option);
	}
}
