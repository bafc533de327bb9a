package cool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Speichert das laufende Spiel: ein neues Play übernimmt beim Erzeugen die
 * Positionen, Spieler und den nächsten Spieler aus Board und wird nach
 * ./game.dat geschrieben.
 */
public class SaveGame {

	/**
	 * Any write error only shows a message; Board is never changed here.
	 */
	public void saveGame() {
		try {
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream("./game.dat"));
			// Play copies Board's values when it is constructed, so this saves the state of this
			// moment and replaces any older game.dat.
			oos.writeObject(new Play());
			oos.close();
		} catch (IOException e) {
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				JOptionPane.showMessageDialog(null, "Fehler beim Schreiben der Datei!");
			else
				JOptionPane.showMessageDialog(null, "Error while writing file!");
		}
	}
}
