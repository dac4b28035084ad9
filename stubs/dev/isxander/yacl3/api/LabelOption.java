// Stand-in for YACL's LabelOption: an option that only shows a text.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;

public class LabelOption {

	public static Option<class_2561> create(class_2561 text) {
		return Option.<class_2561>createBuilder()
				.binding(text, () -> text, value -> {})
				.controller(option -> () -> new Controller<>(option, value -> value, null, null, null))
				.build();
	}
}
