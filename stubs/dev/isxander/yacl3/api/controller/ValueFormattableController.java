// Stand-in for YACL's ValueFormattableController: a controller builder that takes a value formatter.
package dev.isxander.yacl3.api.controller;

import java.util.function.Function;

import net.minecraft.class_2561;

public interface ValueFormattableController<T> {

	ValueFormattableController<T> formatValue(Function<T, class_2561> formatter);
}
