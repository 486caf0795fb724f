/*
 * Sends a player a prefixed chat line whenever their experience level changes, with the new level
 * and the Exp still needed for the next one. The main plugin class creates and registers it when
 * the plugin is enabled.
 */
package listener;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLevelChangeEvent;

import mirera.Xppluginmain;

public class PlayerLevelUpListener implements Listener {

	private Xppluginmain plugin;

	public PlayerLevelUpListener(Xppluginmain myxp) {

		this.plugin = myxp;
	}

	@EventHandler
	public void onLevelUp(PlayerLevelChangeEvent e) {
		Player p = e.getPlayer();
		p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GREEN + "MyXp"
				+ ChatColor.AQUA + "]" + ChatColor.WHITE + "You are now level "
				+ ChatColor.GREEN + e.getNewLevel() + ChatColor.WHITE
				+ " and you need " + ChatColor.GREEN + p.getExpToLevel()
				+ ChatColor.WHITE + " Exp, to reach the next level.");
	}

}
