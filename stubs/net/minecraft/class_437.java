// Stand-in for Minecraft's Screen: a titled screen of a width; the game draws it, so nothing here renders.
package net.minecraft;

public class class_437 {

	/**
	 * width
	 */
	public int field_22789;

	private final class_2561 title;

	public class_437(class_2561 title) {
		this.title = title;
	}

	/**
	 * getTitle
	 */
	public class_2561 method_25440() {
		return this.title;
	}
}
