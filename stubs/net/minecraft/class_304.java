// Stand-in for Minecraft's KeyBinding: a named binding and the key that the player binds to it.
package net.minecraft;

public class class_304 {

	private final String translationKey;
	/**
	 * boundKey
	 */
	public class_3675.class_306 field_1655;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.translationKey = translationKey;
		this.field_1655 = type.method_1447(code);
	}

	/**
	 * getTranslationKey
	 */
	public String method_1431() {
		return this.translationKey;
	}

	/**
	 * setBoundKey, as the controls menu does.
	 */
	public void method_1422(class_3675.class_306 boundKey) {
		this.field_1655 = boundKey;
	}
}
