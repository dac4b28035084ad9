// Stand-in for Blaze3d's BlendFunction: the translucent blend.
package com.mojang.blaze3d.pipeline;

public enum BlendFunction {
	TRANSLUCENT
}
