// Stand-in for Minecraft's InGameHud: only its name is used, by the mixins.
package net.minecraft;

public class class_329 {
}
