/*
 * Builds a fixed kit of seven named tools for a staff member and puts them into that player's
 * inventory. Each item is a fresh ItemStack whose meta is fetched, given a coloured display name
 * and written back, since edits to the meta copy take effect only through setItemMeta. The single
 * static method holds no state, so each call creates new stacks.
 */
package fr.telviza.modutilsreloaded.manager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemsManager {
	
	/**
	 * Calling it again adds a second set; nothing checks whether the player already holds these
	 * tools.
	 */
	public static void ItemsGive(Player p) {
		
	    ItemStack paper = new ItemStack(Material.PAPER);
	    ItemMeta paperMeta = paper.getItemMeta();
	    paperMeta.setDisplayName(ChatColor.GRAY + "Papier de vérification");
	    paper.setItemMeta(paperMeta);
	    
	    ItemStack randomwand = new ItemStack(Material.ARROW);
	    ItemMeta randomwandMeta = randomwand.getItemMeta();
	    randomwandMeta.setDisplayName(ChatColor.GOLD + "Bâton de téléportation aléatoire sur un joueur");
	    randomwand.setItemMeta(randomwandMeta);
	    
	    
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
	
	    ItemStack book = new ItemStack(Material.BOOK);
	    ItemMeta bookMeta = book.getItemMeta();
	    bookMeta.setDisplayName(ChatColor.DARK_GRAY + "Livre d'ouverture d'inventaire");
	    book.setItemMeta(bookMeta);
	    
	    ItemStack knockback = new ItemStack(Material.WOOD_SWORD);
	    ItemMeta knockbackMeta = knockback.getItemMeta();
	    knockbackMeta.setDisplayName(ChatColor.YELLOW + "Epée de vérification de knockback");
	    // The true flag lets level 10 pass the normal Knockback ceiling, so hits with this sword
	    // push targets far harder than any regular sword.
	    knockbackMeta.addEnchant(Enchantment.KNOCKBACK, 10, true);
	    knockback.setItemMeta(knockbackMeta);
	    
	    
	    // end meta --------------------------------------------------------------------------
	
	    p.getInventory().addItem(paper);
	    // Stacks are added in this order, so with an empty inventory they land in hotbar slots 0
	    // to 6, from the paper to the sword.
	    p.getInventory().addItem(randomwand);
	    p.getInventory().addItem(killwand);
	    p.getInventory().addItem(kickwand);
	    p.getInventory().addItem(freezewand);
	    p.getInventory().addItem(book);
	    p.getInventory().addItem(knockback);
		
	}

}
