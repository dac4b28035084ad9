// Stand-in for Minecraft's InputUtil: key types and the keys made from their codes.
package net.minecraft;

public class class_3675 {

	/**
	 * Type
	 */
	public enum class_307 {
		/** KEYSYM */
		field_1668;

		/**
		 * createFromCode
		 */
		public class_306 method_1447(int code) {
			return new class_306(code);
		}
	}

	/**
	 * Key, whose code -1 means unbound; method_1444 is getCode.
	 */
	public record class_306(int method_1444) {
	}
}
