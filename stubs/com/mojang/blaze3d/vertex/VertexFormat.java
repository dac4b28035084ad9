// Stand-in for Blaze3d's VertexFormat with its draw modes and index types.
package com.mojang.blaze3d.vertex;

/**
 * In Blaze3d the draw modes are many and the index types have constants; here class_5596 has one
 * and class_5595 none.
 */
public class VertexFormat {

	/**
	 * DrawMode
	 */
	public enum class_5596 {
		/** QUADS */
		field_27382
	}

	/**
	 * IndexType
	 */
	public enum class_5595 {
	}
}
