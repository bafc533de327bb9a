/*
 * Drives the Players window opened from Settings > Players by filling its four name fields and PC
 * boxes in the order yellow, green, blue, red, then checks what OK writes into Board and
 * ./players.dat. The game starts with Cleo and Dora, but every test sets its own players. The last
 * test lets green play by computer after yellow's move.
 */
package cool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayerTest {

	@BeforeClass
	public static void startGame() throws Exception {
		Game.start("Cleo:::Dora");
	}

	/** Settings > Players: types the names yellow, green, blue, red, ticks PC where asked, presses OK. */
	private static void players(String[] names, boolean[] pc) {
		Game.menu("Settings", "Players");
		// The window is a JFrame, so it is found among the showing frames and not among the
		// dialogs.
		Player dialog = (Player) Game.frames(Player.class).get(0);
		for (int i = 0; i < 4; i++) {
			Game.nth(dialog, JTextField.class, i).setText(names[i]);
			Game.nth(dialog, JCheckBox.class, i).setSelected(pc[i]);
		}
		// OK is the only JButton in the window; the PC boxes are check boxes.
		Game.nth(dialog, JButton.class, 0).doClick();
		// OK disposes the window once it has stored the players.
		assertFalse(dialog.isShowing());
	}

	private static String saved() throws Exception {
		return new String(Files.readAllBytes(Paths.get("players.dat")));
	}

	@Test
	public void okTakesThePlayersIntoTheGameAndSavesThem() throws Exception {
		players(new String[] { "Anna", "Ben", "", "" }, new boolean[] { false, true, false, false });

		assertEquals("Anna", Board.jLabelPlayerYellow.getText());
		assertEquals("Ben", Board.jLabelPlayerGreen.getText());
		assertEquals("", Board.jLabelPlayerRed.getText());
		assertEquals("", Board.playerRed);
		assertEquals("2", Board.jLabelSpielerAnzahl.getText());
		assertEquals(1, Board.nextPlayer);
		assertEquals("Anna", Board.jLabelNextPlayer.getText());
		assertEquals(Color.yellow, Board.jLabelNextPlayer.getBackground());
		assertFalse(Board.yellowPC);
		assertTrue(Board.greenPC);
		// The names are saved joined by colons, and an empty name leaves an empty slot.
		assertEquals("Anna:Ben::", saved());
	}

	@Test
	public void emptyNamesLeaveTheColoursOut() throws Exception {
		players(new String[] { "", "", "", "" }, new boolean[4]);

		assertEquals("", Board.jLabelPlayerYellow.getText());
		assertEquals("0", Board.jLabelSpielerAnzahl.getText());
		assertEquals("", Board.jLabelNextPlayer.getText());
		// Four empty names still give three separators.
		assertEquals(":::", saved());
	}

	@Test
	public void aComputerPlayerTakesItsTurnByItselfAndHandsItBack() throws Exception {
		Game.newGame("Anna:Ben::");
		Board.greenPC = true;
		Game.yellow1At(10);
		Board.nextPlayer = 1;
		// Yellow moves from 10 to 13, which hands the turn to green, where the computer throws for
		// Ben.
		Board.eyes = 3;

		Board.yellowFigure1.doClick();

		boolean benMoved = Board.green1CurrPos != -1;
		// Ben's throws are random, so either one of his figures left home or his name shows as the
		// player without a 6.
		assertTrue("Ben threw", benMoved || Board.jLabelPlayerGotNo6.getText().equals("Ben"));
		assertEquals(1, Board.nextPlayer);
		assertEquals("Anna", Board.jLabelNextPlayer.getText());
		assertTrue(Board.jButton.isEnabled());
	}
}
