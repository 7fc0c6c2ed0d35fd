/*
 * Teleports an interface player to a random online player on a right-click, in the air or on a
 * block, while holding the gold-named teleport wand. The wand is rebuilt on each event for
 * comparison. The candidate list is a reused field that is cleared and refilled from the online
 * players every time.
 */
package fr.telviza.modutilsreloaded.events;

import fr.telviza.modutilsreloaded.Main;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TpRandomWand implements Listener {

	private ArrayList<Player> online = new ArrayList<>();

	@EventHandler
	public void onRightClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		ItemStack randomwand = new ItemStack(Material.ARROW);
		ItemMeta randomwandMeta = randomwand.getItemMeta();

		randomwandMeta.setDisplayName(ChatColor.GOLD + "Bâton de téléportation aléatoire sur un joueur");
		randomwand.setItemMeta(randomwandMeta);

		// The wand is recognised by equal item meta, so the display name must match exactly,
		// including its color code.
		if(Main.getInstance().interfaceon.contains(p) && (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) && randomwandMeta.equals(p.getItemInHand().getItemMeta())) {

			online.clear();
			for(Player pls : Bukkit.getOnlinePlayers())
				online.add(pls);

			Random r = new Random();
			// The acting player is online and therefore in the list, so nextInt always gets a
			// positive bound. The pick can be the player themselves; with only one player online,
			// the teleport is to their own position.
			Player t = online.get(r.nextInt(online.size()));

			p.teleport(t);
			p.sendMessage(ChatColor.GREEN + "Wooshhhh, vous venez d'être téléportez!");
		}
	}
}
