package cool.chat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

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
			this.sock = new Socket(inet.getHostAddress(),port);
			System.out.println("Socket ok");
			bos = new BufferedOutputStream(this.sock.getOutputStream());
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
				String s = br.readLine();
				if (s!= null) {
					System.out.println("Received from " + s);
					s = s + "\n" + this.fenster.getJTextArea1().getText();
					this.fenster.getJTextArea1().setText(s);
				}
			} catch (IOException e1) {
				interrupt();
			}	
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
				this.bos.write(toSend.getBytes());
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
			this.interrupt();
			this.bos.close();
			this.bis.close();
			this.sock.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
