// Stand-in for Minecraft's GameRenderer: only its name is used, by the mixins.
package net.minecraft;

public class class_757 {
}
