// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

/**
 * Lacks Bukkit's cancel flag.
 */
public class BlockBreakEvent {
	private final Player player;

	public BlockBreakEvent(Player player) { this.player = player; }

	public Player getPlayer() { return player; }
}
