// Stand-in for the Bukkit API and a Minecraft server that runs typed lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	private static JavaPlugin plugin;
	private static PluginManager pluginManager;
	private static Map<?, ?> commands;
	private static final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private static final CommandSender console = message -> System.out.println("[console] " + message);

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static void main(String[] args) throws Exception {
		start(new File("."), args);
		final Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			type(in.nextLine());
		}
	}

	public static void start(File folder, String... others) throws Exception {
		final Map<?, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		final String name = (String) description.get("name");
		players.clear();
		pluginManager = new PluginManager();
		for (String other : others) {
			pluginManager.plugins.put(other, new JavaPlugin());
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + name);
		pluginManager.plugins.put(name, plugin);
		commands = (Map<?, ?>) description.get("commands");
		plugin.onEnable();
	}

	public static Player player(String name) {
		return players.get(name);
	}

	public static void type(String line) throws Exception {
		final String[] words = line.split(" ");
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
		} else if (words[0].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
			players.remove(words[1]);
		} else if (words[1].startsWith("/")) {
			final CommandSender sender = words[0].equals("console") ? console : player(words[0]);
			final String label = words[1].substring(1);
			// Labels missing from plugin.yml's commands are dropped silently, with no alias lookup
			// or unknown-command reply as on a real server.
			if (commands.containsKey(label)) {
				// The returned flag is ignored, whereas Bukkit sends the command's usage text when
				// onCommand returns false.
				plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
			}
		} else if (words[1].equals("click")) {
			pluginManager.callEvent(new PlayerInteractEntityEvent(player(words[0]), player(words[2])));
		} else if (words[1].equals("hold")) {
			player(words[0]).heldSlot = Integer.parseInt(words[2]);
		}
	}

}
