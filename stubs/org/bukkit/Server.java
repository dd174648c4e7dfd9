// Stand-in for a Minecraft server: it loads the plugin that plugin.yml names, then runs console lines.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here; Bukkit's Server is an interface.
 */
public class Server {
	public final PrintStream out;
	public final File dataFolder;
	private final Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Player> online = new HashMap<>();
	private final JavaPlugin plugin;

	public Server(File folder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		dataFolder = new File(folder, (String) description.get("name"));
		Bukkit.server = this;
		// Only onEnable runs here; Bukkit calls onLoad before it and onDisable at shutdown, which
		// this stub never does.
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		out.println("Enabled " + dataFolder.getName());
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File("plugins"), System.out);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.console(in.nextLine());
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	// A line: "/command args" for the console, "Name /command args" for a player, or "Name EventClass [chat message]".
	public void console(String line) {
		if (line.isBlank()) {
			return;
		}
		try {
			String[] words = line.trim().split(" +");
			int at = words[0].startsWith("/") ? 0 : 1;
			CommandSender sender = at == 0 ? new CommandSender() : players.computeIfAbsent(words[0], Player::new);
			String[] rest = Arrays.copyOfRange(words, at + 1, words.length);
			if (words[at].startsWith("/")) {
				command(sender, words[at].substring(1), rest);
				return;
			}
			Player player = (Player) sender;
			PlayerEvent event = (PlayerEvent) Class.forName("org.bukkit.event.player." + words[at]).getConstructor().newInstance();
			event.player = player;
			if (event instanceof AsyncPlayerChatEvent chat) {
				chat.message = String.join(" ", rest);
			}
			boolean join = event instanceof PlayerJoinEvent;
			if (join) {
				online.put(player.getName(), player);
			}
			pluginManager.callEvent(event);
			player.playedBefore |= join;
			if (event instanceof PlayerQuitEvent) {
				online.remove(player.getName());
			}
		} catch (Exception e) {
			out.println("Error: " + e);
		}
	}

	private void command(CommandSender sender, String label, String[] args) {
		Map<String, Map<String, Object>> commands = (Map) description.get("commands");
		for (String name : commands.keySet()) {
			if (name.equals(label) || ((List<?>) commands.get(name).get("aliases")).contains(label)) {
				if (!plugin.onCommand(sender, new Command(name), label, args)) {
					sender.sendMessage(((String) commands.get(name).get("usage")).replace("<command>", label));
				}
				return;
			}
		}
	}
}
