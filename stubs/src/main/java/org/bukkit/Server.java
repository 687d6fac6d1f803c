// Stand-in for a Bukkit server (not the real one): loads the plug-in of plugin.yml, enables it, then reads lines
// from standard input (see the README) and prints what players get and each change the plug-in makes.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<String, World> worlds = new HashMap<>();
	final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		// Each new Server replaces the one Bukkit answers from, whereas Bukkit.setServer refuses a
		// second server.
		Bukkit.server = this;
		world("world");
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
		server.print("Server stopped");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void print(String line) {
		out.println(line);
	}

	public void enable() throws Exception {
		// Loads only the plug-in named by plugin.yml on the class path, where Bukkit loads each
		// jar in its plugins folder.
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			e.printStackTrace(out);
		}
	}

	public void run(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].startsWith("/")) {
				dispatch(console, line.trim().substring(1));
			} else if (words[0].equals("join")) {
				Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length), new Location(world("world"), 0, 64, 0));
				// Keyed by the lowercased whole name, so getPlayer matches only full names, where
				// Bukkit also accepts the start of a name.
				players.put(words[1].toLowerCase(), player);
				PlayerJoinEvent event = new PlayerJoinEvent(player);
				pluginManager.callEvent(event);
				broadcast(event.getJoinMessage());
			} else if (words[0].equals("move")) {
				player(words[1]).teleport(new Location(world(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
			} else if (words[0].equals("damage")) {
				EntityDamageEvent event = new EntityDamageEvent(player(words[1]));
				pluginManager.callEvent(event);
				print("damage to " + words[1] + (event.isCancelled() ? " cancelled" : " taken"));
			} else if (words[0].equals("ping")) {
				ServerListPingEvent event = new ServerListPingEvent();
				pluginManager.callEvent(event);
				print("MOTD: " + event.getMotd());
			} else if (words[0].equals("quit")) {
				PlayerQuitEvent event = new PlayerQuitEvent(player(words[1]));
				pluginManager.callEvent(event);
				players.remove(words[1].toLowerCase());
				broadcast(event.getQuitMessage());
			} else if (words.length > 1 && words[1].startsWith("/")) {
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player(words[0]), line.trim().substring(words[0].length()).trim());
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					dispatch(event.getPlayer(), event.getMessage().substring(1));
				}
			} else if (!line.isBlank()) {
				print("Unknown line: " + line);
			}
		} catch (Exception e) {
			e.printStackTrace(out);
		}
	}

	private Player player(String name) {
		Player player = Bukkit.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private World world(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void broadcast(String message) {
		if (message != null) {
			players.values().forEach(player -> player.sendMessage(message));
			console.sendMessage(message);
		}
	}
}
