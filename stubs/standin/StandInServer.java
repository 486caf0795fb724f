// Stand-in for a Minecraft server, which is not rebuilt here: it loads the plug-in that plugin.yml
// names, then reads console lines until the input ends and prints what each sender is sent:
//   join NAME            NAME comes online at level 0
//   level NAME N         sets NAME's level; a change fires PlayerLevelChangeEvent
//   NAME /cmd args...    online player NAME types /cmd
//   cmd args...          the console types cmd
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, OnlinePlayer> players = new HashMap<>();
	private final CommandSender console = message -> print("", message);
	private final Map<String, Map<String, String>> commands;
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public StandInServer(PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		new StandInServer(System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void run(BufferedReader in) throws IOException, ReflectiveOperationException {
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			OnlinePlayer player = getPlayer(words[0].equals("level") && words.length > 1 ? words[1] : words[0]);
			if (words[0].isEmpty()) {
				continue;
			} else if (words.length == 2 && words[0].equals("join")) {
				players.put(words[1].toLowerCase(), new OnlinePlayer(words[1]));
			} else if (words.length == 3 && words[0].equals("level") && player != null && words[2].matches("\\d+")) {
				int level = Integer.parseInt(words[2]);
				if (level != player.level) {
					player.level = level;
					pluginManager.callEvent(new PlayerLevelChangeEvent(player, level));
				}
			} else if (words.length > 1 && words[1].startsWith("/") && player != null) {
				dispatch(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else {
				dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		for (Map.Entry<String, Map<String, String>> command : commands.entrySet()) {
			if (command.getKey().equalsIgnoreCase(label)) {
				// Only the command names listed under commands in plugin.yml are matched, ignoring
				// case; unlike Bukkit, any aliases listed there are not looked up.
				if (!plugin.onCommand(sender, new Command(command.getKey()), label, args)) {
					sender.sendMessage(command.getValue().get("usage").replace("<command>", label));
				}
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	/** Prints each line of the message behind the prefix, with the colour codes taken out. */
	private void print(String prefix, String message) {
		for (String line : message.split("\n", -1)) {
			out.println(prefix + line.replaceAll("\u00A7.", ""));
		}
	}

	@Override
	public OnlinePlayer getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	class OnlinePlayer implements Player {

		private final String name;
		private int level;

		OnlinePlayer(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			print("[" + name + "] ", message);
		}

		@Override
		public String getDisplayName() {
			return name;
		}

		@Override
		public int getLevel() {
			return level;
		}

		@Override
		public int getExpToLevel() {
			return level <= 15 ? 2 * level + 7 : level <= 30 ? 5 * level - 38 : 9 * level - 158;
		}
	}
}
