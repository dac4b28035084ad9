// Stand-in for Minecraft's GameOptions: the max-fps option, at the game's default.
package net.minecraft;

public class class_315 {

	private final class_7172<Integer> maxFps = new class_7172<>(120);

	/**
	 * getMaxFps
	 */
	public class_7172<Integer> method_42524() {
		return this.maxFps;
	}
}
