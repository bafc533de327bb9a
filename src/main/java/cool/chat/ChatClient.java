package cool.chat;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Chat window with a null layout; the server connection is opened on the first Send and reopened
 * after a failed one.
 */
public class ChatClient extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L; // fuer Serialisierung

	private JPanel jContentPane = null;
	private JScrollPane jScrollPaneMessage = null;
	private JScrollPane jScrollPaneReceived = null;
	private JTextArea jTextAreaMessage = null;
	private JTextArea jTextAreaReceived = null;
	private JButton jButton = null;
	private JTextField jTextFieldServer = null;
	private JTextField jTextFieldPort = null;
	
	// aufzubauende Verbindung (Socket)
	private Connect conn = null;
	// Label server
	private JLabel jLabelServer = null;
	// Label port
	private JLabel jLabelPort = null;
	// Name des eingeloggten Users
	private JTextField jTextFieldName = null;
	// Label username
	private JLabel jLabelName = null;

	/**
	 * Initialisiere Nickname
	 * @return JTextField
	 */
	private JTextField getJTextFieldName() {
		// Like the other getters, this builds the component on the first call and returns the same
		// instance afterwards, so adding it to the panel and reading it later use one object.
		if (jTextFieldName == null) {
			jTextFieldName = new JTextField();
			jTextFieldName.setBounds(new Rectangle(345, 32, 191, 27));
		}
		return jTextFieldName;
	}

	/**
	 * This method initializes and runs a Chatclient 
	 * 
	 */

	public static void main(String[] args) {
		// The constructor makes the frame visible itself, so nothing else has to run here.
		new ChatClient();
	}

	public ChatClient() {
		super();
		initialize();
	}

	private void initialize() {
		this.setContentPane(getJContentPane());
		this.setBounds(0, 0, 555, 404);
		this.setTitle("Simple Chat Client");
		// Closing only hides the window; the process keeps running and an open connection stays
		// open.
		this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		this.setVisible(true);
	}
	
	/**
	 * This method initializes jContentPane
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabelName = new JLabel();
			jLabelName.setBounds(new Rectangle(345, 14, 93, 14));
			jLabelName.setText("Name:");
			jContentPane = new JPanel();
			// With no layout manager every component needs its own setBounds, or it stays at zero
			// size and does not show.
			jContentPane.setLayout(null);
			jContentPane.add(getJScrollPaneMessage(), null);
			jContentPane.add(getJScrollPaneReceived(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJTextFieldServer(), null);
			jContentPane.add(getJTextFieldPort(), null);
			// Default port text; it is read and checked again on every send.
			this.getJTextFieldPort().setText("31126");
			jContentPane.add(getJLabelServer(), null);
			jContentPane.add(getJLabelPort(), null);
			jContentPane.add(getJTextFieldName(), null);
			jContentPane.add(jLabelName, null);
		}
		return jContentPane;
	}
	
	/**
	 * This method initializes jScrollPaneMessage / 
	 * Feld in dem eine Nachricht verfaßt werden kann.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneMessage() {
		if (jScrollPaneMessage == null) {
			jScrollPaneMessage = new JScrollPane();
			jScrollPaneMessage.setViewportView(getJTextAreaMessage());
			jScrollPaneMessage.setBounds(10, 63, 526, 60);
		}
		return jScrollPaneMessage;
	}
	
	/**
	 * This method initializes jScrollPaneReceived /
	 * Feld in dem verschickte Nachrichten erscheinen.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneReceived() {
		if (jScrollPaneReceived == null) {
			jScrollPaneReceived = new JScrollPane();
			jScrollPaneReceived.setViewportView(getJTextAreaReceived());
			jScrollPaneReceived.setBounds(10, 163, 526, 197);
		}
		return jScrollPaneReceived;
	}
	
	/**
	 * This method initializes jTextAreaMessage /
	 * Feld in dem eine Nachricht verfaßt werden kann.
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextAreaMessage() {
		if (jTextAreaMessage == null) {
			jTextAreaMessage = new JTextArea();
		}
		return jTextAreaMessage;
	}
	
	/**
	 * This method initializes jTextAreaReceived /
	 * Feld in dem verschickte Nachrichten erscheinen.
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextAreaReceived() {
		if (jTextAreaReceived == null) {
			jTextAreaReceived = new JTextArea();
		}
		return jTextAreaReceived;
	}
	
	/**
	 * This method initializes jButton.
	 * Verschickt einen Text mittles conn.senden(). 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(10, 127, 526, 30);
			jButton.setText("Send");
			jButton.setForeground(Color.black);
			jButton.addActionListener(this);
		}
		return jButton;
	}

	public void actionPerformed(ActionEvent e) {
		Object o = e.getSource();
		// Only the Send button registers this listener, but other sources are still ignored.
		if (o.equals(this.jButton)) {
			Integer port;
			try {
				// Text that is not a number, including an empty field, becomes -1 so the range
				// check below rejects it with the same message.
				port = new Integer(this.getJTextFieldPort().getText());
			} catch (NumberFormatException e1) {
				port = -1;
			}
			// Valid ports are 1 to 65535; 0 and values like 70000 are rejected before any
			// connection attempt.
			if (port < 1 || port > 65535) {
				// getDisplayLanguage names the language in the default locale's own language, so
				// this matches only when the default locale is German.
				if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
					JOptionPane.showMessageDialog(this, "Portnummer muß eine Zahl zwischen 1 und 65535 sein!");
				else
					JOptionPane.showMessageDialog(this, "Portnumber has to be a Number between 1 and 65535!");
				return;
			}
			// Server and port are read only when a connection is opened; editing them later has no
			// effect until conn has been reset to null.
			if (this.conn==null) {
				this.conn = new Connect(this);
				// bei fehlgeschlagener Verbindung beim naechsten Senden neu versuchen
				if (!this.conn.connect(this.getJTextFieldServer().getText(), port)) {
					this.conn = null;
					return;
				}
			}
			// Verbindung verloren: Text bleibt stehen, beim naechsten Senden neu verbinden
			if (!this.conn.senden(this.getJTextFieldName().getText() + ": " + this.getJTextAreaMessage().getText())) {
				this.conn.disconnect();
				this.conn = null;
				return;
			}
			// Reached only after a successful send. The line sent is name, ": " and text, e.g. "x:
			// hi", so an empty name still sends a leading ": ".
			this.getJTextAreaMessage().setText("");
		}
	}

	/**
	 * This method initializes jTextFieldServer
	 * Zeigt die Adresse oder den Namen des Servers an (client?).
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldServer() {
		if (jTextFieldServer == null) {
			jTextFieldServer = new JTextField();
			jTextFieldServer.setBounds(10, 32, 250, 27);
		}
		return jTextFieldServer;
	}

	/**
	 * This method initializes jTextFieldPort.
	 * Zeigt den zu verwendenden Port für die Serververbindung an.
	 * (Default 31126).
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldPort() {
		if (jTextFieldPort == null) {
			jTextFieldPort = new JTextField();		
			jTextFieldPort.setBounds(272, 32, 62, 27);
		}
		return jTextFieldPort;
	}
	
	/**
	 * This method initializes jLabelServer.
	 * Label für den Servernamen/IP.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelServer() {
		if (jLabelServer == null) {
			jLabelServer = new JLabel();
			jLabelServer.setBounds(10, 14, 250, 14);
			jLabelServer.setText("Server: (IP or name)");
		}
		return jLabelServer;
	}
	
	/**
	 * This method initializes jLabelPort.
	 * Label für den Port.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelPort() {
		if (jLabelPort == null) {
			jLabelPort = new JLabel();
			jLabelPort.setBounds(272, 14, 62, 14);
			jLabelPort.setText("Port:");
		}
		return jLabelPort;
	}
}
