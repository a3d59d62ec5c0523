// Bukkit API stand-in.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(Map<String, Object> yaml) { this.yaml = yaml; }

	public String getName() { return (String) yaml.get("name"); }
	public String getVersion() { return (String) yaml.get("version"); }
	public String getMain() { return (String) yaml.get("main"); }

	/**
	 * Only a default of true counts here; Bukkit also honours op defaults.
	 */
	public boolean isDefault(String permission) {
		return ((Map<?, ?>) yaml.get("permissions")).get(permission) instanceof Map<?, ?> p && Boolean.TRUE.equals(p.get("default"));
	}
}
