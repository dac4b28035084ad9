// Stand-in for Blaze3d's GpuBufferSlice: only its name is used, by the mixins.
package com.mojang.blaze3d.buffers;

public class GpuBufferSlice {
}
