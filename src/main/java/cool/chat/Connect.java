package cool.chat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.swing.SwingUtilities;

/**
 * One client connection; its thread reads server lines into the ChatClient window.
 */
public class Connect extends Thread {

	private Socket sock = null;
	private BufferedOutputStream bos = null;
	private BufferedInputStream bis = null;
	private ChatClient fenster = null;
	
	public Connect(ChatClient fenster) {
		this.fenster = fenster;
	}
	
	/**
	 *  
	 * @param host host
	 * @param port  port
	 * boolean stellt zurück ob Verbindung erfolgreich war
	 * @return boolean
	 */
	public boolean connect(String host, int port) {
		boolean status = false;
		try {
			InetAddress inet = InetAddress.getByName(host);
			// The host name is resolved first; an unknown host ends in UnknownHostException and a
			// false return.
			this.sock = new Socket(inet.getHostAddress(),port);
			System.out.println("Socket ok");
			// Set before the reader thread starts so senden can write as soon as true is returned.
			bos = new BufferedOutputStream(this.sock.getOutputStream());
			// A Thread can be started only once, so a Connect cannot be reconnected; ChatClient
			// creates a new one each time.
			this.start();
			status = true;
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return status;
	}
	
	/** 
	 * Empfang der Daten
	 */
	public void run() {
		
		try {
			this.bis = new BufferedInputStream(this.sock.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
		BufferedReader br = new BufferedReader(new InputStreamReader(this.bis));

		while (!isInterrupted()) {
			try {
				// readLine blocks and does not react to interrupt; the loop ends when the stream
				// ends or throws, which closing the socket causes.
				String s = br.readLine();
				if (s!= null) {
					System.out.println("Received from " + s);
					final String line = s;
					// die Anzeige gehoert dem Event-Thread von Swing
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							// The new line is put above the older text, so the newest message is
							// on top.
							String s = line + "\n" + fenster.getJTextAreaReceived().getText();
							fenster.getJTextAreaReceived().setText(s);
						}
					});
				} else {
					// Server hat die Verbindung beendet
					interrupt();
				}
			} catch (IOException e1) {
				interrupt();
			}	
		}
		// Verbindung schliessen: der naechste Versand schlaegt fehl und ChatClient verbindet neu
		try {
			this.sock.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Versendet zu verschickenden Text 
	 * boolean stellt zurück ob Versand erfolgreich war
	 * @param toSend Zu verschickender Text
	 * @return boolean
	 */
	public boolean senden(String toSend) {

		boolean status = false;
		try {
			if (toSend.getBytes()!=null) {
				// Uses the platform default charset, as the server and this reader do when
				// decoding.
				this.bos.write(toSend.getBytes());
				// Each message ends with a newline so readers see one line per message; a message
				// containing newlines arrives as several lines.
				this.bos.write("\n".getBytes());
				this.bos.flush();
				status = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return status;
	}
	
	/**
	 * Trennt die Verbindung zum Server
	 */
	public void disconnect() {
		try {
			// Interrupting alone does not end a blocked readLine; closing the socket below makes
			// it throw.
			this.interrupt();
			this.bos.close();
			this.bis.close();
			this.sock.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
