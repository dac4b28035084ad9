// Stand-in for Minecraft's SimpleOption: a game option's value; method_41753 is getValue.
package net.minecraft;

public record class_7172<T>(T method_41753) {
}
