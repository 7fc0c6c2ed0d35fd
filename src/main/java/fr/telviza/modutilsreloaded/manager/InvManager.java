package fr.telviza.modutilsreloaded.manager;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps a player's own inventory under Inventory while they are in the interface; PlayerJoin
 * reads the same file back if they leave the server before leaving the interface.
 */
public class InvManager {

	public static void saveInv(Player p){
		File f = new File("plugins//ModUtilsReloaded//Inventory//" + p.getName() + ".yml");
		YamlConfiguration inv = YamlConfiguration.loadConfiguration(f);
		inv.set("Inventory", Arrays.asList(p.getInventory().getContents()));
		try {
			inv.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.getInventory().clear();
	}

	/**
	 * Puts the saved slots back in place of the interface items, then deletes the file so a later
	 * join does not give them again.
	 */
	public static void loadInv(Player p){
		File f = new File("plugins//ModUtilsReloaded//Inventory//" + p.getName() + ".yml");
		List<?> list = YamlConfiguration.loadConfiguration(f).getList("Inventory");
		p.getInventory().clear();
		for (int i = 0; i < list.size(); i++) {
			p.getInventory().setItem(i, (ItemStack) list.get(i));
		}
		f.delete();
		p.updateInventory();
	}
}
