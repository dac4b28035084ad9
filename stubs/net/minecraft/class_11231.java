// Stand-in for Minecraft's TextureSetup: the texture that a GUI element draws with (comp_4052); used by the mixins only.
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTextureView;

public record class_11231(GpuTextureView comp_4052) {
}
