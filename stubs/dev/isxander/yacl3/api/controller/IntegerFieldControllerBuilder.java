// Stand-in for YACL's IntegerFieldControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class IntegerFieldControllerBuilder extends AbstractControllerBuilder<Integer, IntegerFieldControllerBuilder> {

	private IntegerFieldControllerBuilder(Option<Integer> option) {
		super(option);
	}

	public static IntegerFieldControllerBuilder create(Option<Integer> option) {
		return new IntegerFieldControllerBuilder(option);
	}
}
