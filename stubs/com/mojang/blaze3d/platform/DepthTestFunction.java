// Stand-in for Blaze3d's DepthTestFunction: no depth test.
package com.mojang.blaze3d.platform;

public enum DepthTestFunction {
	/**
	 * Blaze3d's enum also has depth tests that compare; only NO_DEPTH_TEST is here.
	 */
	NO_DEPTH_TEST
}
