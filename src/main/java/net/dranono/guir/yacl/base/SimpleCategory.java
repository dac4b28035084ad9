/*
 * Wraps YACL's category builder so that a category is named from an id and filled by chained
 * calls; build hands back the library's category.
 */
package net.dranono.guir.yacl.base;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;

import java.util.List;

import net.dranono.guir.GUIRecorder;

/**
 * A category named by the key "modmenu.category.<id>".
 */
public class SimpleCategory {

	private final ConfigCategory.Builder builder;

	private SimpleCategory(String id) {
		this.builder = ConfigCategory.createBuilder().name(GUIRecorder.text("modmenu.category." + id));
	}

	public static SimpleCategory startBuilder(String id) {
		return new SimpleCategory(id);
	}

	public SimpleCategory options(Option<?>... options) {
		// List.of throws a NullPointerException on a null element, so a null option fails here
		// rather than inside YACL.
		this.builder.options(List.of(options));
		return this;
	}

	public SimpleCategory groups(OptionGroup... groups) {
		this.builder.groups(List.of(groups));
		return this;
	}

	public ConfigCategory build() {
		return this.builder.build();
	}

}
