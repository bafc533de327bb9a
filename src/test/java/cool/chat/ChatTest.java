/*
 * Tests the chat beside the running game. The server started from the Chat menu listens on port
 * 31126, ChatClient windows send through it, and raw socket Clients check how the server relays
 * lines. All tests share one server, started by the first test that needs it and tracked through
 * Board.scsRunning. Two tests use a ServerSocket of their own on a free port instead.
 */
package cool.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import cool.Answers;
import cool.Board;
import cool.Game;

public class ChatTest {

	@BeforeClass
	public static void startGame() throws Exception {
		Game.start("Anna:Ben::");
	}

	/** Chat > start Server with an empty answer: the default port 31126. */
	private static void startServer() throws Exception {
		if (!Board.scsRunning) {
			// The first answer leaves the port empty, and the second closes the confirmation,
			// whose text is the second message.
			Answers answers = Answers.answer("", "OK");
			Game.menu("Chat", "start Server");
			assertEquals("Chatserver listening on port 31126!", answers.messages().get(1));
		}
	}

	/** A line client of the chat server, registered once its own first line came back. */
	private static class Client {
		Socket socket;
		PrintWriter out;
		BufferedReader in;

		Client(String name) throws Exception {
			socket = new Socket("localhost", 31126);
			// The five-second timeout makes a missing line fail the test instead of blocking it.
			socket.setSoTimeout(5000);
			out = new PrintWriter(socket.getOutputStream(), true);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			out.println(name + ": hello");
			// The server sends a line back to its sender too, so reading the greeting back shows
			// this client receives relayed lines.
			readUntil(name + ": hello");
		}

		void readUntil(String line) throws Exception {
			while (!in.readLine().equals(line))
				;
		}
	}

	private static void send(ChatClient client, String name, String message) {
		// The first text field holds the host, the second the port and the third the name; the
		// message goes in the first text area.
		Game.nth(client, JTextField.class, 0).setText("localhost");
		Game.nth(client, JTextField.class, 2).setText(name);
		Game.nth(client, JTextArea.class, 0).setText(message);
		Game.button(client, "Send").doClick();
	}

	@Test
	public void twoChatClientsTalkThroughTheChatServer() throws Exception {
		startServer();
		Game.menu("Chat", "start Client");
		final ChatClient anna = (ChatClient) Game.frames(ChatClient.class).get(0);
		// A second window is opened through ChatClient.main, and since frames are listed oldest
		// first, index 1 is Ben's.
		ChatClient.main(new String[0]);
		final ChatClient ben = (ChatClient) Game.frames(ChatClient.class).get(1);
		assertEquals("31126", Game.nth(ben, JTextField.class, 1).getText());

		send(ben, "Ben", "hi");
		send(anna, "Anna", "hello Ben");
		// Messages arrive on other threads, so the received text is polled, and the check expects
		// the newest line first.
		Game.waitFor(() -> ben.getJTextAreaReceived().getText().startsWith("Anna: hello Ben\n"), "Ben reads Anna");
		send(ben, "Ben", "hello Anna");
		Game.waitFor(() -> anna.getJTextAreaReceived().getText().startsWith("Ben: hello Anna\n"), "Anna reads Ben");
	}

	@Test
	public void aMessageOfTwoLinesArrivesWhole() throws Exception {
		startServer();
		Client anna = new Client("anna");
		Client ben = new Client("ben");

		// println sends the embedded newline, so the server gets two lines and must relay both in
		// order.
		anna.out.println("anna: first\nsecond");

		ben.readUntil("anna: first");
		assertEquals("second", ben.in.readLine());
	}

	@Test
	public void theOthersStillTalkAfterAClientHasLeft() throws Exception {
		startServer();
		Client anna = new Client("anna");
		Client ben = new Client("ben");
		Client cleo = new Client("cleo");
		// Cleo leaves without a word, and the pause lets the server notice before anna writes.
		cleo.socket.close();
		Thread.sleep(200);

		// Several lines, 100 ms apart, must each reach ben after cleo has gone.
		for (int i = 1; i <= 3; i++) {
			anna.out.println("anna: " + i);
			ben.readUntil("anna: " + i);
			Thread.sleep(100);
		}
		ben.out.println("ben: still here");
		anna.readUntil("ben: still here");
	}

	/** The receiving threads of the chat clients that still run. */
	private static List<Thread> receivers() {
		List<Thread> found = new ArrayList<Thread>();
		// Receivers are picked from all live threads by their type Connect.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof Connect && t.isAlive())
				found.add(t);
		return found;
	}

	/** Chat > start Client talking to a server that closes the connection. */
	@Test
	public void aClientConnectsAnewAfterTheServerClosedTheConnection() throws Exception {
		// Port 0 picks a free port, and accept gives up after five seconds.
		ServerSocket server = new ServerSocket(0);
		server.setSoTimeout(5000);
		ChatClient.main(new String[0]);
		List<Frame> clients = Game.frames(ChatClient.class);
		ChatClient cleo = (ChatClient) clients.get(clients.size() - 1);
		Game.nth(cleo, JTextField.class, 1).setText(String.valueOf(server.getLocalPort()));
		try {
			// Receivers already running for other windows are noted, so the new one can be singled
			// out after the first Send.
			List<Thread> others = receivers();

			send(cleo, "Cleo", "one");
			Socket first = server.accept();
			assertEquals("Cleo: one", new BufferedReader(new InputStreamReader(first.getInputStream())).readLine());
			List<Thread> receiver = receivers();
			receiver.removeAll(others);
			// Closing the accepted socket ends the connection from the server's side.
			first.close();
			receiver.get(0).join(5000);
			assertFalse("the receiver ends with the connection", receiver.get(0).isAlive());

			// After the loss, the first Send keeps its text in the area, and the repeated Send
			// reaches the server over a new connection.
			send(cleo, "Cleo", "two");
			assertEquals("the text stays for the next Send", "two", Game.nth(cleo, JTextArea.class, 0).getText());
			send(cleo, "Cleo", "two");
			Socket second = server.accept();
			assertEquals("Cleo: two", new BufferedReader(new InputStreamReader(second.getInputStream())).readLine());
		} finally {
			cleo.dispose();
			server.close();
		}
	}

	/** ChatSocks, the echo thread that nothing uses yet. */
	@Test
	public void theEchoThreadEndsWhenTheOtherSideCloses() throws Exception {
		ServerSocket server = new ServerSocket(0);
		Socket peer = new Socket("localhost", server.getLocalPort());
		// The accepted end is handed to ChatSocks, which writes back what it reads.
		ChatSocks echo = new ChatSocks(server.accept());
		peer.setSoTimeout(5000);
		peer.getOutputStream().write("hi".getBytes());
		// Shutting down the peer's output gives the echo end of stream after "hi", so after both
		// bytes come back, the third read must be -1.
		peer.shutdownOutput();
		InputStream in = peer.getInputStream();
		assertEquals('h', in.read());
		assertEquals('i', in.read());
		assertEquals("the echo closes its socket", -1, in.read());
		echo.join(5000);
		assertFalse(echo.isAlive());
		server.close();
	}

	@Test
	public void startServerRefusesABadPortAndASecondServer() throws Exception {
		startServer();
		Answers answers = Answers.answer("OK");
		Game.menu("Chat", "start Server");
		assertEquals(Arrays.asList("Server is already listening on port 31126!"), answers.messages());

		// Only invalid ports are tried while the flag is cleared, so no second server starts;
		// finally sets the flag again for the other tests.
		Board.scsRunning = false; // as before the first start
		try {
			answers = Answers.answer("abc", "OK");
			Game.menu("Chat", "start Server");
			// "abc" is not a number, while 80 is a number below 1025, so each gets its own
			// message.
			assertEquals("Portnumber has to be an Number between 1025 and 65535!", answers.messages().get(1));
			answers = Answers.answer("80", "OK");
			Game.menu("Chat", "start Server");
			assertEquals("Port has to be between 1025 and 65535.", answers.messages().get(1));
		} finally {
			Board.scsRunning = true;
		}
	}
}
