// Stand-in for the Bukkit API: only the members this project calls.
package org.bukkit.command;

// A command that a plugin's plugin.yml registers.
public class Command {
}
