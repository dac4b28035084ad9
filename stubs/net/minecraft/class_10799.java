// Stand-in for Minecraft's RenderPipelines: the GUI texture pipeline and pipeline registration.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_10799 {

	/**
	 * GUI_TEXTURED
	 */
	public static final RenderPipeline field_56883 = RenderPipeline.builder().build();

	/**
	 * register
	 */
	public static RenderPipeline method_67887(RenderPipeline pipeline) {
		return pipeline;
	}
}
