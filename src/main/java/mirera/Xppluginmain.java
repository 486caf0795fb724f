/*
 * Registers the level listener when the plugin is enabled and answers three commands in one
 * onCommand method, choosing the branch by command name. myxp reports a level and the Exp still
 * needed, either for the player who sent it or, from a non-player, for a named online player.
 * myxp-need turns the Exp still needed into minimum counts of coal, lapis or diamonds by
 * rounded-up division. myxp-list prints fixed pages of Exp values for mining, melting and killing,
 * chosen by a flag and a page number. Returning true marks a command as handled, while false lets
 * Bukkit show the usage text.
 */
package mirera;

import listener.PlayerLevelUpListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public class Xppluginmain extends JavaPlugin {

	@Override
	public void onEnable() {
		
		// Passing this instance as the owner ties the handler to the plugin, so level-change
		// messages only start once the plugin is enabled.
		Bukkit.getPluginManager().registerEvents(new PlayerLevelUpListener(this), this);

	}

	/**
	 * Each command name is checked in turn, and a branch that does not return falls through to the
	 * next check and finally to return false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Stays null for console and other non-player senders, and the branches below use that
		// null to tell who issued the command.
		Player p = null;

		if (sender instanceof Player) {
			p = (Player) sender;

		}

		if (cmd.getName().equalsIgnoreCase("myxp")) {
			// A player always gets their own figures, and any arguments they pass are ignored.
			if (p != null) {
				p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GREEN + "MyXp"
						+ ChatColor.AQUA + "]" + ChatColor.WHITE
						+ "You are level " + ChatColor.GREEN + p.getLevel()
						+ ChatColor.WHITE + " and you need " + ChatColor.GREEN
						+ p.getExpToLevel() + ChatColor.WHITE
						+ " Exp \n for the next level.");
				return true;
			} else if (args.length == 0 || args.length != 1) {
				// Reached by non-players with any argument count other than one, so the
				// single-argument branch below is the only way to look up another player.
				sender.sendMessage(ChatColor.RED
						+ "This command is only for players\n Use /myxp <Player>");
				return true;

				
			} else if (args.length == 1) {
				Player zielspieler;
				try {
					// Bukkit returns null when no online player matches the name, so the next call
					// throws and the catch reports the player as offline.
					zielspieler = getServer().getPlayer(args[0]);
					sender.sendMessage(ChatColor.GREEN
							+ zielspieler.getDisplayName() + ChatColor.WHITE
							+ " is level " + ChatColor.GREEN
							+ zielspieler.getLevel() + ChatColor.WHITE
							+ " and need " + ChatColor.GREEN
							+ zielspieler.getExpToLevel() + ChatColor.WHITE
							+ " Exp for the next level.");
					return true;

				} catch (NullPointerException e) {
					sender.sendMessage(ChatColor.RED
							+ "The Player in't online!");
					return true;
				}
			}
		}
		if (cmd.getName().equalsIgnoreCase("myxp-need")) {

			// Past this check p is non-null, so the branches below use it directly.
			if (p == null) {
				sender.sendMessage(ChatColor.RED
						+ "This command is only for Players!");
				return true;
			} else if (args.length == 0) {
				p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GREEN + "MyXp"
						+ ChatColor.AQUA + "]" + ChatColor.WHITE
						+ ChatColor.WHITE + "You need " + ChatColor.GREEN
						+ p.getExpToLevel() + ChatColor.WHITE
						+ " Exp to reach level " + ChatColor.GREEN
						+ (p.getLevel()+1) + ChatColor.WHITE + "\n"
						+ "For that you need at least:");

				// Each ore is Exp divided by its most Exp and rounded up, so 8 gives 4 coal and 7 gives 4;
				// 10 Exp gives 2 lapis and 14 gives 2 diamonds, 15 gives 3 of each.
				int Exp = p.getExpToLevel();
				int Kohle;
				// Only coal depends on parity, because halving an odd Exp truncates and so needs
				// one added. Lapis and diamonds use the add-then-divide form in both branches.
				if (Exp % 2 == 0) {

					Kohle = Exp / 2;

					int Lapis = (Exp + 4) / 5;

					int Diamant = (Exp + 6) / 7;
					p.sendMessage("Coal: " + Kohle + "\n" + "Lapis: " + Lapis
							+ "\n" + "Diamond: " + Diamant);

				} else {
					Kohle = Exp / 2 + 1;

					int Lapis = (Exp + 4) / 5;

					int Diamant = (Exp + 6) / 7;
					p.sendMessage("Coal: " + Kohle + "\n" + "Lapis: " + Lapis
							+ "\n" + "Diamond: " + Diamant);

				}
				return true;
			}

			else if (args.length == 1) {

				int Exp;
				String block;
				block = args[0];
				// Ore names are matched case-insensitively in German or English. An unknown name,
				// or more than one argument, falls through to the final return false.
				if (block.equalsIgnoreCase("Kohle")
						|| block.equalsIgnoreCase("coal")) {

					Exp = p.getExpToLevel();
					int Kohle;
					// Same rounding as the summary: 9 Exp gives 9 / 2 = 4, plus 1, so 5 coal.
					if (Exp % 2 == 0) {

						Kohle = Exp / 2;

						p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GREEN
								+ "MyXp" + ChatColor.AQUA + "]"
								+ ChatColor.WHITE + "You need at least "
								+ ChatColor.GREEN + (Kohle) + ChatColor.WHITE
								+ " Coal, to reach level " + ChatColor.GREEN +(p.getLevel()+1) + ChatColor.WHITE +".");

					} else {
						Kohle = Exp / 2 + 1;
						p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GREEN
								+ "MyXp" + ChatColor.AQUA + "]"
								+ ChatColor.WHITE + "You need at least "
								+ ChatColor.GREEN + (Kohle) + ChatColor.WHITE
								+ " Coal, to reach level " + ChatColor.GREEN + (p.getLevel()+1)+ ChatColor.WHITE +".");

					}
					return true;
				} else if (block.equalsIgnoreCase("Lapis")) {

					Exp = p.getExpToLevel();
					if (Exp % 2 == 0) {

						int Lapis;

						// Adding 4 before dividing by 5 rounds up, so 11 Exp gives 15 / 5 = 3
						// lapis, while 10 gives exactly 2.
						Lapis = (Exp + 4) / 5;
						p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GREEN
								+ "MyXp" + ChatColor.AQUA + "]"
								+ ChatColor.WHITE + "You need at least "
								+ ChatColor.GREEN + (Lapis) + ChatColor.WHITE
								+ " Lapis, to reach level " + ChatColor.GREEN + (p.getLevel()+1)+ ChatColor.WHITE +".");

					} else {
						int Lapis;
						Lapis = (Exp + 4) / 5;
						if(Lapis == 0)
						  {
							Lapis = Lapis + 1;
							
						  }
						p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GREEN
								+ "MyXp" + ChatColor.AQUA + "]"
								+ ChatColor.WHITE + "You need at least "
								+ ChatColor.GREEN + (Lapis) + ChatColor.WHITE
								+ " Lapis, to reach level " + ChatColor.GREEN +(p.getLevel()+1) + ChatColor.WHITE +".");

					}
					return true;
				} else if (block.equalsIgnoreCase("Diamant")
						|| block.equalsIgnoreCase("diamond")) {

					Exp = p.getExpToLevel();
					// Diamonds are Exp / 7 rounded up, as in the summary above: 14 gives 2,
					// 15 gives 3, and at least one is needed.
					int Diamant = (Exp + 6) / 7;
					// With 0 Exp still needed, (0 + 6) / 7 is 0, so this branch is what lifts the
					// count to one.
					if (Diamant == 0) {

						Diamant = Diamant + 1;

					}

					p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GREEN
							+ "MyXp" + ChatColor.AQUA + "]" + ChatColor.WHITE
							+ "You need at least " + ChatColor.GREEN
							+ (Diamant) + ChatColor.WHITE
							+ " Diamond, to reach level " + ChatColor.GREEN + (p.getLevel()+1)+ ChatColor.WHITE +".");
					return true;

				}
			}
		}
		if (cmd.getName().equalsIgnoreCase("myxp-list")) {

			// Without a flag there is nothing to list, and false makes Bukkit show the command's
			// usage.
			if (args.length == 0) {
				return false;
			}

			else if (args[0].equalsIgnoreCase("-mine")) {
				// With no page given, the hint is sent without returning, so control reaches the
				// final return false.
				if (args.length == 1) {
					sender.sendMessage(ChatColor.RED
							+ "You have to enter a page between 1 and 2.");
				}else if (args.length == 2) {
					// Pages are compared as exact strings, so a value such as 01 counts as out of
					// range.
					if (args[1].equals("1")) {
						sender.sendMessage("\n"
								+ ChatColor.YELLOW
								+ "----Exp with Mining----Page 1----\n"
								+ ChatColor.GREEN + "Coal: 0-2\n"
								+ ChatColor.WHITE + "Lapis: 2-5\n"
								+ ChatColor.GREEN + "Emerald: 3-7\n"
								+ ChatColor.WHITE + "Diamond: 3-7\n"
								+ ChatColor.GREEN + "Redstone: 1-5");
						return true;
					}
					if (args[1].equals("2")) {
						sender.sendMessage("\n"
								+ ChatColor.YELLOW
								+ "----Exp with Mining----Page 2----\n"
								+ ChatColor.GREEN + "Mobspawner: 15-43");
						return true;
					} else
						sender.sendMessage("You have to enter a page between 1 and 2");
					// An unknown page gets the hint and also returns false.
					return false;

				}
				else {
					// More than two arguments returns false with no message.
					return false;
				}
				

			}

			else if (args[0].equalsIgnoreCase("-melt")) {
				// Melting has three pages, and its values are written with a comma as the decimal
				// mark.
				if (args.length == 1) {
					sender.sendMessage("You have to enter a page betwenn 1 and 3");
					return false;
				} else if (args.length == 2) {
					if (args[1].equals("1")) {
						sender.sendMessage("\n"
								+ ChatColor.YELLOW
								+ "----Exp wit melting----Page 1----\n"
								+ ChatColor.GREEN + "Coal: 0,7\n"
								+ ChatColor.WHITE + "Iron: 0,7\n"
								+ ChatColor.GREEN + "Gold: 1\n"
								+ ChatColor.WHITE + "Sand: 0,1\n"
								+ ChatColor.GREEN + "Cobblestone: 0,1");
						return true;
					}
					if (args[1].equals("2")) {
						sender.sendMessage("\n"
								+ ChatColor.YELLOW
								+ "----Exp with Melting----Page 2----"
								+ "\n" + ChatColor.GREEN
								+ "Diamondore: 1\n" + ChatColor.WHITE
								+ "Redstone ore: 0,7\n"
								+ ChatColor.GREEN + "Emerald ore: 1\n"
								+ ChatColor.WHITE
								+ "Lapis ore: 0,2\n" + ChatColor.GREEN
								+ "Clay block: 0,35");
						return true;
					}

					if (args[1].equals("3")) {
						sender.sendMessage("\n"
								+ ChatColor.YELLOW
								+ "----Exp with Melting----Page 3----"
								+ "\n" + ChatColor.GREEN
								+ "Clay: 0,3");
						return true;
					}

					else
						sender.sendMessage(ChatColor.RED
								+ "You have to enter a page between 1 and 3");
					// Here an out-of-range page still returns true after the red hint, unlike the
					// mining list.
					return true;

				} else {
					// With more than two arguments, this message is sent and control falls through
					// to the final return false.
					sender.sendMessage("You have to enter a page between 1 and 3.");
				}

			}
			
			else if (args[0].equalsIgnoreCase("-kill")) {
				// Killing has four pages. Any argument count of two or more is accepted, and only
				// the second argument is read.
				if (args.length == 1) {
					sender.sendMessage("You have to enter a page between 1 and 4.");
					return false;
				}
				
				else 
					if(args[1].equalsIgnoreCase("1"))
					{
						sender.sendMessage("\n" + ChatColor.YELLOW + "----Exp with killing----Page 1/4----\n"
								+ ChatColor.GREEN + "Chicken: 1-3\n" + ChatColor.WHITE + "Cow: 1-3\n" +
								ChatColor.GREEN + "Pig: 1-3\n" + ChatColor.WHITE + "Sheep: 1-3\n" +
								ChatColor.GREEN + "Squid: 1-3");
						return true;
					}
					else if(args[1].equalsIgnoreCase("2"))
					{
						sender.sendMessage("\n" + ChatColor.YELLOW + "----Exp with killing----Page 2/4----\n"
								+ ChatColor.GREEN + "Ozelot: 1-3\n" + ChatColor.WHITE + "Wolf: 1-3\n" 
								+ ChatColor.GREEN + "Enderman: 5\n" + ChatColor.WHITE + "Zombie Pigman: 5\n"
								+ ChatColor.GREEN + "Lohe: 10");
						return true;
					}
					else if(args[1].equalsIgnoreCase("3"))
					{
						sender.sendMessage("\n" + ChatColor.YELLOW + "----Exp with killing----Page 3/4----\n"
								+ ChatColor.GREEN + "Cavespider: 1-3\n" + ChatColor.WHITE + "Creeper: 5\n" 
								+ ChatColor.GREEN + "Ghast: 5\n" + ChatColor.WHITE + "Magma cube: 1-4\n"
								+ ChatColor.GREEN + "Silverfisch: 5");
						return true;
					}
					else if(args[1].equalsIgnoreCase("4"))
					{
						sender.sendMessage("\n" + ChatColor.YELLOW + "----Exp with killing----Page 4/4----\n"
								+ ChatColor.GREEN + "Skeleton: 5\n" + ChatColor.WHITE + "Slime: 1-4\n" 
								+ ChatColor.GREEN + "Spider: 5\n" + ChatColor.WHITE + "Witch: 1-4\n"
								+ ChatColor.GREEN + "Zombie: 5");
						return true;
					}
					else {
						sender.sendMessage(ChatColor.RED +"You have to enter a page between 1 and 4.");
						return false;
					}
				
			}
	
		}
	
	// Reached for unrecognised command names and for every branch above that does not return.
	return false;

	}// Command
}// Klasse
