// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.block.data.BlockData;

public class Block implements BlockData {
	private final Location location;
	private Material type = Material.AIR;
	private String state;

	public Block(Location location) { this.location = location; }

	public Material getType() { return type; }
	public Location getLocation() { return location.clone(); }

	/**
	 * The second argument is block state text, not Bukkit's applyPhysics flag.
	 */
	public void setType(Material type, String state) {
		this.type = type; this.state = state;
	}

	public BlockData getBlockData() { return this; }

	public String getAsString() { return "minecraft:" + type.name().toLowerCase() + (state == null ? "" : "[" + state + "]"); }
}
