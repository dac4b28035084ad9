package net.dranono.guir.mixin;

import net.dranono.guir.config.sub.GUIElements;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

	/**
	 * Cancelling at HEAD skips the whole in-game HUD when its element is disabled.
	 */
	@Inject(
			at = @At("HEAD"),
			cancellable = true,
			method = "render"
	)
	private void noInGameHud(CallbackInfo ci) {
		// Cancelling at HEAD leaves no part of render to run, so no single HUD part can be kept
		// alone.
		if (!GUIElements.IN_GAME_HUD.isEnabled()) {
			ci.cancel();
		}
	}

}
