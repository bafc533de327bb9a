/*
 * Draws one of green's figures as a filled green disc with a black outline.
 */
package cool;

import java.awt.Color;

/**
 * Figur von Grün.
 */
public class GreenFigure extends BoardBtn {

	private static final long serialVersionUID = 1L;

	public GreenFigure() {
		super(Color.green, true);
	}
}
