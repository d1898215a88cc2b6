package org.bukkit;

/** Stand-in of Bukkit's ChatColor: hands the translation on to the chat library's ChatColor. */
public final class ChatColor {
    private ChatColor() {
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }
}
