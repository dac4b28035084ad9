// Stand-in for DataFixerUpper's JsonOps: names Gson's JSON tree as the format that codecs read and write.
package com.mojang.serialization;

/**
 * Has no operations, unlike DataFixerUpper's, which implements DynamicOps.
 */
public final class JsonOps {

	public static final JsonOps INSTANCE = new JsonOps();

	private JsonOps() {
	}
}
