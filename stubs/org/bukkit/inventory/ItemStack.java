// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Only toString; no getters.
 */
public class ItemStack {
	private final String text;

	public ItemStack(Material type, int amount) { text = "ItemStack{" + type + " x " + amount + "}"; }

	@Override
	public String toString() { return text; }
}
