package net.dranono.guir.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * The two corners of a crop selection in scaled GUI units; -1 marks a corner not set yet.
 */
@Getter
@Setter
@AllArgsConstructor
public class CroppedArea {

	/**
	 * The all-argument constructor takes fromX, fromY, toX, toY in this order.
	 */
	private int fromX;
	private int fromY;
	private int toX;
	private int toY;

}
