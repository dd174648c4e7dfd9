// Bukkit stand-in: the colours Core uses, as colour codes.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), DARK_GRAY('8'), GRAY('7'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
