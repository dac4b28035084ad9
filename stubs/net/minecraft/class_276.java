// Stand-in for Minecraft's Framebuffer: colour and depth textures of its size, the colour one holding its pixels.
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTexture;

public abstract class class_276 {

	/**
	 * textureWidth
	 */
	public int field_1482;
	/**
	 * textureHeight
	 */
	public int field_1481;

	private GpuTexture colorAttachment;
	private GpuTexture depthAttachment;

	/**
	 * getColorAttachment
	 */
	public GpuTexture method_30277() {
		return this.colorAttachment;
	}

	/**
	 * getDepthAttachment
	 */
	public GpuTexture method_30278() {
		return this.depthAttachment;
	}

	/**
	 * resize: new, empty textures of the new size.
	 */
	public void method_1234(int width, int height) {
		this.field_1482 = width;
		this.field_1481 = height;
		this.colorAttachment = new GpuTexture(width, height);
		this.depthAttachment = new GpuTexture(width, height);
	}
}
