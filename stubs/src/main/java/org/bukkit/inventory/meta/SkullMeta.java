// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a player head's meta, with the owner's name.
package org.bukkit.inventory.meta;

/** What ItemStack.getItemMeta() gives for a SKULL_ITEM. */
public class SkullMeta extends ItemMeta {

    private String owner;

    /** A copy of another meta (its owner too when it is a SkullMeta). */
    public SkullMeta(ItemMeta other) {
        super(other);
        if (other instanceof SkullMeta) owner = ((SkullMeta) other).owner;
    }

    /** A player name; null or "" clears it. A name over 16 characters is refused (false). */
    public boolean setOwner(String owner) {
        if (owner != null && owner.length() > 16) return false;
        this.owner = owner == null || owner.isEmpty() ? null : owner;
        return true;
    }

    @Override
    public SkullMeta clone() {
        return new SkullMeta(this);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && eq(owner, ((SkullMeta) o).owner);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + (owner == null ? 0 : owner.hashCode());
    }

    @Override
    public String toString() {
        String s = super.toString();
        return owner == null ? s : (s + " owner=" + owner).trim();
    }
}
