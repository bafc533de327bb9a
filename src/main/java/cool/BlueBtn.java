package cool;

import java.awt.Color;

/**
 * Feld von Blau: Haus, Startfeld auf der Laufbahn oder Zielfeld.
 */
public class BlueBtn extends BoardBtn {

	private static final long serialVersionUID = 1L;

	public BlueBtn() {
		// Blue ring, not a disc: a field that stays visible under a figure.
		super(Color.blue, false);
	}
}
