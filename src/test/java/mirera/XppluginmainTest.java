/*
 * Each test feeds console lines to a fresh StandInServer through run, captures everything the
 * server prints, and checks with assertShows that given lines appear together and in order. Player
 * replies carry a "[Name] " prefix and console replies carry none, so one output can be checked
 * for both kinds of sender.
 */
package mirera;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Types console lines into the stand-in server, which loads the plug-in from plugin.yml. */
class XppluginmainTest {

	/**
	 * Expected text of the myxp-list usage message, which the server sends whenever the plug-in's
	 * command handler returns false.
	 */
	private static final String LIST_USAGE = "/myxp-list <-mine|-melt|-kill> <page>";

	/**
	 * A new server is built on every call, so players and levels never carry over between runs or
	 * tests.
	 */
	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new StandInServer(new PrintStream(out, true, StandardCharsets.UTF_8))
				.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * The lines must appear consecutively, each ending in a newline, so order and adjacency are
	 * checked and the last line cannot match a prefix of a longer line; the whole output is the
	 * failure message.
	 */
	private static void assertShows(String output, String... lines) {
		assertTrue(output.contains(String.join("\n", lines) + "\n"), output);
	}

	@Test
	void levelChangeTellsThePlayerTheNewLevel() throws Exception {
		// getExpToLevel gives 2 * 5 + 7 = 17 at level 5.
		assertShows(run("join Steve", "level Steve 5"),
				"[Steve] [MyXp]You are now level 5 and you need 17 Exp, to reach the next level.");
	}

	@Test
	void myxpShowsThePlayersOwnLevel() throws Exception {
		// The reply holds a newline, so it prints as two lines and each gets the player prefix.
		assertShows(run("join Steve", "level Steve 5", "Steve /myxp"),
				"[Steve] [MyXp]You are level 5 and you need 17 Exp ", "[Steve]  for the next level.");
	}

	@Test
	void myxpAtTheConsoleNamesAnOnlinePlayer() throws Exception {
		// "steve" finds Steve because player lookup ignores case; level 16 needs 5 * 16 - 38 = 42
		// Exp; Alex never joined, and the console sends no name.
		String output = run("join Steve", "level Steve 16", "myxp steve", "myxp Alex", "myxp");
		assertShows(output, "Steve is level 16 and need 42 Exp for the next level.",
				"The Player in't online!",
				"This command is only for players", " Use /myxp <Player>");
	}

	@Test
	void myxpNeedCountsEachOre() throws Exception {
		// Level 1 needs 2 * 1 + 7 = 9 Exp; the final console call must be refused because the
		// console is not a player.
		assertShows(run("join Steve", "level Steve 1", "Steve /myxp-need", "myxp-need"),
				"[Steve] [MyXp]You need 9 Exp to reach level 2", "[Steve] For that you need at least:",
				"[Steve] Coal: 5", "[Steve] Lapis: 2", "[Steve] Diamond: 2",
				"This command is only for Players!");
		assertShows(run("join Steve", "level Steve 16", "Steve /myxp-need"),
				"[Steve] Coal: 21", "[Steve] Lapis: 9", "[Steve] Diamond: 6");
	}

	@Test
	void myxpNeedCountsOneOre() throws Exception {
		// KOHLE and diamant give the same answers as coal and diamond, while stone gets the usage
		// line.
		assertShows(run("join Steve", "level Steve 1", "Steve /myxp-need coal", "Steve /myxp-need KOHLE",
				"Steve /myxp-need lapis", "Steve /myxp-need diamond", "Steve /myxp-need diamant",
				"Steve /myxp-need stone"),
				"[Steve] [MyXp]You need at least 5 Coal, to reach level 2.",
				"[Steve] [MyXp]You need at least 5 Coal, to reach level 2.",
				"[Steve] [MyXp]You need at least 2 Lapis, to reach level 2.",
				"[Steve] [MyXp]You need at least 2 Diamond, to reach level 2.",
				"[Steve] [MyXp]You need at least 2 Diamond, to reach level 2.",
				"[Steve] /myxp-need [coal|lapis|diamond]");
		// After level 14, 2 * 14 + 7 = 35 Exp is needed for level 15.
		String output = run("join Steve", "level Steve 16", "Steve /myxp-need coal", "Steve /myxp-need lapis",
				"Steve /myxp-need diamond", "level Steve 14", "Steve /myxp-need lapis");
		assertShows(output, "[Steve] [MyXp]You need at least 21 Coal, to reach level 17.",
				"[Steve] [MyXp]You need at least 9 Lapis, to reach level 17.",
				"[Steve] [MyXp]You need at least 6 Diamond, to reach level 17.");
		// Checked apart from the lines above because the level change comes between them.
		assertShows(output, "[Steve] [MyXp]You need at least 7 Lapis, to reach level 15.");
	}

	@Test
	void myxpListMineHasTwoPages() throws Exception {
		// A missing page and page 3 both fail; the two error texts differ only in the final
		// period, and each is followed by the usage line.
		String output = run("myxp-list -mine 1", "myxp-list -mine 2", "myxp-list -mine", "myxp-list -mine 3");
		assertShows(output, "----Exp with Mining----Page 1----", "Coal: 0-2");
		assertShows(output, "----Exp with Mining----Page 2----", "Mobspawner: 15-43",
				"You have to enter a page between 1 and 2.", LIST_USAGE,
				"You have to enter a page between 1 and 2", LIST_USAGE);
	}

	@Test
	void myxpListMeltHasThreePages() throws Exception {
		// Page 1 is expected to have a different heading spelling from pages 2 and 3.
		String output = run("myxp-list -melt 1", "myxp-list -melt 2", "myxp-list -melt 3", "myxp-list -melt 4");
		assertShows(output, "----Exp wit melting----Page 1----", "Coal: 0,7");
		assertShows(output, "----Exp with Melting----Page 2----", "Diamondore: 1");
		assertShows(output, "----Exp with Melting----Page 3----", "Clay: 0,3",
				"You have to enter a page between 1 and 3");
		// A page out of range for -melt must not be followed by the usage line.
		assertFalse(output.contains(LIST_USAGE), output);
	}

	@Test
	void myxpListKillHasFourPages() throws Exception {
		// Page 5 fails with the page-range error, and myxp-list with no arguments adds a second
		// usage line directly after the first.
		String output = run("myxp-list -kill 1", "myxp-list -kill 2", "myxp-list -kill 3", "myxp-list -kill 4",
				"myxp-list -kill 5", "myxp-list");
		assertShows(output, "----Exp with killing----Page 1/4----", "Chicken: 1-3");
		assertShows(output, "----Exp with killing----Page 2/4----", "Ozelot: 1-3");
		assertShows(output, "----Exp with killing----Page 3/4----", "Cavespider: 1-3");
		assertShows(output, "----Exp with killing----Page 4/4----", "Skeleton: 5");
		assertShows(output, "You have to enter a page between 1 and 4.", LIST_USAGE, LIST_USAGE);
	}
}
