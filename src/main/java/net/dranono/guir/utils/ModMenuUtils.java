/*
 * Maps a Boolean to the text of a translation key picked by its value, for showing a toggle as
 * enabled or disabled.
 */
package net.dranono.guir.utils;

import java.util.function.Function;

import net.dranono.guir.GUIRecorder;
import net.minecraft.class_2561;

public class ModMenuUtils {

	/**
	 * The key ends in Boolean.toString, e.g. "modmenu.formatter.enabled_or_disabled.true".
	 */
	public static Function<Boolean, class_2561> getEnabledOrDisabledFormatter() {
		return state -> GUIRecorder.text("modmenu.formatter.enabled_or_disabled." + state);
	}

}
