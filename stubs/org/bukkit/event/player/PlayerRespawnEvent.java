// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;

public class PlayerRespawnEvent extends PlayerEvent {
	/**
	 * Fixed here; Bukkit returns the player's actual respawn location.
	 */
	public Location getRespawnLocation() {
		return new Location("the respawn point");
	}
}
