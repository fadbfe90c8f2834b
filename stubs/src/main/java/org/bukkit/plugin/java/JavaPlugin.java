// Stand-in for the Bukkit API: only the members this project calls.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	// Set by the server before it creates a plugin, which holds them before its own fields are set.
	static Server loadingServer;
	static String loadingName;

	private final Server server = loadingServer;
	private final String name = loadingName;
	boolean enabled;

	public Server getServer() {
		return server;
	}

	@Override
	public String getName() {
		return name;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
