/*
 * Drives the plugin through the stub server: each test types lines such as joins, commands, clicks
 * and held slots, then checks what players print to standard output. Setup sends System.out to a
 * buffer, starts the server with a blank plugin named Warning System, and joins four players with
 * different permissions. The helper type empties that buffer first, so each call returns only its
 * own lines' output. Some assertions read the plugin's static state or a player's hand directly.
 */
package br.me.adriano3ds.adminmode;

import static org.bukkit.Bukkit.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AdminModeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	// Levels: owner 4; mod 1 (a gap ends its chain); peer 1; guest 0 (owner alone).
	@Before
	public void start() throws Exception {
		// Capturing stdout lets every stub player's printed line be compared as one string.
		System.setOut(new PrintStream(out));
		Bukkit.start(folder.getRoot(), "Warning System");
		type("join owner adminmode.mod adminmode.modplus adminmode.admin adminmode.owner", "join mod adminmode.mod adminmode.admin adminmode.owner", "join peer adminmode.mod", "join guest adminmode.owner");
	}

	private String type(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			Bukkit.type(line);
		}
		return out.toString();
	}

	@Test
	public void adminHidesFromLowerLevelsAndGivesTheStickThenLeaves() throws Exception {
		// Only guest's hide line comes before mod's game mode line, so peer and owner keep seeing
		// mod.
		assertTrue(type("mod /admin").startsWith("[guest] no longer sees mod\n[mod] game mode CREATIVE\n"));
		assertEquals(Events.plugin.stickofinfo, player("mod").getItemInHand());
		assertTrue(type("mod /admin").startsWith("[guest] sees mod\n[mod] game mode SURVIVAL\n"));
		// With the stick gone the hand gives AIR, whose stub amount is 0.
		assertEquals(0, player("mod").getItemInHand().getAmount());
	}

	@Test
	public void invisHidesFromLowerLevelsAndVisShowsToAllEachOnce() throws Exception {
		assertTrue(type("mod /invis").startsWith("[guest] no longer sees mod\n[mod] "));
		assertTrue(type("mod /invis").contains("You already invisible"));
		assertTrue(type("mod /vis").startsWith("[guest] sees mod\n[mod] "));
		assertTrue(type("mod /vis").contains("You already visible"));
	}

	@Test
	public void consoleMustBeAPlayer() throws Exception {
		// Three replies, one per console command, split the output into 4 pieces; the newline
		// after the last reply keeps the final piece.
		assertEquals(4, type("console /admin", "console /invis", "console /vis").split(" You must be a Player").length);
	}

	@Test
	public void joinerCannotSeeHiddenPlayersAboveItsLevel() throws Exception {
		type("mod /invis");
		// Only late loses sight of mod; equal, holding adminmode.mod, prints nothing.
		assertEquals("[late] no longer sees mod\n", type("join late", "join equal adminmode.mod"));
		// Leaving admin mode shows mod again, so a later joiner prints nothing.
		type("mod /admin", "mod /admin");
		assertEquals("", type("join last"));
	}

	@Test
	public void quitForgetsAdminMode() throws Exception {
		type("mod /admin", "quit mod");
		assertTrue(Events.plugin.adminmode.isEmpty());
	}

	@Test
	public void emptyHandOpensTheClickedPlayersInventory() throws Exception {
		// The stick sits in slot 0, so slot 1 is an empty hand; mod's inventory is empty, so the
		// line ends at the colon.
		assertTrue(type("owner /admin", "owner hold 1", "owner click mod").endsWith("[owner] opens mod's inventory:\n"));
	}

	@Test
	public void stickOfInfoGivesStatsAndWarnings() throws Exception {
		// Written after onEnable has run, so the count must be read when the click happens.
		Files.writeString(folder.newFolder("plugins", "Warning_System").toPath().resolve("config.yml"), "warnings: {mod: 3}");
		final String info = type("owner /admin", "owner click mod", "owner click guest", "owner click owner");
		// guest has no warnings entry and reads 0, the stub getInt default for a missing key.
		for (String stat : new String[] {"health: 20.0", "exp: 0.0", "mod level: 0", "gamemode: SURVIVAL", "food: 20", "mod permission level: 1", "mod warnings: 3", "guest warnings: 0", "owner permission level: 4"}) {
			assertTrue(stat, info.contains(stat));
		}
	}

	@Test
	public void rightClickGivesNothingOutsideAdminModeOrWithAForgedStick() throws Exception {
		final ItemStack forged = new ItemStack(Material.STICK);
		final ItemMeta meta = new ItemMeta();
		meta.setDisplayName(ChatColor.RED + "Stick of Info");
		forged.setItemMeta(meta);
		// Slot 0 holds the stick, so addItem puts the forged stick in slot 1, now in owner's hand.
		type("owner /admin", "owner hold 1");
		player("owner").getInventory().addItem(forged);
		// guest is not in admin mode and owner holds the forged stick, so neither click prints
		// anything.
		assertEquals("", type("guest click mod", "owner click mod"));
	}

}
