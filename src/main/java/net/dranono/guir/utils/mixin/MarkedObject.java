/*
 * Declares a boolean mark flag with one setter and one getter.
 */
package net.dranono.guir.utils.mixin;

public interface MarkedObject {

	void guiRecorder$mark(boolean marked);

	boolean guiRecorder$isMarked();

}
