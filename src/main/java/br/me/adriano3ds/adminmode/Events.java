/*
 * Handles player join, quit and right-clicks on other players, working from the lists and helpers
 * of the Main instance passed to the constructor. When a player joins, each player already in the
 * hidden list is hidden from them if they have a lower permission level. When a player quits, they
 * are removed from both lists. In admin mode, right-clicking another player either opens that
 * player's inventory or, with the info stick, prints their stats.
 */
package br.me.adriano3ds.adminmode;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Events implements Listener {

	/**
	 * Static so the handlers can reach the plugin; it is set when Main builds its events field,
	 * which happens before onEnable registers the listener.
	 */
	public static Main plugin;

	public Events(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent evt) {
		for (Player hiddenPlayer : plugin.hided) {
			// The comparison is strict: a level-1 newcomer still sees a hidden level-1 player but
			// not a hidden level-3 one.
			if (plugin.getPermissionLevel(evt.getPlayer())<plugin.getPermissionLevel(hiddenPlayer)) {
				evt.getPlayer().hidePlayer(hiddenPlayer);
			}
		}
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent evt) {
		if (plugin.adminmode.contains(evt.getPlayer())) {
			plugin.adminmode.remove(evt.getPlayer());
		}
		plugin.hided.remove(evt.getPlayer());
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEntityEvent evt) {

		if (evt.getRightClicked() instanceof Player) {
			final Player clicked = (Player) evt.getRightClicked();
			final Player whoclicked = evt.getPlayer();
			if (plugin.adminmode.contains(whoclicked)) {
				// A held stack with amount 0 counts as an empty hand and opens the clicked
				// player's inventory.
				if (whoclicked.getItemInHand().getAmount()==0) {
					whoclicked.openInventory(clicked.getInventory());
				} else if ((whoclicked.getItemInHand().getType() == Material.STICK) && (whoclicked.getItemInHand().hasItemMeta()) && (whoclicked.getItemInHand().getItemMeta().hasDisplayName())) {
					// The stick must carry the same red display name and LUCK enchantment that
					// onEnable gives Main.stickofinfo.
					if (whoclicked.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "Stick of Info")) {
						if (whoclicked.getItemInHand().getItemMeta().hasEnchant(Enchantment.LUCK)) {
							whoclicked.sendMessage(plugin.prefix + " " + clicked.getName() + " health: " + clicked.getHealth());
							whoclicked.sendMessage(plugin.prefix + " " + clicked.getName() + " exp: " + clicked.getExp());
							whoclicked.sendMessage(plugin.prefix + " " + clicked.getName() + " level: " + clicked.getLevel());
							whoclicked.sendMessage(plugin.prefix + " " + clicked.getName() + " gamemode: " + clicked.getGameMode().toString());
							whoclicked.sendMessage(plugin.prefix + " " + clicked.getName() + " food: " + clicked.getFoodLevel());
							whoclicked.sendMessage(plugin.prefix + " " + clicked.getName() + " permission level: " + plugin.getPermissionLevel(clicked));

							if(plugin.warningSystem) {
								// Reads the other plugin's config from its folder beside this
								// plugin's data folder; getInt gives 0 when the player has no
								// warnings key.
								final File f = new File(plugin.getDataFolder().getParentFile() + "/Warning_System", "config.yml");
								final FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(f);
								whoclicked.sendMessage(plugin.prefix + " " + clicked.getName() + " warnings: " + fileConfiguration.getInt("warnings." + clicked.getName()));
							}
						}
					}
				}
			}
		}
	}

}
