// Stand-in for Minecraft's GuiRenderer and the draws it prepares; used by the mixins only.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public abstract class class_11228 {

	/**
	 * A prepared draw: its vertices, pipeline, textures and scissor area.
	 */
	public record class_11324(class_9801 mesh, RenderPipeline pipeline, class_11231 textureSetup, class_8030 scissorArea) {
	}

	/**
	 * Draw, whose comp_4050 is its texture setup.
	 */
	public record class_11230(class_11231 comp_4050) {
	}
}
