// Stand-in for a Minecraft server: worlds, online players, one plugin, and a console whose lines (see the
// README) become commands and events.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;
import com.pridavex.SC.Main;
import com.pridavex.SC.API.SuperChairsAPI;

public class Server {
	private final Map<String, World> worlds = new HashMap<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { System.out.println("[console] " + message.replaceAll("\u00a7.", "")); }
		public boolean hasPermission(String name) { return true; }
	};
	public PluginDescriptionFile description;
	private JavaPlugin plugin;
	private boolean stopped;

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.run(in.nextLine());
		server.run("stop");
	}

	/** Reads plugin.yml from the classpath, creates the class that main: names and enables it. */
	public static Server start() throws ReflectiveOperationException {
		Server server = Bukkit.server = new Server();
		server.description = new PluginDescriptionFile(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
		server.plugin = (JavaPlugin) Class.forName(server.description.getMain()).getDeclaredConstructor().newInstance();
		server.plugin.onEnable();
		return server;
	}

	public BukkitScheduler getScheduler() { return scheduler; }

	/** plugin.yml's default for a permission: true gives it; op, false or none do not, as no player is an op. */
	public boolean permissionDefault(String name) {
		return description.getPermissions().get(name) instanceof Map<?, ?> permission && Boolean.TRUE.equals(permission.get("default"));
	}

	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		Player p = players.get(w.length > 1 ? w[1] : "");
		switch (w[0]) {
			case "join" -> players.put(w[1], new Player(w[1], new Location(world(w[2]), d(w[3]), d(w[4]), d(w[5]))));
			case "block" -> world(w[1]).getBlockAt(i(w[2]), i(w[3]), i(w[4])).setType(Material.valueOf(w[5]), w.length > 6 ? w[6] : null);
			case "perm" -> p.permissions.put(w[2], Boolean.parseBoolean(w[3]));
			case "hold" -> p.itemInHand = new ItemStack(Material.valueOf(w[2]), i(w[3]));
			case "cmd" -> plugin.onCommand(p == null ? console : p, new Command(w[2]), w[2], Arrays.copyOfRange(w, 3, w.length));
			case "click" -> pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, p.getWorld().getBlockAt(i(w[2]), i(w[3]), i(w[4]))));
			case "sneak" -> {
				p.sneaking = true;
				if (p.isInsideVehicle()) p.teleport(p.getLocation());
				p.sneaking = false;
			}
			case "tp" -> p.teleport(new Location(p.getWorld(), d(w[2]), d(w[3]), d(w[4])));
			case "break" -> {
				pluginManager.callEvent(new BlockBreakEvent(p));
				p.getWorld().getBlockAt(i(w[2]), i(w[3]), i(w[4])).setType(Material.AIR, null);
			}
			case "die" -> pluginManager.callEvent(new PlayerDeathEvent(p));
			case "quit" -> {
				pluginManager.callEvent(new PlayerQuitEvent(p));
				players.remove(w[1]);
			}
			case "tick" -> {
				for (int n = w.length > 1 ? i(w[1]) : 1; n > 0; n--) scheduler.tick();
			}
			case "look" -> {
				Location l = p.getLocation();
				System.out.println(String.format(Locale.ROOT, "%s %s %.2f %.2f %.2f vehicle=%s sitting=%s entities=%d", w[1], l.getWorld().getName(),
						l.getX(), l.getY(), l.getZ(), p.isInsideVehicle() ? p.getVehicle().getType() : "none",
						new SuperChairsAPI((Main) plugin).isSitting(p), l.getWorld().entities.size()));
			}
			case "stop" -> {
				if (!stopped) plugin.onDisable();
				stopped = true;
			}
			default -> System.out.println("Unknown line: " + line);
		}
	}

	private World world(String name) { return worlds.computeIfAbsent(name, World::new); }
	private static double d(String s) { return Double.parseDouble(s); }
	private static int i(String s) { return Integer.parseInt(s); }
}
