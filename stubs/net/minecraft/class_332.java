// Stand-in for Minecraft's DrawContext: the drawing calls that the mod makes; drawing is the renderer's part, so they do nothing.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_332 {

	/**
	 * drawTexture
	 */
	public void method_25290(RenderPipeline pipeline, class_2960 sprite, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	/**
	 * drawBorder
	 */
	public void method_49601(int x, int y, int width, int height, int color) {
	}

	/**
	 * fill
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	/**
	 * createNewRootLayer
	 */
	public void method_71048() {
	}
}
