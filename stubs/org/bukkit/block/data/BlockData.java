// Stand-in for the Bukkit API.
package org.bukkit.block.data;

public class BlockData {
	private final String asString;

	public BlockData(String asString) { this.asString = asString; }

	public String getAsString() { return asString; }
}
