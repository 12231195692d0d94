// Stand-in for Minecraft.
package net.minecraft.network.syncher;

/** Names the type of a synched value; the stand-in copies values as they are. */
public interface EntityDataSerializer<T> {
}
