// Stand-in for Minecraft.
package net.minecraft.world.item;

/** A piece of armour, worn by the host setting it in its slot; armour does not stack. */
public class ArmorItem extends Item {
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) { super(properties.stacksTo(1)); }

    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
}
