/*
 * A server command handler that lets only the console disable or enable other loaded plugins,
 * either all at once or one by name. With no arguments it prints a help list. The first argument
 * picks "disable" or "enable", and an optional second argument names a single plugin. Loading and
 * unloading only write fixed log lines to the logger named "Minecraft".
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
	Logger log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable()
	{
		log.info("[DisableMe] DisableMe is being ENABLED!");
		log.info("[DisableMe] DisableMe has been ENABLED!");
	}

	@Override
	public void onDisable()
	{
		log.info("[DisableMe] DisableMe is being DISABLED!");
		log.info("[DisableMe] DisableMe has been DISABLED!");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// This is an identity check against the server's console sender, so players and any other
		// sender fall through to the refusal message below.
		if (sender == this.getServer().getConsoleSender())
		{
			if (args.length == 0)
			{
				sender.sendMessage(new String[]{ ChatColor.RED + "DisableMe help:",
						ChatColor.GOLD + "- disableMe disable | Disables all plugins.",
						ChatColor.RED + "- disableMe enable | Enables all plugins.",
						ChatColor.GOLD + "- disableMe disable <plugin> | Disables selected plugin.",
						ChatColor.RED + "- disableMe enable <plugin> | Enables selected plugin."
				});
			}
			else if (args[0].equals("disable"))
			{
				if (args.length == 1)
				{
					// The loop skips any plugin named "DisableMe", so this handler stays enabled
					// to receive a later "enable".
					for (Plugin p : this.getServer().getPluginManager().getPlugins())
						if (!p.getName().equals("DisableMe")) this.getServer().getPluginManager().disablePlugin(p);
					sender.sendMessage(ChatColor.BLUE + "All Plugins disabled.");
					return true;
				}
				// Any exception from looking up or disabling args[1] is reported as the plugin not
				// being found. Arguments after args[1] are ignored.
				try
				{
					this.getServer().getPluginManager().disablePlugin(this.getServer().getPluginManager().getPlugin(args[1]));
					sender.sendMessage(ChatColor.GOLD + "The Plugin " + args[1] + " is now disabled.");
				}
				catch (Exception exc)
				{
					sender.sendMessage(ChatColor.GREEN + "That Plugin was not Found in the Plugins Folder");
				}
			}
			else if (args[0].equals("enable"))
			{
				if (args.length == 1)
				{
					for (Plugin p : this.getServer().getPluginManager().getPlugins())
						if (!p.getName().equals("DisableMe")) this.getServer().getPluginManager().enablePlugin(p);
					sender.sendMessage(ChatColor.RED + "All Plugins enabled.");
					return true;
				}
				try
				{
					this.getServer().getPluginManager().enablePlugin(this.getServer().getPluginManager().getPlugin(args[1]));
					sender.sendMessage(ChatColor.RED + "The Plugin " + args[1] + " is now enabled.");
				}
				catch (Exception exc)
				{
					sender.sendMessage(ChatColor.GREEN + "That Plugin was not Found in the Plugins Folder");
				}
			}
			else sender.sendMessage(ChatColor.GREEN + "Invalid arguments");
		}
		else sender.sendMessage(ChatColor.GOLD + "This command must be sent by the console!");
		// Every path returns true, so the server never shows the command's usage text itself.
		return true;
	}
}
