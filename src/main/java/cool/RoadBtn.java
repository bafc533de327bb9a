/*
 * A field of the track, drawn as a dark gray ring with a four-pixel stroke.
 */
package cool;

import java.awt.Color;

/**
 * Feld der Laufbahn.
 */
public class RoadBtn extends BoardBtn {

	private static final long serialVersionUID = 1L;

	public RoadBtn() {
		super(Color.darkGray, false);
	}
}
