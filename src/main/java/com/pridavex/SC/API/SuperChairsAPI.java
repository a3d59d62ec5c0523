/*
 * Reports whether a player is currently seated by checking the plugin's chair map for an entry.
 */
package com.pridavex.SC.API;

import com.pridavex.SC.Main;

import org.bukkit.entity.Player;

public class SuperChairsAPI {

	Main main;
	
	public SuperChairsAPI(Main instance) {
		main = instance;
	}
	
	public boolean isSitting(Player p) {
		if (main.chairList.containsKey(p)) {
			return true;
		} else {
			return false;
		}
	}
}
