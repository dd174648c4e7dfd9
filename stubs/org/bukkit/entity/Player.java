// Bukkit stand-in: a player, with no permission; what it hears and is told is printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final String name;
	public boolean playedBefore;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public Location getLocation() {
		return new Location(null);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		super.sendMessage(name + " hears " + sound + " (volume " + volume + ", pitch " + pitch + ")" + (location.name() == null ? "" : " at " + location.name()));
	}

	@Override
	public boolean hasPermission(String permission) {
		// Always false here, unlike Bukkit, where granted permissions and operator status decide.
		return false;
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage("to " + name + ": " + message);
	}
}
