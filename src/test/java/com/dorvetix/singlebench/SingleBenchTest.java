/*
 * Runs the plugin end to end through Server.main, feeding console lines on System.in, and checks
 * that each expected text occurs in the captured output or the saved config file. Each test starts
 * with no config file, so a second run in a test sees what the first run saved.
 */
package com.dorvetix.singlebench;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

import stats.StatsServer;

public class SingleBenchTest {

	static final Path CONFIG = Path.of("plugins/SingleBench/config.yml");

	static void run(String lines, String... parts) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(null);
		System.setOut(console);
		String text = out+Files.readString(CONFIG);
		for(String part : parts)
			assertTrue(part+" in "+text, text.contains(part));
	}

	@Before
	public void noConfig() throws IOException {
		Files.deleteIfExists(CONFIG);
	}

	@Test
	public void enableWritesDefaultsAndKeepsValues() throws Exception {
		run("stop", "Aldren Loaded!", "Aldren Unloaded!", "Error Submitting stats!", "CraftingTable: false", "Beacon: true");
		// Beacon is preset to false; the next run must keep it and still add missing defaults such
		// as Furnace.
		Files.writeString(CONFIG, "SB.Allow.Beacon: false");
		run("", "Beacon: false", "Furnace: true");
	}

	@Test
	public void deniedBlockIsLocked() throws Exception {
		// b is refused the bench a holds, c gets in by holding singlebench.override, and b still
		// opens the chest a holds.
		run("a open WORKBENCH 1 0 0\nb open WORKBENCH 1 0 0\nc grant singlebench.override\nc open WORKBENCH 1 0 0\na open CHEST 2 0 0\nb open CHEST 2 0 0",
			"[b] This block is already in use by a", "b is kept out", "c opens", "b opens CHEST");
	}

	@Test
	public void closeReleases() throws Exception {
		// b's close frees nothing because b was refused; a's close, after a opens a chest, frees
		// the bench for b.
		run("a open WORKBENCH 3 0 0\nb open WORKBENCH 3 0 0\nb close\nc open WORKBENCH 3 0 0\na open CHEST 5 0 0\na close\nb open WORKBENCH 3 0 0",
			"c is kept out", "b opens");
	}

	@Test
	public void denyIsSavedAndAllowLifts() throws Exception {
		run("a grant singlebench.set\na singlebench Anvil deny\na open ANVIL 4 0 0\nb open ANVIL 4 0 0", "b is kept out", "Anvil: false");
		run("a grant singlebench.set\na singlebench Anvil ALLOW\nc open ANVIL 6 0 0\nd open ANVIL 6 0 0", "d opens", "Anvil: true");
	}

	@Test
	public void commandRefusals() throws Exception {
		run("a singlebench\na grant singlebench.set\na singlebench\na singlebench Anvil on\na singlebench anvil deny",
			"You don't have permission", "Usage: /singlebench", "You have to use Allow or Deny", "Supported blocks: CraftingTable, Furnace,");
	}

	@Test
	public void statsReportTheName() throws Exception {
		// Port 0 picks a free port; metrics.url sends the plugin's report there to be printed.
		var stats = StatsServer.start(0);
		System.setProperty("metrics.url", "http://localhost:"+stats.getAddress().getPort());
		run("", "Stats report: SingleBench");
		stats.stop(0);
		System.clearProperty("metrics.url");
	}
}
