// Stand-in for the Bukkit API: only the members this project calls.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), GOLD('6'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	// The colour code that goes before chat text.
	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
