// Stand-in for Minecraft's ScreenshotRecorder: reads a framebuffer's colour texture back into an image.
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTexture;

import java.util.function.Consumer;

public class class_318 {

	/**
	 * takeScreenshot; the mod asks for no downscaling (1). The game hands the image over once the
	 * texture is read back; here that is at once.
	 */
	public static void method_71641(class_276 framebuffer, int downscaleFactor, Consumer<class_1011> callback) {
		GpuTexture texture = framebuffer.method_30277();
		class_1011 image = new class_1011(texture.width, texture.height, false);
		System.arraycopy(texture.pixels, 0, image.pixels, 0, texture.pixels.length);
		callback.accept(image);
	}
}
