// Stand-in for Minecraft.
package net.minecraft.world.entity;

/** Index is the slot's place among the hands or among the armour pieces. */
public enum EquipmentSlot {
    MAINHAND(0), OFFHAND(0), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    public final int index;

    EquipmentSlot(int index) { this.index = index; }
}
