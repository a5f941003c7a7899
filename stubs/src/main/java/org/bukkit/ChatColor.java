// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {

	GRAY, RED, WHITE;

	public String toString() {
		return "\u00a7" + "7cf".charAt(ordinal());
	}

}
