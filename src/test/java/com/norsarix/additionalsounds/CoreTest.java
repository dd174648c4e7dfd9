/*
 * Runs the plugin in the stub Server on a temporary plugins folder and checks what it prints. Each
 * start enables the plugin again against the same folder, so it sees files an earlier start wrote;
 * run clears the shared buffer and returns only the output of its own lines, which hears predicts
 * from the bundled config.yml.
 */
package com.norsarix.additionalsounds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.yaml.snakeyaml.Yaml;

class CoreTest {
	@TempDir
	Path plugins;
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	/**
	 * Compared with written files as parsed YAML, so formatting is ignored there.
	 */
	final Map<String, Map<String, Object>> bundled = new Yaml().load(getClass().getResourceAsStream("/config.yml"));

	Server start() throws ReflectiveOperationException {
		return new Server(plugins.toFile(), new PrintStream(printed, true));
	}

	List<String> run(Server server, String... lines) {
		// Drops earlier output, including the enable message from start.
		printed.reset();
		for (String line : lines) {
			server.console(line);
		}
		return printed.toString().lines().toList();
	}

	String hears(String player, String section) {
		Map<String, Object> values = bundled.get(section);
		// Respawn and teleport sections add the named location the stub events return; other
		// sounds play at the player's unnamed location.
		return player + " hears " + values.get("Sound") + " (volume " + values.get("Volume") + ", pitch " + values.get("Pitch") + ")" + (section.endsWith("respawn") ? " at the respawn point" : section.endsWith("teleport") ? " at the destination" : "");
	}

	Path file() {
		return plugins.resolve("AdditionalSounds/config.yml");
	}

	@Test
	void startWritesEverySectionAndKeepsEditedValues() throws Exception {
		start();
		String written = Files.readString(file());
		assertEquals(bundled, new Yaml().load(written));
		String edited = written.replace("Volume: 0.3", "Volume: 0.25");
		// Drops player-kick and every section after it; substring throws if that key is missing.
		Files.writeString(file(), edited.substring(0, edited.indexOf("player-kick:")));
		start();
		// Compared as text, so the restart must keep the edit and put the cut sections back
		// unchanged.
		assertEquals(edited, Files.readString(file()));
	}

	@ParameterizedTest
	@CsvSource({"PlayerQuitEvent, player-leave", "PlayerRespawnEvent, player-respawn",
			"PlayerAdvancementDoneEvent, advancement-done", "PlayerRecipeDiscoverEvent, recipe-discover",
			"PlayerItemHeldEvent, hotbar-update", "PlayerSwapHandItemsEvent, swap-hands",
			"PlayerBedEnterEvent, bed-enter", "PlayerBedLeaveEvent, bed-exit", "PlayerDropItemEvent, drop-item",
			"PlayerExpChangeEvent, xp-change", "PlayerGameModeChangeEvent, gamemode-change",
			"PlayerTeleportEvent, player-teleport", "PlayerToggleFlightEvent, toggle-flight", "PlayerKickEvent, player-kick"})
	void eachEventPlaysItsSection(String event, String section) throws Exception {
		assertTrue(run(start(), "Alice " + event).contains(hears("Alice", section)));
	}

	@Test
	void onlyTheFirstJoinPlaysFirstJoin() throws Exception {
		Server server = start();
		// Join comes before first-join because the stub sets playedBefore only after the event is
		// handled.
		assertEquals(List.of(hears("Alice", "player-join"), hears("Alice", "first-join")), run(server, "Alice PlayerJoinEvent"));
		run(server, "Alice PlayerQuitEvent");
		assertEquals(List.of(hears("Alice", "player-join")), run(server, "Alice PlayerJoinEvent"));
	}

	@Test
	void chatPlaysToTheSpeakerAndToOnlinePlayersNamed() throws Exception {
		Server server = start();
		run(server, "Bob PlayerJoinEvent", "Carol PlayerJoinEvent");
		// Carol is online but not named, so she hears nothing.
		assertEquals(List.of(hears("Alice", "on-chat"), hears("Bob", "chat-mention")), run(server, "Alice AsyncPlayerChatEvent hi Bob"));
	}

	@Test
	void commandNeedsThePermissionAndReloadsTheEditedOrDeletedFile() throws Exception {
		Server server = start();
		assertTrue(run(server, "Alice /as reload").get(0).endsWith("You don't have permission to use this command."));
		assertTrue(run(server, "/as").contains("/as reload - reload the plugin configuration"));
		// The stub prints the plugin.yml usage, with the label in place of <command>, only when
		// onCommand returns false.
		assertEquals(List.of("/additionalsounds reload"), run(server, "/additionalsounds foo"));
		Files.writeString(file(), Files.readString(file()).replace("ENTITY_PLAYER_LEVELUP", "NONE").replace("LAUNCH, Volume: 1.0", "LAUNCH, Volume: 0.5"));
		run(server, "/as reload");
		// Alice has only sent commands, so this join is her first; player-join is expected to stay
		// silent.
		assertEquals(List.of(hears("Alice", "first-join").replace("volume 1.0", "volume 0.5")), run(server, "Alice PlayerJoinEvent"));
		Files.delete(file());
		run(server, "/as reload");
		assertEquals(bundled, new Yaml().load(Files.readString(file())));
	}
}
