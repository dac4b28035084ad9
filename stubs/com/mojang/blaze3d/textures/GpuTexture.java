// Stand-in for Blaze3d's GpuTexture: a texture whose ARGB pixels lie in memory, row by row from the top.
package com.mojang.blaze3d.textures;

public class GpuTexture {

	public final int width;
	public final int height;
	public final int[] pixels;

	public GpuTexture(int width, int height) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}
}
