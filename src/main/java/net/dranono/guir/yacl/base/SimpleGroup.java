package net.dranono.guir.yacl.base;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;

import java.util.List;

import net.dranono.guir.GUIRecorder;

/**
 * A group named by the key "modmenu.group.<id>"; options may be added one call at a time.
 */
public class SimpleGroup {

	private final OptionGroup.Builder builder;

	private SimpleGroup(String id) {
		// For example, id "recording" gives the key "modmenu.group.recording".
		this.builder = OptionGroup.createBuilder().name(GUIRecorder.text("modmenu.group." + id));
	}

	public static SimpleGroup startBuilder(String id) {
		return new SimpleGroup(id);
	}

	public SimpleGroup options(Option<?>... options) {
		// List.of throws on a null option, so none reaches the YACL builder.
		this.builder.options(List.of(options));
		return this;
	}

	public OptionGroup build() {
		return this.builder.build();
	}

}
