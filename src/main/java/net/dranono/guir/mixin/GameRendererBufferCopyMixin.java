/*
 * Hooks the render method so that, while recording, both recording buffers are cleared and
 * RecordingMarks.REDIRECT_BUFFER is raised just before a draw context is constructed. The flag is
 * lowered after the pool's decrementLifespan call, and the recording buffer is then passed to the
 * recording manager. The two injections share that flag and run in that order each frame.
 */
package net.dranono.guir.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.dranono.guir.client.GUIRecorderClient;
import net.dranono.guir.manager.GUIRecordingBufferManager;
import net.dranono.guir.manager.GUIRecordingManager;
import net.dranono.guir.mark.RecordingMarks;
import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public class GameRendererBufferCopyMixin {

	@Inject(
			at = @At(value = "NEW", target = "(Lnet/minecraft/client/MinecraftClient;Lnet/minecraft/client/render/VertexConsumerProvider$Immediate;)Lnet/minecraft/client/gui/DrawContext;"),
			method = "render"
	)
	private void bindGUIBuffer(class_9779 tickCounter, boolean tick, CallbackInfo ci) {
		// When not recording, neither hook touches the buffers or the flag.
		if (!GUIRecorderClient.isRecording()) return;

		var iconBuffer = GUIRecordingBufferManager.getRecordingIconBuffer();
		// Each frame the color is cleared to fully transparent zero and depth to 1.0, so the
		// previous frame's pixels do not carry into this capture.
		RenderSystem.getDevice().createCommandEncoder().clearColorAndDepthTextures(iconBuffer.method_30277(), 0x00000000, iconBuffer.method_30278(), 1.0);

		var buffer = GUIRecordingBufferManager.getBuffer();
		RenderSystem.getDevice().createCommandEncoder().clearColorAndDepthTextures(buffer.method_30277(), 0x00000000, buffer.method_30278(), 1.0);

		RecordingMarks.REDIRECT_BUFFER = true;
	}

	@Inject(
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/Pool;decrementLifespan()V", shift = At.Shift.AFTER),
			method = "render"
	)
	private void unbindGUIBufferAndCopyToMain(class_9779 tickCounter, boolean tick, CallbackInfo ci) {
		if (!GUIRecorderClient.isRecording()) return;

		// Lowered before capturing, so drawing after this point in the frame is not affected by
		// the flag.
		RecordingMarks.REDIRECT_BUFFER = false;
		GUIRecordingManager.getInstance().captureFrameBuffer(GUIRecordingBufferManager.getBuffer());
	}
}
