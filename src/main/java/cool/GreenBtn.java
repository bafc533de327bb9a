package cool;

import java.awt.Color;

/**
 * Feld von Grün: Haus, Startfeld auf der Laufbahn oder Zielfeld.
 */
public class GreenBtn extends BoardBtn {

	private static final long serialVersionUID = 1L;

	public GreenBtn() {
		// Green ring, not a disc: a field that stays visible under a figure.
		super(Color.green, false);
	}
}
