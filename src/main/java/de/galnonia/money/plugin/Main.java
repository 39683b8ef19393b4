/*
 * Bukkit plugin entry point: onEnable publishes the instance, creates the money file and registers
 * one Commands executor per command. Any exception during enabling is logged and the plugin
 * disables itself.
 */
package de.galnonia.money.plugin;

import de.galnonia.money.api.MoneyFile;

import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin  {

	private static Main plugin;
	
	@Override
	public void onEnable() {
		try {
			// Must run before MoneyFile is first used, because its static fields call getPlugin to
			// locate money.yml.
			plugin = this;
			
			MoneyFile.create();
			
			getCommand("money").setExecutor(new Commands());
			getCommand("addmoney").setExecutor(new Commands());
			getCommand("removemoney").setExecutor(new Commands());
			getCommand("setmoney").setExecutor(new Commands());
			getCommand("pay").setExecutor(new Commands());
			getCommand("payall").setExecutor(new Commands());
			
			getLogger().log(Level.INFO, "Das Plugin wurde erfolgreich aktiviert");
		} catch(Exception e) {
			getLogger().log(Level.SEVERE, e.getMessage());
			setEnabled(false);
		}	
	}
	
	@Override
	public void onDisable() {
		getLogger().log(Level.INFO, "Das Plugin wurde deaktiviert");
	}
	
	/**
	 * Gibt die Main-Klasse zurück
	 * @return Instanz des Plugins
	 */
	public static Main getPlugin() {
		return plugin;
	}
}
