// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender, Entity {

	private final String name;
	private final Collection<String> permissions;
	private final Set<Player> hidden = new HashSet<Player>();
	private final Inventory inventory;
	public int heldSlot;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		this.inventory = new Inventory(name);
	}

	private void print(String text) {
		System.out.println("[" + name + "] " + text);
	}

	public String getName() {
		return name;
	}

	/**
	 * Only names in the join line count; Bukkit also applies op status and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		print(message);
	}

	public void hidePlayer(Player player) {
		if (hidden.add(player)) {
			print("no longer sees " + player.getName());
		}
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player)) {
			print("sees " + player.getName());
		}
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		print("game mode " + mode);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		final ItemStack item = inventory.slots[heldSlot];
		return item != null ? item : new ItemStack(Material.AIR);
	}

	public void openInventory(Inventory opened) {
		print("opens " + opened);
	}

	/**
	 * Fixed here, as are experience, level and food below; Bukkit reports live values.
	 */
	public double getHealth() {
		return 20;
	}

	public float getExp() {
		return 0;
	}

	public int getLevel() {
		return 0;
	}

	public int getFoodLevel() {
		return 20;
	}

}
