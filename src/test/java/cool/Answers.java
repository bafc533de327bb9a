package cool;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Answers the next modal dialogs from a thread of its own, as a user would,
 * while the test's thread waits in the handler that opened them. Each step
 * answers one dialog: a button of that text is pressed; else a file chooser
 * takes the step as the file's path, an input dialog as the text typed before
 * OK; a dialog without buttons is closed. The message each dialog showed is
 * kept.
 */
public class Answers extends Thread {

	private final String[] steps;

	private final List<String> messages = new ArrayList<String>();

	private Answers(String[] steps) {
		this.steps = steps;
		// Daemon, so a step whose dialog never appears doesn't keep the JVM alive.
		setDaemon(true);
	}

	public static Answers answer(String... steps) {
		Answers answers = new Answers(steps);
		answers.start();
		return answers;
	}

	/** Waits until every step is answered and returns the messages shown. */
	public List<String> messages() throws InterruptedException {
		// Waits at most 20 s; after that, only the messages collected so far are returned.
		join(20000);
		return messages;
	}

	public void run() {
		for (String step : steps) {
			JDialog dialog = null;
			// Polls up to 200 times at 50 ms, about 10 s, for a showing dialog. If none appears,
			// the remaining steps are dropped.
			for (int i = 0; i < 200 && dialog == null; i++) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
						dialog = (JDialog) w;
				pause(50);
			}
			if (dialog == null)
				return;
			JOptionPane pane = Game.nth(dialog, JOptionPane.class, 0);
			JTextArea area = Game.nth(dialog, JTextArea.class, 0);
			// Option panes give their message, text-area dialogs their text, and any other dialog
			// its title.
			messages.add(pane != null ? String.valueOf(pane.getMessage()) : area != null ? area.getText() : dialog.getTitle());
			answer(dialog, step);
			// Waits until the dialog closes, so the next step can't answer the same dialog twice.
			while (dialog.isShowing())
				pause(20);
		}
	}

	private static void answer(final JDialog dialog, final String step) {
		final AbstractButton button = Game.button(dialog, step);
		final JFileChooser chooser = Game.nth(dialog, JFileChooser.class, 0);
		final JTextField field = Game.nth(dialog, JTextField.class, 0);
		// The answer runs on the event thread, as Swing requires. The test thread is blocked in
		// the modal dialog, and the event queue keeps running while it shows.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// A button match comes first. A path or typed text rarely equals a button label,
				// so it falls through to the chooser or field.
				if (button != null) {
					button.doClick();
				} else if (chooser != null) {
					chooser.setSelectedFile(new File(step));
					chooser.approveSelection();
				} else if (field != null) {
					field.setText(step);
					Game.button(dialog, "OK").doClick();
				} else {
					dialog.dispose();
				}
			}
		});
	}

	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
