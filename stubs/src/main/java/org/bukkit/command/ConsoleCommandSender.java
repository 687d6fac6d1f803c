// Stand-in for Bukkit's ConsoleCommandSender (not the real API): prints messages as they are.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print(message);
	}
}
