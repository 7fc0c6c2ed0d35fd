/*
 * Resets the "Viewer" entry in a player's log file when a menu titled with that player's name
 * closes. The inventory title identifies the player. The entry is rewritten only when the closed
 * inventory holds the space-named stained glass pane and the entry is not already "noview".
 */
package fr.telviza.modutilsreloaded.events;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryLeave implements Listener{

	@EventHandler
	public void onLeave(InventoryCloseEvent e) {
		// Inventories whose title is not an online player's name are ignored.
		Player t = Bukkit.getPlayer(e.getInventory().getTitle());
		if(t == null) {
			return;
		}
		File f = new File("plugins//ModUtilsReloaded//PlayerLogs//" + t.getName() + ".yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);

		ItemStack glasspane = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta glasspaneMeta = glasspane.getItemMeta();

		glasspaneMeta.setDisplayName(" ");
		glasspane.setItemMeta(glasspaneMeta);

		// Skipping players already at "noview" avoids rewriting an unchanged file.
		if(e.getInventory().contains(glasspane) && !yml.getString("Viewer").equals("noview")) {
			yml.set("Viewer", "noview");
			try {
				yml.save(f);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
}
