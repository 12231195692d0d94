// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte getId() { return 9; }

    /** The id of the elements, 0 while empty. */
    public int getElementType() { return this.isEmpty() ? 0 : this.get(0).getId(); }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        this.forEach(t -> copy.add(t.copy()));
        return copy;
    }
}
