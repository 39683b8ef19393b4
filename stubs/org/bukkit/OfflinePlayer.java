// Stand-in für die Bukkit API Klasse org.bukkit.OfflinePlayer.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	UUID getUniqueId();

	/**
	 * true, wenn der Spieler seit dem Start schon einmal auf dem Server war
	 */
	default boolean hasPlayedBefore() {
		return Bukkit.played.contains(getUniqueId());
	}
}
