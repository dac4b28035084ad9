package net.dranono.guir.mixin;

import net.dranono.guir.config.sub.GUIElements;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public class HandledScreenMixin {

	/**
	 * Cancelling at HEAD skips the highlight behind and in front of the hovered slot when the slot
	 * highlighting element is disabled.
	 */
	@Inject(
			at = @At("HEAD"),
			cancellable = true,
			method = {
					"drawSlotHighlightBack",
					"drawSlotHighlightFront",
			}
	)
	private void noSlotHighlighting(CallbackInfo ci) {
		// The flag is read on each call, so a changed setting applies from the next draw.
		if (!GUIElements.SLOT_HIGHLIGHTING.isEnabled()) {
			ci.cancel();
		}
	}

	/**
	 * Cancelling at HEAD skips the stack held on the cursor when the cursor stack element is
	 * disabled.
	 */
	@Inject(
			at = @At("HEAD"),
			cancellable = true,
			method = "renderCursorStack"
	)
	private void noCursorStack(CallbackInfo ci) {
		// Only the drawing is skipped; nothing here touches the stack held on the cursor.
		if (!GUIElements.CURSOR_STACK.isEnabled()) {
			ci.cancel();
		}
	}

}
