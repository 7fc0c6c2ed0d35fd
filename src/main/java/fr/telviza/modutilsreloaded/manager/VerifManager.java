/*
 * Keeps a per-player YAML log in the PlayerLogs folder with an alert count and the name of whoever
 * is viewing it, and builds a nine-slot inspection screen from it. verifConfig creates the file
 * with defaults, addAlert calls it before raising the count, and openInv reads the log, fills the
 * screen with alert, click and player figures, then records the viewer. Each method reopens and
 * rewrites the file itself, so the file is the only state they share.
 */
package fr.telviza.modutilsreloaded.manager;

import fr.telviza.modutilsreloaded.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VerifManager {
	
	/**
	 * Loading a missing file yields an empty configuration, so defaults are written only when the
	 * file is absent and existing counts stay untouched.
	 */
	public static void verifConfig(Player p){
		
		
		
		File f = new File("plugins//ModUtilsReloaded//PlayerLogs//" + p.getName() + ".yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);
		if(!f.exists()){
			
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			yml.set("Alerts", 0);
			yml.set("Viewer", "noview");
			
			try {
				yml.save(f);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		
	}
	
	public static void addAlert(Player p){
		
		// Called first so that a new player's file exists and the count starts from 0; for
		// example, a stored 3 becomes 4.
		verifConfig(p);
		
		File f = new File("plugins//ModUtilsReloaded//PlayerLogs//" + p.getName() + ".yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);
		
		int i = yml.getInt("Alerts");
		yml.set("Alerts", i + 1);
		
		try {
			yml.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
			
	}
	
	/**
	 * p is the staff member opening the screen and t the inspected player; the target's Viewer
	 * entry acts as a lock, so only a log still marked noview opens the screen.
	 */
	public static void openInv(Player p, Player t){
		
		File f = new File("plugins//ModUtilsReloaded//PlayerLogs//" + t.getName() + ".yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);
		
		if(yml.getString("Viewer").equals("noview")){
	
			Inventory inv = Bukkit.createInventory(t, 9, t.getName());

			
			int nbAlerts = yml.getInt("Alerts");
			
			// A stack holds at most 64 items, so larger counts show a full stack while the name
			// keeps the real figure; for example, 100 alerts give 64 blocks named with 100.
			if(nbAlerts > 64){
				
				ItemStack alertBlock = new ItemStack(Material.REDSTONE_BLOCK, 64);
				ItemMeta alertBlockMeta = alertBlock.getItemMeta();
				alertBlockMeta.setDisplayName(ChatColor.DARK_RED + "Nombre d'alert(s) : " + yml.getInt("Alerts"));
				alertBlock.setItemMeta(alertBlockMeta);
				inv.setItem(1, alertBlock);
				
				
			}else{
				
				ItemStack alertBlock = new ItemStack(Material.REDSTONE_BLOCK, nbAlerts);
				ItemMeta alertBlockMeta = alertBlock.getItemMeta();
				alertBlockMeta.setDisplayName(ChatColor.DARK_RED + "Nombre d'alert(s) : " + yml.getInt("Alerts"));
				alertBlock.setItemMeta(alertBlockMeta);
				inv.setItem(1, alertBlock);
				
			}
			
			ItemStack infoPlayer = new ItemStack(Material.SKULL_ITEM);
			ItemMeta infoPlayerMeta = infoPlayer.getItemMeta();
			infoPlayerMeta.setDisplayName(ChatColor.DARK_GREEN + "Info");
			
			ArrayList<String> lore = new ArrayList<String>();
			
			double h = t.getHealth();
			
			lore.add(ChatColor.GREEN + "Nom : " + t.getName());
			lore.add(ChatColor.GREEN + "Vie : " + h);
			lore.add(ChatColor.GREEN + "Kills : " + t.getStatistic(Statistic.PLAYER_KILLS));
			lore.add(ChatColor.GREEN + "Morts : " + t.getStatistic(Statistic.DEATHS));
			
			infoPlayerMeta.setLore(lore);
			infoPlayer.setItemMeta(infoPlayerMeta);
			
			inv.setItem(8, infoPlayer);
			
			ItemStack totalClick = new ItemStack(Material.GOLD_BLOCK);
			ItemMeta totalClickMeta = totalClick.getItemMeta();
			totalClickMeta.setDisplayName(ChatColor.DARK_GRAY + "Total de click du serveur entiers : " + Main.getInstance().totalclick);
			totalClick.setItemMeta(totalClickMeta);
				
			inv.setItem(2, totalClick);
			
			ItemStack glasspane = new ItemStack(Material.STAINED_GLASS_PANE);
			ItemMeta glasspaneMeta = glasspane.getItemMeta();
			glasspaneMeta.setDisplayName(" ");
			glasspane.setItemMeta(glasspaneMeta);
			
			// Slot 0 shows the target's click count from the shared map, capped at 64 the same
			// way, or a blank pane when the target has no entry.
			if(!Main.getInstance().cps.containsKey(t)){
				
				inv.setItem(0, glasspane);
				
			}else{
			
				if(Main.getInstance().cps.get(t) > 64){
					
					ItemStack click = new ItemStack(Material.EMERALD_BLOCK, 64);
					ItemMeta clickMeta = click.getItemMeta();
					clickMeta.setDisplayName(ChatColor.DARK_RED + "Nombre de click(s) : " + Main.getInstance().cps.get(t));
					click.setItemMeta(clickMeta);
					inv.setItem(0, click);
					
				}else{
					
					ItemStack click = new ItemStack(Material.EMERALD_BLOCK, Main.getInstance().cps.get(t));
					ItemMeta clickMeta = click.getItemMeta();
					clickMeta.setDisplayName(ChatColor.DARK_RED + "Nombre de click(s) : " + Main.getInstance().cps.get(t));
					click.setItemMeta(clickMeta);
					inv.setItem(0, click);
					
				}
			
			}
			inv.setItem(3, glasspane);
			inv.setItem(4, glasspane);
			inv.setItem(5, glasspane);
			inv.setItem(6, glasspane);
			inv.setItem(7, glasspane);
			
			// Written before the screen opens so that any later call for this target reads this
			// viewer's name and sends the error message instead.
			yml.set("Viewer", p.getName());
			
			try {
				yml.save(f);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			p.openInventory(inv);
		
		}else{ p.sendMessage(ChatColor.RED + "Erreur, quelqu'un regarde déjà les infos de ce joueur!");	}
		
	}

}
