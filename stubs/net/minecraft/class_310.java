// Stand-in for Minecraft's MinecraftClient: its window, main framebuffer, options and open screen.
package net.minecraft;

public class class_310 {

	private static class_310 instance;

	/**
	 * options
	 */
	public final class_315 field_1690 = new class_315();
	/**
	 * currentScreen
	 */
	public class_437 field_1755;

	private final class_1041 window;
	private final class_276 framebuffer;

	public class_310(class_1041 window) {
		this.window = window;
		this.framebuffer = new class_6367("Main", window.method_4489(), window.method_4506(), true);
		instance = this;
	}

	/**
	 * getInstance
	 */
	public static class_310 method_1551() {
		return instance;
	}

	/**
	 * getWindow
	 */
	public class_1041 method_22683() {
		return this.window;
	}

	/**
	 * getFramebuffer
	 */
	public class_276 method_1522() {
		return this.framebuffer;
	}
}
