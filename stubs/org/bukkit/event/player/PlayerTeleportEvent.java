// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;

public class PlayerTeleportEvent extends PlayerEvent {
	/**
	 * Fixed here; Bukkit returns the teleport's real destination.
	 */
	public Location getTo() {
		return new Location("the destination");
	}
}
