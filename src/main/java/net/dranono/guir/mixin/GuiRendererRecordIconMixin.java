/*
 * Injects an extra icon draw into the GUI renderer and keeps that draw out of the recording
 * framebuffer. The depth of the most recently prepared simple element is captured first. Just
 * before preparation finishes, a pending render state in RecordingMarks.STATE is built at that
 * depth, its texture view is marked, and it is appended as another entry. During rendering, any
 * draw whose texture view is marked is skipped when the target framebuffer is the recording
 * buffer, so the icon reaches the screen only. At the end of render, the depth is reset, the
 * texture is unmarked, and STATE is consumed, so each state set produces at most one icon.
 */
package net.dranono.guir.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

import net.dranono.guir.manager.GUIRecordingBufferManager;
import net.dranono.guir.mark.RecordingMarks;
import net.dranono.guir.utils.mixin.MarkedObject;
import net.minecraft.class_11228;
import net.minecraft.class_11231;
import net.minecraft.class_11244;
import net.minecraft.class_276;
import net.minecraft.class_287;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_11228.class)
public abstract class GuiRendererRecordIconMixin {

	@Shadow
	@Final
	private List<class_11228.class_11324> field_60310;

	@Shadow
	private int field_60312;

	/**
	 * Holds the depth of the last prepareSimpleElement call and is reused to place the icon. It
	 * stays null until an element is prepared and is reset after every render.
	 */
	@Unique
	private @Nullable Integer depth = null;

	@Shadow
	protected abstract class_287 method_70882(RenderPipeline pipeline);

	@Inject(
			at = @At("HEAD"),
			method = "prepareSimpleElement"
	)
	private void captureDepth(class_11244 renderState, int depth, CallbackInfo ci) {
		// Each call overwrites the value, so after several elements only the last one's depth is
		// kept; for example, depths 3 then 7 leave 7.
		this.depth = depth;
	}

	@Inject(
			at = @At("TAIL"),
			method = "render(Lcom/mojang/blaze3d/buffers/GpuBufferSlice;)V"
	)
	private void clearDepth(GpuBufferSlice fogBuffer, CallbackInfo ci) {
		this.depth = null;
		// The texture is unmarked so that later draws sharing the same view are not skipped in
		// following frames. STATE is then cleared so the icon is not drawn again until it is set
		// anew.
		if (RecordingMarks.STATE != null) {
			GpuTextureView view = RecordingMarks.STATE.comp_4056().comp_4052();
			if (view != null) {
				((MarkedObject) view).guiRecorder$mark(false);
			}
			RecordingMarks.STATE = null;
		}
	}

	@Inject(
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/gui/render/GuiRenderer;finishPreparation()V"
			),
			method = "prepare"
	)
	private void renderRecordingIcon(CallbackInfo ci) {
		class_11244 iconState = RecordingMarks.STATE;

		// Without a prepared element there is no depth to place the icon at, so nothing is added
		// this frame.
		if (iconState == null || this.depth == null) {
			return;
		}

		class_287 builder = this.method_70882(iconState.comp_4055());
		// Writes the icon's vertices into the pipeline's builder at the captured depth.
		iconState.method_70917(builder, this.depth);

		GpuTextureView view = iconState.comp_4056().comp_4052();
		// Marking this view is what lets cancelIconRendering recognize the icon's draw later in
		// the frame.
		if (view != null) {
			((MarkedObject) view).guiRecorder$mark(true);
		}

		// The new entry reuses the state's pipeline and texture setup together with the freshly
		// built vertices. field_60312 is incremented in the same step as the entry is appended.
		this.field_60310.add(new class_11228.class_11324(builder.method_60800(), iconState.comp_4055(), iconState.comp_4056(), iconState.comp_4069()));
		this.field_60312++;
	}

	@WrapOperation(
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/gui/render/GuiRenderer;render(Lnet/minecraft/client/gui/render/GuiRenderer$Draw;Lcom/mojang/blaze3d/systems/RenderPass;Lcom/mojang/blaze3d/buffers/GpuBuffer;Lcom/mojang/blaze3d/vertex/VertexFormat$IndexType;)V"
			),
			method = "render(Ljava/util/function/Supplier;Lnet/minecraft/client/gl/Framebuffer;Lcom/mojang/blaze3d/buffers/GpuBufferSlice;Lcom/mojang/blaze3d/buffers/GpuBufferSlice;Lcom/mojang/blaze3d/buffers/GpuBuffer;Lcom/mojang/blaze3d/vertex/VertexFormat$IndexType;II)V"
	)
	private void cancelIconRendering(class_11228 instance, class_11228.class_11230 draw, RenderPass renderPass, GpuBuffer indexBuffer, VertexFormat.class_5595 indexType, Operation<Void> original, @Local(argsOnly = true) class_276 framebuffer) {
		class_11231 builtRenderState = draw.comp_4050();

		// Marked draws (the recording icon) are kept out of the recording buffer
		if (!(builtRenderState.comp_4052() != null &&
		      ((MarkedObject) builtRenderState.comp_4052()).guiRecorder$isMarked() &&
		      framebuffer == GUIRecordingBufferManager.getBuffer())) {
			// The draw proceeds if there is no texture view, if the view is unmarked, or if the
			// target is any framebuffer other than the recording buffer.
			original.call(instance, draw, renderPass, indexBuffer, indexType);
		}
	}

}
