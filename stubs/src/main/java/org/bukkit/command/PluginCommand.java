// Stand-in for Bukkit's PluginCommand (not the real API): a command of plugin.yml. Without an executor set, the
// plug-in's own onCommand runs it. When that returns false, the sender gets the usage, /<command>.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin owner;
	private CommandExecutor executor;

	public PluginCommand(JavaPlugin owner) {
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done = (executor != null ? executor : owner).onCommand(sender, this, label, args);
		if (!done) {
			sender.sendMessage("/" + label);
		}
		return done;
	}
}
