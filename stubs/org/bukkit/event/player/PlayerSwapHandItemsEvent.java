// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * No items here, unlike Bukkit's getMainHandItem and getOffHandItem.
 */
public class PlayerSwapHandItemsEvent extends PlayerEvent {
}
