// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material { AIR, WATER, LAVA, STONE, OAK_PLANKS, OAK_STAIRS, STONE_SLAB, STICK }
