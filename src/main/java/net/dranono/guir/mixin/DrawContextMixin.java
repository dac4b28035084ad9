package net.dranono.guir.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.dranono.guir.mark.RecordingMarks;
import net.minecraft.class_11244;
import net.minecraft.class_11246;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_332.class)
public class DrawContextMixin {

	/**
	 * While the recording icon is drawn, its element is kept in RecordingMarks.STATE instead of
	 * the GUI render state, so that GuiRendererRecordIconMixin appends it last and marks it.
	 */
	@WrapOperation(
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/gui/render/state/GuiRenderState;addSimpleElement(Lnet/minecraft/client/gui/render/state/SimpleGuiElementRenderState;)V"
			),
			method = "drawTexturedQuad"
	)
	private void redirectIcon(class_11246 state, class_11244 element, Operation<Void> original) {
		// Only the element added inside drawTexturedQuad is diverted; each diverted draw
		// overwrites STATE, so only the last one is kept.
		if (RecordingMarks.REDIRECT_ICON) {
			RecordingMarks.STATE = element;
			return;
		}
		// Otherwise the element is added to the render state unchanged.
		original.call(state, element);
	}

}
