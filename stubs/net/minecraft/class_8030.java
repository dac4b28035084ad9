// Stand-in for Minecraft's ScreenRect: only its name is used, by the mixins.
package net.minecraft;

public class class_8030 {
}
