package cool;

import java.awt.Color;

/**
 * Feld von Rot: Haus, Startfeld auf der Laufbahn oder Zielfeld.
 */
public class RedBtn extends BoardBtn {

	private static final long serialVersionUID = 1L;

	public RedBtn() {
		// Red ring, not a disc: a field that stays visible under a figure.
		super(Color.red, false);
	}
}
