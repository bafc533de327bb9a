package cool.chat;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Arrays;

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
			socket.setSoTimeout(5000);
			out = new PrintWriter(socket.getOutputStream(), true);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			out.println(name + ": hello");
			readUntil(name + ": hello");
		}

		void readUntil(String line) throws Exception {
			while (!in.readLine().equals(line))
				;
		}
	}

	private static void send(ChatClient client, String name, String message) {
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
		ChatClient.main(new String[0]);
		final ChatClient ben = (ChatClient) Game.frames(ChatClient.class).get(1);
		assertEquals("31126", Game.nth(ben, JTextField.class, 1).getText());

		send(ben, "Ben", "hi");
		send(anna, "Anna", "hello Ben");
		Game.waitFor(() -> ben.getJTextArea1().getText().startsWith("Anna: hello Ben\n"), "Ben reads Anna");
		send(ben, "Ben", "hello Anna");
		Game.waitFor(() -> anna.getJTextArea1().getText().startsWith("Ben: hello Anna\n"), "Anna reads Ben");
	}

	@Test
	public void aMessageOfTwoLinesArrivesWhole() throws Exception {
		startServer();
		Client anna = new Client("anna");
		Client ben = new Client("ben");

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
		cleo.socket.close();
		Thread.sleep(200);

		for (int i = 1; i <= 3; i++) {
			anna.out.println("anna: " + i);
			ben.readUntil("anna: " + i);
			Thread.sleep(100);
		}
		ben.out.println("ben: still here");
		anna.readUntil("ben: still here");
	}

	@Test
	public void startServerRefusesABadPortAndASecondServer() throws Exception {
		startServer();
		Answers answers = Answers.answer("OK");
		Game.menu("Chat", "start Server");
		assertEquals(Arrays.asList("Server is already listening on port 31126!"), answers.messages());

		Board.scsRunning = false; // as before the first start
		try {
			answers = Answers.answer("abc", "OK");
			Game.menu("Chat", "start Server");
			assertEquals("Portnumber has to be an Number between 1025 and 65535!", answers.messages().get(1));
			answers = Answers.answer("80", "OK");
			Game.menu("Chat", "start Server");
			assertEquals("Port has to be between 1025 and 65535.", answers.messages().get(1));
		} finally {
			Board.scsRunning = true;
		}
	}
}
