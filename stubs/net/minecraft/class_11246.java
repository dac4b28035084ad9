// Stand-in for Minecraft's GuiRenderState: only its name is used, by the mixins.
package net.minecraft;

public class class_11246 {
}
