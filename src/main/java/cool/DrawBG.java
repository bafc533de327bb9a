package cool;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Hintergrund des Spielbretts. Das Bild wird bei jedem Zeichnen aus
 * Board.bgPicture gelesen, so dass ein neu gewähltes Bild sofort erscheint.
 */
public class DrawBG extends JPanel {

	private static final long serialVersionUID = 1L;

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// A new ImageIcon on every paint picks up the current bgPicture. The image is stretched to
		// the panel's size.
		g.drawImage(new ImageIcon(Board.bgPicture).getImage(), 0, 0, getWidth(), getHeight(), this);
	}
}
