/*
 * Forwards a framebuffer and an image consumer to class_318.method_71641, always passing 1 as the
 * middle argument.
 */
package net.dranono.guir.utils;

import net.minecraft.class_276;
import net.minecraft.class_318;

public class ScreenshotUtils {

	public static void screenshot(class_276 framebuffer, GUIRecorderImageConsumer consumer) {
		class_318.method_71641(framebuffer, 1, consumer);
	}

}
