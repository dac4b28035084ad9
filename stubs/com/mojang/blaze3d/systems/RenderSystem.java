// Stand-in for Blaze3d's RenderSystem: the GPU device and shared buffers that the mixins use. There is no GPU here, so each gives null.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.OptionalInt;

public class RenderSystem {

	public static GpuDevice getDevice() {
		return null;
	}

	public static class_5590 getSequentialBuffer(VertexFormat.class_5596 drawMode) {
		return null;
	}

	public static GpuBuffer getQuadVertexBuffer() {
		return null;
	}

	public interface GpuDevice {

		CommandEncoder createCommandEncoder();
	}

	public interface CommandEncoder {

		RenderPass createRenderPass(GpuTexture colorTexture, OptionalInt clearColor);

		void clearColorAndDepthTextures(GpuTexture colorTexture, int clearColor, GpuTexture depthTexture, double clearDepth);
	}

	/**
	 * ShapeIndexBuffer
	 */
	public interface class_5590 {

		/**
		 * getIndexBuffer
		 */
		GpuBuffer method_68274(int requiredSize);

		/**
		 * getIndexType
		 */
		VertexFormat.class_5595 method_31924();
	}
}
