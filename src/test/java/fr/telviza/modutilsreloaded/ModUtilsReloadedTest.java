/*
 * Runs the plug-in inside the Server class from the test class path and checks the exact text each
 * console line prints. Before each test the whole plugins folder is deleted and a new Server loads
 * the plug-in, so config.yml, player logs and saved inventories start over every time. The helpers
 * join the output of several lines, send bursts of left clicks with no ticks between them, rewrite
 * one key of config.yml on disk, and open a player's log file.
 */
package fr.telviza.modutilsreloaded;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job through the stand-in server, typed as console lines.
 */
class ModUtilsReloadedTest {

	/**
	 * Only Staff gets the interface and alert permissions; players joined with no extra words hold
	 * none, which is why Bob's /mur is refused.
	 */
	static final String STAFF = "join Staff modutilsreloaded.interface modutilsreloaded.alert";
	/**
	 * The hotbar after /mur, in the format Server.slots prints; the hold numbers below select
	 * these slots, so 0 is the paper, 1 the arrow, 2 the stick, 3 the blaze rod, 4 the ice and 5
	 * the book.
	 */
	static final String TOOLS = "0: PAPER x1 \"Papier de vérification\"\n"
			+ "1: ARROW x1 \"Bâton de téléportation aléatoire sur un joueur\"\n"
			+ "2: STICK x1 \"Bâton de kill\"\n3: BLAZE_ROD x1 \"Bâton de kick\"\n4: ICE x1 \"Bâton de freeze\"\n"
			+ "5: BOOK x1 \"Livre d'ouverture d'inventaire\"\n"
			+ "6: WOOD_SWORD x1 \"Epée de vérification de knockback\" {KNOCKBACK=10}\n";
	static final File CONFIG = new File("plugins/ModUtilsReloaded/config.yml");

	Server server;

	@BeforeEach
	void start() throws IOException {
		// Walking in reverse order deletes the deepest paths first, so each folder is already
		// empty when File.delete reaches it, since that call fails on a folder that still holds
		// files.
		if(new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(new File("plugins").toPath())) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		// The constructor makes this Server the one Bukkit's static calls use, so it has to exist
		// before load enables the plug-in through plugin.yml.
		server = new Server();
		server.load(getClass().getClassLoader());
	}

	String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for(String line : lines) {
			out.append(server.run(line));
		}
		return out.toString();
	}

	/**
	 * Each left line is one left-click PlayerInteractEvent; no wait line runs between them, so no
	 * tick passes during a burst.
	 */
	String clicks(String player, int count) {
		StringBuilder out = new StringBuilder();
		for(int i = 0; i < count; i++) {
			out.append(run(player + " left"));
		}
		return out.toString();
	}

	/**
	 * Only the file on disk changes; each test that calls this then reloads the plug-in before
	 * relying on the new value.
	 */
	void config(String key, Object value) throws IOException {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		config.set(key, value);
		config.save(CONFIG);
	}

	/**
	 * A player with no log file gives an empty configuration, so getString returns null and getInt
	 * returns 0.
	 */
	YamlConfiguration log(String player) {
		return YamlConfiguration.loadConfiguration(new File("plugins/ModUtilsReloaded/PlayerLogs/" + player + ".yml"));
	}

	@Test
	void enablingWritesTheDefaultsAndBothReloadsReadAChange() throws IOException {
		assertEquals(15, YamlConfiguration.loadConfiguration(CONFIG).getInt("maxclick"));
		assertEquals("modutilsreloaded.interface", YamlConfiguration.loadConfiguration(CONFIG).getString("permissionuseinterface"));
		run(STAFF, "join Bob");
		config("maxclick", 2);
		assertTrue(run("Staff /murreload").contains("Staff < Succés, config rechargé avec succés!"));
		assertTrue(clicks("Bob", 4).contains("Staff < [Alert] Bob à atteint plus de 2 CPS!"));
		config("maxclick", 3);
		assertTrue(run("Staff /mur reload").contains("config rechargé"));
		// With maxclick 3, four clicks stay quiet and the fifth alerts, the same maxclick plus two
		// seen with the default 15, where 16 pass and the 17th alerts.
		assertFalse(clicks("Bob", 4).contains("[Alert]"));
		assertTrue(run("Bob left").contains("plus de 3 CPS!"));
		assertEquals("Commande inutilisable par la console!\n", run("/murreload"));
	}

	@Test
	void murTogglesTheInterface() {
		run(STAFF, "join Bob", "give Staff DIRT");
		// Entering prints one line; the look then shows creative mode and the tools in place of
		// the DIRT, while Staff still sees Bob.
		assertEquals("Staff < Succés, vous avez bien rejoint l'interface!\n", run("Staff /mur"));
		assertEquals("CREATIVE at 0.0 0.0 0.0, sees [Bob]\n" + TOOLS + "open Crafting\n", run("Staff look"));
		assertTrue(run("Bob look").contains("sees []"));
		assertTrue(run("Staff /mur").contains("Staff < Succés, vous avez bien quittez l'interface!"));
		assertEquals("SURVIVAL at 0.0 0.0 0.0, sees [Bob]\n0: DIRT x1\nopen Crafting\n", run("Staff look"));
		assertTrue(run("Bob look").contains("sees [Staff]"));

		// Bob holds no permission, so he is refused and stays in survival.
		assertTrue(run("Bob /mur").contains("Bob < Erreur, vous n'avez pas accés à cet commande!"));
		assertTrue(run("Bob look").startsWith("SURVIVAL"));
		assertEquals("Commande inutilisable par la console!\n", run("/mur"));
	}

	@Test
	void helpVanishAndSeeAllHideAll() {
		run(STAFF, "join Bob");
		assertTrue(run("Staff /mur help").contains("Staff < /modutilsreloaded vanish : Enlever le vanish."));
		assertTrue(run("Staff /modutilsreloaded vanish").contains("Staff < Succés, vous vous êtes vanish!"));
		assertTrue(run("Bob look").contains("sees []"));
		assertTrue(run("Staff /modutilsreloaded vanish").contains("vous vous êtes enlever le vanish!"));
		assertTrue(run("Bob look").contains("sees [Staff]"));

		String refused = "Staff < Erreur, vous ne pouvez vous cachez au autre joueur si vous n'êtes pas dans l'interface!";
		assertTrue(run("Staff /hideall").contains(refused));
		assertTrue(run("Staff /seeall").contains(refused));
		run("Staff /mur");
		assertTrue(run("Staff /hideall").contains("Staff < Succés, vous avez bien cachez tous les joueurs!"));
		assertTrue(run("Staff look").contains("sees []"));
		assertTrue(run("Staff /seeall").contains("Staff < Succés, vous avez bien affichez tous les joueurs!"));
		assertTrue(run("Staff look").contains("sees [Bob]"));
	}

	@Test
	void autoClickAlertsPastMaxclickWithinOneSecond() throws IOException {
		run(STAFF, "join Bob", "join Eve");
		// Sixteen quick clicks stay silent and the seventeenth alerts only Staff, the one holding
		// the alert permission; Eve gets nothing.
		assertFalse(clicks("Bob", 16).contains("[Alert]"));
		assertEquals("Staff < [Alert] Bob à atteint plus de 15 CPS! \n", run("Bob left"));
		assertEquals(1, log("Bob").getInt("Alerts"));

		// Twenty ticks, one second of server time, pass between the two bursts of fifteen, so
		// thirty clicks in all raise no alert.
		clicks("Bob", 15);
		run("wait 20");
		assertFalse(clicks("Bob", 15).contains("[Alert]"));

		// With alerts off the alert is still counted, and nobody is told.
		config("alertautoclick", false);
		run("Staff /murreload", "wait 20");
		// Seventeen clicks would alert under maxclick 15, yet the output is empty while the log
		// goes from 1 to 2.
		assertEquals("", clicks("Bob", 17));
		assertEquals(2, log("Bob").getInt("Alerts"));
	}

	@Test
	void verificationPaperOpensTheMenuForOneViewer() {
		run(STAFF, "join Mod modutilsreloaded.interface", "join Bob", "Staff /mur", "Mod /mur");
		clicks("Bob", 3);
		assertEquals("", run("Staff use Bob"));
		String menu = run("Staff look");
		// Item amounts mirror the numbers: three clicks show 2 on the emerald block, no alerts
		// give 0 redstone blocks, and the gold block shows the server total of 3.
		assertTrue(menu.contains("open Bob\n0: EMERALD_BLOCK x2 \"Nombre de click(s) : 2\"\n"
				+ "1: REDSTONE_BLOCK x0 \"Nombre d'alert(s) : 0\"\n2: GOLD_BLOCK x1 \"Total de click du serveur entiers : 3\"\n"
				+ "3: STAINED_GLASS_PANE x1 \" \"\n"), menu);
		assertTrue(menu.endsWith("8: SKULL_ITEM x1 \"Info\" [Nom : Bob, Vie : 20.0, Kills : 0, Morts : 0]\n"), menu);
		// Bob's log names his viewer while the menu is open and goes back to noview once it
		// closes.
		assertEquals("Staff", log("Bob").getString("Viewer"));

		assertTrue(run("Mod use Bob").contains("Mod < Erreur, quelqu'un regarde déjà les infos de ce joueur!"));
		assertEquals("cancelled\n", run("Staff click 3"));
		clicks("Bob", 1);
		assertTrue(run("Staff look").contains("0: EMERALD_BLOCK x3 \"Nombre de click(s) : 3\""));

		run("Staff close");
		assertEquals("noview", log("Bob").getString("Viewer"));
		run("Mod use Bob");
		assertTrue(run("Mod look").contains("open Bob\n"));
	}

	@Test
	void watchedPlayerPassingMaxclickRaisesTheAlertWithoutException() {
		run(STAFF, "join Bob", "Staff /mur", "Staff use Bob");
		assertEquals("", clicks("Bob", 16));
		assertEquals("Staff < [Alert] Bob à atteint plus de 15 CPS! \n", run("Bob left"));
		// The menu reads 15 after the alerting click, and two further clicks bring it down to 1.
		assertTrue(run("Staff look").contains("0: EMERALD_BLOCK x15 "));
		clicks("Bob", 2);
		assertTrue(run("Staff look").contains("0: EMERALD_BLOCK x1 \"Nombre de click(s) : 1\""));
	}

	@Test
	void killKickBookAndRandomTeleportTools() {
		// Slot 8 holds no tool, so using Bob and right-clicking with it print nothing.
		run(STAFF, "join Bob", "give Bob DIRT 5", "Staff /mur", "Staff hold 8");
		assertEquals("", run("Staff use Bob") + run("Staff right"));
		run("Staff hold 2");
		assertEquals("Bob < Vous avez étè tuer par un membre du staff\nStaff < Vous avez bien tuer Bob\n"
				+ "Staff < Bob à étè tuer par Staff\nBob < Bob à étè tuer par Staff\n", run("Staff use Bob"));
		run("Staff hold 0", "Staff use Bob");
		assertTrue(run("Staff look").contains("Vie : 0.0, Kills : 0, Morts : 1]"));

		run("Staff hold 5");
		assertTrue(run("Staff use Bob").contains("Staff < Vous avez bien ouvert l'inventaire de Bob"));
		assertTrue(run("Staff look").endsWith("open Inventory\n0: DIRT x5\n"));

		run("Bob move 5 6 7", "Staff hold 1");
		// The arrow's target is not fixed by the test, so right clicks repeat, up to 64 times,
		// until Staff lands on Bob at 5 6 7; each try prints the same message.
		for(int i = 0; i < 64 && !run("Staff look").contains("at 5.0 6.0 7.0"); i++) {
			assertEquals("Staff < Wooshhhh, vous venez d'être téléportez!\n", run("Staff right"));
		}
		assertTrue(run("Staff look").contains("at 5.0 6.0 7.0"));

		run("Staff hold 3");
		assertTrue(run("Staff use Bob").startsWith("Bob kicked: Vous avez étè kick par un membre du staff\n"
				+ "Staff < Vous avez bien kick Bob\nStaff < Bob à étè kick par Staff\n"));
		assertTrue(run("Staff look").contains("sees []"));
	}

	@Test
	void freezeToolStopsMovingUntilUsedAgain() {
		run(STAFF, "join Bob", "Staff /mur", "Staff hold 4");
		// The ice toggles: the first use freezes Bob, whose move is cancelled and leaves him at
		// the origin, and the second use lets the same move through.
		assertTrue(run("Staff use Bob").contains("Staff < Vous avez bien freeze Bob"));
		assertEquals("cancelled\n", run("Bob move 1 2 3"));
		assertTrue(run("Bob look").contains("at 0.0 0.0 0.0"));
		assertTrue(run("Staff use Bob").contains("Staff < Vous avez bien unfreeze Bob"));
		assertEquals("1.0 2.0 3.0\n", run("Bob move 1 2 3"));
	}

	@Test
	void blocksAndItemsFollowTheInterfaceSettingsAndFreeze() throws IOException {
		// Staff is in the interface, Bob is frozen and Eve is neither: with the four ininterface
		// settings at their defaults, Staff and Bob are refused each action and Eve is allowed.
		run(STAFF, "join Bob", "join Eve", "Staff /mur", "Staff hold 4", "Staff use Bob");
		for(String action : new String[] { "break", "place", "drop", "pickup" }) {
			assertEquals("cancelled\n", run("Staff " + action), action);
			assertEquals("cancelled\n", run("Bob " + action), action);
			assertEquals("allowed\n", run("Eve " + action), action);
		}
		config("ininterfacebreakblock", true);
		config("ininterfacedeposeblock", true);
		config("ininterfacedropitemonfloor", true);
		config("ininterfacetakeitemonfloor", true);
		run("Staff /murreload");
		for(String action : new String[] { "break", "place", "drop", "pickup" }) {
			assertEquals("allowed\n", run("Staff " + action), action);
		}
	}

	@Test
	void joiningCreatesTheLogAndHidesInterfacePlayers() {
		run(STAFF, "Staff /mur", "join Bob");
		assertEquals("noview", log("Bob").getString("Viewer"));
		assertEquals(0, log("Bob").getInt("Alerts"));
		assertTrue(run("Bob look").contains("sees []"));
	}

	@Test
	void interfaceKeepsTheOwnInventory() {
		File saved = new File("plugins/ModUtilsReloaded/Inventory/Staff.yml");
		run(STAFF, "give Staff DIAMOND 3", "Staff hold 1", "Staff /mur");
		assertEquals("CREATIVE at 0.0 0.0 0.0, sees []\n" + TOOLS + "open Crafting\n", run("Staff look"));
		run("Staff /mur");
		assertEquals("SURVIVAL at 0.0 0.0 0.0, sees []\n0: DIAMOND x3\nopen Crafting\n", run("Staff look"));
		assertFalse(saved.exists());

		// Quitting while in the interface leaves the saved file in place; the next join restores
		// the diamonds and deletes it, so a second rejoin, which makes a new empty Player, gets no
		// diamonds.
		run("Staff /mur", "quit Staff");
		assertTrue(run(STAFF).contains("les items ont étè récupérer"));
		assertTrue(run("Staff look").contains("\n0: DIAMOND x3\n"));
		run("quit Staff");
		assertEquals("", run(STAFF));
		assertFalse(run("Staff look").contains("DIAMOND"));
	}

	@Test
	void serverReloadTakesPlayersOutOfTheInterface() {
		// Bob's /reload first goes through the preprocess listener, so Staff leaves the interface
		// and gets the diamond back before the plug-in restarts; /mur then works again.
		run(STAFF, "join Bob", "give Staff DIAMOND", "Staff /mur");
		assertTrue(run("Bob /reload").contains("Staff < Succés, vous avez bien quittez l'interface!"));
		assertEquals("SURVIVAL at 0.0 0.0 0.0, sees [Bob]\n0: DIAMOND x1\nopen Crafting\n", run("Staff look"));
		assertTrue(run("Bob look").contains("sees [Staff]"));
		assertTrue(run("Staff /mur").contains("Staff < Succés, vous avez bien rejoint l'interface!"));
	}
}
