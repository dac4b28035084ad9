// Stand-in for Minecraft's NativeImage: ARGB pixels in memory, copied by rectangle and written as PNG.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {

	final int width;
	final int height;
	final int[] pixels;

	public class_1011(int width, int height, boolean useStb) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	/**
	 * copyRect: copies a width x height rectangle from (x, y) to (translateX, translateY) of the
	 * target, flipped inside that rectangle when asked.
	 */
	public void method_47594(class_1011 target, int x, int y, int translateX, int translateY, int width, int height, boolean flipX, boolean flipY) {
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {
				int targetX = translateX + (flipX ? width - 1 - i : i);
				int targetY = translateY + (flipY ? height - 1 - j : j);
				target.pixels[targetY * target.width + targetX] = this.pixels[(y + j) * this.width + x + i];
			}
		}
	}

	/**
	 * writeTo
	 */
	public void method_4325(File file) throws IOException {
		BufferedImage image = new BufferedImage(this.width, this.height, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, this.width, this.height, this.pixels, 0, this.width);
		if (!ImageIO.write(image, "png", file)) {
			throw new IOException("No PNG writer");
		}
	}

	/**
	 * Nothing is freed and the image stays usable, unlike the game's.
	 */
	@Override
	public void close() {
	}
}
