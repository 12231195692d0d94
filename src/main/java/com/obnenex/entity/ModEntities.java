/*
 * Builds three companion entity types through one deferred register, each made by the shared
 * register helper with a different CompanionType. It then supplies their attribute sets and spawn
 * placement rules when the matching Forge events arrive. The RegistryObject fields resolve only
 * after ENTITY_TYPES has registered, so registerAttributes and registerSpawnPlacements, which call
 * get() on them, must run after that.
 */
package com.obnenex.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The three companion entity types.
 */
public final class ModEntities {

    /**
     * All companion entity types go under the "obnenex" namespace through this deferred
     * register.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "obnenex");

    public static final RegistryObject<EntityType<CompanionEntity>> EVIL_LIGHT_SKIN =
            register("evil_light_skin", CompanionType.BRAWLER);

    public static final RegistryObject<EntityType<CompanionEntity>> ABG =
            register("abg", CompanionType.SPEEDSTER);

    public static final RegistryObject<EntityType<CompanionEntity>> SNOW_BUNNY =
            register("snow_bunny", CompanionType.TANK);

    private ModEntities() {
    }

    /**
     * The factory lambda captures kind, so every CompanionEntity built from one type gets the same
     * CompanionType; for example, "abg" always builds SPEEDSTER companions. The supplier runs when
     * the register fires, not when this method is called.
     */
    private static RegistryObject<EntityType<CompanionEntity>> register(
            String name, CompanionType kind) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder
                .<CompanionEntity>m_20704_((type, level) -> new CompanionEntity(type, level, kind),
                        MobCategory.CREATURE)
                // A player's 0.6 x 1.8 box, scaled by SIZE.
                .m_20699_(0.6F * CompanionEntity.SIZE, 1.8F * CompanionEntity.SIZE)
                .m_20702_(10)
                .m_20712_(new ResourceLocation("obnenex", name).toString()));
    }

    /**
     * Each type's attributes come from the CompanionType that register was given for it. This
     * pairing is written twice, here and in the field initialisers, and the two have to be kept in
     * step by hand.
     */
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(EVIL_LIGHT_SKIN.get(),
                CompanionEntity.createAttributes(CompanionType.BRAWLER).m_22265_());
        event.put(ABG.get(),
                CompanionEntity.createAttributes(CompanionType.SPEEDSTER).m_22265_());
        event.put(SNOW_BUNNY.get(),
                CompanionEntity.createAttributes(CompanionType.TANK).m_22265_());
    }

    /** Ground spawn placement rules for all companion types. */
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // The raw RegistryObject array is iterated as the typed element type, an unchecked
        // conversion that holds because all three entries are companion types. REPLACE overrides
        // any placement already registered for these types.
        for (RegistryObject<EntityType<CompanionEntity>> companion
                : new RegistryObject[]{EVIL_LIGHT_SKIN, ABG, SNOW_BUNNY}) {
            event.register(companion.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    CompanionEntity::checkCompanionSpawnRules,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
    }
}
