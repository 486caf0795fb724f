// Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in calls.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	/** The online player of that name, ignoring case, or null when none is online. */
	Player getPlayer(String name);

	PluginManager getPluginManager();
}
