// Stand-in for Minecraft's Window: the framebuffer size, and that size scaled down by the GUI scale.
package net.minecraft;

public class class_1041 {

	private final int framebufferWidth;
	private final int framebufferHeight;
	private final double scaleFactor;

	public class_1041(int framebufferWidth, int framebufferHeight, double scaleFactor) {
		this.framebufferWidth = framebufferWidth;
		this.framebufferHeight = framebufferHeight;
		this.scaleFactor = scaleFactor;
	}

	/**
	 * getFramebufferWidth
	 */
	public int method_4489() {
		return this.framebufferWidth;
	}

	/**
	 * getFramebufferHeight
	 */
	public int method_4506() {
		return this.framebufferHeight;
	}

	/**
	 * getScaledWidth
	 */
	public int method_4486() {
		return (int) Math.ceil(this.framebufferWidth / this.scaleFactor);
	}

	/**
	 * getScaledHeight
	 */
	public int method_4502() {
		return (int) Math.ceil(this.framebufferHeight / this.scaleFactor);
	}
}
