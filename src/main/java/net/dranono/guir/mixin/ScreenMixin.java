/*
 * Adds recording overlays after a screen renders with its tooltip: the cropping overlay, plus the
 * cursor and recording icon while recording, each gated by config. Background darkening and
 * tooltips can also be suppressed through config. While recording, REDIRECT_BUFFER is switched off
 * for the duration of blur and switched back on afterwards.
 */
package net.dranono.guir.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.dranono.guir.client.GUIRecorderClient;
import net.dranono.guir.config.GUIRecorderConfig;
import net.dranono.guir.config.sub.GUIElements;
import net.dranono.guir.manager.CroppingManager;
import net.dranono.guir.manager.GUIRecordingRenderer;
import net.dranono.guir.mark.RecordingMarks;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_437.class)
public class ScreenMixin {

	@Inject(
			at = @At("TAIL"),
			method = "renderWithTooltip"
	)
	private void renderRecordingStuff(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
		if (!GUIRecorderConfig.getInstance().isModEnabled()) {
			return;
		}

		// Unlike the cursor and icon, the cropping overlay does not depend on a recording being
		// active.
		if (CroppingManager.getInstance().isEnabled()) {
			GUIRecordingRenderer.renderCroppingArea(context, mouseX, mouseY);
		}

		if (GUIElements.CURSOR.isEnabled() && GUIRecorderClient.isRecording()) {
			GUIRecordingRenderer.renderCursor(context, mouseX, mouseY);
		}

		if (GUIElements.RECORDING_ICON.isEnabled() && GUIRecorderClient.isRecording()) {
			GUIRecordingRenderer.renderRecordingIcon(context);
		}
	}

	@Inject(
			at = @At("HEAD"),
			cancellable = true,
			method = {
					"renderDarkening(Lnet/minecraft/client/gui/DrawContext;IIII)V",
					"renderInGameBackground",
			}
	)
	private void noDarkening(CallbackInfo ci) {
		// Cancelling at HEAD skips both the darkening method and the in-game background method
		// whenever the background element is disabled, whether or not a recording is running.
		if (!GUIElements.BACKGROUND.isEnabled()) {
			ci.cancel();
		}
	}

	@Inject(
			at = @At("HEAD"),
			method = "applyBlur"
	)
	private void bindMainBufferForBlur(CallbackInfo ci) {
		if (!GUIRecorderClient.isRecording()) {
			return;
		}

		// Blur runs with redirection off.
		RecordingMarks.REDIRECT_BUFFER = false;
	}

	@Inject(
			at = @At("TAIL"),
			method = "applyBlur"
	)
	private void bindGUIBufferAfterBlur(CallbackInfo ci) {
		if (!GUIRecorderClient.isRecording()) {
			return;
		}

		// The flag is set to true after blur regardless of its value before blur began.
		RecordingMarks.REDIRECT_BUFFER = true;
	}

	@WrapOperation(
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/gui/DrawContext;renderTooltip()V"
			),
			method = "renderWithTooltip"
	)
	private void cancelTooltip(class_332 instance, Operation<Void> original) {
		// When tooltips are disabled, the whole renderTooltip call is dropped, even outside
		// recording.
		if (GUIElements.TOOLTIP.isEnabled()) {
			original.call(instance);
		}
	}

}
