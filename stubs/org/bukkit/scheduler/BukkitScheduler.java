// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new HashMap<>();
	private long currentTick;

	/**
	 * Returns no task id; scheduling the same Runnable twice keeps only one run.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, currentTick + delay); }

	public void tick() {
		currentTick++;
		for (Runnable task : tasks.keySet().toArray(new Runnable[0]))
			if (tasks.get(task) <= currentTick) {
				tasks.remove(task);
				task.run();
			}
	}
}
