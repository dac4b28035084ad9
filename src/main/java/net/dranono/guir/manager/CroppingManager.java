/*
 * Holds one shared crop selection for the whole game. startSelection opens a selection. The first
 * pos call sets the start corner, and the second sets the end corner and ends the picking phase.
 * clearSelection drops the selection, and finishAnyway drops it only if it is half done. In every
 * coordinate, -1 means that corner is not set yet. GUIRecordingManager and GUIRecordingRenderer
 * read the area and the cropping and enabled flags to decide what to crop and what to draw.
 */
package net.dranono.guir.manager;

import net.dranono.guir.utils.CroppedArea;

public class CroppingManager {

	private static final CroppingManager INSTANCE = new CroppingManager();

	private CroppedArea croppedArea = new CroppedArea(-1, -1, -1, -1);

	/**
	 * cropping is true while corners are still being picked. enabled is true while a selection
	 * exists that should be applied to frames.
	 */
	private boolean cropping;
	private boolean enabled;

	private int bufferWidth;
	private int bufferHeight;

	private CroppingManager() {
	}

	public static CroppingManager getInstance() {
		return INSTANCE;
	}

	public void startSelection() {
		this.cropping = true;
		this.enabled = true;
		this.croppedArea = new CroppedArea(-1, -1, -1, -1);
	}

	public void clearSelection() {
		this.enabled = false;
		this.cropping = false;
		this.croppedArea = new CroppedArea(-1, -1, -1, -1);
	}

	/**
	 * Whether fromX is still -1 tells which corner this click sets. Example: pos(10, 20) then
	 * pos(50, 60) gives (10,20) to (50,60). A third call overwrites only the end corner.
	 */
	public void pos(int x, int y) {
		if (this.croppedArea.getFromX() == -1) {
			this.croppedArea.setFromX(x);
			this.croppedArea.setFromY(y);
		} else {
			this.croppedArea.setToX(x);
			this.croppedArea.setToY(y);
			this.cropping = false;
		}
	}

	/**
	 * Scales each set corner by the ratio of new size to old size, truncating to int, and leaves
	 * -1 corners unset. Example: width 800 → 1600 turns fromX 100 into 200.
	 */
	public void resize(int bufferWidth, int bufferHeight) {
		int oldWidth = this.bufferWidth;
		int oldHeight = this.bufferHeight;
		this.bufferWidth = bufferWidth;
		this.bufferHeight = bufferHeight;

		float dx = (float) bufferWidth / oldWidth;
		float dy = (float) bufferHeight / oldHeight;

		int fromX = this.croppedArea.getFromX();
		if (fromX != -1) {
			this.croppedArea.setFromX((int) (fromX * dx));
		}

		int toX = this.croppedArea.getToX();
		if (toX != -1) {
			this.croppedArea.setToX((int) (toX * dx));
		}

		int fromY = this.croppedArea.getFromY();
		if (fromY != -1) {
			this.croppedArea.setFromY((int) (fromY * dy));

		}

		int toY = this.croppedArea.getToY();
		if (toY != -1) {
			this.croppedArea.setToY((int) (toY * dy));
		}
	}

	public void finishAnyway() {
		// Clears only when the start corner is set and the end corner is not.
		if (this.croppedArea.getFromX() != -1 && this.croppedArea.getFromY() != -1 && this.croppedArea.getToX() == -1 && this.croppedArea.getToY() == -1) {
			this.clearSelection();
		}
	}

	public CroppedArea getCroppedArea() {
		return this.croppedArea;
	}

	public boolean isCropping() {
		return this.cropping;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public int getBufferWidth() {
		return this.bufferWidth;
	}

	public int getBufferHeight() {
		return this.bufferHeight;
	}

	public void setCroppedArea(CroppedArea croppedArea) {
		this.croppedArea = croppedArea;
	}

	public void setCropping(boolean cropping) {
		this.cropping = cropping;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setBufferWidth(int bufferWidth) {
		this.bufferWidth = bufferWidth;
	}

	public void setBufferHeight(int bufferHeight) {
		this.bufferHeight = bufferHeight;
	}
}
