// Stand-in for Blaze3d's RenderPass: the calls that the mixins make on the GPU.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.vertex.VertexFormat;

public interface RenderPass extends AutoCloseable {

	void setPipeline(RenderPipeline pipeline);

	void setVertexBuffer(int slot, GpuBuffer buffer);

	void setIndexBuffer(GpuBuffer buffer, VertexFormat.class_5595 indexType);

	void bindSampler(String name, GpuTexture texture);

	void drawIndexed(int baseVertex, int indexCount);

	@Override
	void close();
}
