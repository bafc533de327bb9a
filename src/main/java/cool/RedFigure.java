/*
 * Draws one of red's figures as a filled red disc with a black outline.
 */
package cool;

import java.awt.Color;

/**
 * Figur von Rot.
 */
public class RedFigure extends BoardBtn {

	private static final long serialVersionUID = 1L;

	public RedFigure() {
		super(Color.red, true);
	}
}
