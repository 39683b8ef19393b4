package de.galnonia.money.api;

import de.galnonia.money.plugin.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class MoneyFile {

	private static File f = new File(Main.getPlugin().getDataFolder().getPath(), "money.yml");
	private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(f);

	/**
	 * Erstellt die money.yml Datei
	 */
	public static void create() {
		if(!Main.getPlugin().getDataFolder().exists()) {
			Main.getPlugin().getDataFolder().mkdir();
		}
		
		if(!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Prüft, ob ein bestimmter Spieler in der money.yml Datei vorhanden ist
	 * @param uuid (UUID des Spielers)
	 * @return true wenn der Spieler eine Eintragung in der money.yml hat, sonst false
	 */
	public static boolean contains(String uuid) {
		if(cfg.getString(uuid) != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Zieht dem Spieler eine gewisse Menge von Münzen ab
	 * @param p (UUID des Spielers)
	 * @param amount (Anzahl Münzen)
	 */
	public static void removeMoney(String p, long amount) {
		long money = getMoney(p) - amount;
		
		set(p, String.valueOf(money));
	}
	
	/**
	 * Fügt dem Spieler eine bestimmte Anzahl an Münzen hinzu
	 * @param p (UUID des Spielers)
	 * @param amount (Anzahl Münzen)
	 */
	public static void addMoney(String p, long amount) {
		long money = getMoney(p) + amount;
				
		set(p, String.valueOf(money));
	}
	
	/**
	 * Setzt dem Spieler eine bestimmte Anzahl an Münzen (Achtung: Überschreibt die aktuellen Münzen)
	 * @param p (UUID des Spielers)
	 * @param money (Anzahl Münzen)
	 */
	public static void setMoney(String p, long money) {
		set(p, String.valueOf(money));
	}
	
	/**
	 * Gibt einem anderen Spieler eine bestimmte Anzahl an Münzen
	 * @param sender (UUID des Senders)
	 * @param target (UUID des Empfängers)
	 * @param amount (Anzahl Münzen)
	 */
	public static void pay(String sender, String target, long amount) {
		MoneyFile.setMoney(sender, MoneyFile.getMoney(sender) - amount);
		MoneyFile.setMoney(target, MoneyFile.getMoney(target) + amount);
	}
	
	/**
	 * Gibt an, wie viele Münzen der Spieler besitzt
	 * @param p (UUID des Spielers)
	 * @return (Anzahl Münzen)
	 */
	public static long getMoney(String p) {
		long money = 3000;
		
		
		if(!contains(p)) {
			set(p, String.valueOf(money));
		} else {
			try {
				money = Long.parseLong(cfg.getString(p));
			} catch(NumberFormatException e) {
				set(p, String.valueOf(money));
			}
		}
	
		return money;
	}	
	
	/**
	 * Setzt einen neuen Eintrag in der money.yml Datei
	 * @param uuid
	 * @param value
	 */
	private static void set(String uuid, String value) {
		cfg.set(uuid, value);
		
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
