/*
 * Draws one of blue's figures as a filled blue disc with a black outline.
 */
package cool;

import java.awt.Color;

/**
 * Figur von Blau.
 */
public class BlueFigure extends BoardBtn {

	private static final long serialVersionUID = 1L;

	public BlueFigure() {
		super(Color.blue, true);
	}
}
