// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Holds no advancement, unlike Bukkit's, which has getAdvancement.
 */
public class PlayerAdvancementDoneEvent extends PlayerEvent {
}
