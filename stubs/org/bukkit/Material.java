// Bukkit API stand-in.
package org.bukkit;

public enum Material { AIR, WATER, LAVA, STONE, OAK_STAIRS, STONE_SLAB, STICK }
