// Bukkit stand-in, as the console: it has every permission; what it is told is printed.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
	public boolean hasPermission(String permission) {
		return true;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().out.println(message);
	}
}
