/*
 * Draws one of yellow's figures as a filled yellow disc with a black outline.
 */
package cool;

import java.awt.Color;

/**
 * Figur von Gelb.
 */
public class YellowFigure extends BoardBtn {

	private static final long serialVersionUID = 1L;

	public YellowFigure() {
		super(Color.yellow, true);
	}
}
