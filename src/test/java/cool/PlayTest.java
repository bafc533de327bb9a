/*
 * Each test starts from a new game of Anna and Ben, or of its own players. It places figures by
 * hand through Board's statics and Game.at, fakes a throw with yellowThrew, clicks a figure, and
 * then checks positions, bounds, the dice button and whose turn is next.
 */
package cool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The move rules of Play, driven through Board's own handlers: the dice
 * button and clicks on the figures, with Board.eyes set for a known throw.
 */
public class PlayTest {

	@BeforeClass
	public static void startGame() throws Exception {
		Game.start("Anna:Ben::");
	}

	@Before
	public void newGame() throws Exception {
		Game.newGame("Anna:Ben::");
	}

	private static void yellow2At(int pos) {
		Board.yellow2CurrPos = pos;
		Board.yellowFigure2.setBounds(Game.at(Board.yellowPosArray, pos));
	}

	/**
	 * Gives yellow the turn with a known throw and disables the dice button as a real throw would,
	 * so a figure click is the expected next step.
	 */
	private static void yellowThrew(int eyes) {
		Board.nextPlayer = 1;
		Board.eyes = eyes;
		Board.jButton.setEnabled(false);
	}

	@Test
	public void whileAllAreAtHomeThreeThrowsForASixAndASixPutsAFigureOnTheStartField() {
		Rectangle[] startFields = { Game.at(Board.yellowPosArray, 0), Game.at(Board.greenPosArray, 0) };
		// Throws are random here, so turns repeat until a 6 comes; each failed turn must use three
		// throws and pass on, and 200 turns of three throws make the 600 in the failure message.
		for (int i = 0; i < 200; i++) {
			int player = Board.nextPlayer;
			Board.jButton.doClick();
			int pos = player == 1 ? Board.yellow1CurrPos : Board.green1CurrPos;
			if (pos == 0) {
				Rectangle figure = (player == 1 ? Board.yellowFigure1 : Board.greenFigure1).getBounds();
				assertEquals(startFields[player - 1], figure);
				assertEquals("a 6 gives another throw", player, Board.nextPlayer);
				assertTrue(Board.jButton.isEnabled());
				return;
			}
			assertEquals(-1, pos);
			// jLabelNo6 lists the throws after "you had: ", so three space-separated numbers mean
			// three tries.
			assertEquals("three throws without a 6", 3, Board.jLabelNo6.getText().replace("you had: ", "").trim().split(" ").length);
			// With yellow as 1 and green as 2 present, 3 - player turns 1 into 2 and 2 into 1.
			assertEquals("the turn passes", 3 - player, Board.nextPlayer);
		}
		throw new AssertionError("no 6 in 600 throws");
	}

	@Test
	public void aFigureMovesByTheEyesAndTheTurnPassesToTheNextPresentPlayer() throws Exception {
		// Green has no name here, so after yellow the turn must go to blue, number 3.
		Game.newGame("Anna::Cleo:");
		Game.yellow1At(10);
		yellowThrew(4);

		Board.yellowFigure1.doClick();

		assertEquals(14, Board.yellow1CurrPos);
		assertEquals(Game.at(Board.yellowPosArray, 14), Board.yellowFigure1.getBounds());
		assertEquals("green is left out", 3, Board.nextPlayer);
		assertEquals("Cleo", Board.jLabelNextPlayer.getText());
		assertTrue(Board.jButton.isEnabled());
	}

	@Test
	public void anOwnFigureOnTheTargetBlocksTheMove() {
		Game.yellow1At(10);
		// Field 10 plus 4 is 14, where yellow's second figure already stands.
		yellow2At(14);
		yellowThrew(4);

		Board.yellowFigure1.doClick();

		assertEquals(10, Board.yellow1CurrPos);
		assertEquals("yellow tries another figure", 1, Board.nextPlayer);
		// The dice button stays disabled because the throw has not been used yet.
		assertFalse(Board.jButton.isEnabled());
	}

	@Test
	public void aFigureOfAnotherColourOnTheTargetGoesBackHome() {
		Game.yellow1At(10);
		Board.green1CurrPos = 2; // green's field 2 is yellow's field 14
		Board.greenFigure1.setBounds(Game.at(Board.greenPosArray, 2));
		yellowThrew(4);

		Board.yellowFigure1.doClick();

		assertEquals(14, Board.yellow1CurrPos);
		assertEquals(-1, Board.green1CurrPos);
		// Green's first home field lies at 570,60.
		assertEquals(new Rectangle(570, 60, 30, 30), Board.greenFigure1.getBounds());
	}

	@Test
	public void aMoveIntoTheHomeFieldsFollowsCheckHome() throws Exception {
		// 47 plus 4 lands on field 51, one of yellow's home fields.
		Game.yellow1At(47);
		yellowThrew(4);
		Board.yellowFigure1.doClick();
		assertEquals(51, Board.yellow1CurrPos);
		assertEquals(Game.at(Board.yellowPosArray, 51), Board.yellowFigure1.getBounds());

		// no jumping over an own figure in the home fields: 47 + 5 would pass 51
		yellow2At(47);
		yellowThrew(5);
		// The refused move asks whether to try another figure, and No gives up the throw.
		Answers no = Answers.answer("No");
		Board.yellowFigure2.doClick();

		assertEquals(Arrays.asList("Sorry, this is not a possible move!\nWould you like to try another?"), no.messages());
		assertEquals(47, Board.yellow2CurrPos);
		assertEquals("no other try: the turn passes", 2, Board.nextPlayer);
	}

	@Test
	public void aSixIsUsedOnceAndThePlayerThrowsAgain() {
		Game.yellow1At(10);
		yellowThrew(6);

		Board.yellowFigure1.doClick();
		// A second click on the same figure must not spend the 6 again.
		Board.yellowFigure1.doClick();

		assertEquals(16, Board.yellow1CurrPos);
		assertEquals(Game.at(Board.yellowPosArray, 16), Board.yellowFigure1.getBounds());
		assertEquals(1, Board.nextPlayer);
		assertTrue(Board.jButton.isEnabled());
	}
}
