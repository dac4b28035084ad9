// Stand-in for Minecraft's RotatingCubeMapRenderer: only its name is used, by the mixins.
package net.minecraft;

public class class_766 {
}
