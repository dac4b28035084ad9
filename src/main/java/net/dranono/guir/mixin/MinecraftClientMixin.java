/*
 * When the window resolution changes and the mod is enabled, stops any active recording. Otherwise
 * it resizes the cropping area and the recording framebuffer to the window's new dimensions, in
 * that order and with the same two values from field_1704.
 */
package net.dranono.guir.mixin;

import net.dranono.guir.config.GUIRecorderConfig;
import net.dranono.guir.manager.CroppingManager;
import net.dranono.guir.manager.GUIRecordingBufferManager;
import net.dranono.guir.manager.GUIRecordingManager;
import net.minecraft.class_1041;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftClientMixin {

	@Shadow
	@Final
	private class_1041 field_1704;

	@Inject(
			at = @At("TAIL"),
			method = "onResolutionChanged"
	)
	private void updateRecordingStuff(CallbackInfo ci) {
		if (!GUIRecorderConfig.getInstance().isModEnabled()) {
			return;
		}

		// During a recording only stop is called, so neither the cropping area nor the buffer is
		// resized on this change.
		if (GUIRecordingManager.getInstance().isRecording()) {
			GUIRecordingManager.getInstance().stop();
		} else {
			CroppingManager.getInstance().resize(this.field_1704.method_4489(), this.field_1704.method_4506());
			GUIRecordingBufferManager.getBuffer().method_1234(this.field_1704.method_4489(), this.field_1704.method_4506());
		}
	}

}
