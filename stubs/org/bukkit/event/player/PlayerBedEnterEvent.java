// Bukkit stand-in.
package org.bukkit.event.player;

public class PlayerBedEnterEvent extends PlayerEvent {
}
