// Stand-in for Minecraft's Text: texts that resolve to the plain string that the game shows.
package net.minecraft;

public interface class_2561 {

	/**
	 * getString
	 */
	String method_10851();

	/**
	 * translatable: resolved through the lang file of the key's namespace.
	 */
	static class_5250 method_43469(String key, Object... args) {
		return new class_5250(key, args);
	}

	/**
	 * of: a literal text.
	 */
	static class_2561 method_30163(String text) {
		return () -> text;
	}
}
