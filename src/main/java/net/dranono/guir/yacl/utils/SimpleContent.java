package net.dranono.guir.yacl.utils;

/**
 * What an option's description shows beside its text; NONE is the text alone.
 */
public enum SimpleContent {
	/**
	 * The only constant, so every description is the key's text alone.
	 */
	NONE
}
