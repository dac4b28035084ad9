// Stand-in for Minecraft's BufferBuilder, which the GUI renderer fills; used by the mixins only.
package net.minecraft;

public abstract class class_287 {

	/**
	 * end
	 */
	public abstract class_9801 method_60800();
}
