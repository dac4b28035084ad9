// Stand-in for Minecraft's HandledScreen: only its name is used, by the mixins.
package net.minecraft;

public class class_465 {
}
