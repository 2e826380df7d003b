// Stand-in for the Bukkit 1.8.8 API (Minecraft server): the state of a sign block, with its four lines.
package org.bukkit.block;

public class Sign extends BlockState {
    private final String[] lines;

    public Sign(Block block) {
        super(block);
        lines = block.getWorld().linesAt(block.getX(), block.getY(), block.getZ());
    }

    public String[] getLines() { return lines.clone(); }
    public String getLine(int i) { return lines[i]; }
    public void setLine(int i, String line) { lines[i] = line; }

    @Override
    public boolean update(boolean force) {
        if (!super.update(force)) return false;
        block.getWorld().setLinesAt(getX(), getY(), getZ(), lines);
        return true;
    }
}
