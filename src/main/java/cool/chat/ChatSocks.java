/*
 * Echoes one connection back to itself: the thread started in the constructor writes each byte
 * read from the socket to that same socket until the peer ends the stream.
 */
package cool.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.LinkedList;

public class ChatSocks extends Thread {

	private Socket newSocket = null;
	private LinkedList<Socket> socksList = new LinkedList<Socket>();
	private InputStream is = null;
	private OutputStream os = null; // Outputstream

	public ChatSocks(Socket newSocket) {
		this.socksList.add(newSocket);
		this.newSocket = newSocket;
		start();
	}

	public void run() {

		while (!isInterrupted()) {
			try {
				this.is = this.newSocket.getInputStream();
				this.os = this.newSocket.getOutputStream();

				int c = 0;
				while ((c = is.read()) != -1) {
					os.write(c);
				}

				os.flush();

				// Gegenseite hat die Verbindung beendet
				this.newSocket.close();
				interrupt();

			} catch (IOException e) {
				interrupt();
			}
		}
	}
}
