package cool;

import java.awt.Color;

/**
 * Feld von Gelb: Haus, Startfeld auf der Laufbahn oder Zielfeld.
 */
public class YellowBtn extends BoardBtn {

	private static final long serialVersionUID = 1L;

	public YellowBtn() {
		// Yellow ring, not a disc: a field that stays visible under a figure.
		super(Color.yellow, false);
	}
}
