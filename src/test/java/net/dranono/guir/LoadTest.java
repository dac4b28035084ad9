/*
 * Checks that loading the mod registers exactly five key bindings with KeyBindingHelper, in a
 * fixed order and with no key bound.
 */
package net.dranono.guir;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;

class LoadTest {

	@Test
	void entrypointsRegisterTheFiveKeyBindingsUnbound() throws Exception {
		TestGame.start();

		// The names are compared as a list, so a different registration order fails as well as a
		// missing binding.
		assertEquals(List.of("screenshot", "start_recording", "stop_recording", "crop_mode", "crop_clear").stream().map(id -> "gui-recorder.keybinding." + id).toList(),
				KeyBindingHelper.KEY_BINDINGS.stream().map(class_304::method_1431).toList());
		for (class_304 keyBinding : KeyBindingHelper.KEY_BINDINGS) {
			assertEquals(-1, KeyBindingHelper.getBoundKeyOf(keyBinding).method_1444());
		}
	}
}
