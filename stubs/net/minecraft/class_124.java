// Stand-in for Minecraft's Formatting: the two colours that the mod names.
package net.minecraft;

public enum class_124 {
	/** GREEN */
	field_1060,
	/** RED */
	field_1061
}
