// Stand-in for the Bukkit API, not the real one.
// Every event here carries its player and can be cancelled.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {
	protected Player player;
	private boolean cancelled;

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
