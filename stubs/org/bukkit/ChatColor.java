// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	GREEN, DARK_GRAY, GOLD, BOLD, RESET, RED, GRAY, WHITE;

	@Override
	public String toString() { return "\u00a7" + "a86lrc7f".charAt(ordinal()); }
}
