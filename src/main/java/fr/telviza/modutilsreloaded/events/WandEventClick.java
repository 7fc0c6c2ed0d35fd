/*
 * Applies moderation tools when an interface player right-clicks another player. The held item's
 * meta is compared with five named tool items built on each event, and the first match chooses the
 * action. The kill stick sets the target's health to zero and the kick rod disconnects them. The
 * ice toggles the target in the shared freeze set that the block, drop and pickup listeners read.
 * The book opens the target's inventory and the paper passes both players to VerifManager. Kill
 * and kick are announced to everyone when the plugin's broadcast flag is on.
 */
package fr.telviza.modutilsreloaded.events;

import fr.telviza.modutilsreloaded.Main;
import fr.telviza.modutilsreloaded.manager.VerifManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WandEventClick implements Listener {

	@EventHandler
	public void onPlayerRightClicked(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		// Only player targets apply; clicks on other entities leave the event untouched.
		if(!(e.getRightClicked() instanceof Player)) {
			return;
		}
		Player t = (Player) e.getRightClicked();

		ItemStack killwand = new ItemStack(Material.STICK);
		ItemMeta killwandMeta = killwand.getItemMeta();

		killwandMeta.setDisplayName(ChatColor.RED + "Bâton de kill");
		killwand.setItemMeta(killwandMeta);

		ItemStack kickwand = new ItemStack(Material.BLAZE_ROD);
		ItemMeta kickwandMeta = kickwand.getItemMeta();

		kickwandMeta.setDisplayName(ChatColor.DARK_RED + "Bâton de kick");
		kickwand.setItemMeta(kickwandMeta);

		ItemStack freezewand = new ItemStack(Material.ICE);
		ItemMeta freezewandMeta = freezewand.getItemMeta();

		freezewandMeta.setDisplayName(ChatColor.AQUA + "Bâton de freeze");
		freezewand.setItemMeta(freezewandMeta);

		ItemStack paper = new ItemStack(Material.PAPER);
		ItemMeta paperMeta = paper.getItemMeta();

		paperMeta.setDisplayName(ChatColor.GRAY + "Papier de vérification");
		paper.setItemMeta(paperMeta);

		ItemStack book = new ItemStack(Material.BOOK);
		ItemMeta bookMeta = book.getItemMeta();

		bookMeta.setDisplayName(ChatColor.DARK_GRAY + "Livre d'ouverture d'inventaire");
		book.setItemMeta(bookMeta);

		// Players outside the interface get no effect, even when holding an identical item.
		if(Main.getInstance().interfaceon.contains(p)) {

			// Meta equality includes the colored display name, so a stick renamed without the red
			// prefix does not count.
			if(killwandMeta.equals(p.getItemInHand().getItemMeta())) {
				t.setHealth(0);
				t.sendMessage(ChatColor.RED + "Vous avez étè tuer par un membre du staff");
				p.sendMessage(ChatColor.GREEN + "Vous avez bien tuer " + t.getName());
				if(Main.getInstance().messageall) {
					for(Player pls : Bukkit.getOnlinePlayers())
						pls.sendMessage("§c"+ t.getName() + ChatColor.DARK_GRAY + " à étè tuer par §c" + p.getName());
				}
			} else if(kickwandMeta.equals(p.getItemInHand().getItemMeta())) {
				t.kickPlayer(ChatColor.RED + "Vous avez étè kick par un membre du staff");
				p.sendMessage(ChatColor.GREEN + "Vous avez bien kick " + t.getName());
				if(Main.getInstance().messageall) {
					for(Player pls : Bukkit.getOnlinePlayers())
						pls.sendMessage(ChatColor.RED +  t.getName() + ChatColor.DARK_GRAY + " à étè kick par §c" + p.getName());
				}
			} else if(freezewandMeta.equals(p.getItemInHand().getItemMeta())) {
				// A second ice click on a frozen target removes them from the set, unfreezing
				// them.
				if(Main.getInstance().isfreeze.contains(t)) {
					Main.getInstance().isfreeze.remove(t);
					p.sendMessage(ChatColor.GREEN + "Vous avez bien unfreeze " + t.getName());
				} else {
					Main.getInstance().isfreeze.add(t);
					p.sendMessage(ChatColor.GREEN + "Vous avez bien freeze " + t.getName());
				}
			} else if(bookMeta.equals(p.getItemInHand().getItemMeta())) {
				// The target's own inventory object is opened, so edits made in this view apply to
				// the target.
				p.openInventory(t.getInventory());
				p.sendMessage(ChatColor.GREEN + "Vous avez bien ouvert l'inventaire de " + t.getName());
			} else if(paperMeta.equals(p.getItemInHand().getItemMeta())) {
				VerifManager.openInv(p, t);
			}
		}
	}
}
