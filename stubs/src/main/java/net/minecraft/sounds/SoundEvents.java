// Stand-in for Minecraft.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_12323_ = new SoundEvent("entity.player.hurt");
    public static final SoundEvent f_12322_ = new SoundEvent("entity.player.death");
    public static final SoundEvent f_11678_ = new SoundEvent("item.armor.equip_leather");

    private SoundEvents() {
    }
}
