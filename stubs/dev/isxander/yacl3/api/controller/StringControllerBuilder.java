// Stand-in for YACL's StringControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class StringControllerBuilder extends AbstractControllerBuilder<String, StringControllerBuilder> {

	private StringControllerBuilder(Option<String> option) {
		super(option);
	}

	public static StringControllerBuilder create(Option<String> option) {
		return new StringControllerBuilder(option);
	}
}
