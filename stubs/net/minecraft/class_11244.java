// Stand-in for Minecraft's SimpleGuiElementRenderState: a GUI element to draw; used by the mixins only.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public interface class_11244 {

	/**
	 * pipeline
	 */
	RenderPipeline comp_4055();

	/**
	 * textureSetup
	 */
	class_11231 comp_4056();

	/**
	 * scissorArea
	 */
	class_8030 comp_4069();

	/**
	 * setupVertices
	 */
	void method_70917(class_287 vertices, float depth);
}
