/*
 * Runs the money, setmoney, addmoney, removemoney, pay and payall commands by resolving player
 * names to UUID strings with Bukkit.getOfflinePlayer and reading or writing balances through
 * MoneyFile. Errors inside the try blocks, such as a non-numeric amount, become a generic
 * input-error message. Only an unrecognised command name makes onCommand return false.
 */
package de.galnonia.money.plugin;

import de.galnonia.money.api.MoneyFile;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("money")) {
			if(sender instanceof Player) {
				Player p = (Player)sender;
				
				if(args.length == 0) {
					// getMoney stores the default 3000 for a player without an entry, so even a
					// balance query can write to money.yml.
					p.sendMessage("§aDein Geld: " + MoneyFile.getMoney(p.getUniqueId().toString()) + " Münzen");
				} else if(args.length == 1) {
					try {
						String uuid = Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString();
						
						p.sendMessage("§aGeld von " + args[0] + ": " + MoneyFile.getMoney(uuid) + " Münzen");
					} catch(Exception e) {
						p.sendMessage("§cÜberprüfe deine Eingabe");
					}
				} else {
					p.sendMessage("§cBenutze nur /money <player>");
				}
			} else {
				// The console has no balance of its own, so it must always name a player.
				if(args.length != 1) {
					sender.sendMessage("Benutze /money <player>");
				} else {
					sender.sendMessage("Geld von " + args[0] + ": " + MoneyFile.getMoney(Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString()) + " Münzen");
				}
			}
		} else if(cmd.getName().equalsIgnoreCase("setmoney")) {
			if(args.length == 2) {
				try {
					String uuid = Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString();
					
					MoneyFile.setMoney(uuid, Long.parseLong(args[1]));
					sender.sendMessage("§aDie Münzen von " + args[0] + " wurden auf " + args[1] + " gesetzt.");
				} catch(Exception e) {
					sender.sendMessage("Überprüfe deine Eingabe");
				}
			} else {
				sender.sendMessage("§cBitte benutze /setmoney <player> <money>");
				return true;
			}
		} else if(cmd.getName().equalsIgnoreCase("addmoney")) {
			if(args.length == 2) {
				try {
					String uuid = Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString();
					
					MoneyFile.addMoney(uuid, Long.parseLong(args[1]));
					sender.sendMessage("§aDie Münzen von " + args[0] + " wurden um " + args[1] + " erhöht.");
				} catch(Exception e) {
					sender.sendMessage("Überprüfe deine Eingabe");
				}
			} else {
				sender.sendMessage("§cBitte benutze /addmoney <player> <amount>");
				return true;
			}
		} else if(cmd.getName().equalsIgnoreCase("removemoney")) {
			if(args.length == 2) {
				try {
					String uuid = Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString();
					
					MoneyFile.removeMoney(uuid, Long.parseLong(args[1]));
					sender.sendMessage("§aDie Münzen von " + args[0] + " wurden um " + args[1] + " verringert.");
				} catch(Exception e) {
					sender.sendMessage("Überprüfe deine Eingabe");
				}
			} else {
				sender.sendMessage("§cBitte benutze /removemoney <player> <amount>");
				return true;
			}
		} else if(cmd.getName().equalsIgnoreCase("pay")) {
			if(sender instanceof Player) {
				Player p = (Player)sender;
				
				if(args.length == 2) {
					try {
						long amount = Long.parseLong(args[1]);
						
						// Zero and negative amounts are refused, so a payment can never move coins
						// from the target back to the sender.
						if(amount <= 0) {
							p.sendMessage("§cÜberprüfe deine Eingabe");
						} else if(MoneyFile.getMoney(p.getUniqueId().toString()) >= amount) {
							String uuid = Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString();
							
							// Names that have never joined are rejected here, before pay can
							// create a default entry for them.
							if(!Bukkit.getOfflinePlayer(args[0]).hasPlayedBefore()) {
								p.sendMessage("§cDer Spieler " + args[0] + " war noch nie auf dem Server");
							} else if(!uuid.equals(p.getUniqueId().toString())) {	
								MoneyFile.pay(p.getUniqueId().toString(), uuid, amount);
								p.sendMessage("§aDem Spieler " + args[0] + " wurden " + args[1] + " Münzen gezahlt");
								
								// getPlayer returns null when the target is offline; the payment
								// is already stored, and only the notice is skipped.
								if(Bukkit.getPlayer(args[0]) != null) {
									Bukkit.getPlayer(args[0]).sendMessage("§aDer Spieler " + p.getName() + " hat dir " + args[1] + " Münzen gezahlt");
								}
							} else {
								p.sendMessage("§cDu kannst dir nicht selbst Geld zahlen");
							}
						} else {
							p.sendMessage("§cNicht genügend Geld!");
						}
						
					} catch(Exception e) {
						sender.sendMessage("§cÜberprüfe deine Eingabe");
					}
				} else {
					sender.sendMessage("§cBitte benutze /pay <player> <amount>");
					return true;
				}
			} else {
				sender.sendMessage("Dieser Command kann nur als Spieler ausgeführt werden");
			}
		} else if(cmd.getName().equalsIgnoreCase("payall")) {
			if(sender instanceof Player) {
				Player p = (Player)sender;
				
				if(args.length == 1) {
					try {
						long amount = Long.parseLong(args[0]);
						
						if(amount <= 0) {
							p.sendMessage("§cÜberprüfe deine Eingabe");
						} else if(MoneyFile.getMoney(p.getUniqueId().toString()) >= Math.multiplyExact(amount, Bukkit.getOnlinePlayers().size() - 1)) {							
							for(Player all : Bukkit.getOnlinePlayers()) {
								if(!p.equals(all)) {
									// Each pay call reads both balances and saves the file twice,
									// once per setMoney.
									MoneyFile.pay(p.getUniqueId().toString(), all.getUniqueId().toString(), amount);
									all.sendMessage("§aDer Spieler " + p.getName() + " hat dir " + args[0] + " Münzen gezahlt");
								}
							}
							
							p.sendMessage("§aJedem Spieler wurden " + args[0] + " Münzen gezahlt");
						} else {
							p.sendMessage("§cNicht genügend Geld!");
						}
					} catch(Exception e) {
						p.sendMessage("§cÜberprüfe deine Eingabe");
					}
				} else {
					sender.sendMessage("§cBitte benutze /payall <amount>");
					return true;
				}
			} else {
				sender.sendMessage("Dieser Command kann nur als Spieler ausgeführt werden");
			}
		} else {
			return false;
		}
		
		return true;
	}
}
