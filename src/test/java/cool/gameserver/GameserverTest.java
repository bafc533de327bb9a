/*
 * Drives the game's network menu with scripted dialog answers and checks the messages shown. Bad
 * port answers are refused, and a free port starts a server that echoes each line to the connected
 * sockets and can't be started twice. The client entry only reports that it isn't ready yet. The
 * game starts once for all tests, and the server keeps running after the second test.
 */
package cool.gameserver;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import cool.Answers;
import cool.Game;

/** The refusals are tried before the game server runs, so the methods run by name. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameserverTest {

	private static final String PROMPT = "Enter the port for the Gameserver (1025 - 65535)";

	@BeforeClass
	public static void startGame() throws Exception {
		Game.start("Anna:Ben::");
	}

	@Test
	public void aRefusesAPortThatIsNoNumberOrOutOfRange() throws Exception {
		// Each refusal takes a port answer, then an OK to close its error message, so two menu
		// calls use four answers.
		Answers answers = Answers.answer("abc", "OK", "", "OK");
		Game.menu("Networkgame", "act as Gameserver ...");
		Game.menu("Networkgame", "act as Gameserver ...");
		assertEquals(Arrays.asList(PROMPT, "Portnumber has to be an Number between 1025 and 65535!",
				PROMPT, "Port has to be between 1025 and 65535."), answers.messages());
	}

	@Test
	public void bTheGameserverStartedFromTheMenuRelaysLinesAndRunsOnce() throws Exception {
		// Binding port 0 makes the system pick a free port; closing it leaves that port open for
		// the game server.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();

		Answers answers = Answers.answer(String.valueOf(port), "OK");
		Game.menu("Networkgame", "act as Gameserver ...");
		// Index 0 holds the port prompt, so the status message is at index 1.
		assertEquals("Gameserver listening on port " + port + "!", answers.messages().get(1));

		Socket anna = new Socket("localhost", port);
		Socket ben = new Socket("localhost", port);
		// If nothing is relayed, readLine fails after five seconds instead of blocking the test
		// run.
		ben.setSoTimeout(5000);
		PrintWriter toBen = new PrintWriter(ben.getOutputStream(), true);
		BufferedReader atBen = new BufferedReader(new InputStreamReader(ben.getInputStream()));
		toBen.println("ben is here");
		// Ben receives his own line, so the server sends each line to the sender as well.
		assertEquals("ben is here", atBen.readLine());
		new PrintWriter(anna.getOutputStream(), true).println("anna moves");
		assertEquals("anna moves", atBen.readLine());

		answers = Answers.answer("OK");
		Game.menu("Networkgame", "act as Gameserver ...");
		// Only one message is expected, so a running server means no port prompt is shown.
		assertEquals(Arrays.asList("Gameserver is already running!"), answers.messages());
	}

	@Test
	public void connectToAGameserverIsNotThereYet() throws Exception {
		Answers answers = Answers.answer("OK");
		Game.menu("Networkgame", "connect to Gameserver ...");
		assertEquals(Arrays.asList("Sorry, not functional yet!"), answers.messages());
	}
}
