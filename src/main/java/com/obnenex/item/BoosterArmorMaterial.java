/*
 * Supplies the armor material for the height-booster boots registered in ModItems as a
 * one-constant enum, so every use shares INSTANCE. Each method returns a fixed value and ignores
 * any argument.
 */
package com.obnenex.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public enum BoosterArmorMaterial implements ArmorMaterial {
    INSTANCE;

    /**
     * The same value is returned whatever the armor type, so the type argument has no effect.
     */
    @Override public int m_266425_(ArmorItem.Type type) { return 195; }
    @Override public int m_7366_(ArmorItem.Type type) { return 1; }
    @Override public int m_6646_() { return 15; }
    @Override public SoundEvent m_7344_() { return SoundEvents.f_11678_; }
    @Override public Ingredient m_6230_() { return Ingredient.m_43929_(Items.f_42518_); }
    /**
     * The material name carries the mod's namespace prefix.
     */
    @Override public String m_6082_() { return "obnenex:height_boosters"; }
    @Override public float m_6651_() { return 0.0F; }
    @Override public float m_6649_() { return 0.0F; }
}
