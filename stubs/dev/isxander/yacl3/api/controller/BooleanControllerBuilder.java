// Stand-in for YACL's BooleanControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class BooleanControllerBuilder extends AbstractControllerBuilder<Boolean, BooleanControllerBuilder> {

	private BooleanControllerBuilder(Option<Boolean> option) {
		super(option);
	}

	public static BooleanControllerBuilder create(Option<Boolean> option) {
		return new BooleanControllerBuilder(option);
	}
}
