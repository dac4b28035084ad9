// Stand-in for YACL's EnumControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class EnumControllerBuilder<E extends Enum<E>> extends AbstractControllerBuilder<E, EnumControllerBuilder<E>> {

	private EnumControllerBuilder(Option<E> option) {
		super(option);
	}

	public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
		return new EnumControllerBuilder<>(option);
	}

	/**
	 * The values that the button cycles through; cycling is the screen's part.
	 */
	public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
		return this;
	}
}
