package cool;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;

/**
 * Feld oder Figur des Spielbretts, ohne Bild gezeichnet: ein Feld als Ring,
 * eine Figur als volle Scheibe in ihrer Farbe. So ist das Brett auf jedem
 * Hintergrund zu sehen und eine Figur von dem Feld unter ihr zu unterscheiden.
 */
public class BoardBtn extends JButton {

	private static final long serialVersionUID = 1L;

	private Color color;

	private boolean figure;

	/**
	 * @param color
	 *            Farbe des Feldes oder der Figur
	 * @param figure
	 *            true: volle Scheibe (Figur), false: Ring (Feld)
	 */
	public BoardBtn(Color color, boolean figure) {
		this.color = color;
		this.figure = figure;
		// No border: paintComponent draws the whole look, and a border would frame the round
		// shape.
		setBorderPainted(false);
	}

	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(color);
		if (figure) {
			// Disc inset by 4 pixels, so the black outline fits inside the button. On a 30x30
			// button the disc is 21x21 at (4,4).
			g2.fillOval(4, 4, getWidth() - 9, getHeight() - 9);
			g2.setColor(Color.black);
			g2.drawOval(4, 4, getWidth() - 9, getHeight() - 9);
		} else {
			// A 4 pixel stroke inset by 2 keeps half of it inside the button. On 30x30 the ring is
			// 25x25 at (2,2).
			g2.setStroke(new BasicStroke(4));
			g2.drawOval(2, 2, getWidth() - 5, getHeight() - 5);
		}
	}
}
