/*
 * A Bukkit plugin that logs its enable and disable and lets only the server console disable or
 * re-enable every other loaded plugin; other senders get a red refusal, and no arguments print
 * help.
 */
package me.Lannovik.disableme;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class DisableMe extends JavaPlugin {
	
	Logger log = getServer().getLogger();
	
	public void onEnable() {
		log.info("[DisableMe] DisableMe enabling...");
		log.info("[DisableMe] DisableMe enabled.");
	}
	
	public void onDisable() {
		log.info("[DisableMe] DisableMe disabling...");
		log.info("[DisableMe] DisableMe disabled.");
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Only the console passes this identity check, so players cannot run it.
		if (sender == getServer().getConsoleSender()) {
			if (args.length == 0) {
				sender.sendMessage(new String[] {
						"DisableMe help:",
						"- disableMe disable | Disables all plugins.",
						"- disableMe enable | Enables all plugins."
				});
			} else {
				if ("disable".equals(args[0])) {
					for (Plugin p : getServer().getPluginManager().getPlugins()) {
						// Skipping itself by name keeps this command alive to re-enable the rest
						// later.
						if (!"DisableMe".equals(p.getName())) getServer().getPluginManager().disablePlugin(p);
					}
					sender.sendMessage("Plugins disabled.");
					return true;
				} else if ("enable".equals(args[0])) {
					for (Plugin p : getServer().getPluginManager().getPlugins()) {
						if (!"DisableMe".equals(p.getName())) getServer().getPluginManager().enablePlugin(p);
					}
					sender.sendMessage("Plugins enabled.");
					return true;
				} else {
					sender.sendMessage("Invalid arguments.");
				}
			}
		} else {
			sender.sendMessage(ChatColor.RED + "This command must be sent by the console!");
		}
		// Returning true for help and invalid arguments stops Bukkit from printing the usage
		// message.
		return true;
	}
}
