// Stand-in for Blaze3d's GpuTextureView: only its name is used, by the mixins.
package com.mojang.blaze3d.textures;

public class GpuTextureView {
}
