// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod and the host use, with their ids, English names and stack limits. */
public final class Items {
    public static final Item AIR = item("air", "Air", 64);
    public static final Item f_42415_ = item("diamond", "Diamond", 64);
    public static final Item f_42417_ = item("gold_ingot", "Gold Ingot", 64);
    public static final Item f_42616_ = item("emerald", "Emerald", 64);
    /**
     * A plain Item here; Minecraft's bucket, milk bucket and name tag are their own item classes
     * with use behaviour.
     */
    public static final Item BUCKET = item("bucket", "Bucket", 16);
    public static final Item f_42455_ = item("milk_bucket", "Milk Bucket", 1);
    public static final Item f_42656_ = item("name_tag", "Name Tag", 64);
    public static final Item f_42516_ = item("paper", "Paper", 64);
    public static final Item f_42518_ = item("slime_ball", "Slimeball", 64);
    /**
     * No food properties here, unlike Minecraft's edible items.
     */
    public static final Item f_42579_ = item("beef", "Raw Beef", 64);
    public static final Item f_42485_ = item("porkchop", "Raw Porkchop", 64);
    public static final Item f_42581_ = item("chicken", "Raw Chicken", 64);
    public static final Item f_42658_ = item("mutton", "Raw Mutton", 64);
    public static final Item f_42697_ = item("rabbit", "Raw Rabbit", 64);
    public static final Item f_42526_ = item("cod", "Raw Cod", 64);
    public static final Item f_42527_ = item("salmon", "Raw Salmon", 64);
    public static final Item f_42620_ = item("potato", "Potato", 64);
    public static final Item COOKED_BEEF = item("cooked_beef", "Steak", 64);
    public static final Item COOKED_PORKCHOP = item("cooked_porkchop", "Cooked Porkchop", 64);
    public static final Item COOKED_CHICKEN = item("cooked_chicken", "Cooked Chicken", 64);
    public static final Item COOKED_MUTTON = item("cooked_mutton", "Cooked Mutton", 64);
    public static final Item COOKED_RABBIT = item("cooked_rabbit", "Cooked Rabbit", 64);
    public static final Item COOKED_COD = item("cooked_cod", "Cooked Cod", 64);
    public static final Item COOKED_SALMON = item("cooked_salmon", "Cooked Salmon", 64);
    public static final Item BAKED_POTATO = item("baked_potato", "Baked Potato", 64);

    private Items() {
    }

    private static Item item(String id, String name, int stackSize) {
        Item item = new Item(new Item.Properties().stacksTo(stackSize));
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        Language.put("item.minecraft." + id, name);
        return item;
    }
}
