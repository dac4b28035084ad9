/*
 * Collects categories into a YACL config with the mod's title and save function, then turns it
 * into a screen that goes back to the parent given at the start.
 */
package net.dranono.guir.yacl.screen;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.util.List;

import net.dranono.guir.GUIRecorder;
import net.minecraft.class_437;

/**
 * Builds the mod's titled YACL screen; saving it runs the given save function.
 */
public class SimpleYACLScreen {

	/**
	 * Held until build because only generateScreen takes the parent, not the YACL builder.
	 */
	private final class_437 parent;
	private final YetAnotherConfigLib.Builder builder;

	private SimpleYACLScreen(class_437 parent, Runnable saveFunction) {
		this.parent = parent;
		this.builder = YetAnotherConfigLib.createBuilder()
				.title(GUIRecorder.text("modmenu.title"))
				.save(saveFunction);
	}

	public static SimpleYACLScreen startBuilder(class_437 parent, Runnable saveFunction) {
		return new SimpleYACLScreen(parent, saveFunction);
	}

	public SimpleYACLScreen categories(ConfigCategory... categories) {
		this.builder.categories(List.of(categories));
		return this;
	}

	public class_437 build() {
		return this.builder.build().generateScreen(this.parent);
	}

}
