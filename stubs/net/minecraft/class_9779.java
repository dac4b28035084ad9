// Stand-in for Minecraft's RenderTickCounter: only its name is used, by the mixins.
package net.minecraft;

public class class_9779 {
}
