/*
 * While recording, switches off GUI-buffer redirection at the start of class_766's render and back
 * on at its end. As a result, only that renderer draws into the real main framebuffer.
 */
package net.dranono.guir.mixin;

import net.dranono.guir.client.GUIRecorderClient;
import net.dranono.guir.mark.RecordingMarks;
import net.minecraft.class_766;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_766.class)
public class RotatingCubeMapRendererMixin {

	@Inject(at = @At("HEAD"), method = "render")
	private void bindMainBuffer(CallbackInfo ci) {
		if (!GUIRecorderClient.isRecording()) {
			return;
		}
		RecordingMarks.REDIRECT_BUFFER = false;
	}

	@Inject(at = @At("TAIL"), method = "render")
	private void bindGUIBuffer(CallbackInfo ci) {
		if (!GUIRecorderClient.isRecording()) {
			return;
		}
		// Restores redirection so later GUI drawing goes to the recording buffer again.
		RecordingMarks.REDIRECT_BUFFER = true;
	}

}
