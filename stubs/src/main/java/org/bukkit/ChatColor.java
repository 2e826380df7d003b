// Stand-in for the Bukkit 1.8.8 API (Minecraft server): chat colour and format codes.
package org.bukkit;

public enum ChatColor {
    DARK_BLUE('1'),
    GOLD('6'),
    GRAY('7'),
    BLUE('9'),
    GREEN('a'),
    AQUA('b'),
    RED('c'),
    YELLOW('e'),
    BOLD('l');

    public static final char COLOR_CHAR = '\u00A7';

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** "§" and the code, e.g. RED is "§c". */
    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }
}
