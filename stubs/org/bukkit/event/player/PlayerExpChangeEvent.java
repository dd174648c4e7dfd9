// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * No amount here, unlike Bukkit's, which has getAmount and setAmount.
 */
public class PlayerExpChangeEvent extends PlayerEvent {
}
