// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {
	private final String name;
	public final Map<String, Boolean> permissions = new HashMap<>();
	public ItemStack itemInHand = new ItemStack(Material.AIR, 0);
	public boolean sneaking;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public World getWorld() { return location.getWorld(); }
	public ItemStack getItemInHand() { return itemInHand; }
	public boolean isSneaking() { return sneaking; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", "")); }
	public boolean hasPermission(String name) { return permissions.getOrDefault(name, Bukkit.getServer().description.isDefault(name)); }

	@Override
	public boolean teleport(Location to) {
		// Unlike Bukkit's, this event carries no from, to or cause, so listeners see only the
		// player.
		PlayerTeleportEvent event = new PlayerTeleportEvent(this);
		Bukkit.getPluginManager().callEvent(event);
		return !event.isCancelled() && super.teleport(to);
	}
}
