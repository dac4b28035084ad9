// Stand-in for Minecraft's VertexFormats: the position format.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

public class class_290 {

	/**
	 * POSITION
	 */
	public static final VertexFormat field_1592 = new VertexFormat();
}
