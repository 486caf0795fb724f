// Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	String getDisplayName();

	int getLevel();

	/** The Exp still needed to reach the next level. */
	int getExpToLevel();
}
