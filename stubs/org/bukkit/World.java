// Bukkit API stand-in: entities leaves out the players.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	/**
	 * Caches one Block per coordinate; Bukkit may return fresh, equal ones.
	 */
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(new Location(this, x, y, z))); }

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new Entity(type, location.clone());
		entities.add(entity);
		return entity;
	}
}
