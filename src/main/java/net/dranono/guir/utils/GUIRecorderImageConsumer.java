/*
 * Gives a Consumer of class_1011 its own type for screenshot callbacks.
 */
package net.dranono.guir.utils;

import java.util.function.Consumer;

import net.minecraft.class_1011;

public interface GUIRecorderImageConsumer extends Consumer<class_1011> {
}
