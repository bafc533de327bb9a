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

public class ChatClient extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L; // fuer Serialisierung

	private JPanel jContentPane = null;
	private JScrollPane jScrollPane = null;
	private JScrollPane jScrollPane1 = null;
	private JTextArea jTextArea = null;
	private JTextArea jTextArea1 = null;
	private JButton jButton = null;
	private JTextField jTextField = null;
	private JTextField jTextField1 = null;
	
	// aufzubauende Verbindung (Socket)
	private Connect conn = null;
	// Label server
	private JLabel jLabel = null;
	// Label port
	private JLabel jLabel1 = null;
	// Name des eingeloggten Users
	private JTextField jTextField2 = null;
	// Label username
	private JLabel jLabel2 = null;

	/**
	 * Initialisiere Nickname
	 * @return JTextField
	 */
	private JTextField getJTextField2() {
		if (jTextField2 == null) {
			jTextField2 = new JTextField();
			jTextField2.setBounds(new Rectangle(345, 32, 191, 27));
		}
		return jTextField2;
	}

	/**
	 * This method initializes and runs a Chatclient 
	 * 
	 */

	public static void main(String[] args) {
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
		this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		this.setVisible(true);
	}
	
	/**
	 * This method initializes jContentPane
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(345, 14, 93, 14));
			jLabel2.setText("Name:");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getJScrollPane1(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJTextField(), null);
			jContentPane.add(getJTextField1(), null);
			this.getJTextField1().setText("31126");
			jContentPane.add(getJLabel(), null);
			jContentPane.add(getJLabel1(), null);
			jContentPane.add(getJTextField2(), null);
			jContentPane.add(jLabel2, null);
		}
		return jContentPane;
	}
	
	/**
	 * This method initializes jScrollPane / 
	 * Feld in dem eine Nachricht verfaßt werden kann.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getJTextArea());
			jScrollPane.setBounds(10, 63, 526, 60);
		}
		return jScrollPane;
	}
	
	/**
	 * This method initializes jScrollPane1 /
	 * Feld in dem verschickte Nachrichten erscheinen.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane1() {
		if (jScrollPane1 == null) {
			jScrollPane1 = new JScrollPane();
			jScrollPane1.setViewportView(getJTextArea1());
			jScrollPane1.setBounds(10, 163, 526, 197);
		}
		return jScrollPane1;
	}
	
	/**
	 * This method initializes jTextArea /
	 * Feld in dem eine Nachricht verfaßt werden kann.
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
		}
		return jTextArea;
	}
	
	/**
	 * This method initializes jTextArea1 /
	 * Feld in dem verschickte Nachrichten erscheinen.
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea1() {
		if (jTextArea1 == null) {
			jTextArea1 = new JTextArea();
		}
		return jTextArea1;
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
		if (o.equals(this.jButton)) {
			Integer port;
			try {
				port = new Integer(this.getJTextField1().getText());
			} catch (NumberFormatException e1) {
				port = -1;
			}
			if (port < 1 || port > 65535) {
				if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
					JOptionPane.showMessageDialog(this, "Portnummer muß eine Zahl zwischen 1 und 65535 sein!");
				else
					JOptionPane.showMessageDialog(this, "Portnumber has to be a Number between 1 and 65535!");
				return;
			}
			if (this.conn==null) {
				this.conn = new Connect(this);
				// bei fehlgeschlagener Verbindung beim naechsten Senden neu versuchen
				if (!this.conn.connect(this.getJTextField().getText(), port)) {
					this.conn = null;
					return;
				}
			}
			// Verbindung verloren: Text bleibt stehen, beim naechsten Senden neu verbinden
			if (!this.conn.senden(this.getJTextField2().getText() + ": " + this.getJTextArea().getText())) {
				this.conn.disconnect();
				this.conn = null;
				return;
			}
			this.getJTextArea().setText("");
		}
	}

	/**
	 * This method initializes jTextField
	 * Zeigt die Adresse oder den Namen des Servers an (client?).
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setBounds(10, 32, 250, 27);
		}
		return jTextField;
	}

	/**
	 * This method initializes jTextField1.
	 * Zeigt den zu verwendenden Port für die Serververbindung an.
	 * (Default 31126).
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField1() {
		if (jTextField1 == null) {
			jTextField1 = new JTextField();		
			jTextField1.setBounds(272, 32, 62, 27);
		}
		return jTextField1;
	}
	
	/**
	 * This method initializes jLabel.
	 * Label für den Servernamen/IP.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setBounds(10, 14, 250, 14);
			jLabel.setText("Server: (IP or name)");
		}
		return jLabel;
	}
	
	/**
	 * This method initializes jLabel1.
	 * Label für den Port.
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1() {
		if (jLabel1 == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(272, 14, 62, 14);
			jLabel1.setText("Port:");
		}
		return jLabel1;
	}
}
