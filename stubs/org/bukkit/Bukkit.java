// Stand-in für die Bukkit API Klasse org.bukkit.Bukkit: die Spieler des Stand-in-Servers (StandInServer).
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {

	static final Map<String, Player> players = new LinkedHashMap<>();
	static final Set<UUID> played = new HashSet<>();

	/**
	 * UUID eines Spielers, wie sie ein Server im Offline-Modus vergibt
	 */
	static UUID uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return () -> uuid(name);
	}

	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}
}
