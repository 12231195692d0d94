// Stand-in for Minecraft.
package net.minecraft.core;

/** Names a registry's type in a ResourceKey; the entries live in Forge's registries. */
public interface Registry<T> {
}
