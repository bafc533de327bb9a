/*
 * Saves a game through Game > Save, then starts another game with other players and positions.
 * Game > load game must bring back the figures, names, count and next player. Without ./game.dat,
 * loading shows a message and the board stays a new game.
 */
package cool;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class SaveGameTest {

	@BeforeClass
	public static void startGame() throws Exception {
		Game.start("Anna:Ben::");
	}

	@Test
	public void loadGameBringsBackTheSavedGame() throws Exception {
		Game.newGame("Anna:Ben::");
		Game.yellow1At(12);
		Board.green3CurrPos = 5;
		// The figure's bounds are set with its position, since loading is checked against both.
		Board.greenFigure3.setBounds(Game.at(Board.greenPosArray, 5));
		Board.nextPlayer = 2;

		Game.menu("Game", "Save");
		// A new game with Cleo alone replaces the names and positions, so the checks below can
		// pass only through the loaded file.
		Game.newGame("Cleo:::");
		Game.yellow1At(20);
		Game.menu("Game", "load game");

		assertEquals(12, Board.yellow1CurrPos);
		assertEquals(Game.at(Board.yellowPosArray, 12), Board.yellowFigure1.getBounds());
		assertEquals(5, Board.green3CurrPos);
		assertEquals(Game.at(Board.greenPosArray, 5), Board.greenFigure3.getBounds());
		assertEquals(-1, Board.blue1CurrPos);
		assertEquals("Anna", Board.jLabelPlayerYellow.getText());
		assertEquals("Ben", Board.playerGreen);
		assertEquals("Ben", Board.jLabelPlayerGreen.getText());
		assertEquals("2", Board.jLabelSpielerAnzahl.getText());
		assertEquals(2, Board.nextPlayer);
		assertEquals("Ben", Board.jLabelNextPlayer.getText());
	}

	@Test
	public void loadGameWithoutASavedGameSaysSoAndStaysANewGame() throws Exception {
		new File("game.dat").delete();
		Board.yellow1CurrPos = 12;

		Answers ok = Answers.answer("OK");
		Game.menu("Game", "load game");

		assertEquals(Arrays.asList("There is no saved game!"), ok.messages());
		// Position -1 shows that load game reset the board even though no file was found.
		assertEquals(-1, Board.yellow1CurrPos);
	}
}
