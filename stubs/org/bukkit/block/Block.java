// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private String state;

	public Block(World world, int x, int y, int z) {
		this.world = world; this.x = x; this.y = y; this.z = z;
	}

	public Material getType() { return type; }
	public Location getLocation() { return new Location(world, x, y, z); }

	public void setType(Material type, String state) {
		this.type = type; this.state = state;
	}

	public BlockData getBlockData() {
		return new BlockData("minecraft:" + type.name().toLowerCase() + (state == null ? "" : "[" + state + "]"));
	}
}
