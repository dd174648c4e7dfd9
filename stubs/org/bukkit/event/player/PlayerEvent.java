// Bukkit stand-in: the server sets the player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {
	public Player player;

	public Player getPlayer() {
		return player;
	}
}
