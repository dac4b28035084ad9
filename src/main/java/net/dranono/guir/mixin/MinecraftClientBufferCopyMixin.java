/*
 * Wraps the framebuffer blit inside class_310's render. When not recording, it only runs that
 * blit. While recording, it first draws the GUI buffer and then the recording-icon buffer onto the
 * framebuffer's method_30277 texture in a single render pass using the pipeline from
 * GUIRecordingPipelinesManager. It then performs the original blit, so the screen shows the
 * combined image.
 */
package net.dranono.guir.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.OptionalInt;

import net.dranono.guir.client.GUIRecorderClient;
import net.dranono.guir.manager.GUIRecordingBufferManager;
import net.dranono.guir.manager.GUIRecordingPipelinesManager;
import net.dranono.guir.mark.RecordingMarks;
import net.minecraft.class_276;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_310.class)
public class MinecraftClientBufferCopyMixin {

    @WrapOperation(at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gl/Framebuffer;blitToScreen()V"), method = "render")
	private void combineBuffers(class_276 framebuffer, Operation<Void> original) {
		if (!GUIRecorderClient.isRecording()) {
			original.call(framebuffer);
			return;
		}

		// Turns off redirection so FrameBufferMixin stops substituting the GUI buffer for this
		// framebuffer during compositing and the blit.
		RecordingMarks.REDIRECT_BUFFER = false;

        // Six sequential indices draw the single full-screen quad as two triangles.
        RenderSystem.class_5590 shapeIndexBuffer = RenderSystem.getSequentialBuffer(VertexFormat.class_5596.field_27382);

		// Draw the GUI buffer, then the recording icon buffer, over the main framebuffer
		try (RenderPass renderPass = RenderSystem.getDevice().createCommandEncoder()
				.createRenderPass(framebuffer.method_30277(), OptionalInt.empty())) {
            renderPass.setPipeline(GUIRecordingPipelinesManager.WILD_BLIT_PIPELINE);
			renderPass.setVertexBuffer(0, RenderSystem.getQuadVertexBuffer());
            renderPass.setIndexBuffer(shapeIndexBuffer.method_68274(6), shapeIndexBuffer.method_31924());

            renderPass.bindSampler("InSampler", GUIRecordingBufferManager.getBuffer().method_30277());
			renderPass.drawIndexed(0, 6);

            // Drawn second, so icon pixels cover the GUI layer wherever they overlap.
            renderPass.bindSampler("InSampler", GUIRecordingBufferManager.getRecordingIconBuffer().method_30277());
			renderPass.drawIndexed(0, 6);
		}

		// Runs after the try block has closed the render pass, so the blit sees the finished
		// composite.
		original.call(framebuffer);
	}

}
