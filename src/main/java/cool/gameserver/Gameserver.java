/*
 * Runs the game server on its own thread in the same way as the chat server: it binds the port,
 * sets Board.gameserver on success, shows a localized dialog, then accepts clients in an endless
 * loop, keeping them in its own static socks list.
 */
package cool.gameserver;

import cool.Board;
import cool.chat.Multicast;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JOptionPane;

public class Gameserver extends Thread {

	/**
	 * Liste mit allen verbundenen Nutzern
	 */
	public static Vector socks = new Vector();
	/**
	 * zu verwendender Port
	 */
	private int port;

	/**
	 * Konstruktor mit Portangabe
	 * 
	 * @param port
	 *            Port, der vom Gameserver verwendet werden soll
	 */
	public Gameserver(int port) {
		this.port = port;
	}

	/**
	 * Gameserver wartet auf eingehende Verbindungen und nimmt diese an
	 */
	public void run() {
		ServerSocket so = null;

		try {
			so = new ServerSocket(this.port);
			Board.gameserver = true;
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch"))
				JOptionPane.showMessageDialog(null, "Gameserver lauscht an Port " + this.port + "!");
			else
				JOptionPane.showMessageDialog(null, "Gameserver listening on port " + this.port + "!");
		} catch (IOException e1) {
			if (Locale.getDefault().getDisplayLanguage().equals("Deutsch")) {
				JOptionPane.showMessageDialog(
						null,
						"Port " + this.port
								+ " wird bereits von einem anderen Programm verwendet!");
			} else {
				JOptionPane.showMessageDialog(null, "Port " + this.port
						+ " is already in use by other application!");
			}
		}

		while (so != null) {
			try {
				Socket newSocket = so.accept();
				// The socket is in the list before its Multicast starts, so a client also receives
				// each line it sends.
				socks.add(newSocket);
				new Multicast(newSocket, socks);

				System.out.println(newSocket.getInetAddress().getHostAddress()
						+ " is logged on" + "\nwaiting for connections ...");
			} catch (IOException e) {
				// A failed accept only prints the trace and the loop keeps accepting. If binding
				// failed, so is null and this loop never runs.
				e.printStackTrace();
			}
		}
	}
}
