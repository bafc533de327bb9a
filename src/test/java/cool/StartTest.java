/*
 * Checks the board just after start, with yellow left out of ./players.dat: the title, the player
 * labels, a count of 2 with green first, and the home bounds of two figures.
 */
package cool;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Rectangle;

import org.junit.Test;

public class StartTest {

	@Test
	public void theStartShowsTheSavedPlayersAndTheFirstIsNext() throws Exception {
		// Game.start writes the players only when it starts the board, so this must be the JVM's
		// first start.
		Board board = Game.start(":Ben:Cleo:");

		assertEquals("Keep a cool head!", board.getTitle());
		assertEquals("", Board.jLabelPlayerYellow.getText());
		assertEquals("Ben", Board.jLabelPlayerGreen.getText());
		assertEquals("Cleo", Board.jLabelPlayerBlue.getText());
		assertEquals("2", Board.jLabelSpielerAnzahl.getText());
		assertEquals(2, Board.nextPlayer);
		assertEquals("Ben", Board.jLabelNextPlayer.getText());
		assertEquals(Color.green, Board.jLabelNextPlayer.getBackground());
		assertEquals(new Rectangle(60, 60, 30, 30), Board.yellowFigure1.getBounds());
		// Blue's fourth figure at home sits at 570,610.
		assertEquals(new Rectangle(570, 610, 30, 30), Board.blueFigure4.getBounds());
	}
}
