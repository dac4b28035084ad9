/*
 * Global mutable state shared across the mixins: a pending icon render state and the
 * buffer-redirection flags.
 */
package net.dranono.guir.mark;

import net.minecraft.class_11244;

import org.jetbrains.annotations.Nullable;

public class RecordingMarks {

	@Nullable
	public static class_11244 STATE = null;

	public static boolean REDIRECT_ICON = false;
	public static boolean REDIRECT_BUFFER = false;
	public static boolean REDIRECT_SPECIAL_BUFFER = false;

}
