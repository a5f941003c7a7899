// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public enum Enchantment {
	LUCK
}
