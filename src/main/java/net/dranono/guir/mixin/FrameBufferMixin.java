/*
 * Redirects the color and depth attachment getters of one framebuffer to offscreen textures while
 * recording. Only the instance identical to class_310.method_1551().method_1522() is affected.
 * Each getter checks the special flag first, so the recording-icon buffer wins when both
 * RecordingMarks flags are set. The flags are shared static state that other mixins toggle around
 * rendering steps.
 */
package net.dranono.guir.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.mojang.blaze3d.textures.GpuTexture;

import net.dranono.guir.client.GUIRecorderClient;
import net.dranono.guir.manager.GUIRecordingBufferManager;
import net.dranono.guir.mark.RecordingMarks;
import net.minecraft.class_276;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_276.class)
public class FrameBufferMixin {

	/**
	 * Yields the icon buffer's method_30277 texture, else the GUI buffer's, else the unchanged
	 * attachment.
	 */
	@ModifyReturnValue(at = @At("RETURN"), method = "getColorAttachment")
	private GpuTexture swapColorBuffer(GpuTexture original) {
		if (this.canRedirectRecordingBuffer()) {
            return GUIRecordingBufferManager.getRecordingIconBuffer().method_30277();
		}
		if (this.canRedirectBuffer()) {
			return GUIRecordingBufferManager.getBuffer().method_30277();
		}
		return original;
	}

	/**
	 * Uses method_30278 of the same buffer chosen for color, so depth and color always come from
	 * one buffer.
	 */
	@ModifyReturnValue(at = @At("RETURN"), method = "getDepthAttachment")
	private GpuTexture swapDepthBuffer(GpuTexture original) {
		if (this.canRedirectRecordingBuffer()) {
            return GUIRecordingBufferManager.getRecordingIconBuffer().method_30278();
		}
		if (this.canRedirectBuffer()) {
			return GUIRecordingBufferManager.getBuffer().method_30278();
		}
		return original;
	}

	@Unique
	private boolean canRedirectBuffer() {
		if (GUIRecorderClient.isRecording() && RecordingMarks.REDIRECT_BUFFER) {
			// The double cast is needed because the mixin class is not declared as class_276; at
			// runtime this is the target instance.
			class_276 framebuffer = (class_276) (Object) this;
			// Reference equality: only that exact framebuffer is redirected, not equal-sized
			// copies.
			return framebuffer == class_310.method_1551().method_1522();
		}
		return false;
	}

	@Unique
	private boolean canRedirectRecordingBuffer() {
		if (GUIRecorderClient.isRecording() && RecordingMarks.REDIRECT_SPECIAL_BUFFER) {
			class_276 framebuffer = (class_276) (Object) this;
			return framebuffer == class_310.method_1551().method_1522();
		}
		return false;
	}

}
