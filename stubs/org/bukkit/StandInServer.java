// Stand-in für einen Minecraft-Server: lädt das Plugin aus seiner plugin.yml und nimmt Befehle von der Konsole.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private final JavaPlugin plugin;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final CommandSender console = message -> System.out.println(message);

	/**
	 * Startet den Server mit dem gegebenen plugins-Ordner und aktiviert das Plugin
	 */
	public StandInServer(File pluginsFolder) throws Exception {
		pluginsFolder.mkdirs();
		Map<String, Object> description;
		try(InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand((String) name));
		}
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(pluginsFolder, name), commands);
		plugin.setEnabled(true);
	}

	/**
	 * Führt eine Zeile der Konsole aus
	 * @return false bei stop
	 */
	public boolean line(String line) {
		String[] words = line.trim().split("\\s+");
		if(words[0].equals("stop")) {
			plugin.setEnabled(false);
			return false;
		} else if(words[0].equals("join") && words.length == 2) {
			Bukkit.players.put(words[1], new OnlinePlayer(words[1]));
			// Only joins in this run count for hasPlayedBefore; a Bukkit server remembers players
			// from saved player data.
			Bukkit.played.add(Bukkit.uuid(words[1]));
		} else if(words[0].equals("quit") && words.length == 2) {
			Bukkit.players.remove(words[1]);
		} else if(words[0].startsWith("/")) {
			command(console, words);
		} else if(Bukkit.getPlayer(words[0]) != null && words.length > 1 && words[1].startsWith("/")) {
			command(Bukkit.getPlayer(words[0]), Arrays.copyOfRange(words, 1, words.length));
		}
		return true;
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1).toLowerCase();
		PluginCommand command = commands.get(label);
		if(command == null) {
			sender.sendMessage("Unbekannter Command: /" + label);
		} else {
			// The result is ignored, whereas Bukkit sends the usage text from plugin.yml when the
			// executor returns false.
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
		} while(server.line(line == null ? "stop" : line));
	}

	private static class OnlinePlayer implements Player {

		private final String name;

		OnlinePlayer(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public UUID getUniqueId() {
			return Bukkit.uuid(name);
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}
	}
}
