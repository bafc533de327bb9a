package cool;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Fenster für die Spieler: je Farbe (Gelb, Grün, Blau, Rot) ein Name und ob
 * der Computer spielt. Ein leerer Name lässt die Farbe aus. OK übernimmt die
 * Spieler ins Brett und speichert die Namen in ./players.dat als
 * gelb:grün:blau:rot.
 */
public class Player extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L; // fuer Serialisierung

	/**
	 * Backgrounds for the next-player label, indexed like the name fields: yellow, green, blue,
	 * red.
	 */
	private static final Color[] COLORS = { Color.yellow, Color.green, Color.blue, Color.red };

	private JPanel jContentPane = null;

	// Namen der Spieler in der Reihenfolge Gelb, Grün, Blau, Rot
	private JTextField[] jTextFieldNames = new JTextField[4];

	// spielt der Computer diese Farbe?
	private JCheckBox[] jCheckBoxPC = new JCheckBox[4];

	private JButton jButton = null;

	public Player() {
		super();
		initialize();
	}

	private void initialize() {
		this.setContentPane(getJContentPane());
		this.setBounds(100, 100, 330, 225);
		// Only a German display language gets German text. Every other locale gets English.
		if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
			this.setTitle("Spieler");
		else
			this.setTitle("Players");
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setVisible(true);
	}

	/**
	 * This method initializes jContentPane: je Farbe eine Zeile mit Name und PC
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			String[] colours;
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				colours = new String[] { "Gelb:", "Grün:", "Blau:", "Rot:" };
			else
				colours = new String[] { "Yellow:", "Green:", "Blue:", "Red:" };
			// The fields start with the current names and PC flags, so reopening the window shows
			// what is set.
			String[] names = { Board.playerYellow, Board.playerGreen, Board.playerBlue, Board.playerRed };
			boolean[] pc = { Board.yellowPC, Board.greenPC, Board.bluePC, Board.redPC };

			jContentPane = new JPanel();
			// Null layout: rows are placed by hand 35 pixels apart at y = 15 + 35i. Red's row is
			// at 120, so OK sits at 155.
			jContentPane.setLayout(null);
			for (int i = 0; i < 4; i++) {
				JLabel jLabel = new JLabel(colours[i]);
				jLabel.setBounds(10, 15 + i * 35, 60, 27);
				jContentPane.add(jLabel, null);
				jTextFieldNames[i] = new JTextField(names[i]);
				jTextFieldNames[i].setBounds(80, 15 + i * 35, 160, 27);
				jContentPane.add(jTextFieldNames[i], null);
				jCheckBoxPC[i] = new JCheckBox("PC", pc[i]);
				jCheckBoxPC[i].setBounds(250, 15 + i * 35, 60, 27);
				jContentPane.add(jCheckBoxPC[i], null);
			}
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jButton (OK)
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(80, 155, 160, 27);
			jButton.setText("OK");
			jButton.addActionListener(this);
		}
		return jButton;
	}

	/**
	 * Übernimmt die Spieler ins Brett, speichert sie und schließt das Fenster.
	 */
	public void actionPerformed(ActionEvent e) {
		Board.playerYellow = jTextFieldNames[0].getText();
		Board.playerGreen = jTextFieldNames[1].getText();
		Board.playerBlue = jTextFieldNames[2].getText();
		Board.playerRed = jTextFieldNames[3].getText();
		Board.jLabelPlayerYellow.setText(Board.playerYellow);
		Board.jLabelPlayerGreen.setText(Board.playerGreen);
		Board.jLabelPlayerBlue.setText(Board.playerBlue);
		Board.jLabelPlayerRed.setText(Board.playerRed);
		Board.yellowPC = jCheckBoxPC[0].isSelected();
		Board.greenPC = jCheckBoxPC[1].isSelected();
		Board.bluePC = jCheckBoxPC[2].isSelected();
		Board.redPC = jCheckBoxPC[3].isSelected();

		// der erste vorhandene Spieler (Gelb vor Grün vor Blau vor Rot) beginnt
		Board.wievieleSpieler = 0;
		Board.jLabelNextPlayer.setText("");
		// Walks from red down to yellow, so the last hit, the first present colour, is what stays
		// in nextPlayer and the label. nextPlayer is 1 for yellow up to 4 for red. With names "",
		// "Ben", "Cleo", "" the count is 2 and green (2) starts. With no names the count is 0, the
		// label stays empty and nextPlayer keeps its old value.
		for (int i = 3; i >= 0; i--) {
			if (!jTextFieldNames[i].getText().equals("")) {
				Board.wievieleSpieler++;
				Board.nextPlayer = i + 1;
				Board.jLabelNextPlayer.setText(jTextFieldNames[i].getText());
				Board.jLabelNextPlayer.setBackground(COLORS[i]);
			}
		}
		Board.jLabelSpielerAnzahl.setText(String.valueOf(Board.wievieleSpieler));

		try {
			// Overwrites ./players.dat each time. Empty names stay as empty fields, so Anna and
			// Ben alone give "Anna:Ben::".
			FileWriter fw = new FileWriter("./players.dat");
			fw.write(Board.playerYellow + ":" + Board.playerGreen + ":" + Board.playerBlue + ":"
					+ Board.playerRed);
			fw.close();
		} catch (IOException e1) {
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				JOptionPane.showMessageDialog(this, "Fehler beim Schreiben der Datei!");
			else
				JOptionPane.showMessageDialog(this, "Error while writing file!");
		}
		// The window closes even after a failed write; the board already holds the new players.
		this.dispose();
	}
}
