// Stand-in for Fabric API's ScreenEvents: the event fired after a screen is initialized.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class ScreenEvents {

	public static final Event<AfterInit> AFTER_INIT = new Event<>(callbacks -> (client, screen, scaledWidth, scaledHeight) ->
			callbacks.forEach(callback -> callback.afterInit(client, screen, scaledWidth, scaledHeight)));

	public interface AfterInit {

		void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
	}
}
