// Bukkit stand-in: the server sets the message.
package org.bukkit.event.player;

public class AsyncPlayerChatEvent extends PlayerEvent {
	public String message;

	public String getMessage() {
		return message;
	}
}
