// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * No recipe here, unlike Bukkit's, which has getRecipe.
 */
public class PlayerRecipeDiscoverEvent extends PlayerEvent {
}
