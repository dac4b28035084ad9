/*
 * Adds a per-instance boolean mark to every GPU texture view, so other mixins can tag the
 * recording icon's texture and recognize it later.
 */
package net.dranono.guir.mixin;

import com.mojang.blaze3d.textures.GpuTextureView;

import net.dranono.guir.utils.mixin.MarkedObject;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(GpuTextureView.class)
public class GpuTextureViewMixin implements MarkedObject {

	/**
	 * Starts false, so a view counts as unmarked until it is flagged explicitly.
	 */
	@Unique
	private boolean marked;

	@Override
	public void guiRecorder$mark(boolean mark) {
		this.marked = mark;
	}

	@Override
	public boolean guiRecorder$isMarked() {
		return this.marked;
	}

}
