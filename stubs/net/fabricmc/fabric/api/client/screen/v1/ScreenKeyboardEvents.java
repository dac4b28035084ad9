// Stand-in for Fabric API's ScreenKeyboardEvents: per screen, whether a key press may reach it.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

public class ScreenKeyboardEvents {

	private static final Map<class_437, Event<AllowKeyPress>> ALLOW_KEY_PRESS = new WeakHashMap<>();

	/**
	 * The invoker returns false as soon as one callback does.
	 */
	public static Event<AllowKeyPress> allowKeyPress(class_437 screen) {
		// A null screen is accepted here; Fabric throws.
		return ALLOW_KEY_PRESS.computeIfAbsent(screen, s -> new Event<>(callbacks -> (sc, key, scancode, modifiers) ->
				callbacks.stream().allMatch(callback -> callback.allowKeyPress(sc, key, scancode, modifiers))));
	}

	public interface AllowKeyPress {

		boolean allowKeyPress(class_437 screen, int key, int scancode, int modifiers);
	}
}
