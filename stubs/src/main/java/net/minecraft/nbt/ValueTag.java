// Stand-in for Minecraft.
package net.minecraft.nbt;

/** One number or string; the stand-in's single class for the game's value tags. */
public record ValueTag(byte getId, Object value) implements Tag {
    @Override public Tag copy() { return this; }
}
