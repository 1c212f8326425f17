/*
 * Runs the plugin inside the stub CraftServer by feeding it console lines, then checks the printed
 * text. run starts the server, which loads and enables the plugin, and captures System.out while
 * each line runs. Before each test, metrics.url points at port 1 on loopback, so reports reach no
 * outside server.
 */
package me.tade.NoAI;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.*;

public class MainTest {
	static final String STEVE = "[Steve] [§6NoAI§7] §6";

	@Before
	public void metricsOnThisMachine() {
		System.setProperty("metrics.url", "http://127.0.0.1:1/");
	}

	static String run(CraftServer server, String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Autoflush is on, so each println is in the buffer before it is read back.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.start();
		// An empty script still sends one empty line, because splitting an empty string gives one
		// empty string.
		for (String line : lines.split("\n")) server.console(line);
		System.setOut(stdout);
		return out.toString("UTF-8");
	}

	@Test(timeout = 9000)
	public void enableStartsMetricsOn18Only() throws Exception {
		// Port 0 picks a free local port, which stands in for the metrics server.
		ServerSocket stats = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		System.setProperty("metrics.url", "http://127.0.0.1:" + stats.getLocalPort() + "/");
		assertEquals("[Metrics - NoAI] Starting...\n[Metrics - NoAI] Started!\n", run(new CraftServer(), ""));
		// accept blocks until the first report arrives; the 9000 ms timeout bounds that wait.
		assertNotNull(new Scanner(stats.accept().getInputStream()).findWithinHorizon("plugin=NoAI&version=1.0", 0));
		assertEquals("[NoAI] Version NoAI is not supported\n[NoAI] Disabling...\n", run(new CraftServer() {}, "noai"));
		// With no protocol, new URL throws MalformedURLException, an IOException, so the Metrics
		// constructor fails and the plugin reports it.
		System.setProperty("metrics.url", "127.0.0.1");
		assertTrue(run(new CraftServer(), "noai").contains("can't start metrics, please report this!\n[CONSOLE] §7=="));
	}

	@Test
	public void operatorsGetInfoAndTheCommandList() throws Exception {
		String out = run(new CraftServer(), "join Steve 0 0 0\nSteve: noai\nSteve: noai cmds\nop Steve\nSteve: noai\nSteve: noai cmds\nSteve: noai foo");
		String refused = "[Steve] [§6NoAI§7] §cYou don't have permission to perform this command\n";
		assertTrue(out.contains(refused + refused + "[Steve] §7=="));
		assertTrue(out.contains("Version> §71.0\n"));
		List<String> lines = Arrays.asList(out.split("\n"));
		assertEquals(lines.subList(9, 17), lines.subList(17, 25));
	}

	@Test
	public void noAIForNewMobsTheWorldAndNearEntities() throws Exception {
		String out = run(new CraftServer(), "noai enable\nspawn ZOMBIE 20 -20 20\nnoai disable\nspawn PIG 21 0 0\nlist\njoin Steve 0 0 0\nop Steve\nSteve: noai all set\n"
				+ "Steve: noai near remove\nlist\nSteve: noai all remove\nSteve: noai near set\nlist\nnoai all set\nSteve: noai near foo");
		assertTrue(out.contains("Enabled\n[CONSOLE] [§6NoAI§7] §6NoAI §7Disabled\nZOMBIE NoAI 1\nPIG NoAI 0\n"));
		// The zombie at offset (20,-20,20) counts as near Steve but the pig 21 blocks away does
		// not, so near reaches 20 on each axis but not 21; Steve himself is left out.
		assertTrue(out.contains("Now §73 §6is frozen\n" + STEVE + "NoAI §7Removed §6Now §71 §6can move\nZOMBIE NoAI 0\nPIG NoAI 1\nPLAYER NoAI 1\n"));
		assertTrue(out.contains("Now §73 §6can move\n" + STEVE + "NoAI §7Set §6Now §71 §6is frozen\nZOMBIE NoAI 1\nPIG NoAI 0\nPLAYER NoAI 0\n"));
		// The console's "noai all set" is refused because it is not a player, and an unknown near
		// action prints the usage line.
		assertTrue(out.endsWith("must be player\n" + STEVE + "Please use: §7/noai near <set/remove>\n"));
	}
}
