// Stand-in for Minecraft's SimpleFramebuffer: a framebuffer made at a given size.
package net.minecraft;

public class class_6367 extends class_276 {

	public class_6367(String name, int width, int height, boolean useDepth) {
		this.method_1234(width, height);
	}
}
