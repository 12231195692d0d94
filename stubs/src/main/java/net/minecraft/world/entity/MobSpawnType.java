// Stand-in for Minecraft.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, CHUNK_GENERATION, SPAWNER, BREEDING, EVENT, SPAWN_EGG, COMMAND }
