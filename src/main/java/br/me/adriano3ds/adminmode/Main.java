/*
 * Runs the admin, invis and vis commands and holds the state that the Events listener reads: the
 * admin-mode list, the hidden list, the chat prefix and the info stick. getPermissionLevel decides
 * visibility, so a player is hidden only from online players of lower level. Events applies the
 * same rule to players who join later. /admin switches admin mode on or off together with game
 * mode, hiding and the stick, while /invis and /vis switch hiding alone.
 */
package br.me.adriano3ds.adminmode;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public ArrayList<Player> adminmode = new ArrayList<Player>();
	public ArrayList<Player> hided = new ArrayList<Player>();
	public String prefix = ChatColor.GRAY + "[" + ChatColor.RED + "AdminMode" + ChatColor.GRAY + "]" + ChatColor.WHITE;
	/**
	 * Built during field initialisation, which sets the listener's static plugin reference before
	 * onEnable registers it.
	 */
	Events events = new Events(this);
	public ItemStack stickofinfo = new ItemStack(Material.STICK);
	/**
	 * Set in onEnable from whether a plugin named "Warning System" is loaded; it controls whether
	 * the info stick also shows a warnings count.
	 */
	public boolean warningSystem = false;
	
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(events, this);
		final ItemMeta meta = stickofinfo.getItemMeta();
		meta.addEnchant(Enchantment.LUCK, 1, true);
		meta.setDisplayName(ChatColor.RED + "Stick of Info");
		final List<String> lore = new ArrayList<String>();
		lore.add("Right click a Player to get some info of them");
		meta.setLore(lore);
		stickofinfo.setItemMeta(meta);
		if(Bukkit.getPluginManager().getPlugin("Warning System") != null) {
			this.warningSystem = true;
		} else {
			this.warningSystem = false;
		}
		
		
	}

	public void onDisable() {

	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("admin")) {
			if (sender instanceof Player) {
				// The lists hold the same Player objects added here, so contains on the sender
				// finds a player who entered admin mode earlier.
				if (!(adminmode.contains(sender))) {
					final Player p = (Player) sender;
					final int playerLevel = getPermissionLevel(p);
					for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
						final int onlineLevel = getPermissionLevel(onlinePlayer);
						// Players at the same level as the sender keep seeing them, because only
						// strictly lower levels are hidden.
						if (onlineLevel<playerLevel) {
							onlinePlayer.hidePlayer(p);
						}
					}
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(prefix + " You have been joined in admin mode");
					p.sendMessage(prefix + " You have been hided from players under permission level " + playerLevel);

					adminmode.add(p);
					// The guard stops a duplicate entry when the player was already hidden through
					// /invis.
					if (!(hided.contains(p))) {
						hided.add(p);
					}
					p.getInventory().addItem(stickofinfo);

					return true;
				} else {
					adminmode.remove(sender);
					// Leaving admin mode also ends hiding, even hiding started with /invis, and
					// every online player is shown the sender again.
					hided.remove(sender);
					for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
						onlinePlayer.showPlayer((Player) sender);
					}
					final Player p = (Player) sender;
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(prefix + " You have left the admin mode");
					p.sendMessage(prefix + " You appeared to all");
					// Takes the stick back by matching it against the stickofinfo stack given on
					// entry.
					p.getInventory().remove(stickofinfo);

					return true;
				}
			} else {
				sender.sendMessage(prefix + " You must be a Player");
			}
			// A non-player sender only gets the message, and true is still returned so Bukkit
			// shows no usage text.
			return true;
		} else if (command.getName().equalsIgnoreCase("invis")) {
			if (sender instanceof Player) {
				final Player p = (Player) sender;
				if (!(hided.contains(p))) {
					final int playerLevel = getPermissionLevel(p);
					for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
						final int onlineLevel = getPermissionLevel(onlinePlayer);
						if (onlineLevel<playerLevel) {
							onlinePlayer.hidePlayer(p);
						}
					}
					p.sendMessage(prefix + " You have been hided from players under permission level " + playerLevel);
					hided.add(p);
					return true;
				} else {
					p.sendMessage(prefix + " You already invisible, use '/vis' to be visible again");
				}
			} else {
				sender.sendMessage(prefix + " You must be a Player");
			}
			return true;
		} else if (command.getName().equalsIgnoreCase("vis")) {
			if (sender instanceof Player) {
				final Player p = (Player) sender;
				if (hided.contains(p)) {
					for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
						onlinePlayer.showPlayer(p);
					}
					p.sendMessage(prefix + " You have appeared to all");
					hided.remove(p);

					return true;
				} else {
					p.sendMessage(prefix + " You already visible, use '/invis' to be invisible");
				}
			} else {
				sender.sendMessage(prefix + " You must be a Player");
			}
			return true;
		}
		// Returning false tells Bukkit this method did not handle the command.
		return false;
	}

	/**
	 * The tiers are checked in order (mod, modplus, admin, owner), and the first missing tier
	 * stops the count. So a player with adminmode.admin and adminmode.owner but not adminmode.mod
	 * gets 0, and one with only mod and modplus gets 2.
	 */
	public int getPermissionLevel(Player p) {
		if (p.hasPermission("adminmode.mod")) {
			if (p.hasPermission("adminmode.modplus")) {
				if (p.hasPermission("adminmode.admin")) {
					if (p.hasPermission("adminmode.owner")) {
						return 4;
					} else {
						return 3;
					}
				} else {
					return 2;
				}
			} else {
				return 1;
			}
		} else {
			return 0;
		}
	}

}
