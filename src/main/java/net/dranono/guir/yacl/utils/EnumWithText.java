package net.dranono.guir.yacl.utils;

import net.minecraft.class_2561;

/**
 * An enum whose constants show in the config screen as their text, not their names.
 */
public interface EnumWithText {

	class_2561 getText();

}
