/*
 * Plays configurable sounds to players when Bukkit player events fire, with one class serving as
 * both the plugin and its own event listener. onEnable writes missing default keys to the config
 * file and registers the event handlers. Each handler reads "<key>.Sound" from the shared config
 * field. It skips the event when that value is "NONE", and otherwise turns the string into a Sound
 * constant and plays it with "<key>.Volume" and "<key>.Pitch". The reload command swaps that
 * shared config object, so handlers pick up edited values without a restart. The chat handler also
 * plays a mention sound to players whose names appear in the message.
 */
package com.norsarix.additionalsounds;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRecipeDiscoverEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Every handler repeats one pattern: Sound.valueOf throws when the configured string is not an
 * exact Sound constant name. getDouble gives 0 for a missing Volume or Pitch unless a default
 * exists.
 */
public class Core extends JavaPlugin implements Listener {
	
	/**
	 * Read by every handler on each event; it must be reassigned after reloadConfig, which builds
	 * a new configuration object and leaves this reference pointing at the old one.
	 */
	FileConfiguration config = this.getConfig();
	
	public void onEnable() {
		// With copyDefaults on, the following saveConfig writes any keys that exist in the bundled
		// defaults but not in the file on disk, so new sound keys appear for admins to edit.
		config.options().copyDefaults(true);
		saveConfig();
		// Without this registration none of the @EventHandler methods below would ever be called.
		getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Only this command is handled here; anything else falls through to return false, which
		// makes Bukkit print the command's usage text.
		if(command.getName().equalsIgnoreCase("additionalsounds")) {

			// Checked before looking at arguments, so even the help text needs the reload
			// permission.
			if(!sender.hasPermission("additionalsounds.reload")) {
				sender.sendMessage(ChatColor.AQUA + "AdditionalSounds " + ChatColor.DARK_GRAY + "» " + ChatColor.GRAY + "You don't have permission to use this command.");
				return true;
			}

			// if command sent with no arguments
			if(args.length == 0) {
				sender.sendMessage(ChatColor.AQUA + "AdditionalSounds Help" + ChatColor.WHITE + "\n" + "/as reload - reload the plugin configuration");
				return true;
			}

			// if command sent with first argument reload
			if(args[0].equalsIgnoreCase("reload")) {
				// The confirmation is sent before the reload runs, so it appears even if the
				// reload step fails.
				sender.sendMessage(ChatColor.AQUA + "AdditionalSounds " + ChatColor.DARK_GRAY + "» " + ChatColor.GRAY + "Plugin configuration has been reloaded.");
				// Writes the bundled config only when no file exists, so a deleted config file is
				// recreated before reloadConfig reads it.
				saveDefaultConfig();
				reloadConfig();
				// Refreshes the shared field; without this line handlers would keep reading the
				// values loaded before the reload.
				config = getConfig();
				return true;
			}

		}

		// Also reached for an unknown first argument such as "/as foo", which therefore shows the
		// usage text too.
		return false;

	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
				
		Player p = e.getPlayer();
		
		//player-join
		if(!"NONE".equals(config.get("player-join.Sound"))) {
			// playSound on a Player is heard only by that player, not by others nearby.
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("player-join.Sound")),
				(float) config.getDouble("player-join.Volume"),
				(float) config.getDouble("player-join.Pitch")
				);
		}
		
		//first-join
		if(!p.hasPlayedBefore() && !"NONE".equals(config.get("first-join.Sound"))) {
			// On a player's first join both this sound and the player-join sound above play, since
			// hasPlayedBefore is false only then.
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("first-join.Sound")),
				(float) config.getDouble("first-join.Volume"),
				(float) config.getDouble("first-join.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		
		//player-leave
		if(!"NONE".equals(config.get("player-leave.Sound"))) {
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("player-leave.Sound")),
				(float) config.getDouble("player-leave.Volume"),
				(float) config.getDouble("player-leave.Pitch")
				);
		}
		
	}
		
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
				
		Player p = e.getPlayer();

		//player-respawn
		if(!"NONE".equals(config.get("player-respawn.Sound"))) {
			// Uses the respawn location rather than the player's current position, where the
			// player still is while this event runs.
			p.playSound(e.getRespawnLocation(),
				Sound.valueOf((String) config.get("player-respawn.Sound")),
				(float) config.getDouble("player-respawn.Volume"),
				(float) config.getDouble("player-respawn.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void onAdvancementDone(PlayerAdvancementDoneEvent e) {
		
		Player p = e.getPlayer();
		
		//advancement-done
		if(!"NONE".equals(config.get("advancement-done.Sound"))) {
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("advancement-done.Sound")),
				(float) config.getDouble("advancement-done.Volume"),
				(float) config.getDouble("advancement-done.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void recipeEvent(PlayerRecipeDiscoverEvent e) {
		
		Player p = e.getPlayer();
		
		//recipe-discover
		if(!"NONE".equals(config.get("recipe-discover.Sound"))) {
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("recipe-discover.Sound")),
				(float) config.getDouble("recipe-discover.Volume"),
				(float) config.getDouble("recipe-discover.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void onHotbarUpdate(PlayerItemHeldEvent e) {
		
		Player p = e.getPlayer();
		
		//hotbar-update
		if(!"NONE".equals(config.get("hotbar-update.Sound"))) {
			// Fires on every hotbar slot change, including scroll-wheel moves.
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("hotbar-update.Sound")),
				(float) config.getDouble("hotbar-update.Volume"),
				(float) config.getDouble("hotbar-update.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void onSwap(PlayerSwapHandItemsEvent e) {
		
		Player p = e.getPlayer();
		
		//swap-hands
		if(!"NONE".equals(config.get("swap-hands.Sound"))) {
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("swap-hands.Sound")),
				(float) config.getDouble("swap-hands.Volume"),
				(float) config.getDouble("swap-hands.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		//on-chat
		if(!"NONE".equals(config.get("on-chat.Sound"))) {
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("on-chat.Sound")),
				(float) config.getDouble("on-chat.Volume"),
				(float) config.getDouble("on-chat.Pitch")
				);
		}
		
		// The check is a case-sensitive substring test over every online player, the sender
		// included. For example, with players "Al" and "Alex", the message "hi Alex" plays the
		// mention sound to both, and a player who types their own name also hears it.
		for(Player op : Bukkit.getServer().getOnlinePlayers()) {
			//chat-mention
			if(e.getMessage().contains(op.getName()) && !"NONE".equals(config.get("chat-mention.Sound"))) {
				op.playSound(op.getLocation(),
					Sound.valueOf((String) config.get("chat-mention.Sound")),
					(float) config.getDouble("chat-mention.Volume"),
					(float) config.getDouble("chat-mention.Pitch")
					);
			}
		}
		
	}
	
	@EventHandler
	public void bedEnter(PlayerBedEnterEvent e) {
		
		Player p = e.getPlayer();
		
		//bed-enter
		if(!"NONE".equals(config.get("bed-enter.Sound"))) {
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("bed-enter.Sound")),
				(float) config.getDouble("bed-enter.Volume"),
				(float) config.getDouble("bed-enter.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void bedExit(PlayerBedLeaveEvent e) {
		
		Player p = e.getPlayer();
		
		//bed-exit		
		if(!"NONE".equals(config.get("bed-exit.Sound"))) {
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("bed-exit.Sound")),
				(float) config.getDouble("bed-exit.Volume"),
				(float) config.getDouble("bed-exit.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		
		Player p = e.getPlayer();
		
		//drop-item
		if(!"NONE".equals(config.get("drop-item.Sound"))) {
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("drop-item.Sound")),
				(float) config.getDouble("drop-item.Volume"),
				(float) config.getDouble("drop-item.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void xpChange(PlayerExpChangeEvent e) {
		
		Player p = e.getPlayer();
		
		//xp-change
		if(!"NONE".equals(config.get("xp-change.Sound"))) {
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("xp-change.Sound")),
				(float) config.getDouble("xp-change.Volume"),
				(float) config.getDouble("xp-change.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void gmChange(PlayerGameModeChangeEvent e) {
		
		Player p = e.getPlayer();
		
		//gamemode-change
		if(!"NONE".equals(config.get("gamemode-change.Sound"))) {
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("gamemode-change.Sound")),
				(float) config.getDouble("gamemode-change.Volume"),
				(float) config.getDouble("gamemode-change.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void playerTeleport(PlayerTeleportEvent e) {
		
		Player p = e.getPlayer();
		
		//player-teleport
		if(!"NONE".equals(config.get("player-teleport.Sound"))) {
			// Played at the teleport destination rather than the starting point.
			p.playSound(e.getTo(),
				Sound.valueOf((String) config.get("player-teleport.Sound")),
				(float) config.getDouble("player-teleport.Volume"),
				(float) config.getDouble("player-teleport.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void toggleFlight(PlayerToggleFlightEvent e) {
		
		Player p = e.getPlayer();
		
		//toggle-flight
		if(!"NONE".equals(config.get("toggle-flight.Sound"))) {
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("toggle-flight.Sound")),
				(float) config.getDouble("toggle-flight.Volume"),
				(float) config.getDouble("toggle-flight.Pitch")
				);
		}
		
	}
	
	@EventHandler
	public void playerKick(PlayerKickEvent e) {
		
		Player p = e.getPlayer();
		
		//player-kick
		if(!"NONE".equals(config.get("player-kick.Sound"))) {
			// Played at the player's location when the kick event fires, using the player-kick key
			// like the other single-sound handlers.
			p.playSound(p.getLocation(),
				Sound.valueOf((String) config.get("player-kick.Sound")),
				(float) config.getDouble("player-kick.Volume"),
				(float) config.getDouble("player-kick.Pitch")
				);
		}
		
	}

}
