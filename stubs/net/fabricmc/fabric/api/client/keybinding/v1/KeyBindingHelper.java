// Stand-in for Fabric API's KeyBindingHelper: registers key bindings with the game's controls and reads their bound keys.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_3675;

public class KeyBindingHelper {

	/**
	 * The key bindings that the controls menu lists.
	 */
	public static final List<class_304> KEY_BINDINGS = new ArrayList<>();

	public static class_304 registerKeyBinding(class_304 keyBinding) {
		// Duplicates are kept here; Fabric throws.
		KEY_BINDINGS.add(keyBinding);
		return keyBinding;
	}

	public static class_3675.class_306 getBoundKeyOf(class_304 keyBinding) {
		return keyBinding.field_1655;
	}
}
