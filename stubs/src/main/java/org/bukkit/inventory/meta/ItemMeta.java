// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Set<Enchantment> enchants = new HashSet<Enchantment>();

	/**
	 * Ignores level and limit flag, which Bukkit's meta stores and enforces.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelLimit) {
		enchants.add(enchantment);
	}

	public boolean hasEnchant(Enchantment enchantment) {
		return enchants.contains(enchantment);
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

}
