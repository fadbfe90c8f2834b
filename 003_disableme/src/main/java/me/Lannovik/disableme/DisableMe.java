/*
 * Bukkit plugin that logs its own start and stop and answers a console-only command: with no
 * arguments it prints help, and "disable" or "enable" switches every other loaded plugin off or on
 * through the server's plugin manager.
 */
package me.Lannovik.disableme;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class DisableMe extends JavaPlugin
{
	/**
	 * Uses the shared server logger, so each message carries a "[DisableMe]" prefix to mark its
	 * source.
	 */
	Logger log = Logger.getLogger("Minecraft");
	
	@Override
	public void onEnable()
	{
		log.info("[DisableMe] DisableMe enabling...");
		
		log.info("[DisableMe] DisableMe enabled.");
	}
	
	@Override
	public void onDisable()
	{
		log.info("[DisableMe] DisableMe disabling...");
		
		log.info("[DisableMe] DisableMe disabled.");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// Compares by identity with the console sender, so players and command blocks get the red
		// refusal.
		if (sender != getServer().getConsoleSender())
			sender.sendMessage(ChatColor.RED + "This command must be sent by the console!");
		else if (args.length == 0)
		{
			sender.sendMessage(new String[]
			{
				"DisableMe help:",
				"- disableMe disable | Disables all plugins.",
				"- disableMe enable | Enables all plugins."
			});
		}
		else if ("disable".equals(args[0]))
		{
			// Plugins named DisableMe are skipped, which keeps this plugin and its command running
			// so the enable branch can still be reached.
			for (Plugin p : getServer().getPluginManager().getPlugins())
				if (!"DisableMe".equals(p.getName()))
					getServer().getPluginManager().disablePlugin(p);
			sender.sendMessage("Plugins disabled.");
		}
		else if ("enable".equals(args[0]))
		{
			// every plugin except this one
			for (Plugin p : getServer().getPluginManager().getPlugins())
				if (!"DisableMe".equals(p.getName()))
					getServer().getPluginManager().enablePlugin(p);
			sender.sendMessage("Plugins enabled.");
		}
		else
			sender.sendMessage("Invalid arguments.");
		// Returning true on every branch, errors included, stops Bukkit from also printing the
		// command's usage text.
		return true;
	}
}
