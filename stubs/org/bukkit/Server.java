// Stand-in for a Minecraft server with one plugin, and its console.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;
import com.pridavex.SC.Main;
import com.pridavex.SC.API.SuperChairsAPI;

public class Server {
	private final Map<String, World> worlds = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console = message -> System.out.println("[console] " + message.replaceAll("\u00a7.", ""));
	public PluginDescriptionFile description;
	private Main plugin;
	private boolean stopped;

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.run(in.nextLine());
		server.run("stop");
	}

	public static Server start() throws ReflectiveOperationException {
		Server server = Bukkit.server = new Server();
		server.description = new PluginDescriptionFile(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
		server.plugin = (Main) Class.forName(server.description.getMain()).getDeclaredConstructor().newInstance();
		server.plugin.onEnable();
		return server;
	}

	public BukkitScheduler getScheduler() { return scheduler; }

	/**
	 * Bukkit's Server has no such method; here one script line is split on whitespace, its first
	 * word picks the action, and its second word names the player where one is used.
	 */
	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		Player p = players.get(w[w.length > 1 ? 1 : 0]);
		switch (w[0]) {
			case "join" -> players.put(w[1], new Player(w[1], at(world(w[2]), w, 3)));
			case "block" -> at(world(w[1]), w, 2).getBlock().setType(Material.valueOf(w[5]), w.length > 6 ? w[6] : null);
			case "perm" -> p.permissions.put(w[2], Boolean.parseBoolean(w[3]));
			case "hold" -> p.itemInHand = new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3]));
			case "cmd" -> plugin.onCommand(w[1].equals("console") ? console : p, new Command(w[2]), w[2], Arrays.copyOfRange(w, 3, w.length));
			case "click" -> pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, at(p.getWorld(), w, 2).getBlock()));
			// Dismounting is done by teleporting in place, and no toggle-sneak event is fired,
			// unlike a real server.
			case "sneak" -> {
				p.sneaking = true;
				if (p.isInsideVehicle()) p.teleport(p.getLocation());
				p.sneaking = false;
			}
			case "tp" -> p.teleport(at(p.getWorld(), w, 2));
			case "break" -> {
				pluginManager.callEvent(new BlockBreakEvent(p));
				at(p.getWorld(), w, 2).getBlock().setType(Material.AIR, null);
			}
			case "die" -> pluginManager.callEvent(new PlayerDeathEvent(p));
			case "quit" -> {
				pluginManager.callEvent(new PlayerQuitEvent(p));
				players.remove(w[1]);
			}
			case "tick" -> {
				for (int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0; n--) scheduler.tick();
			}
			case "look" -> {
				Location l = p.getLocation();
				System.out.println(String.format(Locale.ROOT, "%s %s %.2f %.2f %.2f vehicle=%s sitting=%s entities=%d", w[1], l.getWorld().getName(), l.getX(), l.getY(),
						l.getZ(), p.isInsideVehicle() ? p.getVehicle().getType() : "none", new SuperChairsAPI(plugin).isSitting(p), l.getWorld().entities.size()));
			}
			case "stop" -> {
				if (!stopped) plugin.onDisable();
				stopped = true;
			}
		}
	}

	private World world(String name) { return worlds.computeIfAbsent(name, World::new); }

	private static Location at(World world, String[] w, int k) {
		return new Location(world, Double.parseDouble(w[k]), Double.parseDouble(w[k + 1]), Double.parseDouble(w[k + 2]));
	}
}
