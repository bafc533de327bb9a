/*
 * Builds the main window of a four-colour race board game and keeps the game state in static
 * fields that other classes read and write. The board is a 700-pixel panel of absolutely placed
 * 30-pixel buttons: 48 track fields, a start area and a finish row per colour, and sixteen
 * clickable figures. Each figure's place is given by an index into a per-colour table of screen
 * coordinates. Clicks on the dice button or on a figure arrive in actionPerformed, which passes
 * the move to a fresh Play object. Menu handlers reset the board, save and load games, read player
 * names from a file, change the background and start chat or game servers.
 */
package cool;

import cool.chat.ChatClient;
import cool.chat.Chatserver;
import cool.gameserver.Gameserver;

import java.awt.Color;
import java.awt.Event;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Implements ActionListener itself, so the dice button, every figure and the background menu item
 * share one handler that tells them apart by comparing the event source.
 */
public class Board extends JFrame implements ActionListener, Serializable {

	/**
	 * generierte Seriennummer
	 */
	private static final long serialVersionUID = -3059778464826351884L; // generated

	/**
	 * Menu and panel parts are built lazily by their getter methods, each of which creates its
	 * component only while the field is still null and returns the same instance afterwards.
	 */
	private JPanel jContentPane = null;

	private JMenuBar jMenuBar = null;

	private JMenu fileMenu = null;

	private JMenu networkGameMenu = null;

	private JMenu editMenu = null;

	private JMenu helpMenu = null;

	private JMenuItem exitMenuItem = null;

	private JMenuItem aboutMenuItem = null;

	private JMenuItem spielerMenuItem = null;

	private JMenuItem hgBildMenuItem = null;

	private JMenuItem soundsMenuItem = null;

	private JMenuItem saveMenuItem = null;

	private JMenuItem beGameserverMenuItem = null;

	private JMenuItem connectToGameserverMenuItem = null;

	/**
	 * Panel drawn behind the board. It is added to the content pane after every field and label,
	 * and Swing paints later-added children under earlier ones, so it stays behind all of them.
	 */
	private DrawBG bg = new DrawBG();

	/**
	 * The sidebar labels, the dice button and the checkboxes are static, so other classes can
	 * reach them through Board without holding a reference. They stay null until getJContentPane
	 * or their getters create them.
	 */
	public static JLabel jLabelSpielerAnzahl = null;

	public static JLabel jLabelNextPlayer = null;

	public static JButton jButton = null;

	public static JLabel jLabelEyes = null;

	public static JLabel jLabelClickFig = null;

	public static JLabel jLabelSpieler = null;

	/**
	 * Start squares sit at the same coordinates as the figures placed there at game start, but
	 * initialize hides them, so only the figures are seen and clicked.
	 */
	private YellowBtn yellowStart1 = new YellowBtn();

	private YellowBtn yellowStart2 = new YellowBtn();

	private YellowBtn yellowStart3 = new YellowBtn();

	private YellowBtn yellowStart4 = new YellowBtn();

	/**
	 * The sixteen figures are static so other code can move them. Each reports clicks to this
	 * frame's actionPerformed. Its on-screen place comes from the colour's position table, looked
	 * up with the matching CurrPos field.
	 */
	public static YellowFigure yellowFigure1 = new YellowFigure();

	public static YellowFigure yellowFigure2 = new YellowFigure();

	public static YellowFigure yellowFigure3 = new YellowFigure();

	public static YellowFigure yellowFigure4 = new YellowFigure();

	private GreenBtn greenStart1 = new GreenBtn();

	private GreenBtn greenStart2 = new GreenBtn();

	private GreenBtn greenStart4 = new GreenBtn();

	private GreenBtn greenStart3 = new GreenBtn();

	public static GreenFigure greenFigure1 = new GreenFigure();

	public static GreenFigure greenFigure2 = new GreenFigure();

	public static GreenFigure greenFigure3 = new GreenFigure();

	public static GreenFigure greenFigure4 = new GreenFigure();

	private RedBtn redStart1 = new RedBtn();

	private RedBtn redStart2 = new RedBtn();

	private RedBtn redStart3 = new RedBtn();

	private RedBtn redStart4 = new RedBtn();

	public static RedFigure redFigure1 = new RedFigure();

	public static RedFigure redFigure2 = new RedFigure();

	public static RedFigure redFigure3 = new RedFigure();

	public static RedFigure redFigure4 = new RedFigure();

	private BlueBtn blueStart1 = new BlueBtn();

	private BlueBtn blueStart2 = new BlueBtn();

	private BlueBtn blueStart4 = new BlueBtn();

	private BlueBtn blueStart3 = new BlueBtn();

	public static BlueFigure blueFigure1 = new BlueFigure();

	public static BlueFigure blueFigure2 = new BlueFigure();

	public static BlueFigure blueFigure3 = new BlueFigure();

	public static BlueFigure blueFigure4 = new BlueFigure();

	/**
	 * Track fields are named so that roadN sits at the coordinates in yellowPosArray[N-1]; for
	 * example road14 lies at 645,340, as does yellowPosArray[13]. road2 is built here, and the
	 * other track fields are built in getJContentPane.
	 */
	private RoadBtn road2 = new RoadBtn();

	/**
	 * Finish rows: each colour's FinishK button lies at index 49+K of that colour's position
	 * table, e.g. yellowFinish1 at 335,60 equals yellowPosArray[50].
	 */
	private YellowBtn yellowFinish1 = null;

	private YellowBtn yellowFinish2 = null;

	private YellowBtn yellowFinish3 = null;

	private YellowBtn yellowFinish4 = null;

	private RoadBtn road3 = null;

	private RoadBtn road4 = null;

	private RoadBtn road5 = null;

	private RoadBtn road6 = null;

	private RoadBtn road7 = null;

	private RoadBtn road8 = null;

	private RoadBtn road14 = null;

	private RoadBtn road20 = null;

	private RoadBtn road21 = null;

	private RoadBtn road22 = null;

	private RoadBtn road23 = null;

	private RoadBtn road24 = null;

	private RoadBtn road9 = null;

	private RoadBtn road10 = null;

	private RoadBtn road11 = null;

	private RoadBtn road12 = null;

	private RoadBtn road19 = null;

	private RoadBtn road18 = null;

	private RoadBtn road17 = null;

	private RoadBtn road16 = null;

	private RoadBtn road15 = null;

	private GreenBtn greenFinish1 = null;

	private GreenBtn greenFinish2 = null;

	private GreenBtn greenFinish3 = null;

	private GreenBtn greenFinish4 = null;

	private RoadBtn road48 = null;

	private RoadBtn road47 = null;

	private RoadBtn road46 = null;

	private RoadBtn road45 = null;

	private RoadBtn road44 = null;

	private RoadBtn road43 = null;

	private RoadBtn road42 = null;

	private RoadBtn road41 = null;

	private RoadBtn road40 = null;

	private RoadBtn road39 = null;

	private RoadBtn road26 = null;

	private RoadBtn road27 = null;

	private RoadBtn road28 = null;

	private RoadBtn road29 = null;

	private RoadBtn road30 = null;

	private RoadBtn road31 = null;

	private RoadBtn road32 = null;

	private RoadBtn road33 = null;

	private RoadBtn road34 = null;

	private RoadBtn road35 = null;

	private RoadBtn road36 = null;

	private RoadBtn road38 = null;

	private BlueBtn blueFinish1 = null;

	private BlueBtn blueFinish2 = null;

	private BlueBtn blueFinish3 = null;

	private BlueBtn blueFinish4 = null;

	private RedBtn redFinish1 = null;

	private RedBtn redFinish2 = null;

	private RedBtn redFinish3 = null;

	private RedBtn redFinish4 = null;

	/**
	 * The four coloured track fields road1, road13, road25 and road37 sit at index 0 of the
	 * yellow, green, blue and red position tables respectively.
	 */
	private YellowBtn road1 = null;

	private GreenBtn road13 = null;

	private BlueBtn road25 = null;

	private RedBtn road37 = null;

	/**
	 * Path of the background image, relative to the working directory by default and replaced by
	 * the absolute path picked in the background dialog.
	 */
	public static String bgPicture = "./gfx/defaultBG.jpg";

	/**
	 * Side length in pixels of every field and figure; each setBounds call in this class uses it
	 * for both width and height.
	 */
	private final int BTN = 30;

	/**
	 * Number of named players, shown in jLabelSpielerAnzahl. restorePlayers adds one per non-empty
	 * name and newGame sets it back to 0, so newGame has to run first or names are counted twice.
	 */
	public static int wievieleSpieler = 0;

	/**
	 * Player names per colour. An empty string means the colour has no player, and both the dice
	 * handler and restorePlayers test for exactly that.
	 */
	public static String playerYellow = "";

	public static String playerGreen = "";

	public static String playerBlue = "";

	public static String playerRed = "";

	/**
	 * Sidebar name labels in the colours' pastel shades; restorePlayers writes the names into
	 * them.
	 */
	public static JLabel jLabelPlayerYellow = null;

	public static JLabel jLabelPlayerGreen = null;

	public static JLabel jLabelPlayerBlue = null;

	public static JLabel jLabelPlayerRed = null;

	// Arrays für x, y einer Figur pro mögl. Positionen
	public static String[] yellowPosArray = new String[54];

	/**
	 * Each table has 54 entries of the form "x y". Indices 0 to 47 run once round the shared track
	 * starting at the colour's own coloured field, 48 and 49 repeat the coordinates of 0 and 1,
	 * and 50 to 53 are the colour's four finish fields. The green table is the yellow track
	 * shifted by 12 fields, blue by 24 and red by 36; e.g. greenPosArray[0] equals
	 * yellowPosArray[12].
	 */
	public static String[] greenPosArray = new String[54];

	public static String[] bluePosArray = new String[54];

	public static String[] redPosArray = new String[54];

	/**
	 * Index into the colour's position table for each figure, with -1 meaning the figure is in its
	 * start area. newGame sets all sixteen back to -1, and actionPerformed ignores clicks on a
	 * figure still at -1.
	 */
	public static int yellow1CurrPos = -1;

	public static int yellow2CurrPos = -1;

	public static int yellow3CurrPos = -1;

	public static int yellow4CurrPos = -1;

	public static int green1CurrPos = -1;

	public static int green2CurrPos = -1;

	public static int green3CurrPos = -1;

	public static int green4CurrPos = -1;

	public static int blue1CurrPos = -1;

	public static int blue2CurrPos = -1;

	public static int blue3CurrPos = -1;

	public static int blue4CurrPos = -1;

	public static int red1CurrPos = -1;

	public static int red2CurrPos = -1;

	public static int red3CurrPos = -1;

	public static int red4CurrPos = -1;

	// Wer ist dran? Spieler 1 beginnt
	public static int nextPlayer = 1;

	// hier wird gespeichert, ob ein Spieler gewonnen hat
	public static boolean yellowPlayerFinished = false;

	/**
	 * Per-colour finished flags; newGame does not reset them.
	 */
	public static boolean greenPlayerFinished = false;

	public static boolean bluePlayerFinished = false;

	public static boolean redPlayerFinished = false;

	/**
	 * actionPerformed adds this value to a figure's index to get its target, e.g. a figure at
	 * index 10 with eyes 4 aims at index 14.
	 */
	public static int eyes; // enthält jeweilig gewürfelte Augenzahl

	/**
	 * True while sound is on; the sound checkbox sets it to false when ticked, which fits its
	 * "Sound off" label.
	 */
	public static boolean sound = true;

	// für Variante mit PC zunächst auf false
	public static boolean yellowPC = false;

	/**
	 * Computer-player flags, one per colour. Each is passed into checkNewPos with every move of
	 * that colour and forced back to false by newGame.
	 */
	public static boolean greenPC = false;

	public static boolean bluePC = false;

	public static boolean redPC = false;

	/**
	 * Rule mode tied to the rules checkbox: true while the box is ticked, and initialize ticks it
	 * at startup.
	 */
	public static boolean strict = true;

	/**
	 * Read by the game-server menu item, which refuses to start a server while this is true.
	 */
	public static boolean gameserver = false;

	/**
	 * Holds the chat port from the last parsed entry. It is assigned before the range check, so an
	 * out-of-range number is stored as well; the "already listening" message prints it.
	 */
	private int scsPort = -1; // 1025 - 65535

	/**
	 * While true, the chat-server menu item only reports scsPort instead of asking for a port.
	 */
	public static boolean scsRunning = false;

	public static JLabel jLabelNextPlayerIs = null;

	/**
	 * Message lines below the player list; newGame clears both, and their text is set elsewhere.
	 */
	public static JLabel jLabelPlayerGotNo6 = null;

	public static JLabel jLabelNo6 = null;

	public static JLabel jLabelSound = null;

	public static JCheckBox jCheckBoxSound = null;

	private JMenuItem newMenuItem = null;

	public static JLabel jLabelRules = null;

	public static JCheckBox jCheckBoxRules = null;

	private JMenu chatMenu = null;

	private JMenuItem chatClientMenuItem = null;

	private JMenuItem chatServerMenuItem = null;

	private JMenuItem restoreMenuItem = null;

	/**
	 * Creates the dice button on the first call only; later calls return the same static instance.
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(710, 425, 160, 27));
			// German captions are used only when the default locale's language name, as displayed,
			// is exactly "Deutsch"; every other language gets English. The same test recurs for
			// every caption in this class.
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				jButton.setText("Würfeln");
			else
				jButton.setText("Throw Dice");
			// Routes dice clicks to actionPerformed, which recognises them by comparing the source
			// with jButton.
			jButton.addActionListener(this);
		}
		return jButton;
	}

	/**
	 * Sound toggle placed right of the "Sound off" label, so a ticked box means silence.
	 */
	private JCheckBox getJCheckBoxSound() {
		if (jCheckBoxSound == null) {
			jCheckBoxSound = new JCheckBox();
			jCheckBoxSound.setBounds(new Rectangle(810, 215, 33, 24));
			jCheckBoxSound.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The two separate tests together set sound to the opposite of the box state:
					// ticked gives false, unticked gives true.
					if (jCheckBoxSound.isSelected())
						sound = false;

					if (!jCheckBoxSound.isSelected())
						sound = true;

				}
			});

		}
		return jCheckBoxSound;
	}

	private JMenuItem getNewMenuItem() {
		if (newMenuItem == null) {
			newMenuItem = new JMenuItem();
			// The third argument true makes the Ctrl+N shortcut fire when the key is released
			// rather than pressed; the other shortcuts in this class use the same form.
			newMenuItem.setAccelerator(KeyStroke.getKeyStroke(
					KeyEvent.VK_N, Event.CTRL_MASK, true));
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				newMenuItem.setText("neues Spiel");
			else
				newMenuItem.setText("new Game");
		}
		// Resets the board, then reloads names from players.dat. The order matters because newGame
		// zeroes the player count that restorePlayers then raises: three names give 3, not 3 plus
		// the old count.
		newMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				newGame();
				restorePlayers();
			}
		});
		return newMenuItem;
	}

	/**
	 * Rules checkbox placed right of the "Rules: strict" label.
	 */
	private JCheckBox getJCheckBoxRules() {
		if (jCheckBoxRules == null) {
			jCheckBoxRules = new JCheckBox();
			jCheckBoxRules.setBounds(new Rectangle(810, 246, 22, 24));
		}
		jCheckBoxRules.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// strict simply mirrors the ticked state after each click.
				if (jCheckBoxRules.isSelected())
					strict = true;
				else
					strict = false;
			}
		});
		return jCheckBoxRules;
	}

	/**
	 * This method initializes chatMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getChatMenu() {
		if (chatMenu == null) {
			chatMenu = new JMenu();
			chatMenu.add(getChatClientMenuItem());
			chatMenu.add(getChatServerMenuItem());
			chatMenu.setText("Chat");
		}
		return chatMenu;
	}

	/**
	 * This method initializes chatClientMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getChatClientMenuItem() {
		// Creates the client item once; each click opens a new ChatClient, and no reference is
		// kept here.
		if (chatClientMenuItem == null) {
			chatClientMenuItem = new JMenuItem();
			chatClientMenuItem.setText("start Client");
			chatClientMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					new ChatClient();
				}
			});
		}
		return chatClientMenuItem;
	}

	/**
	 * This method initializes chatServerMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getChatServerMenuItem() {
		if (chatServerMenuItem == null) {
			chatServerMenuItem = new JMenuItem();
			chatServerMenuItem.setText("start Server");
			chatServerMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Cancelling the input dialog returns null and nothing more happens. An empty
					// entry selects 31126.
					String port = "";
					if (scsRunning == false) {
						if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
							port = JOptionPane.showInputDialog(null,
									"Portnummer für Chatserver eingeben. Oder leer lassen\num Standardport (31126) zu verwenden");
						else
							port = JOptionPane.showInputDialog(null,
									"Enter the port for the Chatserver or\nleave empty for default (31126)");

						if (port != null) {
							if (port.equals(""))
								port = "31126";

							try {
								// new Integer throws NumberFormatException for text such as "abc",
								// which the catch below reports. "80" parses but fails the range
								// test.
								scsPort = new Integer(port).intValue();
								// Only 1025 to 65535 pass, which keeps the server off ports 1024
								// and below.
								if ((scsPort > 1024) && (scsPort < 65536)) {
									Chatserver cs = new Chatserver(
											scsPort);
									// The server thread is started first and given the name "SCS"
									// right after.
									cs.start();
									cs.setName("SCS");
								} else {
									if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
										JOptionPane.showMessageDialog(null,
														"Portnummer zwischen 1025 und 65535 angeben.");
									else
										JOptionPane.showMessageDialog(null,
														"Port has to be between 1025 and 65535.");
								}
							} catch (NumberFormatException e1) {
								if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
									JOptionPane.showMessageDialog(null,
														"Portnummer muß eine Zahl zwischen 1025 und 65535 sein!");
								else
									JOptionPane.showMessageDialog(null,
										"Portnumber has to be an Number between 1025 and 65535!");
							}
						}
					} else {
						// Reports the stored port instead of asking for another one.
						if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
							JOptionPane.showMessageDialog(null,
									"Server lauscht bereits auf Port " + scsPort + "!");
						else
							JOptionPane.showMessageDialog(null,
									"Server is already listening on port " + scsPort + "!");
					}
				}
			});
		}
		return chatServerMenuItem;
	}

	/**
	 * This method initializes restoreMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getRestoreMenuItem() {
		// Builds the load item with Ctrl+L; its handler rebuilds the whole board from a saved
		// game.
		if (restoreMenuItem == null) {
			restoreMenuItem = new JMenuItem();
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				restoreMenuItem.setText("Spiel laden");
			else
				restoreMenuItem.setText("load game");
			restoreMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, Event.CTRL_MASK, true));
			restoreMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Resetting first puts every figure on its start square with index -1, so
					// figures the save leaves at -1 are already in place and need no handling
					// below.
					newGame();

					// After loadGame returns, the code below reads the static CurrPos fields and
					// nextPlayer and moves the figures to match.
					RestoreGame rg = new RestoreGame();
					rg.loadGame();
					// jetzt muss noch nachgestellt werden worauf die Figuren aufgrund der in
					// der Datei gespeicherten Positionen stehen sollen ...

					if (yellow1CurrPos != -1) {
						int left, above;
						// Each table entry is "x y", and StringTokenizer splits on whitespace. For
						// example yellow1CurrPos 5 gives "405 152", so left is 405 and above is
						// 152, and the figure moves to 405,152 at 30 by 30.
						String s = yellowPosArray[yellow1CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						yellowFigure1.setBounds(left, above, BTN, BTN);
					}

					if (yellow2CurrPos != -1) {
						int left, above;
						String s = yellowPosArray[yellow2CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						yellowFigure2.setBounds(left, above, BTN, BTN);
					}

					if (yellow3CurrPos != -1) {
						int left, above;
						String s = yellowPosArray[yellow3CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						yellowFigure3.setBounds(left, above, BTN, BTN);
					}

					if (yellow4CurrPos != -1) {
						int left, above;
						String s = yellowPosArray[yellow4CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						yellowFigure4.setBounds(left, above, BTN, BTN);
					}

					// Green, blue and red repeat the same lookup with their own tables, because a
					// given index means a different track field for each colour.
					if (green1CurrPos != -1) {
						int left, above;
						String s = greenPosArray[green1CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						greenFigure1.setBounds(left, above, BTN, BTN);
					}

					if (green2CurrPos != -1) {
						int left, above;
						String s = greenPosArray[green2CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						greenFigure2.setBounds(left, above, BTN, BTN);
					}

					if (green3CurrPos != -1) {
						int left, above;
						String s = greenPosArray[green3CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						greenFigure3.setBounds(left, above, BTN, BTN);
					}

					if (green4CurrPos != -1) {
						int left, above;
						String s = greenPosArray[green4CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						greenFigure4.setBounds(left, above, BTN, BTN);
					}

					if (blue1CurrPos != -1) {
						int left, above;
						String s = bluePosArray[blue1CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						blueFigure1.setBounds(left, above, BTN, BTN);
					}

					if (blue2CurrPos != -1) {
						int left, above;
						String s = bluePosArray[blue2CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						blueFigure2.setBounds(left, above, BTN, BTN);
					}

					if (blue3CurrPos != -1) {
						int left, above;
						String s = bluePosArray[blue3CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						blueFigure3.setBounds(left, above, BTN, BTN);
					}

					if (blue4CurrPos != -1) {
						int left, above;
						String s = bluePosArray[blue4CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						blueFigure4.setBounds(left, above, BTN, BTN);
					}

					if (red1CurrPos != -1) {
						int left, above;
						String s = redPosArray[red1CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						redFigure1.setBounds(left, above, BTN, BTN);
					}

					if (red2CurrPos != -1) {
						int left, above;
						String s = redPosArray[red2CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						redFigure2.setBounds(left, above, BTN, BTN);
					}

					if (red3CurrPos != -1) {
						int left, above;
						String s = redPosArray[red3CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						redFigure3.setBounds(left, above, BTN, BTN);
					}

					if (red4CurrPos != -1) {
						int left, above;
						String s = redPosArray[red4CurrPos];
						StringTokenizer st = new StringTokenizer(s);
						left = new Integer(st.nextToken()).intValue();
						above = new Integer(st.nextToken()).intValue();
						redFigure4.setBounds(left, above, BTN, BTN);
					}

					// Relabels the turn indicator from nextPlayer: 1 yellow, 2 green, 3 blue, 4
					// red.
					switch (nextPlayer) {
					case 1:
						jLabelNextPlayer.setText(playerYellow);
						jLabelNextPlayer.setBackground(Color.yellow);
						break;
					case 2:
						jLabelNextPlayer.setText(playerGreen);
						jLabelNextPlayer.setBackground(Color.green);
						break;
					case 3:
						jLabelNextPlayer.setText(playerBlue);
						jLabelNextPlayer.setBackground(Color.blue);
						break;
					case 4:
						jLabelNextPlayer.setText(playerRed);
						jLabelNextPlayer.setBackground(Color.red);
						break;
					// Any other value leaves the label empty, as newGame left it.
					default:
						break;
					}
				}
			});
		}
		return restoreMenuItem;
	}

	/**
	 * Building the Board creates and shows the window. Names are loaded afterwards because
	 * restorePlayers writes into labels that only exist once construction is done.
	 */
	public static void main(String[] args) {
		Board bd = new Board();

		bd.restorePlayers();
	}

	/**
	 * This is the default constructor
	 */
	public Board() {
		// All setup happens in initialize, which ends by making the frame visible.
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// Start squares share coordinates with the figures that begin on them. yellowStart1 alone
		// is made opaque, which has no visible effect while it is hidden.
		yellowStart1.setOpaque(true);
		yellowStart1.setRequestFocusEnabled(false);
		yellowStart1.setBounds(new Rectangle(60, 60, BTN, BTN));
		yellowStart1.setVisible(false);
		yellowStart2.setOpaque(false);
		yellowStart2.setBounds(new Rectangle(100, 60, BTN, BTN));
		yellowStart2.setVisible(false);
		yellowStart3.setOpaque(false);
		yellowStart3.setBounds(new Rectangle(100, 100, BTN, BTN));
		yellowStart3.setVisible(false);
		yellowStart4.setOpaque(false);
		yellowStart4.setBounds(new Rectangle(60, 100, BTN, BTN));
		yellowStart4.setVisible(false);

		// These starting bounds match the ones newGame restores; both must change together if the
		// start area moves.
		yellowFigure1.setOpaque(false);
		yellowFigure1.setText("");
		yellowFigure1.setBounds(new Rectangle(60, 60, BTN, BTN));
		yellowFigure1.addActionListener(this);
		yellowFigure2.setOpaque(false);
		yellowFigure2.setBounds(new Rectangle(100, 60, BTN, BTN));
		yellowFigure2.addActionListener(this);
		yellowFigure3.setOpaque(false);
		yellowFigure3.setBounds(new Rectangle(100, 100, BTN, BTN));
		yellowFigure3.addActionListener(this);
		yellowFigure4.setOpaque(false);
		yellowFigure4.setBounds(new Rectangle(60, 100, BTN, BTN));
		yellowFigure4.addActionListener(this);

		greenStart1.setOpaque(false);
		greenStart1.setBounds(new Rectangle(570, 60, BTN, BTN));
		greenStart1.setVisible(false);
		greenStart2.setOpaque(false);
		greenStart2.setBounds(new Rectangle(610, 60, BTN, BTN));
		greenStart2.setVisible(false);
		greenStart3.setOpaque(false);
		greenStart3.setBounds(new Rectangle(610, 100, BTN, BTN));
		greenStart3.setVisible(false);
		greenStart4.setOpaque(false);
		greenStart4.setBounds(new Rectangle(570, 100, BTN, BTN));
		greenStart4.setVisible(false);

		greenFigure1.setOpaque(false);
		greenFigure1.setBounds(new Rectangle(570, 60, BTN, BTN));
		greenFigure1.setVisible(true);
		greenFigure1.addActionListener(this);
		greenFigure2.setOpaque(false);
		greenFigure2.setBounds(new Rectangle(610, 60, BTN, BTN));
		greenFigure2.addActionListener(this);
		greenFigure3.setOpaque(false);
		greenFigure3.setBounds(new Rectangle(610, 100, BTN, BTN));
		greenFigure3.addActionListener(this);
		greenFigure4.setOpaque(false);
		greenFigure4.setBounds(new Rectangle(570, 100, BTN, BTN));
		greenFigure4.addActionListener(this);

		redStart1.setOpaque(false);
		redStart1.setBounds(new Rectangle(60, 570, BTN, BTN));
		redStart1.setVisible(false);
		redStart2.setOpaque(false);
		redStart2.setBounds(new Rectangle(100, 570, BTN, BTN));
		redStart2.setVisible(false);
		redStart3.setOpaque(false);
		redStart3.setBounds(new Rectangle(100, 610, BTN, BTN));
		redStart3.setVisible(false);
		redStart4.setOpaque(false);
		redStart4.setBounds(new Rectangle(60, 610, BTN, BTN));
		redStart4.setVisible(false);

		redFigure1.setOpaque(false);
		redFigure1.setBounds(new Rectangle(60, 570, BTN, BTN));
		redFigure1.addActionListener(this);
		redFigure2.setOpaque(false);
		redFigure2.setBounds(new Rectangle(100, 570, BTN, BTN));
		redFigure2.addActionListener(this);
		redFigure3.setOpaque(false);
		redFigure3.setBounds(new Rectangle(100, 610, BTN, BTN));
		redFigure3.addActionListener(this);
		redFigure4.setOpaque(false);
		redFigure4.setBounds(new Rectangle(60, 610, BTN, BTN));
		redFigure4.addActionListener(this);

		blueStart1.setOpaque(false);
		blueStart1.setBounds(new Rectangle(570, 570, BTN, BTN));
		blueStart1.setVisible(false);
		blueStart2.setOpaque(false);
		blueStart2.setBounds(new Rectangle(610, 570, BTN, BTN));
		blueStart2.setVisible(false);
		blueStart3.setOpaque(false);
		blueStart3.setBounds(new Rectangle(610, 610, BTN, BTN));
		blueStart3.setVisible(false);
		blueStart4.setOpaque(false);
		blueStart4.setBounds(new Rectangle(570, 610, BTN, BTN));
		blueStart4.setVisible(false);

		blueFigure1.setOpaque(false);
		blueFigure1.setBounds(new Rectangle(570, 570, BTN, BTN));
		blueFigure1.addActionListener(this);
		blueFigure2.setOpaque(false);
		blueFigure2.setBounds(new Rectangle(610, 570, BTN, BTN));
		blueFigure2.addActionListener(this);
		blueFigure3.setOpaque(false);
		blueFigure3.setBounds(new Rectangle(610, 610, BTN, BTN));
		blueFigure3.addActionListener(this);
		blueFigure4.setOpaque(false);
		blueFigure4.setBounds(new Rectangle(570, 610, BTN, BTN));
		blueFigure4.addActionListener(this);

		// Same coordinates as yellowPosArray[1], the field after yellow's coloured field.
		road2.setOpaque(false);
		road2.setBounds(new Rectangle(335, 20, BTN, BTN));

		// The board panel has no layout manager and covers 700 by 700 pixels from 3,3. The sidebar
		// controls start at x 710, just to its right.
		bg.setLayout(null);
		bg.setBounds(new Rectangle(3, 3, 700, 700));
		bg.setOpaque(true);
		// Koordinaten der Felder ab Start und dann entsprechend viele davon
		// als Wege und dann je 4 Zielfelder
		yellowPosArray[0] = 295 + " " + 20;
		// String concatenation turns 335 + " " + 20 into "335 20"; the load handler splits it back
		// into two numbers.
		yellowPosArray[1] = 335 + " " + 20;
		yellowPosArray[2] = 375 + " " + 20;
		yellowPosArray[3] = 385 + " " + 64;
		yellowPosArray[4] = 395 + " " + 108;
		yellowPosArray[5] = 405 + " " + 152;
		yellowPosArray[6] = 415 + " " + 196;
		yellowPosArray[7] = 425 + " " + 240;
		yellowPosArray[8] = 469 + " " + 260;
		yellowPosArray[9] = 513 + " " + 270;
		yellowPosArray[10] = 557 + " " + 280;
		yellowPosArray[11] = 601 + " " + 290;
		yellowPosArray[12] = 645 + " " + 300;
		yellowPosArray[13] = 645 + " " + 340;
		yellowPosArray[14] = 645 + " " + 380;
		yellowPosArray[15] = 601 + " " + 390;
		yellowPosArray[16] = 557 + " " + 400;
		yellowPosArray[17] = 513 + " " + 410;
		yellowPosArray[18] = 469 + " " + 420;
		yellowPosArray[19] = 425 + " " + 440;
		yellowPosArray[20] = 415 + " " + 484;
		yellowPosArray[21] = 405 + " " + 528;
		yellowPosArray[22] = 395 + " " + 572;
		yellowPosArray[23] = 385 + " " + 616;
		yellowPosArray[24] = 375 + " " + 660;
		yellowPosArray[25] = 335 + " " + 660;
		yellowPosArray[26] = 295 + " " + 660;
		yellowPosArray[27] = 285 + " " + 616;
		yellowPosArray[28] = 275 + " " + 572;
		yellowPosArray[29] = 265 + " " + 528;
		yellowPosArray[30] = 255 + " " + 484;
		yellowPosArray[31] = 240 + " " + 440;
		yellowPosArray[32] = 201 + " " + 420;
		yellowPosArray[33] = 157 + " " + 410;
		yellowPosArray[34] = 113 + " " + 400;
		yellowPosArray[35] = 69 + " " + 390;
		yellowPosArray[36] = 25 + " " + 380;
		yellowPosArray[37] = 25 + " " + 340;
		yellowPosArray[38] = 25 + " " + 300;
		yellowPosArray[39] = 69 + " " + 290;
		yellowPosArray[40] = 113 + " " + 280;
		yellowPosArray[41] = 157 + " " + 270;
		yellowPosArray[42] = 201 + " " + 260;
		yellowPosArray[43] = 245 + " " + 240;
		yellowPosArray[44] = 255 + " " + 196;
		yellowPosArray[45] = 265 + " " + 152;
		yellowPosArray[46] = 275 + " " + 108;
		yellowPosArray[47] = 285 + " " + 64;
		// 48 and 49 repeat the coordinates of 0 and 1, and 50 to 53 are yellowFinish1 to
		// yellowFinish4, so 53 is the highest index any table has.
		yellowPosArray[48] = 295 + " " + 20;
		yellowPosArray[49] = 335 + " " + 20;
		yellowPosArray[50] = 335 + " " + 60;
		yellowPosArray[51] = 335 + " " + 100;
		yellowPosArray[52] = 335 + " " + 140;
		yellowPosArray[53] = 335 + " " + 180;

		// Green begins at 645,300, which is yellowPosArray[12]. greenPosArray[i] equals
		// yellowPosArray[i+12] for i up to 35 and yellowPosArray[i-36] from 36 to 47.
		greenPosArray[0] = 645 + " " + 300;
		greenPosArray[1] = 645 + " " + 340;
		greenPosArray[2] = 645 + " " + 380;
		greenPosArray[3] = 601 + " " + 390;
		greenPosArray[4] = 557 + " " + 400;
		greenPosArray[5] = 513 + " " + 410;
		greenPosArray[6] = 469 + " " + 420;
		greenPosArray[7] = 425 + " " + 440;
		greenPosArray[8] = 415 + " " + 484;
		greenPosArray[9] = 405 + " " + 528;
		greenPosArray[10] = 395 + " " + 572;
		greenPosArray[11] = 385 + " " + 616;
		greenPosArray[12] = 375 + " " + 660;
		greenPosArray[13] = 335 + " " + 660;
		greenPosArray[14] = 295 + " " + 660;
		greenPosArray[15] = 285 + " " + 616;
		greenPosArray[16] = 275 + " " + 572;
		greenPosArray[17] = 265 + " " + 528;
		greenPosArray[18] = 255 + " " + 484;
		greenPosArray[19] = 240 + " " + 440;
		greenPosArray[20] = 201 + " " + 420;
		greenPosArray[21] = 157 + " " + 410;
		greenPosArray[22] = 113 + " " + 400;
		greenPosArray[23] = 69 + " " + 390;
		greenPosArray[24] = 25 + " " + 380;
		greenPosArray[25] = 25 + " " + 340;
		greenPosArray[26] = 25 + " " + 300;
		greenPosArray[27] = 69 + " " + 290;
		greenPosArray[28] = 113 + " " + 280;
		greenPosArray[29] = 157 + " " + 270;
		greenPosArray[30] = 201 + " " + 260;
		greenPosArray[31] = 245 + " " + 240;
		greenPosArray[32] = 255 + " " + 196;
		greenPosArray[33] = 265 + " " + 152;
		greenPosArray[34] = 275 + " " + 108;
		greenPosArray[35] = 285 + " " + 64;
		greenPosArray[36] = 295 + " " + 20;
		greenPosArray[37] = 335 + " " + 20;
		greenPosArray[38] = 375 + " " + 20;
		greenPosArray[39] = 385 + " " + 64;
		greenPosArray[40] = 395 + " " + 108;
		greenPosArray[41] = 405 + " " + 152;
		greenPosArray[42] = 415 + " " + 196;
		greenPosArray[43] = 425 + " " + 240;
		greenPosArray[44] = 469 + " " + 260;
		greenPosArray[45] = 513 + " " + 270;
		greenPosArray[46] = 557 + " " + 280;
		greenPosArray[47] = 601 + " " + 290;
		greenPosArray[48] = 645 + " " + 300;
		greenPosArray[49] = 645 + " " + 340;
		// Green's finish row runs inwards along y 340 from 605 to 480, matching greenFinish1 to
		// greenFinish4.
		greenPosArray[50] = 605 + " " + 340;
		greenPosArray[51] = 560 + " " + 340;
		greenPosArray[52] = 520 + " " + 340;
		greenPosArray[53] = 480 + " " + 340;

		// Blue is shifted by 24: bluePosArray[0] is yellowPosArray[24], and bluePosArray[24] is
		// yellowPosArray[0].
		bluePosArray[0] = 375 + " " + 660;
		bluePosArray[1] = 335 + " " + 660;
		bluePosArray[2] = 295 + " " + 660;
		bluePosArray[3] = 285 + " " + 616;
		bluePosArray[4] = 275 + " " + 572;
		bluePosArray[5] = 265 + " " + 528;
		bluePosArray[6] = 255 + " " + 484;
		bluePosArray[7] = 240 + " " + 440;
		bluePosArray[8] = 201 + " " + 420;
		bluePosArray[9] = 157 + " " + 410;
		bluePosArray[10] = 113 + " " + 400;
		bluePosArray[11] = 69 + " " + 390;
		bluePosArray[12] = 25 + " " + 380;
		bluePosArray[13] = 25 + " " + 340;
		bluePosArray[14] = 25 + " " + 300;
		bluePosArray[15] = 69 + " " + 290;
		bluePosArray[16] = 113 + " " + 280;
		bluePosArray[17] = 157 + " " + 270;
		bluePosArray[18] = 201 + " " + 260;
		bluePosArray[19] = 245 + " " + 240;
		bluePosArray[20] = 255 + " " + 196;
		bluePosArray[21] = 265 + " " + 152;
		bluePosArray[22] = 275 + " " + 108;
		bluePosArray[23] = 285 + " " + 64;
		bluePosArray[24] = 295 + " " + 20;
		bluePosArray[25] = 335 + " " + 20;
		bluePosArray[26] = 375 + " " + 20;
		bluePosArray[27] = 385 + " " + 64;
		bluePosArray[28] = 395 + " " + 108;
		bluePosArray[29] = 405 + " " + 152;
		bluePosArray[30] = 415 + " " + 196;
		bluePosArray[31] = 425 + " " + 240;
		bluePosArray[32] = 469 + " " + 260;
		bluePosArray[33] = 513 + " " + 270;
		bluePosArray[34] = 557 + " " + 280;
		bluePosArray[35] = 601 + " " + 290;
		bluePosArray[36] = 645 + " " + 300;
		bluePosArray[37] = 645 + " " + 340;
		bluePosArray[38] = 645 + " " + 380;
		bluePosArray[39] = 601 + " " + 390;
		bluePosArray[40] = 557 + " " + 400;
		bluePosArray[41] = 513 + " " + 410;
		bluePosArray[42] = 469 + " " + 420;
		bluePosArray[43] = 425 + " " + 440;
		bluePosArray[44] = 415 + " " + 484;
		bluePosArray[45] = 405 + " " + 528;
		bluePosArray[46] = 395 + " " + 572;
		bluePosArray[47] = 385 + " " + 616;
		bluePosArray[48] = 375 + " " + 660;
		bluePosArray[49] = 335 + " " + 660;
		// Blue's finish row rises along x 335 from 620 to 500, matching blueFinish1 to
		// blueFinish4.
		bluePosArray[50] = 335 + " " + 620;
		bluePosArray[51] = 335 + " " + 580;
		bluePosArray[52] = 335 + " " + 540;
		bluePosArray[53] = 335 + " " + 500;

		// Red is shifted by 36: redPosArray[0] is yellowPosArray[36], and redPosArray[12] is
		// yellowPosArray[0].
		redPosArray[0] = 25 + " " + 380;
		redPosArray[1] = 25 + " " + 340;
		redPosArray[2] = 25 + " " + 300;
		redPosArray[3] = 69 + " " + 290;
		redPosArray[4] = 113 + " " + 280;
		redPosArray[5] = 157 + " " + 270;
		redPosArray[6] = 201 + " " + 260;
		redPosArray[7] = 245 + " " + 240;
		redPosArray[8] = 255 + " " + 196;
		redPosArray[9] = 265 + " " + 152;
		redPosArray[10] = 275 + " " + 108;
		redPosArray[11] = 285 + " " + 64;
		redPosArray[12] = 295 + " " + 20;
		redPosArray[13] = 335 + " " + 20;
		redPosArray[14] = 375 + " " + 20;
		redPosArray[15] = 385 + " " + 64;
		redPosArray[16] = 395 + " " + 108;
		redPosArray[17] = 405 + " " + 152;
		redPosArray[18] = 415 + " " + 196;
		redPosArray[19] = 425 + " " + 240;
		redPosArray[20] = 469 + " " + 260;
		redPosArray[21] = 513 + " " + 270;
		redPosArray[22] = 557 + " " + 280;
		redPosArray[23] = 601 + " " + 290;
		redPosArray[24] = 645 + " " + 300;
		redPosArray[25] = 645 + " " + 340;
		redPosArray[26] = 645 + " " + 380;
		redPosArray[27] = 601 + " " + 390;
		redPosArray[28] = 557 + " " + 400;
		redPosArray[29] = 513 + " " + 410;
		redPosArray[30] = 469 + " " + 420;
		redPosArray[31] = 425 + " " + 440;
		redPosArray[32] = 415 + " " + 484;
		redPosArray[33] = 405 + " " + 528;
		redPosArray[34] = 395 + " " + 572;
		redPosArray[35] = 385 + " " + 616;
		redPosArray[36] = 375 + " " + 660;
		redPosArray[37] = 335 + " " + 660;
		redPosArray[38] = 295 + " " + 660;
		redPosArray[39] = 285 + " " + 616;
		redPosArray[40] = 275 + " " + 572;
		redPosArray[41] = 265 + " " + 528;
		redPosArray[42] = 255 + " " + 484;
		redPosArray[43] = 240 + " " + 440;
		redPosArray[44] = 201 + " " + 420;
		redPosArray[45] = 157 + " " + 410;
		redPosArray[46] = 113 + " " + 400;
		redPosArray[47] = 69 + " " + 390;
		redPosArray[48] = 25 + " " + 380;
		redPosArray[49] = 25 + " " + 340;
		// Red's finish row runs right along y 340 from 65 to 185, matching redFinish1 to
		// redFinish4.
		redPosArray[50] = 65 + " " + 340;
		redPosArray[51] = 105 + " " + 340;
		redPosArray[52] = 145 + " " + 340;
		redPosArray[53] = 185 + " " + 340;

		// Closing the window ends the whole application.
		setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		// 885 by 755 leaves room for the 700-pixel board plus the 160-pixel-wide sidebar at x 710.
		this.setBounds(new Rectangle(0, 0, 885, 755));
		// The menu bar is built before the content pane, and each getter creates its parts on this
		// first call.
		this.setJMenuBar(getjMenuBar());
		this.setContentPane(getJContentPane());
		// bg is added after all fields and labels, so it has the highest child index and is
		// painted under them.
		this.getJContentPane().add(bg, null);

		if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
			this.setTitle("Nur nicht aufregen!");
		else
			this.setTitle("Keep a cool head!");

		// Regeln standardmäßig streng
		jCheckBoxRules.setSelected(true);

		// Shown only after the content pane exists. The rules box is created inside
		// getJContentPane, so ticking it must stay after setContentPane or it meets a null field.
		// setSelected fires no ActionEvent, so strict keeps its initial true.
		this.setVisible(true);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Builds the board fields and the sidebar once. Every child gets absolute bounds because
		// the panel has no layout manager.
		if (jContentPane == null) {

			jLabelRules = new JLabel();
			jLabelRules.setBounds(new Rectangle(710, 246, 90, 24));
			jLabelRules.setHorizontalAlignment(SwingConstants.RIGHT);
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				jLabelRules.setText("Regeln: streng");
			else
				jLabelRules.setText("Rules: strict");

			jLabelSound = new JLabel();
			jLabelSound.setBounds(new Rectangle(710, 215, 90, 24));
			jLabelSound.setHorizontalAlignment(SwingConstants.RIGHT);
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				jLabelSound.setText("Ton aus:");
			else
				jLabelSound.setText("Sound off:");

			// The two message lines start empty, and newGame empties them again.
			jLabelNo6 = new JLabel();
			jLabelNo6.setBounds(new Rectangle(710, 326, 160, 20));
			jLabelNo6.setText("");

			jLabelPlayerGotNo6 = new JLabel();
			jLabelPlayerGotNo6.setBounds(new Rectangle(710, 306, 160, 20));
			jLabelPlayerGotNo6.setText("");

			jLabelNextPlayerIs = new JLabel();
			jLabelNextPlayerIs.setBounds(new Rectangle(710, 361, 160, 21));
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				jLabelNextPlayerIs.setText("Nächster Spieler ist:");
			else
				jLabelNextPlayerIs.setText("Next Player is:");

			// Turn indicator. Its background shows the colour to move, which is painted only
			// because the label is made opaque at the end of this method.
			jLabelNextPlayer = new JLabel();
			jLabelNextPlayer.setBounds(new Rectangle(710, 386, 160, 33));
			jLabelNextPlayer.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelNextPlayer.setText("");

			// Player count shown next to "Players", starting at "0" and updated by restorePlayers.
			jLabelSpielerAnzahl = new JLabel();
			jLabelSpielerAnzahl.setBounds(new Rectangle(781, 20, 29, 23));
			jLabelSpielerAnzahl.setText("0");

			jLabelSpieler = new JLabel();
			jLabelSpieler.setBounds(new Rectangle(710, 21, 53, 22));
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				jLabelSpieler.setText("Spieler:");
			else
				jLabelSpieler.setText("Players:");

			// Name labels are opaque so their pastel backgrounds show even while no name is set.
			jLabelPlayerRed = new JLabel();
			jLabelPlayerRed.setBounds(new Rectangle(710, 174, 160, 30));
			jLabelPlayerRed.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelPlayerRed.setBackground(new Color(255, 153, 153));
			jLabelPlayerRed.setOpaque(true);
			jLabelPlayerRed.setText("");

			jLabelPlayerBlue = new JLabel();
			jLabelPlayerBlue.setBounds(new Rectangle(710, 134, 160, 30));
			jLabelPlayerBlue.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelPlayerBlue.setOpaque(true);
			jLabelPlayerBlue.setBackground(new Color(204, 204, 255));
			jLabelPlayerBlue.setText("");

			jLabelPlayerGreen = new JLabel();
			jLabelPlayerGreen.setBounds(new Rectangle(710, 94, 160, 30));
			jLabelPlayerGreen.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelPlayerGreen.setBackground(new Color(204, 255, 204));
			jLabelPlayerGreen.setOpaque(true);
			jLabelPlayerGreen.setText("");

			jLabelPlayerYellow = new JLabel();
			jLabelPlayerYellow.setBounds(new Rectangle(710, 54, 160, 30));
			jLabelPlayerYellow.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelPlayerYellow.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelPlayerYellow.setOpaque(true);
			jLabelPlayerYellow.setBackground(new Color(255, 255, 204));
			jLabelPlayerYellow.setText("");

			jLabelClickFig = new JLabel();
			jLabelClickFig.setBounds(new Rectangle(710, 495, 160, 32));
			jLabelClickFig.setText("");

			jLabelEyes = new JLabel();
			jLabelEyes.setBounds(new Rectangle(710, 462, 160, 23));
			jLabelEyes.setText("");

			// Track and finish buttons are created here, unlike road2, the start squares and the
			// figures, which exist from construction.
			road37 = new RedBtn();
			road37.setBounds(new Rectangle(25, 380, BTN, BTN));
			road37.setOpaque(false);
			road25 = new BlueBtn();
			road25.setBounds(new Rectangle(375, 660, BTN, BTN));
			road25.setOpaque(false);
			road13 = new GreenBtn();
			road13.setBounds(new Rectangle(645, 300, BTN, BTN));
			road13.setOpaque(false);
			road1 = new YellowBtn();
			road1.setBounds(new Rectangle(295, 20, BTN, BTN));
			road1.setOpaque(false);
			redFinish4 = new RedBtn();
			redFinish4.setBounds(new Rectangle(185, 340, BTN, BTN));
			redFinish4.setOpaque(false);
			redFinish3 = new RedBtn();
			redFinish3.setBounds(new Rectangle(145, 340, BTN, BTN));
			redFinish3.setOpaque(false);
			redFinish2 = new RedBtn();
			redFinish2.setBounds(new Rectangle(105, 340, BTN, BTN));
			redFinish2.setOpaque(false);
			redFinish1 = new RedBtn();
			redFinish1.setBounds(new Rectangle(65, 340, BTN, BTN));
			redFinish1.setOpaque(false);
			blueFinish4 = new BlueBtn();
			blueFinish4.setBounds(new Rectangle(335, 500, BTN, BTN));
			blueFinish4.setOpaque(false);
			blueFinish3 = new BlueBtn();
			blueFinish3.setBounds(new Rectangle(335, 540, BTN, BTN));
			blueFinish3.setOpaque(false);
			blueFinish2 = new BlueBtn();
			blueFinish2.setBounds(new Rectangle(335, 580, BTN, BTN));
			blueFinish2.setOpaque(false);
			blueFinish1 = new BlueBtn();
			blueFinish1.setBounds(new Rectangle(335, 620, BTN, BTN));
			blueFinish1.setOpaque(false);
			road38 = new RoadBtn();
			road38.setBounds(new Rectangle(25, 340, BTN, BTN));
			road38.setOpaque(false);
			road36 = new RoadBtn();
			road36.setBounds(new Rectangle(69, 390, BTN, BTN));
			road36.setOpaque(false);
			road35 = new RoadBtn();
			road35.setBounds(new Rectangle(113, 400, BTN, BTN));
			road35.setOpaque(false);
			road34 = new RoadBtn();
			road34.setBounds(new Rectangle(157, 410, BTN, BTN));
			road34.setOpaque(false);
			road33 = new RoadBtn();
			road33.setBounds(new Rectangle(201, 420, BTN, BTN));
			road33.setOpaque(false);
			road32 = new RoadBtn();
			road32.setBounds(new Rectangle(240, 440, BTN, BTN));
			road32.setOpaque(false);
			road31 = new RoadBtn();
			road31.setBounds(new Rectangle(255, 484, BTN, BTN));
			road31.setOpaque(false);
			road30 = new RoadBtn();
			road30.setBounds(new Rectangle(265, 528, BTN, BTN));
			road30.setOpaque(false);
			road29 = new RoadBtn();
			road29.setBounds(new Rectangle(275, 572, BTN, BTN));
			road29.setOpaque(false);
			road28 = new RoadBtn();
			road28.setBounds(new Rectangle(285, 616, BTN, BTN));
			road28.setOpaque(false);
			road27 = new RoadBtn();
			road27.setBounds(new Rectangle(295, 660, BTN, BTN));
			road27.setOpaque(false);
			road26 = new RoadBtn();
			road26.setBounds(new Rectangle(335, 660, BTN, BTN));
			road26.setOpaque(false);
			road39 = new RoadBtn();
			road39.setBounds(new Rectangle(25, 300, BTN, BTN));
			road39.setOpaque(false);
			road40 = new RoadBtn();
			road40.setBounds(new Rectangle(69, 290, BTN, BTN));
			road40.setOpaque(false);
			road41 = new RoadBtn();
			road41.setBounds(new Rectangle(113, 280, BTN, BTN));
			road41.setOpaque(false);
			road42 = new RoadBtn();
			road42.setBounds(new Rectangle(157, 270, BTN, BTN));
			road42.setOpaque(false);
			road43 = new RoadBtn();
			road43.setBounds(new Rectangle(201, 260, BTN, BTN));
			road43.setOpaque(false);
			road44 = new RoadBtn();
			road44.setBounds(new Rectangle(245, 240, BTN, BTN));
			road44.setOpaque(false);
			road45 = new RoadBtn();
			road45.setBounds(new Rectangle(255, 196, BTN, BTN));
			road45.setOpaque(false);
			road46 = new RoadBtn();
			road46.setBounds(new Rectangle(265, 152, BTN, BTN));
			road46.setOpaque(false);
			road47 = new RoadBtn();
			road47.setBounds(new Rectangle(275, 108, BTN, BTN));
			road47.setOpaque(false);
			road48 = new RoadBtn();
			road48.setBounds(new Rectangle(285, 64, BTN, BTN));
			road48.setOpaque(false);
			greenFinish4 = new GreenBtn();
			greenFinish4.setBounds(new Rectangle(480, 340, BTN, BTN));
			greenFinish4.setOpaque(false);
			greenFinish3 = new GreenBtn();
			greenFinish3.setBounds(new Rectangle(520, 340, BTN, BTN));
			greenFinish3.setOpaque(false);
			greenFinish2 = new GreenBtn();
			greenFinish2.setBounds(new Rectangle(560, 340, BTN, BTN));
			greenFinish2.setOpaque(false);
			greenFinish1 = new GreenBtn();
			greenFinish1.setBounds(new Rectangle(605, 340, BTN, BTN));
			greenFinish1.setOpaque(false);
			road15 = new RoadBtn();
			road15.setBounds(new Rectangle(645, 380, BTN, BTN));
			road15.setOpaque(false);
			road16 = new RoadBtn();
			road16.setBounds(new Rectangle(601, 390, BTN, BTN));
			road16.setOpaque(false);
			road17 = new RoadBtn();
			road17.setBounds(new Rectangle(557, 400, BTN, BTN));
			road17.setOpaque(false);
			road18 = new RoadBtn();
			road18.setBounds(new Rectangle(513, 410, BTN, BTN));
			road18.setOpaque(false);
			road19 = new RoadBtn();
			road19.setBounds(new Rectangle(469, 420, BTN, BTN));
			road19.setOpaque(false);
			road12 = new RoadBtn();
			road12.setBounds(new Rectangle(601, 290, BTN, BTN));
			road12.setOpaque(false);
			road11 = new RoadBtn();
			road11.setBounds(new Rectangle(557, 280, BTN, BTN));
			road11.setOpaque(false);
			road10 = new RoadBtn();
			road10.setBounds(new Rectangle(513, 270, BTN, BTN));
			road10.setOpaque(false);
			road9 = new RoadBtn();
			road9.setBounds(new Rectangle(469, 260, BTN, BTN));
			road9.setOpaque(false);
			road24 = new RoadBtn();
			road24.setBounds(new Rectangle(385, 616, BTN, BTN));
			road24.setOpaque(false);
			road23 = new RoadBtn();
			road23.setBounds(new Rectangle(395, 572, BTN, BTN));
			road23.setOpaque(false);
			road22 = new RoadBtn();
			road22.setBounds(new Rectangle(405, 528, BTN, BTN));
			road22.setOpaque(false);
			road21 = new RoadBtn();
			road21.setBounds(new Rectangle(415, 484, BTN, BTN));
			road21.setOpaque(false);
			road20 = new RoadBtn();
			road20.setBounds(new Rectangle(425, 440, BTN, BTN));
			road20.setOpaque(false);
			road14 = new RoadBtn();
			road14.setBounds(new Rectangle(645, 340, BTN, BTN));
			road14.setOpaque(false);
			road8 = new RoadBtn();
			road8.setBounds(new Rectangle(425, 240, BTN, BTN));
			road8.setOpaque(false);
			road7 = new RoadBtn();
			road7.setBounds(new Rectangle(415, 196, BTN, BTN));
			road7.setOpaque(false);
			road6 = new RoadBtn();
			road6.setBounds(new Rectangle(405, 152, BTN, BTN));
			road6.setOpaque(false);
			road5 = new RoadBtn();
			road5.setBounds(new Rectangle(395, 108, BTN, BTN));
			road5.setOpaque(false);
			road4 = new RoadBtn();
			road4.setBounds(new Rectangle(385, 64, BTN, BTN));
			road4.setOpaque(false);
			road3 = new RoadBtn();
			road3.setBounds(new Rectangle(375, 20, BTN, BTN));
			road3.setOpaque(false);
			yellowFinish4 = new YellowBtn();
			yellowFinish4.setBounds(new Rectangle(335, 180, BTN, BTN));
			yellowFinish4.setOpaque(false);
			yellowFinish3 = new YellowBtn();
			yellowFinish3.setBounds(new Rectangle(335, 140, BTN, BTN));
			yellowFinish3.setOpaque(false);
			yellowFinish2 = new YellowBtn();
			yellowFinish2.setBounds(new Rectangle(335, 100, BTN, BTN));
			yellowFinish2.setOpaque(false);
			yellowFinish1 = new YellowBtn();
			yellowFinish1.setBounds(new Rectangle(335, 60, BTN, BTN));
			yellowFinish1.setOpaque(false);
			// Without a layout manager the bounds set above and in initialize fix every position.
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setVerifyInputWhenFocusTarget(false);
			jContentPane.setBackground(new Color(238, 238, 238));
			// Add order decides painting: Swing draws the first-added child on top. Figures are
			// added before every track and finish button, so a figure moved onto a field's
			// coordinates is drawn over that field.
			jContentPane.add(yellowStart1);
			jContentPane.add(yellowStart2);
			jContentPane.add(yellowStart3);
			jContentPane.add(yellowStart4);
			jContentPane.add(yellowFigure1);
			jContentPane.add(yellowFigure2);
			jContentPane.add(yellowFigure3);
			jContentPane.add(yellowFigure4);
			jContentPane.add(greenStart1);
			jContentPane.add(greenStart2);
			jContentPane.add(greenStart4);
			jContentPane.add(greenStart3);
			jContentPane.add(greenFigure1);
			jContentPane.add(greenFigure2);
			jContentPane.add(greenFigure4);
			jContentPane.add(greenFigure3);
			jContentPane.add(redStart1);
			jContentPane.add(redStart2);
			jContentPane.add(redStart3);
			jContentPane.add(redStart4);
			jContentPane.add(redFigure1);
			jContentPane.add(redFigure2);
			jContentPane.add(redFigure3);
			jContentPane.add(redFigure4);
			jContentPane.add(blueStart1);
			jContentPane.add(blueStart2);
			jContentPane.add(blueStart4);
			jContentPane.add(blueStart3);
			jContentPane.add(blueFigure1);
			jContentPane.add(blueFigure2);
			jContentPane.add(blueFigure4);
			jContentPane.add(blueFigure3);
			jContentPane.add(road2);
			jContentPane.add(yellowFinish1, null);
			jContentPane.add(yellowFinish2, null);
			jContentPane.add(yellowFinish3, null);
			jContentPane.add(yellowFinish4, null);
			jContentPane.add(road3, null);
			jContentPane.add(road4, null);
			jContentPane.add(road5, null);
			jContentPane.add(road6, null);
			jContentPane.add(road7, null);
			jContentPane.add(road8, null);
			jContentPane.add(road14, null);
			jContentPane.add(road20, null);
			jContentPane.add(road21, null);
			jContentPane.add(road22, null);
			jContentPane.add(road23, null);
			jContentPane.add(road24, null);
			jContentPane.add(road9, null);
			jContentPane.add(road10, null);
			jContentPane.add(road11, null);
			jContentPane.add(road12, null);
			jContentPane.add(road19, null);
			jContentPane.add(road18, null);
			jContentPane.add(road17, null);
			jContentPane.add(road16, null);
			jContentPane.add(road15, null);
			jContentPane.add(greenFinish1, null);
			jContentPane.add(greenFinish2, null);
			jContentPane.add(greenFinish3, null);
			jContentPane.add(greenFinish4, null);
			jContentPane.add(road48, null);
			jContentPane.add(road47, null);
			jContentPane.add(road46, null);
			jContentPane.add(road45, null);
			jContentPane.add(road44, null);
			jContentPane.add(road43, null);
			jContentPane.add(road42, null);
			jContentPane.add(road41, null);
			jContentPane.add(road40, null);
			jContentPane.add(road39, null);
			jContentPane.add(road26, null);
			jContentPane.add(road27, null);
			jContentPane.add(road28, null);
			jContentPane.add(road29, null);
			jContentPane.add(road30, null);
			jContentPane.add(road31, null);
			jContentPane.add(road32, null);
			jContentPane.add(road33, null);
			jContentPane.add(road34, null);
			jContentPane.add(road35, null);
			jContentPane.add(road36, null);
			jContentPane.add(road38, null);
			jContentPane.add(blueFinish1, null);
			jContentPane.add(blueFinish2, null);
			jContentPane.add(blueFinish3, null);
			jContentPane.add(blueFinish4, null);
			jContentPane.add(redFinish1, null);
			jContentPane.add(redFinish2, null);
			jContentPane.add(redFinish3, null);
			jContentPane.add(redFinish4, null);
			jContentPane.add(road1, null);
			jContentPane.add(road13, null);
			jContentPane.add(road25, null);
			jContentPane.add(road37, null);
			// The dice button and both checkboxes come from their getters, which create and wire
			// them on this first use.
			jContentPane.add(getJButton(), null);
			jContentPane.add(jLabelEyes, null);
			jContentPane.add(jLabelClickFig, null);
			jContentPane.add(jLabelPlayerYellow, null);
			jContentPane.add(jLabelPlayerGreen, null);
			jContentPane.add(jLabelPlayerBlue, null);
			jContentPane.add(jLabelPlayerRed, null);
			jContentPane.add(jLabelSpieler, null);
			jContentPane.add(jLabelSpielerAnzahl, null);
			jContentPane.add(jLabelNextPlayer, null);
			jContentPane.add(jLabelNextPlayerIs, null);
			jContentPane.add(jLabelPlayerGotNo6, null);
			jContentPane.add(jLabelNo6, null);
			jContentPane.add(jLabelSound, null);
			jContentPane.add(getJCheckBoxSound(), null);
			jContentPane.add(jLabelRules, null);
			jContentPane.add(getJCheckBoxRules(), null);
			// JLabel is transparent by default; without this the turn colour set with
			// setBackground would not show.
			jLabelNextPlayer.setOpaque(true);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jMenuBar
	 * 
	 * @return javax.swing.JMenuBar
	 */
	private JMenuBar getjMenuBar() {
		// Menus from left to right: game, settings, network game, chat and help.
		if (jMenuBar == null) {
			jMenuBar = new JMenuBar();
			jMenuBar.add(getFileMenu());
			jMenuBar.add(getEditMenu());
			jMenuBar.add(getNetworkGameMenu());
			jMenuBar.add(getChatMenu());
			jMenuBar.add(getHelpMenu());
		}
		return jMenuBar;
	}

	/**
	 * This method initializes fileMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getFileMenu() {
		// Game menu with new, save, load and exit; the first three have Ctrl+N, Ctrl+S and Ctrl+L
		// shortcuts.
		if (fileMenu == null) {
			fileMenu = new JMenu();
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				fileMenu.setText("Spiel");
			else
				fileMenu.setText("Game");
			fileMenu.add(getNewMenuItem());
			fileMenu.add(getSaveMenuItem());
			fileMenu.add(getRestoreMenuItem());
			fileMenu.add(getExitMenuItem());
		}
		return fileMenu;
	}

	/**
	 * This method initializes networkGameMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getNetworkGameMenu() {
		// Network menu with one item to host a game server and one to connect.
		if (networkGameMenu == null) {
			networkGameMenu = new JMenu();
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				networkGameMenu.setText("Netzwerkspiel");
			else
				networkGameMenu.setText("Networkgame");
			networkGameMenu.add(getBeGameServerMenuItem());
			networkGameMenu.add(getConnectToGameServerMenuItem());
		}
		return networkGameMenu;
	}

	/**
	 * This method initializes beGameserverMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getBeGameServerMenuItem() {
		if (beGameserverMenuItem == null) {
			beGameserverMenuItem = new JMenuItem();
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				beGameserverMenuItem.setText("als Spielserver fungieren ...");
			else
				beGameserverMenuItem.setText("act as Gameserver ...");
			beGameserverMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The language is checked once and reused for every message in this handler.
					boolean de = Locale.getDefault().getDisplayLanguage().equals("Deutsch");
					// A second server is refused while the gameserver flag is set.
					if (gameserver) {
						JOptionPane.showMessageDialog(null, de ? "Spielserver läuft bereits!"
								: "Gameserver is already running!");
						return;
					}
					String port = JOptionPane.showInputDialog(null, de ? "Portnummer für Spielserver eingeben (1025 - 65535)"
							: "Enter the port for the Gameserver (1025 - 65535)");
					// Cancel returns null and ends the handler without a message.
					if (port == null)
						return;
					try {
						// kein Standardport: leere Eingabe liegt ausserhalb des Bereichs
						int gsPort = port.equals("") ? 0 : Integer.parseInt(port);
						// Empty input became 0 above and fails here, so it leads to the range
						// message. Text such as "12ab" throws in parseInt and reaches the catch
						// instead.
						if ((gsPort > 1024) && (gsPort < 65536))
							new Gameserver(gsPort).start();
						else
							JOptionPane.showMessageDialog(null, de ? "Portnummer zwischen 1025 und 65535 angeben."
									: "Port has to be between 1025 and 65535.");
					} catch (NumberFormatException e1) {
						// Non-numeric input ends here with no server started.
						JOptionPane.showMessageDialog(null, de ? "Portnummer muß eine Zahl zwischen 1025 und 65535 sein!"
								: "Portnumber has to be an Number between 1025 and 65535!");
					}
				}
			});
		}
		return beGameserverMenuItem;
	}

	/**
	 * This method initializes connectToGameserverMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getConnectToGameServerMenuItem() {
		if (connectToGameserverMenuItem == null) {
			connectToGameserverMenuItem = new JMenuItem();
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				connectToGameserverMenuItem.setText("mit Spielserver verbinden ...");
			else
				connectToGameserverMenuItem.setText("connect to Gameserver ...");
			connectToGameserverMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
						JOptionPane.showMessageDialog(null, "Sorry, noch nicht fertig!");
					else
						JOptionPane.showMessageDialog(null, "Sorry, not functional yet!");
				}
			});
		}
		return connectToGameserverMenuItem;
	}

	/**
	 * This method initializes editMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getEditMenu() {
		// Settings menu with players (Ctrl+P), background (Ctrl+B) and sounds (Ctrl+V).
		if (editMenu == null) {
			editMenu = new JMenu();
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				editMenu.setText("Einstellungen");
			else
				editMenu.setText("Settings");
			editMenu.add(getSpielerMenuItem());
			editMenu.add(getHgBildMenuItem());
			editMenu.add(getSoundsMenuItem());
			editMenu.add(getChatMenu());

		}
		return editMenu;
	}

	/**
	 * This method initializes helpMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getHelpMenu() {
		if (helpMenu == null) {
			helpMenu = new JMenu();
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				helpMenu.setText("Hilfe");
			else
				helpMenu.setText("Help");
			helpMenu.add(getAboutMenuItem());
		}
		return helpMenu;
	}

	/**
	 * This method initializes exitMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getExitMenuItem() {
		if (exitMenuItem == null) {
			exitMenuItem = new JMenuItem();
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				exitMenuItem.setText("Beenden");
			else
				exitMenuItem.setText("Close");
			exitMenuItem
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							// Ends the JVM with status 0; no save is made first.
							System.exit(0);
						}
					});
		}
		return exitMenuItem;
	}

	/**
	 * This method initializes aboutMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getAboutMenuItem() {
		// Builds the About item, whose handler shows fixed program information in a modal dialog.
		if (aboutMenuItem == null) {
			aboutMenuItem = new JMenuItem();
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				aboutMenuItem.setText("über");
			else
				aboutMenuItem.setText("About");
			aboutMenuItem
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							// Modal and owned by this frame, so setVisible further down blocks
							// until the dialog is closed.
							JDialog jdAbout = new JDialog(Board.this,
									"About", true);
							jdAbout.setBounds(60, 60, 300, 200);
							JScrollPane jsp = new JScrollPane();
							jsp.setBounds(20, 20, 260, 160);
							JTextArea jta = new JTextArea();
							jta.setEditable(false);
							jta.setBackground(new Color(255, 255, 212));
							jta.setForeground(new Color(64, 0, 255));
							// The dialog's content uses its default layout, so the scroll pane
							// fills the dialog and its own bounds have no effect.
							jsp.setViewportView(jta);
							jdAbout.add(jsp);
							jta
									.setText("\n  Nur nicht aufregen / Keep a cool Head\n\n  Copyright: Max Mustermann, 2006\n  Web: http://homepage.example/mustermann\n  eMail: max.mustermann@mail.example");
							jdAbout.setVisible(true);
						}
					});
		}
		return aboutMenuItem;
	}

	/**
	 * This method initializes spielerMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSpielerMenuItem() {
		// Players item with Ctrl+P.
		if (spielerMenuItem == null) {
			spielerMenuItem = new JMenuItem();
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				spielerMenuItem.setText("Spieler");
			else
				spielerMenuItem.setText("Players");
			spielerMenuItem.setAccelerator(KeyStroke.getKeyStroke(
					KeyEvent.VK_P, Event.CTRL_MASK, true));
			spielerMenuItem
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							// Each click opens a new Player window; no reference is kept here.
							new Player();
						}
					});
		}
		return spielerMenuItem;
	}

	/**
	 * This method initializes hgBildMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getHgBildMenuItem() {
		if (hgBildMenuItem == null) {
			hgBildMenuItem = new JMenuItem();
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				hgBildMenuItem.setText("Hintergrund");
			else
				hgBildMenuItem.setText("Background");
			// The action command is set, but actionPerformed identifies this item by comparing the
			// event source, not the command string.
			hgBildMenuItem.setActionCommand("Background");
			hgBildMenuItem.setAccelerator(KeyStroke.getKeyStroke(
					KeyEvent.VK_B, Event.CTRL_MASK, true));
			// Handled by this frame's actionPerformed in its background branch.
			hgBildMenuItem.addActionListener(this);
		}
		return hgBildMenuItem;
	}

	/**
	 * This method initializes soundsMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSoundsMenuItem() {
		if (soundsMenuItem == null) {
			soundsMenuItem = new JMenuItem();
			soundsMenuItem.setText("Sounds");
			soundsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V,
					Event.CTRL_MASK, true));
		}
		return soundsMenuItem;
	}

	/**
	 * This method initializes saveMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSaveMenuItem() {
		// Save item with Ctrl+S.
		if (saveMenuItem == null) {
			saveMenuItem = new JMenuItem();
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				saveMenuItem.setText("Speichern");
			else
				saveMenuItem.setText("Save");
			saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
					Event.CTRL_MASK, true));
			saveMenuItem
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							// A new SaveGame is created for each click, and its saveGame call does
							// the writing.
							SaveGame sg = new SaveGame();
							sg.saveGame();
						}
					});
		}
		return saveMenuItem;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// A new Play object is made for every event, including background events that never use
		// it, so no Play state carries over from one click to the next.
		Play p = new Play();
		Object o = e.getSource();

		// Background change: choose a file, store its absolute path in bgPicture, repaint, then
		// start a fresh game with names reloaded.
		if (o.equals(hgBildMenuItem)) {
			JFileChooser jfcBG = new JFileChooser();
			jfcBG.showOpenDialog(this);
			File bgPic = jfcBG.getSelectedFile();
			// Auswahl abgebrochen: Hintergrund bleibt unverändert
			if (bgPic != null) {
				bgPicture = bgPic.getAbsolutePath();
				System.out.println(bgPicture);

				// The repaint comes before the reset. Because newGame follows, changing the
				// background discards the game in progress.
				repaint();
				newGame();
				restorePlayers();
			}
		}

		// A throw happens only if the colour whose turn it is has a name. For example nextPlayer 2
		// with an empty playerGreen falls through to the console message.
		if (o.equals(jButton)) {
			if (nextPlayer == 1 && !playerYellow.equals(""))
				p.yellowThrowDice();
			else if (nextPlayer == 2 && !playerGreen.equals(""))
				p.greenThrowDice();
			else if (nextPlayer == 3 && !playerBlue.equals(""))
				p.blueThrowDice();
			else if (nextPlayer == 4 && !playerRed.equals(""))
				p.redThrowDice();
			else
				System.out.println("Ooops! Who are you!???");
		}

		// A figure moves only when it is the one clicked, it is its colour's turn, and it has left
		// the start area. The target is the current index plus eyes, e.g. 10 + 4 = 14.
		if (o.equals(yellowFigure1) && nextPlayer == 1
				&& yellow1CurrPos != -1) {
			// tmp keeps the index before the move. Java passes the int by value, so checkNewPos
			// cannot change it; checkNextAction reads the static field again to see any new index
			// and gets tmp for comparison.
			int tmp = yellow1CurrPos;
			int targetPos = yellow1CurrPos + eyes;

			// tryAnother is cleared on this fresh Play object before the check.
			p.tryAnother = false;
			// The arguments are the player number, the figure, its index and target, the colour's
			// table, the other three yellow indices and the yellow computer flag.
			p.checkNewPos(1, yellowFigure1, yellow1CurrPos, targetPos,
					yellowPosArray, yellow2CurrPos, yellow3CurrPos,
					yellow4CurrPos, yellowPC);

			p.checkNextAction(yellow1CurrPos, tmp, 1);
		}

		// The remaining blocks repeat this pattern. Each passes the three other figures of its own
		// colour, so the list of sibling indices differs from block to block.
		if (o.equals(yellowFigure2) && nextPlayer == 1
				&& yellow2CurrPos != -1) {
			int tmp = yellow2CurrPos;
			int targetPos = yellow2CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(1, yellowFigure2, yellow2CurrPos, targetPos,
					yellowPosArray, yellow1CurrPos, yellow3CurrPos,
					yellow4CurrPos, yellowPC);

			p.checkNextAction(yellow2CurrPos, tmp, 1);

		}

		if (o.equals(yellowFigure3) && nextPlayer == 1
				&& yellow3CurrPos != -1) {
			int tmp = yellow3CurrPos;
			int targetPos = yellow3CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(1, yellowFigure3, yellow3CurrPos, targetPos,
					yellowPosArray, yellow1CurrPos, yellow2CurrPos,
					yellow4CurrPos, yellowPC);

			p.checkNextAction(yellow3CurrPos, tmp, 1);
		}

		if (o.equals(yellowFigure4) && nextPlayer == 1
				&& yellow4CurrPos != -1) {
			int tmp = yellow4CurrPos;
			int targetPos = yellow4CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(1, yellowFigure4, yellow4CurrPos, targetPos,
					yellowPosArray, yellow1CurrPos, yellow2CurrPos,
					yellow3CurrPos, yellowPC);

			p.checkNextAction(yellow4CurrPos, tmp, 1);
		}

		// Green uses player number 2, greenPosArray and greenPC; otherwise the steps match
		// yellow's.
		if (o.equals(greenFigure1) && nextPlayer == 2
				&& green1CurrPos != -1) {
			int tmp = green1CurrPos;
			int targetPos = green1CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(2, greenFigure1, green1CurrPos, targetPos,
					greenPosArray, green2CurrPos, green3CurrPos, green4CurrPos,
					greenPC);
			p.checkNextAction(green1CurrPos, tmp, 2);

		}

		if (o.equals(greenFigure2) && nextPlayer == 2
				&& green2CurrPos != -1) {
			int tmp = green2CurrPos;
			int targetPos = green2CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(2, greenFigure2, green2CurrPos, targetPos,
					greenPosArray, green1CurrPos, green3CurrPos, green4CurrPos,
					greenPC);
			p.checkNextAction(green2CurrPos, tmp, 2);

		}

		if (o.equals(greenFigure3) && nextPlayer == 2
				&& green3CurrPos != -1) {
			int tmp = green3CurrPos;
			int targetPos = green3CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(2, greenFigure3, green3CurrPos, targetPos,
					greenPosArray, green1CurrPos, green2CurrPos, green4CurrPos,
					greenPC);
			p.checkNextAction(green3CurrPos, tmp, 2);
		}

		if (o.equals(greenFigure4) && nextPlayer == 2
				&& green4CurrPos != -1) {
			int tmp = green4CurrPos;
			int targetPos = green4CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(2, greenFigure4, green4CurrPos, targetPos,
					greenPosArray, green1CurrPos, green2CurrPos, green3CurrPos,
					greenPC);
			p.checkNextAction(green4CurrPos, tmp, 2);
		}

		// Blue uses player number 3, bluePosArray and bluePC.
		if (o.equals(blueFigure1) && nextPlayer == 3
				&& blue1CurrPos != -1) {
			int tmp = blue1CurrPos;
			int targetPos = blue1CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(3, blueFigure1, blue1CurrPos, targetPos,
					bluePosArray, blue2CurrPos, blue3CurrPos, blue4CurrPos,
					bluePC);
			p.checkNextAction(blue1CurrPos, tmp, 3);
		}

		if (o.equals(blueFigure2) && nextPlayer == 3
				&& blue2CurrPos != -1) {
			int tmp = blue2CurrPos;
			int targetPos = blue2CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(3, blueFigure2, blue2CurrPos, targetPos,
					bluePosArray, blue1CurrPos, blue3CurrPos, blue4CurrPos,
					bluePC);
			p.checkNextAction(blue2CurrPos, tmp, 3);
		}

		if (o.equals(blueFigure3) && nextPlayer == 3
				&& blue3CurrPos != -1) {
			int tmp = blue3CurrPos;
			int targetPos = blue3CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(3, blueFigure3, blue3CurrPos, targetPos,
					bluePosArray, blue1CurrPos, blue2CurrPos, blue4CurrPos,
					bluePC);
			p.checkNextAction(blue3CurrPos, tmp, 3);
		}

		if (o.equals(blueFigure4) && nextPlayer == 3
				&& blue4CurrPos != -1) {
			int tmp = blue4CurrPos;
			int targetPos = blue4CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(3, blueFigure4, blue4CurrPos, targetPos,
					bluePosArray, blue1CurrPos, blue2CurrPos, blue3CurrPos,
					bluePC);
			p.checkNextAction(blue4CurrPos, tmp, 3);
		}

		// Red uses player number 4, redPosArray and redPC.
		if (o.equals(redFigure1) && nextPlayer == 4
				&& red1CurrPos != -1) {
			int tmp = red1CurrPos;
			int targetPos = red1CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(4, redFigure1, red1CurrPos, targetPos,
					redPosArray, red2CurrPos, red3CurrPos, red4CurrPos, redPC);
			p.checkNextAction(red1CurrPos, tmp, 4);
		}

		if (o.equals(redFigure2) && nextPlayer == 4
				&& red2CurrPos != -1) {
			int tmp = red2CurrPos;
			int targetPos = red2CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(4, redFigure2, red2CurrPos, targetPos,
					redPosArray, red1CurrPos, red3CurrPos, red4CurrPos, redPC);
			p.checkNextAction(red2CurrPos, tmp, 4);
		}

		if (o.equals(redFigure3) && nextPlayer == 4
				&& red3CurrPos != -1) {
			int tmp = red3CurrPos;
			int targetPos = red3CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(4, redFigure3, red3CurrPos, targetPos,
					redPosArray, red1CurrPos, red2CurrPos, red4CurrPos, redPC);
			p.checkNextAction(red3CurrPos, tmp, 4);
		}

		if (o.equals(redFigure4) && nextPlayer == 4
				&& red4CurrPos != -1) {
			int tmp = red4CurrPos;
			int targetPos = red4CurrPos + eyes;

			p.tryAnother = false;
			p.checkNewPos(4, redFigure4, red4CurrPos, targetPos,
					redPosArray, red1CurrPos, red2CurrPos, red3CurrPos, redPC);
			p.checkNextAction(red4CurrPos, tmp, 4);
		}

	}

	// Spieler für Anzeige auf linke Seite nachträglich aus Datei players.dat
	// laden
	private void restorePlayers() {
		// Names file in the working directory. If it is missing nothing changes, neither the names
		// nor the count nor the turn label.
		File players = new File("./players.dat");

		if (players.exists()) {
			String player = "";
			try {
				FileReader fr = new FileReader(players);
				int c;
				// Reads one character at a time with FileReader's default charset. A line break in
				// the file becomes part of the text split below.
				while ((c = fr.read()) != -1) {
					player += (char) c;
				}
				fr.close();

				if (!player.equals(":::")) { // falls aus leeren Namen gespeichert

					// split drops trailing empty strings, hence the length checks: "A::B:" gives
					// ["A", "", "B"], so yellow becomes A, green is skipped, blue becomes B, red
					// is untouched, and the count rises by 2.
					String[] spieler = player.split(":");

					// An empty slot leaves the previous static name as it is rather than clearing
					// it.
					if (spieler.length > 0 && !spieler[0].equals("")) {
						playerYellow = spieler[0];
						jLabelPlayerYellow.setText(spieler[0]);
						wievieleSpieler++;
					}
					if (spieler.length > 1 && !spieler[1].equals("")) {
						playerGreen = spieler[1];
						jLabelPlayerGreen.setText(spieler[1]);
						wievieleSpieler++;
					}
					if (spieler.length > 2 && !spieler[2].equals("")) {
						playerBlue = spieler[2];
						jLabelPlayerBlue.setText(spieler[2]);
						wievieleSpieler++;
					}
					if (spieler.length > 3 && !spieler[3].equals("")) {
						playerRed = spieler[3];
						jLabelPlayerRed.setText(spieler[3]);
						wievieleSpieler++;
					}

					// The count shown is the running total after this call.
					jLabelSpielerAnzahl.setText(String.valueOf(wievieleSpieler));

					// der erste vorhandene Spieler (Gelb vor Grün vor Blau vor Rot) beginnt
					if (!playerRed.equals("")) {
						// The checks run from red back to yellow, so the last match wins. With
						// names for green and blue only, blue is set first and then replaced by
						// green, leaving nextPlayer 2.
						jLabelNextPlayer.setText(playerRed);
						jLabelNextPlayer.setBackground(Color.red);
						nextPlayer = 4;
					}

					if (!playerBlue.equals("")) {
						jLabelNextPlayer.setText(playerBlue);
						jLabelNextPlayer.setBackground(Color.blue);
						nextPlayer = 3;
					}

					if (!playerGreen.equals("")) {
						jLabelNextPlayer.setText(playerGreen);
						jLabelNextPlayer.setBackground(Color.green);
						nextPlayer = 2;
					}

					if (!playerYellow.equals("")) {
						jLabelNextPlayer.setText(playerYellow);
						jLabelNextPlayer.setBackground(Color.yellow);
						nextPlayer = 1;
					}

				} // EndIf Datei enthält nicht nur Trennzeichen

			} catch (IOException e) {
				// The names are assigned only after the whole file is read, so a read error leaves
				// the shown names and count unchanged.
				JOptionPane.showMessageDialog(this, "Error while reading file!");
			}
		}

	}

	/**
	 * Puts every figure back on its start square with index -1, clears the dice and message
	 * labels, zeroes the player count, re-enables the dice button and clears the computer flags.
	 * Names, nextPlayer and the finished flags are left alone; the menu handlers follow with
	 * restorePlayers or a loaded game.
	 */
	private void newGame() {
		// These coordinates must match the start squares and figure bounds in initialize.
		yellowFigure1.setBounds(60, 60, BTN, BTN);
		yellowFigure2.setBounds(100, 60, BTN, BTN);
		yellowFigure3.setBounds(100, 100, BTN, BTN);
		yellowFigure4.setBounds(60, 100, BTN, BTN);

		greenFigure1.setBounds(570, 60, BTN, BTN);
		greenFigure2.setBounds(610, 60, BTN, BTN);
		greenFigure3.setBounds(610, 100, BTN, BTN);
		greenFigure4.setBounds(570, 100, BTN, BTN);

		blueFigure1.setBounds(570, 570, BTN, BTN);
		blueFigure2.setBounds(610, 570, BTN, BTN);
		blueFigure3.setBounds(610, 610, BTN, BTN);
		blueFigure4.setBounds(570, 610, BTN, BTN);

		redFigure1.setBounds(60, 570, BTN, BTN);
		redFigure2.setBounds(100, 570, BTN, BTN);
		redFigure3.setBounds(100, 610, BTN, BTN);
		redFigure4.setBounds(60, 610, BTN, BTN);

		// Figuren wieder auf Start setzen
		yellow1CurrPos = -1;
		yellow2CurrPos = -1;
		yellow3CurrPos = -1;
		yellow4CurrPos = -1;
		green1CurrPos = -1;
		green2CurrPos = -1;
		green3CurrPos = -1;
		green4CurrPos = -1;
		blue1CurrPos = -1;
		blue2CurrPos = -1;
		blue3CurrPos = -1;
		blue4CurrPos = -1;
		red1CurrPos = -1;
		red2CurrPos = -1;
		red3CurrPos = -1;
		red4CurrPos = -1;

		// Zeroed here because restorePlayers only adds to it.
		wievieleSpieler = 0;
		jLabelEyes.setText("");
		jLabelClickFig.setText("");
		jLabelPlayerGotNo6.setText("");
		jLabelNo6.setText("");

		// The turn label stays empty until restorePlayers or the load handler sets it.
		jLabelNextPlayer.setText("");
		// Makes the dice button usable again, whatever state it was left in.
		jButton.setEnabled(true);

		// Every colour starts the new game under human control.
		yellowPC = false;
		greenPC = false;
		bluePC = false;
		redPC = false;
	}

} // EOF
