// Stand-in für die Bukkit API Klasse org.bukkit.entity.Player.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender, OfflinePlayer {
	String getName();
}
