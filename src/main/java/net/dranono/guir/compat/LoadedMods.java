/*
 * Declares an empty class with no fields or methods.
 */
package net.dranono.guir.compat;

public class LoadedMods {}
