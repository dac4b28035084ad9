// Stand-in for Blaze3d's RenderPipeline and its builder; the GPU is the renderer's part, so the settings are not kept.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderPipeline {

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {

		public Builder withLocation(String location) {
			return this;
		}

		public Builder withVertexShader(String shader) {
			return this;
		}

		public Builder withFragmentShader(String shader) {
			return this;
		}

		public Builder withSampler(String sampler) {
			return this;
		}

		public Builder withDepthWrite(boolean depthWrite) {
			return this;
		}

		public Builder withColorWrite(boolean color, boolean alpha) {
			return this;
		}

		public Builder withBlend(BlendFunction blend) {
			return this;
		}

		public Builder withDepthTestFunction(DepthTestFunction function) {
			return this;
		}

		public Builder withVertexFormat(VertexFormat format, VertexFormat.class_5596 mode) {
			return this;
		}

		/**
		 * Unlike Blaze3d, which throws when the location, a shader or the vertex format is unset,
		 * this build checks nothing.
		 */
		public RenderPipeline build() {
			return new RenderPipeline();
		}
	}
}
