// Stand-in for Minecraft's BuiltBuffer: only its name is used, by the mixins.
package net.minecraft;

public class class_9801 {
}
