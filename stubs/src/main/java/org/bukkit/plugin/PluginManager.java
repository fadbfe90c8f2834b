// Stand-in for the Bukkit API: only the members this project calls.
package org.bukkit.plugin;

public interface PluginManager {
	Plugin[] getPlugins();

	// The plugin of that name, or null.
	Plugin getPlugin(String name);

	void enablePlugin(Plugin plugin);

	void disablePlugin(Plugin plugin);
}
