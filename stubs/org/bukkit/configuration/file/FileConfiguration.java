// Stand-in for the Bukkit API: a config read from YAML.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) { this.values = values; }

	public int getInt(String path) { return values.get(path) instanceof Number number ? number.intValue() : 0; }

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (values.get(path) instanceof List<?> items) items.forEach(item -> list.add(String.valueOf(item)));
		return list;
	}
}
