// Stand-in for Minecraft.
package net.minecraft.nbt;

/** A saved value. Ids as in the game: 1 byte, 3 int, 5 float, 6 double, 8 string, 9 list, 10 compound. */
public interface Tag {
    byte getId();

    Tag copy();
}
