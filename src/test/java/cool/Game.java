package cool;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import static org.junit.Assert.assertTrue;

/**
 * Starts the game once in this JVM, as a user does, and reaches its menus and
 * windows. The game keeps its state in Board's statics: one Board a JVM.
 */
public class Game {

	public static Board board;

	/** Writes ./players.dat and starts the game through Board.main, once. */
	public static Board start(String players) throws IOException {
		// Board keeps its state in statics, one board a JVM. Later calls return the first board
		// and ignore their players.
		if (board == null) {
			players(players);
			Board.main(new String[0]);
			// The board is found among the showing frames after main has opened it.
			board = (Board) frames(Board.class).get(0);
		}
		return board;
	}

	public static void players(String players) throws IOException {
		FileWriter fw = new FileWriter("./players.dat");
		fw.write(players);
		fw.close();
	}

	/** Game > new Game with these players saved; the names of the last game are cleared first. */
	public static void newGame(String players) throws IOException {
		players(players);
		Board.playerYellow = Board.playerGreen = Board.playerBlue = Board.playerRed = "";
		Board.jLabelPlayerYellow.setText("");
		Board.jLabelPlayerGreen.setText("");
		Board.jLabelPlayerBlue.setText("");
		Board.jLabelPlayerRed.setText("");
		// Clearing the names first means the labels afterwards show only what new Game read from
		// the file.
		menu("Game", "new Game");
	}

	/** Chooses an item of the board's menu bar, as a click does. */
	public static void menu(String menu, String item) {
		for (int i = 0; i < board.getJMenuBar().getMenuCount(); i++) {
			JMenu m = board.getJMenuBar().getMenu(i);
			if (m.getText().equals(menu))
				for (Component c : m.getMenuComponents())
					if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(item)) {
						((JMenuItem) c).doClick();
						return;
					}
		}
		// A renamed menu or item fails here instead of silently doing nothing.
		throw new AssertionError("no menu item " + menu + " > " + item);
	}

	/** The showing frames of that type, oldest first. */
	public static List<Frame> frames(Class<? extends JFrame> type) {
		List<Frame> found = new ArrayList<Frame>();
		for (Frame f : Frame.getFrames())
			if (type.isInstance(f) && f.isShowing())
				found.add(f);
		return found;
	}

	/** The n-th component of that type in c, searched depth first; null when there are fewer. */
	public static <T> T nth(Container c, Class<T> type, int n) {
		List<T> found = all(c, type);
		// n counts in depth-first order, which matches the order in which a window added its
		// components.
		return n < found.size() ? found.get(n) : null;
	}

	/** The components of that type in c, depth first. */
	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(all((Container) child, type));
		}
		return found;
	}

	/** The first button with that text in c. */
	public static AbstractButton button(Container c, String text) {
		for (AbstractButton b : all(c, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		return null;
	}

	/** Puts yellow's first figure on its field pos. */
	public static void yellow1At(int pos) {
		Board.yellow1CurrPos = pos;
		Board.yellowFigure1.setBounds(at(Board.yellowPosArray, pos));
	}

	/** The bounds of a figure standing on field pos of a colour's field array. */
	public static Rectangle at(String[] posArray, int pos) {
		StringTokenizer st = new StringTokenizer(posArray[pos]);
		// Each field entry is an "x y" string, and a figure is 30x30 at that point: "60 60" gives
		// Rectangle(60, 60, 30, 30).
		return new Rectangle(Integer.parseInt(st.nextToken()), Integer.parseInt(st.nextToken()), 30, 30);
	}

	public static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
		// Polls up to 200 times at 50 ms, about 10 s, then checks once more so a failure names
		// what didn't happen.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(what, condition.getAsBoolean());
	}
}
