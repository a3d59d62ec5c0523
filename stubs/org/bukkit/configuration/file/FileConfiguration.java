// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) { this.values = values; }

	/**
	 * Only top-level keys are read; Bukkit also resolves dotted paths.
	 */
	public int getInt(String path) { return (Integer) values.getOrDefault(path, 0); }

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) { return (List<String>) values.getOrDefault(path, List.of()); }
}
