/*
 * Wraps one texture-drawing call so callers give only sprite, position, UV, size and texture
 * dimensions, with the first argument fixed.
 */
package net.dranono.guir.utils;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public class DrawUtils {

	public static void drawTexture(class_332 context, class_2960 sprite, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		context.method_25290(class_10799.field_56883, sprite, x, y, u, v, width, height, textureWidth, textureHeight);
	}

}
