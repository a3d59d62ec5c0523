// Bukkit API stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	/**
	 * Set directly; Bukkit's setServer refuses a second server.
	 */
	static Server server;

	public static Server getServer() { return server; }
	public static CommandSender getConsoleSender() { return server.console; }
	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
}
