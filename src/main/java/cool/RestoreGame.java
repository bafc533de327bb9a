/*
 * Reads the Play object that SaveGame wrote to ./game.dat and copies its sixteen figure positions,
 * four player names, player count and next player into Board's static fields and labels. Messages
 * are shown in German or English, chosen by the default locale's display language. When the file
 * is absent or cannot be read, a dialog says so.
 */
package cool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Lädt das mit SaveGame gespeicherte Spiel aus ./game.dat zurück in Board.
 * Die Figuren stellt danach Board selbst auf.
 */
public class RestoreGame {

	public void loadGame() {
		File game = new File("./game.dat");
		// Without the file, the method returns after the message and changes no Board field.
		if (!game.exists()) {
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				JOptionPane.showMessageDialog(null, "Es gibt kein gespeichertes Spiel!");
			else
				JOptionPane.showMessageDialog(null, "There is no saved game!");
			return;
		}
		// Try-with-resources closes both streams, whether reading succeeds or fails.
		try (FileInputStream fis = new FileInputStream(game);
				ObjectInputStream ois = new ObjectInputStream(fis)) {
			// Every assignment below comes after readObject, so an IOException or
			// ClassNotFoundException leaves Board unchanged.
			Play p = (Play) ois.readObject();

			Board.yellow1CurrPos = p.y1;
			Board.yellow2CurrPos = p.y2;
			Board.yellow3CurrPos = p.y3;
			Board.yellow4CurrPos = p.y4;
			Board.green1CurrPos = p.g1;
			Board.green2CurrPos = p.g2;
			Board.green3CurrPos = p.g3;
			Board.green4CurrPos = p.g4;
			Board.blue1CurrPos = p.b1;
			Board.blue2CurrPos = p.b2;
			Board.blue3CurrPos = p.b3;
			Board.blue4CurrPos = p.b4;
			Board.red1CurrPos = p.r1;
			Board.red2CurrPos = p.r2;
			Board.red3CurrPos = p.r3;
			Board.red4CurrPos = p.r4;

			Board.playerYellow = p.yp;
			Board.playerGreen = p.gp;
			Board.playerBlue = p.bp;
			Board.playerRed = p.rp;
			// The labels get the names as well, so the board shows the loaded players and not only
			// the fields holding them.
			Board.jLabelPlayerYellow.setText(p.yp);
			Board.jLabelPlayerGreen.setText(p.gp);
			Board.jLabelPlayerBlue.setText(p.bp);
			Board.jLabelPlayerRed.setText(p.rp);

			Board.wievieleSpieler = p.howManyPlayers;
			// The count label holds the number as text, for example 2 becomes "2".
			Board.jLabelSpielerAnzahl.setText(String.valueOf(p.howManyPlayers));
			Board.nextPlayer = p.nextPlayer;
		} catch (IOException | ClassNotFoundException e) {
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				JOptionPane.showMessageDialog(null, "Fehler beim Lesen der Datei!");
			else
				JOptionPane.showMessageDialog(null, "Error while reading file!");
		}
	}
}
