// Stand-in for the Bukkit API: only the members this project calls.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public interface Server {
	Logger getLogger();

	CommandSender getConsoleSender();

	PluginManager getPluginManager();
}
