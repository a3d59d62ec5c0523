/*
 * Lets players sit on blocks by spawning an arrow entity at a seat spot and making the player its
 * passenger. Seating starts either from the /sit command, which uses the block at the player's
 * feet, or from an empty-handed right click on a block type listed under chair-blocks in the
 * config. Three player-keyed maps hold the seat state, and both seating paths fill all three.
 * Teleport, quit, block break and death events, plus disabling the plugin, take the seat away
 * again.
 */
package com.pridavex.SC;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin implements Listener {
    
	/**
	 * Standing spot saved before sitting. deleteChairAndTeleport returns the player here, and the
	 * removal methods treat an entry here as the sign that a player is seated.
	 */
	public HashMap<Player, Location> playerLocation = new HashMap<>();
    /**
     * Final seat position, recorded after the arrow has been moved.
     */
    public HashMap<Player, Location> chairLocation = new HashMap<>();
    /**
     * The arrow each seated player rides; the removal methods look the entity up here.
     */
    public HashMap<Player, Entity> chairList = new HashMap<Player, Entity>();
 
    
    /**
     * Read from the plugin description once, when the field initializes; shown in the enable
     * message and in the chairs help.
     */
    public String v = this.getDescription().getVersion();
    
    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage(" ");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "SuperChairs by examplemaker: Enabled! Running on plugin version " + v);
        Bukkit.getConsoleSender().sendMessage(" ");
        // Registers this class as the listener so the event handlers below fire.
        Bukkit.getPluginManager().registerEvents(this, this);
        loadConfig();
    }

    @Override
    public void onDisable() {
    	// Removes the arrows of seated online players and lifts those players two blocks.
    	deleteAllChairs();
    }
    
    /**
     * Writes the bundled default config only when config.yml is missing, so an edited file is
     * kept. Any exception is printed and swallowed.
     */
    private void loadConfig() {
		try {
			if(!getDataFolder().exists()){
                getDataFolder().mkdirs();
            }
            File config = new File(getDataFolder(), "config.yml");
            if(!config.exists()) {
                saveDefaultConfig();
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    private String prefix = ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + ChatColor.BOLD + "SuperChairs" + ChatColor.DARK_GRAY + "] " + ChatColor.RESET;
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){         
    	if (cmd.getLabel().equalsIgnoreCase("chairs")) {
    		 // With no arguments, any sender, the console included, gets the version and command
    		 // list.
    		 if (args.length == 0) {
    	        	sender.sendMessage(prefix + "SuperChairs by examplemaker version " + v);
    	        	sender.sendMessage("");
    	        	sender.sendMessage(ChatColor.GRAY + "" + ChatColor.BOLD + "⬇" + ChatColor.WHITE + "" + ChatColor.BOLD + " Commands " + ChatColor.GRAY + "" + ChatColor.BOLD + "⬇");
    	        	sender.sendMessage("/sit" + ChatColor.DARK_GRAY + " " + ChatColor.BOLD + "| " + ChatColor.GRAY + "chairs.sit");
    	        	sender.sendMessage("/chairs reload" + ChatColor.DARK_GRAY + " " + ChatColor.BOLD + "| " + ChatColor.GRAY + "chairs.reload");
    	        	return true;
    		 }
    		
    		 // The reload permission is checked before the subcommand is read. A player without it
    		 // gets the permission message even for an unknown subcommand, while the console skips
    		 // the check.
    		 if (sender instanceof Player && !sender.hasPermission("chairs.reload")) {
    	     	   sender.sendMessage(prefix + ChatColor.RED + "You don't have permission to do that!");
    	     	   return true;
    		 }
    		 
       if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
    	     	// reloadConfig rereads the file from disk, and loadConfig then restores a default
    	     	// file if it was deleted.
    	     	reloadConfig(); loadConfig();
    	        sender.sendMessage(prefix + "Reloaded config!");
       } else {
    	        sender.sendMessage(prefix + ChatColor.RED + "Unknown SuperChairs command. Type '/chairs reload' to reload the config.");
       }

    	} else if (cmd.getLabel().equalsIgnoreCase("sit")) {
    		
    	   if (!(sender instanceof Player)) {
    		   sender.sendMessage(prefix + ChatColor.RED + "Sorry, the console can't sit. (what did you expect??????)");
    		   return true;
    	   }
    	   
    	   if (!sender.hasPermission("chairs.sit")) {
         	   sender.sendMessage(prefix + ChatColor.RED + "You don't have permission to do that!");
         	   return true;
    	   }
    	   
    	   Player player = (Player) sender;
    	   // The block one below the player's feet; air, water or lava there counts as nothing to
    	   // sit on, unless the player is already seated.
    	   Material belowPlayer = player.getLocation().subtract(0,1,0).getBlock().getType();
    	   if (!chairList.containsKey(player) && (belowPlayer == Material.AIR || belowPlayer == Material.WATER || belowPlayer == Material.LAVA)) {
	         	   sender.sendMessage(prefix + ChatColor.RED + "You can't sit on nothing!");
	         	   return true;
    	   } else if (!(chairList.containsKey(player))) {
		   	            World world = player.getWorld();
		   	            // An arrow serves as the seat the player rides
		       		    Entity chair = world.spawnEntity(player.getLocation(), EntityType.ARROW);
		       		    chair.setTicksLived(Integer.MAX_VALUE);
	
		       		    Location playerStandingLoc = player.getLocation();
		
		       		    chairList.put(player, chair);
		       		    // The seat goes at the center of the player's block (+0.5 on x and z) and
		       		    // 0.6 below its base, and the zero vector clears its facing. A player
		       		    // standing in block (10, 64, -3) gets a seat at (10.5, 63.4, -2.5).
		       		    chair.teleport(player.getLocation().getBlock().getLocation().add(0.5, 0, 0.5).subtract(0, 0.6, 0).setDirection(new Vector(0, 0, 0)));
		       		    chairLocation.put(player, chair.getLocation());
		       		    // Mounting comes last, so the arrow is already at the seat when the player
		       		    // becomes its passenger.
		       		    chair.addPassenger(player);
		
		       		    playerLocation.put(player, playerStandingLoc);
    	   } else if (chairList.containsKey(player)) {
    		   	   sender.sendMessage(prefix + ChatColor.RED + "You're already sitting!");
    	   }
    	}
    	return true;
    }
    
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
    	// Only right clicks on an actual block can start a seat; other actions return at once.
    	if (event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getClickedBlock() == null) return;
    	final Player player = event.getPlayer();
    	
    	// Worlds named in disabled-worlds never create seats from clicks; /sit does not read this
    	// list.
    	if (getConfig().getStringList("disabled-worlds").contains(event.getPlayer().getWorld().getName())) return;
    	
    	Block block = event.getClickedBlock();
    	
    	// Only sit when clicking with an empty hand
    	if (event.getAction() == Action.RIGHT_CLICK_BLOCK && !(player.isInsideVehicle()) && player.getItemInHand().toString().contains("AIR x 0")) {
    		
    		// Each entry is matched as a substring of the lowercased block type name, with "slabs"
    		// rewritten to "slab", so the entry "oak_slabs" becomes "oak_slab" and matches
    		// OAK_SLAB. The first matching entry seats the player and the break ends the loop, so
    		// overlapping entries seat only once.
    		List<String> chairBlocks = getConfig().getStringList("chair-blocks");
    		for (String chairBlock : chairBlocks)
    		if (block.getType().toString().toLowerCase().contains(chairBlock.toLowerCase().replaceAll("slabs", "slab"))) {
    			
    			// Upper-half stairs and slabs are not chairs
    			BlockData blockData = block.getBlockData();
    			// Tested on the block data's text form, so blocks without a half property pass.
    			if (blockData.getAsString().contains("half=top")) return;
    			
    			int range = getConfig().getInt("range");
    			// A range of zero or below turns the limit off. Otherwise the distance to the
    			// block's corner, less one, must not exceed it: with range 3, a distance of 4.5
    			// gives 3.5 and the click is ignored, while 4.0 gives 3.0 and is allowed.
    			if (range > 0) if(player.getLocation().distance(block.getLocation()) - 1 > range) return;
    			
    			// Permission is checked only after a block has matched, so clicks on ordinary
    			// blocks never show this message.
    			if (!(player.hasPermission("chairs.use"))) {
    				player.sendMessage(prefix + ChatColor.RED + "You don't have permission to sit in chairs. " + ChatColor.GRAY + "(chairs.use)");
    				return;
    			}
    			
    			Material belowChair = block.getLocation().subtract(0, 1, 0).getBlock().getType();
    			// A chair block over air, water or lava is silently ignored.
    			if (belowChair == Material.AIR || belowChair == Material.WATER || belowChair == Material.LAVA) return;
    				
		   		    World world = player.getWorld();
		   		    Entity chair = world.spawnEntity(player.getLocation(), EntityType.ARROW);
		   		    chair.setTicksLived(Integer.MAX_VALUE);
			
		   		    Location playerStandingLoc = player.getLocation();
		
		   		    chairList.put(player, chair);
		   		    // The seat is the block's center on x and z, 0.05 below its base, so a slab at
		   		    // (4, 70, 8) gives (4.5, 69.95, 8.5).
		   		    chair.teleport(block.getLocation().add(0.5, 0, 0.5).subtract(0, 0.05, 0).setDirection(new Vector(0, 0, 0)));
		   		    chairLocation.put(player, chair.getLocation());
		   		    chair.addPassenger(player);
		   		    // Cancelling the interaction keeps the click from also using the block.
		   		    event.setCancelled(true);
		   		    
		   		    playerLocation.put(player, playerStandingLoc);
		   		    break;
    		}
        }
    }
 
    /**
     * LOWEST priority makes this handler run before other handlers for the same teleport.
     */
    @EventHandler(priority=EventPriority.LOWEST)
    public void onPlayerTeleport(PlayerTeleportEvent e) {
        if (playerLocation.containsKey(e.getPlayer())) {
        	// Sneaking counts as standing up: the seat is removed, this teleport is cancelled, and
        	// the player is sent back to the saved standing spot one tick later.
        	if (e.getPlayer().isSneaking()) {
        		deleteChairAndTeleport(e.getPlayer(), chairList.get(e.getPlayer()));
        		e.setCancelled(true);
        		return; // Return so we don't call the delete method twice.
        	}
        	// Any other teleport of a seated player just drops the seat, and the teleport goes
        	// ahead.
        	deleteChair(e.getPlayer(), chairList.get(e.getPlayer()));
        }
    }
    
    @EventHandler(priority=EventPriority.LOWEST)
    public void onQuit(PlayerQuitEvent e) {
    	if (playerLocation.containsKey(e.getPlayer())) {
    		// Seated players are lifted two blocks before the seat is removed.
    		e.getPlayer().teleport(e.getPlayer().getLocation().add(0, 2, 0));
    	}
    		// Runs for every quitting player; deleteChair does nothing for players who are not
    		// seated.
    		deleteChair(e.getPlayer(), chairList.get(e.getPlayer()));
    }
    
    @EventHandler(priority=EventPriority.LOWEST)
    public void onBlockBreak(BlockBreakEvent e) {
        // The seat removed belongs to the player breaking the block, whichever block was broken.
        deleteChair(e.getPlayer(), chairList.get(e.getPlayer()));
    }
    
    @EventHandler(priority=EventPriority.LOWEST)
    public void onPlayerDeath(PlayerDeathEvent e) {
        deleteChair(e.getEntity(), chairList.get(e.getEntity()));
    }

    /**
     * Both removal methods replace the passed entity with the one stored in chairList. They act
     * only when playerLocation has an entry for the player.
     */
    public void deleteChairAndTeleport(final Player sittingPlayer, Entity chairEntity) {
     if (playerLocation.containsKey(sittingPlayer)) {
        final Location standLocation = playerLocation.get(sittingPlayer);
        chairEntity = chairList.get(sittingPlayer);
        
        // Teleport back one tick later, once the dismount has happened
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
            public void run() {
         	   sittingPlayer.teleport(standLocation); 
            }
         }, 1l);
        
        // Map entries and the arrow are dropped at once; only the return teleport waits for the
        // scheduled task.
        playerLocation.remove(sittingPlayer);
        chairList.remove(sittingPlayer);
        chairLocation.remove(sittingPlayer);
   	    chairEntity.remove();
     }
    }
    
    /**
     * Same cleanup as deleteChairAndTeleport, but without the return teleport.
     */
    public void deleteChair(final Player sittingPlayer, Entity chairEntity) {
     if (playerLocation.containsKey(sittingPlayer)) {
        chairEntity = chairList.get(sittingPlayer);
        playerLocation.remove(sittingPlayer);
        chairList.remove(sittingPlayer);
        chairLocation.remove(sittingPlayer);
   	    chairEntity.remove();
     }
    }
    
    public void deleteAllChairs() {
    	// Walks online players only, removing each seated player's arrow and lifting that player
    	// two blocks.
    	for (Player p : Bukkit.getOnlinePlayers()) {
    		if (playerLocation.containsKey(p)) {
    			Entity chairEntity = chairList.get(p);
    			chairEntity.remove();
    			p.teleport(p.getLocation().add(0, 2, 0));
    		}
    	}
    }
}
