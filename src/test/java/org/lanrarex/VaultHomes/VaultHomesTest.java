/*
 * Drives the home plug-in end to end through a Server built on a fresh temporary data folder. Each
 * test feeds it lines of the form "NAME COMMAND ARGS" and checks what the players are told. Each
 * test starts from the Server made in start, whose constructor already enabled the plug-in. Tests
 * that rewrite config.yml or check persistence build a new Server on the same folder. Output is
 * matched by substring, so a check only proves the expected text appears somewhere.
 */
package org.lanrarex.VaultHomes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Location;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VaultHomesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	File data;
	Server server;

	@Before
	public void start() throws Exception {
		data = folder.getRoot();
		server = new Server(data);
	}

	/**
	 * Captures System.out while one line runs, restores it, and fails unless the capture contains
	 * answer. An empty answer always matches, so say(line, "") just runs the line. The capture is
	 * returned for further checks.
	 */
	String say(String line, String answer) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		server.run(line);
		System.setOut(console);
		assertTrue(out.toString(), out.toString().contains(answer));
		return out.toString();
	}

	@Test
	public void enableWritesConfigAndLeavesEconomyOff() throws Exception {
		// No command has run yet, so the file must have been written while the Server in start was
		// being constructed.
		assertTrue(Files.readString(new File(data, "config.yml").toPath()).contains("enable economy: false"));
		say("alice sethome", "you have a new home!");
		say("alice home", "your default");
	}

	@Test
	public void setHomeAndHomeKeepTheSpot() {
		say("alice sethome base", "");
		server.getPlayer("alice").teleport(new Location(server.getWorld("nether"), 1, 2, 3, 90, 45));
		say("alice sethome", "you have a new home!");
		say("alice move 0 0 0", "");
		// Player.teleport prints "NAME is at X Y Z YAW PITCH in WORLD", so this shows home
		// restored the nether spot and its angles rather than the 0 0 0 the move left.
		say("alice home", "alice is at 1.0 2.0 3.0 90.0 45.0 in nether");
	}

	@Test
	public void setHomeChargesThePriceOnce() throws Exception {
		Files.writeString(new File(data, "config.yml").toPath(), "enable economy: true\nprice: 10\n");
		// A new Server on the same folder makes the plug-in read the rewritten config.
		server = new Server(data);
		// The Economy account takes this property as its opening balance when it is created, so
		// alice starts with 15 and pays 10.
		System.setProperty("balance", "15");
		say("alice sethome a", "$10.0");
		System.clearProperty("balance");
		// With 5 left, a second home costs more than alice has.
		say("alice sethome b", "you don't have enough money!");
		say("alice move 7 8 9", "");
		// Setting the existing home a again succeeds without a charge, so the balance stays at 15
		// − 10 = 5, as asserted below.
		say("alice sethome a", "you have a new home!");
		assertEquals(5, server.getServicesManager().getRegistration(Economy.class).getProvider().getBalance("alice"), 0);
		// sendMessage prints "NAME: MESSAGE", so only home a is listed, because b was refused.
		say("alice listhomes", "alice: a\n");
		say("alice home a", "alice is at 7.0 8.0 9.0");
	}

	@Test
	public void homeSaysWhyItCannotGo() {
		say("bob home", "you do not have a home");
		say("alice sethome base", "");
		say("alice home mine", "home does not exist");
		say("alice home", "you do not have a default home");
	}

	@Test
	public void listHomesNamesEachHome() {
		say("alice listhomes", "you have no homes");
		say("alice sethome base", "");
		say("alice sethome mine", "");
		// With two homes, the list is expected to join the names with a comma.
		String list = say("alice listhomes", ",");
		assertTrue(list, list.contains("base") && list.contains("mine"));
	}

	@Test
	public void homesOutliveARestart() throws Exception {
		server.getPlayer("alice").teleport(new Location(server.getWorld("nether"), 4, 5, 6, 90, 45));
		say("alice sethome base", "");
		// The check after onDisable requires that the "../" in this name does not place a save at
		// saves/x.yml.
		say("alice sethome ../x", "");
		server.plugin.onDisable();
		assertFalse(new File(data, "saves/x.yml").exists());
		// A new Server on the same folder must find base again from the files left in it.
		server = new Server(data);
		say("alice home base", "alice is at 4.0 5.0 6.0 90.0 45.0 in nether");
	}

	@Test
	public void consoleIsNoPlayer() {
		// A sender named console gets a plain CommandSender, not a Player.
		say("console sethome", "you are not a player");
	}
}
