/*
 * Turns any inventory containing the space-named stained glass pane into a read-only menu by
 * cancelling every click made inside it.
 */
package fr.telviza.modutilsreloaded.events;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteract implements Listener {

	@EventHandler
	public void onClickInInventory(InventoryClickEvent e) {

		ItemStack glasspane = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta glasspaneMeta = glasspane.getItemMeta();

		glasspaneMeta.setDisplayName(" ");
		glasspane.setItemMeta(glasspaneMeta);

		// A click outside any inventory gives a null clicked inventory, hence the check. Bukkit's
		// contains matches only stacks equal to the pane in type and amount.
		if(e.getClickedInventory() != null && e.getClickedInventory().contains(glasspane)) {
			e.setCancelled(true);
		}
	}
}
