/*
 * Starts DisableMe through StandInServer beside two placeholder plugins, Alpha and Beta, and
 * checks every printed line against fixed text, each colour code included. Server log lines and
 * the plugin's replies share one buffer, in the order they happen. send empties the buffer before
 * each dispatch, so one assertion covers exactly one command.
 */
package me.Lannovik.disableme;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DisableMeTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	// The plugin as loaded by this folder's plugin.yml; the output holds the server's log too.
	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(new PrintStream(out, true), "target/classes", "Alpha", "Beta");
	}

	private String send(String line) {
		out.reset();
		// dispatch lowercases only the command word; the arguments keep their case, so the plugin
		// name Alpha reaches the plugin exactly as typed.
		server.dispatch(line);
		return out.toString();
	}

	@Test
	void isEnabledAndDisabledWithTheServerLoggingBoth() throws Exception {
		assertEquals("Enabling DisableMe\n[DisableMe] DisableMe enabling...\n[DisableMe] DisableMe enabled.\n"
				+ "Enabling Alpha\nEnabling Beta\n", out.toString());
		out.reset();
		// The reader holds only stop, so run dispatches nothing and goes straight to disabling all
		// plugins in creation order.
		server.run(new BufferedReader(new StringReader("stop\n")));
		assertEquals("Disabling DisableMe\n[DisableMe] DisableMe disabling...\n[DisableMe] DisableMe disabled.\n"
				+ "Disabling Alpha\nDisabling Beta\n", out.toString());
	}

	@Test
	void answersHelpWithNoArguments() {
		assertEquals(ChatColor.RED + "DisableMe help:\n" + ChatColor.GREEN + "- disableMe disable | Disables all plugins.\n"
				+ ChatColor.BLUE + "- disableMe enable | Enables all plugins.\n" + ChatColor.YELLOW + "- disableMe disable <plugin> | Disables selected plugin.\n"
				+ ChatColor.AQUA + "- disableMe enable <plugin> | Enables selected plugin.\n", send("disableme"));
	}

	@Test
	void disablesEveryOtherPluginThenEnablesThemAgain() {
		// The plugin leaves itself enabled while disabling the rest; if it did not, dispatch would
		// drop the following enable command.
		assertEquals("Disabling Alpha\nDisabling Beta\n" + ChatColor.BLUE + "All Plugins disabled.\n", send("disableme disable"));
		assertEquals("Enabling Alpha\nEnabling Beta\n" + ChatColor.GREEN + "All Plugins enabled.\n", send("disableme enable"));
	}

	@Test
	void refusesAPlayerAndAnswersInvalidArguments() {
		assertEquals("[Player] " + ChatColor.RED + "This command must be sent by the console!\n", send("/disableme disable"));
		// An unknown argument still reaches the plugin, because disableme is a registered command,
		// so this reply is not the server's Unknown command line.
		assertEquals(ChatColor.DARK_RED + "Invalid arguments\n", send("disableme foo"));
	}

	@Test
	void disablesAndEnablesOnePluginByNameOrAnswersNotFound() {
		assertEquals("Disabling Alpha\n" + ChatColor.BLUE + "The Plugin Alpha is now disabled.\n", send("disableme disable Alpha"));
		// Alpha was disabled by the line before, so the server logs Enabling Alpha; a plugin
		// already enabled would get no log line from the server.
		assertEquals("Enabling Alpha\n" + ChatColor.LIGHT_PURPLE + "The Plugin Alpha is now enabled.\n", send("disableme enable Alpha"));
		// Gamma is never created, so the server finds no plugin of that name for either command.
		String notFound = ChatColor.RED + "That Plugin was not Found in the Plugins Folder\n";
		assertEquals(notFound, send("disableme disable Gamma"));
		assertEquals(notFound, send("disableme enable Gamma"));
	}
}
