/*
 * Builds one render pipeline, registered through class_10799.method_67887, that draws the texture
 * bound as "InSampler" with the blit_screen shaders. Translucent blending with no depth test or
 * depth writes lets it stack offscreen layers over a framebuffer.
 */
package net.dranono.guir.manager;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.class_10799;
import net.minecraft.class_290;

public class GUIRecordingPipelinesManager {

    /**
     * Both color-write flags are on, so blended color and alpha both reach the target. Transparent
     * areas of the sampled texture leave earlier layers visible.
     */
    public static final RenderPipeline WILD_BLIT_PIPELINE = class_10799.method_67887(
            RenderPipeline.builder()
                    .withLocation("pipeline/wild_blit")
                    .withVertexShader("core/blit_screen")
                    .withFragmentShader("core/blit_screen")
                    .withSampler("InSampler")
                    .withDepthWrite(false)
                    .withColorWrite(true, true)
                    .withBlend(BlendFunction.TRANSLUCENT)
                    .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
                    .withVertexFormat(class_290.field_1592, VertexFormat.class_5596.field_27382)
                    .build()
    );

}
