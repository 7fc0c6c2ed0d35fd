package fr.telviza.modutilsreloaded.autoclick;

import fr.telviza.modutilsreloaded.Main;
import fr.telviza.modutilsreloaded.manager.VerifManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Counts left clicks and, while someone watches this player, mirrors the current count onto slot 0
 * of the watcher's open inventory.
 */
public class ClickEvent implements Listener{

	@EventHandler
	public void onClick(PlayerInteractEvent e){
		if(e.getAction().equals(Action.LEFT_CLICK_AIR) || e.getAction().equals(Action.LEFT_CLICK_BLOCK)){
			// Must run before cps is read below, so the displayed count includes this click.
			Main.getInstance().checkCps(e);
			Main.getInstance().totalclick++;
			VerifManager.verifConfig(e.getPlayer());
			File f = new File("plugins//ModUtilsReloaded//PlayerLogs//" + e.getPlayer().getName() + ".yml");
			YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);
			// The watcher's name is read from the player's log file on every click; nothing is
			// shown while that player is offline.
			Player p = Bukkit.getPlayer(yml.getString("Viewer"));
			// checkCps drops the player from cps on the click that passes maxclick; that click
			// mirrors nothing.
			if(p != null && Main.getInstance().cps.get(e.getPlayer()) != null){//si p est connecter
				//verifier si le cps est > 64
				if(Main.getInstance().cps.get(e.getPlayer()) > 64){ //si il y a plus de 64 clicks partout alors sa affiche 64 clicks
					//item max 64
					ItemStack click = new ItemStack(Material.EMERALD_BLOCK, 64);
					ItemMeta clickMeta = click.getItemMeta();
					clickMeta.setDisplayName(ChatColor.DARK_RED + "Nombre de click(s) : " + Main.getInstance().cps.get(e.getPlayer()));
					click.setItemMeta(clickMeta);
					p.getOpenInventory().setItem(0, click);
				}else{
					ItemStack click = new ItemStack(Material.EMERALD_BLOCK, Main.getInstance().cps.get(e.getPlayer()));
					ItemMeta clickMeta = click.getItemMeta();
					clickMeta.setDisplayName(ChatColor.DARK_RED + "Nombre de click(s) : " + Main.getInstance().cps.get(e.getPlayer()));
					click.setItemMeta(clickMeta);
					p.getOpenInventory().setItem(0, click);//Ajout dans le slots de la premiere case
				}

			}
		}
	}
}
