/*
 * Runs the DisableMe plugin inside StandInServer next to two placeholder plugins, Alpha and Beta,
 * and checks the exact text the server prints: startup and shutdown logs, help, disabling and
 * enabling the others, and the refusals. JUnit makes a new test instance for each test, so each
 * one starts with an empty buffer and a freshly started server.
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
		// Without this reset, the constructor's startup log would come before every answer, so
		// each assertion sees only one command's output.
		out.reset();
		server.dispatch(line);
		return out.toString();
	}

	@Test
	void isEnabledAndDisabledWithTheServerLoggingBoth() throws Exception {
		assertEquals("Enabling DisableMe\n[DisableMe] DisableMe enabling...\n[DisableMe] DisableMe enabled.\n"
				+ "Enabling Alpha\nEnabling Beta\n", out.toString());
		out.reset();
		// Stop disables the plugins in creation order, so DisableMe's lines come before Alpha's
		// and Beta's.
		server.run(new BufferedReader(new StringReader("stop\n")));
		assertEquals("Disabling DisableMe\n[DisableMe] DisableMe disabling...\n[DisableMe] DisableMe disabled.\n"
				+ "Disabling Alpha\nDisabling Beta\n", out.toString());
	}

	@Test
	void answersHelpWithNoArguments() {
		assertEquals("DisableMe help:\n- disableMe disable | Disables all plugins.\n- disableMe enable | Enables all plugins.\n", send("disableme"));
	}

	@Test
	void disablesEveryOtherPluginThenEnablesThemAgain() {
		// No Disabling DisableMe line appears: the plugin stays enabled, and dispatch needs that
		// for the next command to reach it at all.
		assertEquals("Disabling Alpha\nDisabling Beta\nPlugins disabled.\n", send("disableme disable"));
		assertEquals("Enabling Alpha\nEnabling Beta\nPlugins enabled.\n", send("disableme enable"));
	}

	@Test
	void refusesAPlayerAndAnswersInvalidArguments() {
		assertEquals("[Player] " + ChatColor.RED + "This command must be sent by the console!\n", send("/disableme disable"));
		assertEquals("Invalid arguments.\n", send("disableme foo"));
	}
}
