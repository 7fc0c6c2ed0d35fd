// Stand-in for the Bukkit API, not the real one.
// The server dispatches by the handlers' parameter types, so the list holds nothing.
package org.bukkit.event;

public class HandlerList {
}
