// Stand-in for a Minecraft server, the host's part only: loads a built plugin by its plugin.yml, with
// a placeholder plugin per other name, and takes commands from standard input (see dispatch and run).
// Usage: StandInServer <plugin jar or classes folder> [other plugin name ...]
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final Logger logger = Logger.getLogger("Minecraft");
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final CommandSender console;
	private final CommandSender player;
	private final JavaPlugin plugin;

	static class Placeholder extends JavaPlugin {
	}

	// The console's messages and the log go to out.
	@SuppressWarnings("unchecked")
	public StandInServer(PrintStream out, String path, String... others) throws Exception {
		console = out::println;
		player = message -> out.println("[Player] " + message);
		logger.setUseParentHandlers(false);
		// One server at a time owns the log: an earlier one's output no longer gets it.
		for (Handler handler : logger.getHandlers()) logger.removeHandler(handler);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		URLClassLoader loader = new URLClassLoader(new URL[] { Path.of(path).toUri().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		for (String name : ((Map<String, Object>) description.get("commands")).keySet())
			commands.put(name.toLowerCase(), new Command());
		plugin = create((String) description.get("name"), loader.loadClass((String) description.get("main")));
		for (String name : others) create(name, Placeholder.class);
		for (Plugin p : getPlugins()) enablePlugin(p);
	}

	public static void main(String[] args) throws Exception {
		new StandInServer(System.out, args[0], Arrays.copyOfRange(args, 1, args.length))
				.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	private JavaPlugin create(String name, Class<?> type) throws ReflectiveOperationException {
		JavaPlugin.loadingServer = this;
		JavaPlugin.loadingName = name;
		JavaPlugin created = (JavaPlugin) type.getDeclaredConstructor().newInstance();
		plugins.add(created);
		return created;
	}

	// Ends at "stop", or the end of input, and disables every plugin.
	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			if (!line.isBlank()) dispatch(line);
		for (Plugin p : getPlugins()) disablePlugin(p);
	}

	// The console sends a line; a stand-in player one that starts with "/". The first word picks the
	// command, whatever its case; the rest are its arguments.
	public void dispatch(String line) {
		CommandSender sender = line.startsWith("/") ? player : console;
		String[] words = line.substring(sender == player ? 1 : 0).trim().split("\\s+");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) sender.sendMessage("Unknown command: " + words[0]);
		else if (plugin.enabled) plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public CommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	@Override
	public Plugin getPlugin(String name) {
		for (Plugin p : plugins)
			if (p.getName().equals(name)) return p;
		return null;
	}

	@Override
	public void enablePlugin(Plugin plugin) {
		setEnabled((JavaPlugin) plugin, true);
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		setEnabled((JavaPlugin) plugin, false);
	}

	// Throws given null, as a real server does.
	private void setEnabled(JavaPlugin plugin, boolean enabled) {
		if (plugin.enabled == enabled) return;
		logger.info((enabled ? "Enabling " : "Disabling ") + plugin.getName());
		plugin.enabled = enabled;
		if (enabled) plugin.onEnable();
		else plugin.onDisable();
	}
}
