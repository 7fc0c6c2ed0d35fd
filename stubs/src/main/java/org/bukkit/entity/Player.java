// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender, InventoryHolder {
	private final String name;
	private final List<String> permissions;
	private final Set<Player> hidden = new HashSet<Player>();
	private final Map<Statistic, Integer> statistics = new EnumMap<Statistic, Integer>(Statistic.class);
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory open;
	private GameMode mode = GameMode.SURVIVAL;
	private double health = 20;
	/** The selected hotbar slot. */
	public int held;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	/**
	 * Only the names given on the join line count; Bukkit would also grant operators and
	 * permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getPluginManager().print(name + " < " + message);
	}

	public void hidePlayer(Player other) {
		hidden.add(other);
	}

	public void showPlayer(Player other) {
		hidden.remove(other);
	}

	public boolean canSee(Player other) {
		return !hidden.contains(other);
	}

	public GameMode getGameMode() {
		return mode;
	}

	public void setGameMode(GameMode mode) {
		this.mode = mode;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(held);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void updateInventory() {
		// the console shows the inventory as it is
	}

	public void openInventory(Inventory inv) {
		closeInventory();
		open = inv;
	}

	/** With nothing open, the crafting grid every player has. */
	public Inventory getOpenInventory() {
		// With nothing open, each call gives a new five-slot Inventory, where Bukkit returns an
		// InventoryView.
		return open == null ? new Inventory(5, "Crafting") : open;
	}

	public void closeInventory() {
		Inventory closed = open;
		open = null;
		if(closed != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
		}
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
		if(health <= 0) {
			statistics.put(Statistic.DEATHS, getStatistic(Statistic.DEATHS) + 1);
		}
	}

	public int getStatistic(Statistic statistic) {
		return statistics.getOrDefault(statistic, 0);
	}

	/**
	 * No PlayerKickEvent or PlayerQuitEvent is called before the player goes offline, as Bukkit
	 * would call them.
	 */
	public void kickPlayer(String reason) {
		closeInventory();
		Bukkit.getOnlinePlayers().remove(this);
		Bukkit.getPluginManager().print(name + " kicked: " + reason);
	}

	public boolean performCommand(String command) {
		Bukkit.getPluginManager().dispatch(this, command);
		return true;
	}
}
