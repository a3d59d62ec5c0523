// Bukkit API stand-in.
package org.bukkit.util;

public class Vector {
	public Vector(double x, double y, double z) { }
}
