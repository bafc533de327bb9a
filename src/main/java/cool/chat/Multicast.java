package cool.chat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Vector;

/**
 * Reads lines from one client and writes each to every socket in the shared list.
 */
public class Multicast extends Thread {

	private Socket newSocket = null;
	private BufferedInputStream bis= null;
	private BufferedOutputStream bos= null;
	private Vector socks = null;

	public Multicast(Socket newSocket,Vector socks) {
		
		this.newSocket = newSocket;
		this.socks = socks;
		start();		
	}
	
	public void run() {
		// ein Reader fuer die ganze Verbindung: er behaelt, was er schon gelesen hat
		BufferedReader br = null;
	
		while (!isInterrupted()) {
			
			// Zeile vom Client lesen und an alle verbundenen Sockets weitergeben
			try {
					if (br == null) {
						this.bis = new BufferedInputStream(this.newSocket.getInputStream());
						// Created once per connection; a new reader per pass would drop what the
						// old one had already buffered.
						br = new BufferedReader(new InputStreamReader(this.bis));
					}
					String s = br.readLine();
					
					// Kopie der Liste: andere Multicasts nehmen waehrenddessen Clients heraus
					Object[] copy = this.socks.toArray();
					for (int j=0;j<copy.length;j++) {
					
						Socket sock = (Socket) copy[j];
						// A null line means end of stream, so nothing is forwarded.
						if (s!=null) {
							try {
								// A fresh stream per write is harmless here because it is flushed
								// before the next socket.
								this.bos = new BufferedOutputStream(sock.getOutputStream());
								this.bos.write(s.getBytes());
								this.bos.write("\n".getBytes());
								this.bos.flush();
							} catch (IOException e) {
								// Client ist schon weg: sein eigener Multicast nimmt ihn aus der Liste
							}
						}	

					}
				// Verbindung vom Client beendet
				if (s == null) {
					interrupt();
				}
			} catch (IOException e) {
				interrupt();
			}
		}
		// Client hat die Verbindung beendet: nicht mehr an ihn weitergeben
		this.socks.remove(this.newSocket);
		try {
			this.newSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
