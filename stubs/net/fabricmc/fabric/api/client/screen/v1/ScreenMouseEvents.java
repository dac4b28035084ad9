// Stand-in for Fabric API's ScreenMouseEvents: per screen, whether a mouse click may reach it.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

public class ScreenMouseEvents {

	private static final Map<class_437, Event<AllowMouseClick>> ALLOW_MOUSE_CLICK = new WeakHashMap<>();

	/**
	 * The invoker returns false as soon as one callback does.
	 */
	public static Event<AllowMouseClick> allowMouseClick(class_437 screen) {
		// A null screen is accepted here; Fabric throws.
		return ALLOW_MOUSE_CLICK.computeIfAbsent(screen, s -> new Event<>(callbacks -> (sc, mouseX, mouseY, button) ->
				callbacks.stream().allMatch(callback -> callback.allowMouseClick(sc, mouseX, mouseY, button))));
	}

	public interface AllowMouseClick {

		boolean allowMouseClick(class_437 screen, double mouseX, double mouseY, int button);
	}
}
