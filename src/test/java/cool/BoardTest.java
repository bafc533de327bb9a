/*
 * Tests the board frame's menus and switches on the one game that Game starts in each JVM. New
 * Game sends figures home and reads ./players.dat again. The sound and rules boxes toggle
 * Board.sound and Board.strict. A chosen background is painted and starts a new game, About shows
 * its dialog, and Close ends a separate JVM with exit code 0.
 */
package cool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

public class BoardTest {

	@BeforeClass
	public static void startGame() throws Exception {
		Game.start("Anna:Ben::");
	}

	@Test
	public void newGameSetsTheFiguresHomeAndReadsThePlayersAgain() throws Exception {
		// The figure is moved off home and the turn is given to green, so the assertions show what
		// new Game resets.
		Game.yellow1At(12);
		Board.nextPlayer = 2;
		Game.players("Ada:Bert::");

		Game.menu("Game", "new Game");

		assertEquals(-1, Board.yellow1CurrPos);
		// At home, yellow's first figure sits at 60,60, with the 30 by 30 size that Game.at also
		// uses.
		assertEquals(new Rectangle(60, 60, 30, 30), Board.yellowFigure1.getBounds());
		assertEquals("Ada", Board.jLabelPlayerYellow.getText());
		assertEquals("Bert", Board.jLabelPlayerGreen.getText());
		assertEquals("2", Board.jLabelSpielerAnzahl.getText());
		assertEquals(1, Board.nextPlayer);
		assertEquals("Ada", Board.jLabelNextPlayer.getText());
	}

	@Test
	public void theBoxesSwitchSoundAndRulesAndTheSoundsAreBesideBoard() {
		Board.jCheckBoxSound.doClick();
		assertFalse(Board.sound);
		Board.jCheckBoxSound.doClick();
		assertTrue(Board.sound);
		Board.jCheckBoxRules.doClick();
		assertFalse(Board.strict);
		Board.jCheckBoxRules.doClick();
		assertTrue(Board.strict);
		// The sound files must lie beside the Board class, where getResource finds them.
		for (String sound : Arrays.asList("start", "move", "throwout", "impossible", "won"))
			assertNotNull(sound, Board.class.getResource(sound + ".wav"));
	}

	@Test
	public void aChosenBackgroundIsShownAndANewGameStartsWithTheSavedPlayers() throws Exception {
		// A plain red picture makes every pixel of the background red once it is stretched over
		// the panel.
		BufferedImage red = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Graphics g = red.getGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 20, 20);
		File picture = new File("red.png").getAbsoluteFile();
		ImageIO.write(red, "png", picture);
		Game.players("Anna:Ben::");
		Board.yellow1CurrPos = 10;

		// The file chooser is answered from another thread while the menu click blocks in the
		// modal dialog; messages() waits until it is done.
		Answers chooser = Answers.answer(picture.getPath());
		Game.menu("Settings", "Background");
		chooser.messages();

		assertEquals(picture.getPath(), Board.bgPicture);
		DrawBG bg = Game.nth(Game.board.getContentPane(), DrawBG.class, 0);
		BufferedImage shown = new BufferedImage(700, 700, BufferedImage.TYPE_INT_RGB);
		bg.paint(shown.getGraphics());
		// A pixel near the middle of the painted panel must come from the chosen picture.
		assertEquals(Color.red.getRGB(), shown.getRGB(350, 350));
		assertEquals(-1, Board.yellow1CurrPos);
		assertEquals("Anna", Board.jLabelNextPlayer.getText());

		// after the new background the board still handles a click on a figure once
		assertEquals(1, Board.yellowFigure1.getActionListeners().length);
		// Field 10 plus 6 eyes gives field 16, so a single click moves the figure exactly once.
		Game.yellow1At(10);
		Board.nextPlayer = 1;
		Board.eyes = 6;
		Board.yellowFigure1.doClick();
		assertEquals(16, Board.yellow1CurrPos);
	}

	@Test
	public void aboutShowsTheAboutDialog() throws Exception {
		Answers about = Answers.answer("close");
		Game.menu("Help", "About");
		assertTrue(about.messages().get(0).contains("Nur nicht aufregen / Keep a cool Head"));
	}

	@Test
	public void closeEndsTheProgram() throws Exception {
		String java = System.getProperty("java.home") + "/bin/java";
		// Under surefire the test class path is taken from its property, otherwise from the JVM's
		// own class path.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		Process game = new ProcessBuilder(java, "-cp", classPath, CloseGame.class.getName()).inheritIO().start();
		assertTrue("the program ends", game.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, game.exitValue());
	}

	/** Starts the game and chooses Game > Close, in a JVM of its own. */
	public static class CloseGame {
		public static void main(String[] args) throws Exception {
			Game.start("Anna:Ben::");
			Game.menu("Game", "Close");
			// Exit code 3 is reached only if Close did not end the JVM, and the test expects 0.
			System.exit(3);
		}
	}
}
