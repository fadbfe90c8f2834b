/*
 * A Bukkit plugin that lets the server console turn other plugins off or on, either all at once or
 * one by name. The enable and disable hooks only log. onCommand first checks that the sender is
 * the console, then branches on the first argument. With no arguments it prints help; with only
 * "disable" or "enable" it acts on every loaded plugin except the one named "DisableMe"; with a
 * second argument it looks that plugin up by name.
 */
package me.Lannovik.disableme;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class DisableMe extends JavaPlugin {
	Logger log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {
		this.log.info("[DisableMe] DisableMe enabling...");
	    this.log.info("[DisableMe] DisableMe enabled.");
	}

	@Override
	public void onDisable() {
		this.log.info("[DisableMe] DisableMe disabling...");
	    this.log.info("[DisableMe] DisableMe disabled.");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// This compares object identity with the console sender, so players and command blocks get
		// the refusal at the bottom instead.
		if(sender == this.getServer().getConsoleSender()) {
			if(args.length == 0) {
				sender.sendMessage(new String[] { ChatColor.RED + "DisableMe help:",
						ChatColor.GREEN + "- disableMe disable | Disables all plugins.",
						ChatColor.BLUE + "- disableMe enable | Enables all plugins.", 
						ChatColor.YELLOW + "- disableMe disable <plugin> | Disables selected plugin.", 
						ChatColor.AQUA + "- disableMe enable <plugin> | Enables selected plugin." });
			} else if (args[0].equals("disable")) {
				if (args.length == 1) {
					for (Plugin p : this.getServer().getPluginManager().getPlugins()) {
						// Skipping itself by name keeps this plugin, and so its command, active,
						// which lets "enable" undo a full "disable".
						if(!p.getName().equals("DisableMe")) {
							this.getServer().getPluginManager().disablePlugin(p);
						}
					}
					sender.sendMessage(ChatColor.BLUE + "All Plugins disabled.");
					return true;
				} 
				try {
					// getPlugin gives null for an unknown name, such as "disable Foo" with no Foo
					// loaded. Any exception from the lookup or the disable call falls to the catch
					// and gives the not-found message.
					this.getServer().getPluginManager().disablePlugin(this.getServer().getPluginManager().getPlugin(args[1]));
					sender.sendMessage(ChatColor.BLUE + "The Plugin " + args[1] + " is now disabled.");
				} catch (Exception exc) {
					sender.sendMessage(ChatColor.RED + "That Plugin was not Found in the Plugins Folder");
				}
			} else if (args[0].equals("enable")) {
				if (args.length == 1) {
					for (Plugin p : this.getServer().getPluginManager().getPlugins()) {
						if(!p.getName().equals("DisableMe")) {
							this.getServer().getPluginManager().enablePlugin(p);
						}
					}
					sender.sendMessage(ChatColor.GREEN + "All Plugins enabled.");
					return true;
				}
				try {
					this.getServer().getPluginManager().enablePlugin(this.getServer().getPluginManager().getPlugin(args[1]));
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "The Plugin " + args[1] + " is now enabled.");
				} catch (Exception exc) {
					sender.sendMessage(ChatColor.RED + "That Plugin was not Found in the Plugins Folder");
				}
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "Invalid arguments");
			}
		} else {
			sender.sendMessage(ChatColor.RED + "This command must be sent by the console!");
		}
		// Every path returns true, so Bukkit never prints the command's usage text.
		return true;
	}
}
