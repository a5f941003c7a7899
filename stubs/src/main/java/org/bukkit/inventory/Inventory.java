// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {

	private final String holder;
	public final ItemStack[] slots = new ItemStack[36];

	public Inventory(String holder) {
		this.holder = holder;
	}

	/**
	 * Never merges stacks, unlike Bukkit; drops the item when full.
	 */
	public void addItem(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				slots[i] = item;
				return;
			}
		}
	}

	public void remove(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (item.equals(slots[i])) {
				slots[i] = null;
			}
		}
	}

	public String toString() {
		String text = holder + "'s inventory:";
		for (ItemStack item : slots) {
			if (item != null) {
				text += " " + item;
			}
		}
		return text;
	}

}
