// Stand-in for the Bukkit API, which no registry here serves: only the members this plug-in calls.
package org.bukkit;

/** Each colour prints as its chat colour code: the section sign and one character. */
public enum ChatColor {
	AQUA('b'), GREEN('a'), RED('c'), WHITE('f'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
