// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * No from, to or cause.
 */
public class PlayerTeleportEvent {
	private final Player player;
	private boolean cancelled;

	public PlayerTeleportEvent(Player player) { this.player = player; }

	public Player getPlayer() { return player; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
