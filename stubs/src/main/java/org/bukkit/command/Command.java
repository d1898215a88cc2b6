package org.bukkit.command;

/** Stand-in of a command that a plugin declares: runs the executor set on it. */
public class Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // No plugin.yml permission test is made, unlike Bukkit's plugin commands.
        return executor.onCommand(sender, this, label, args);
    }
}
