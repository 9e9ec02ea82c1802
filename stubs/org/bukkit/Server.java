// Stand-in for a Bukkit server with Vault: loads the plug-in that plugin.yml names and runs
// the lines of standard input, "NAME COMMAND [ARGS...]" or "NAME move X Y Z [WORLD]", as its players.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final JavaPlugin plugin;
	private final Map<?, ?> commands;
	private final ServicesManager services = new ServicesManager();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	public Server(File dataFolder) throws Exception {
		services.register(Economy.class, new Economy());
		Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, dataFolder);
		plugin.onEnable();
	}

	public ServicesManager getServicesManager() {
		return services;
	}

	/**
	 * An unknown name creates and keeps a new world here, whereas Bukkit's getWorld returns null.
	 */
	public World getWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	/**
	 * Any name gives a player here, created at 0 64 0 in "world" on first use, whereas Bukkit
	 * returns null for a player who is not online.
	 */
	public Player getPlayer(String name) {
		return players.computeIfAbsent(name, player -> new Player(player, new Location(getWorld("world"), 0, 64, 0, 0, 0)));
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length < 2) {
			return;
		}
		CommandSender sender = words[0].equals("console") ? new CommandSender("console") : getPlayer(words[0]);
		String[] args = Arrays.copyOfRange(words, 2, words.length);
		if (words[1].equals("move") && sender instanceof Player) {
			Player player = (Player) sender;
			World world = args.length > 3 ? getWorld(args[3]) : player.getWorld();
			player.teleport(new Location(world, Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]), 0, 0));
		} else if (commands.containsKey(words[1])) {
			plugin.onCommand(sender, new Command(words[1]), words[1], args);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "plugins/VaultHomes"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
		server.plugin.onDisable();
	}
}
