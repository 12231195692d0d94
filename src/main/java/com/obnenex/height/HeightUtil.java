package com.obnenex.height;

import com.obnenex.item.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

/** Per-player height in inches, persisted under the Forge player data. */
public final class HeightUtil {

    /** Spawn height: 5'4". */
    public static final int DEFAULT_INCHES = 64;
    /** Tallest reachable height: 6'4". */
    public static final int MAX_INCHES = 76;
    /** While boosters are worn, effective height is at least this: 6'0". */
    public static final int BOOSTER_INCHES = 72;
    /** Threshold for the "Average" rank: 5'10". */
    public static final int AVERAGE_MIN = 70;
    /** Threshold for the "CHAD" rank: 6'4". */
    public static final int CHAD = 76;

    /**
     * Both keys sit inside this nested compound, not at the top level of the player data.
     */
    private static final String PERSISTED = "PlayerPersisted";
    private static final String KEY = "obnenex_height_inches";
    private static final String SHRINK_KEY = "obnenex_shrink_ticks";
    /** 5 minutes at 20 ticks/sec. */
    public static final int SHRINK_INTERVAL_TICKS = 6000;

    private HeightUtil() {}

    /** Real height, clamped to the valid range; spawn height if none is stored. */
    public static int getInches(Player player) {
        var nbt = player.getPersistentData();
        // A missing compound or missing key both read as spawn height, 64.
        if (!nbt.m_128441_(PERSISTED)) return DEFAULT_INCHES;
        var data = nbt.m_128469_(PERSISTED);
        if (!data.m_128441_(KEY)) return DEFAULT_INCHES;
        // Stored values outside the range are corrected on read: 80 reads as 76, 50 as 64.
        return clamp(data.m_128451_(KEY));
    }

    public static void setInches(Player player, int inches) {
        var nbt = player.getPersistentData();
        if (!nbt.m_128441_(PERSISTED)) nbt.m_128365_(PERSISTED, new CompoundTag());
        // Writes clamp as well, so stored height is always within 64..76.
        nbt.m_128469_(PERSISTED).m_128405_(KEY, clamp(inches));
    }

    /** Server-side upkeep timer, ticks since the last shrink. */
    public static int getShrinkTicks(Player player) {
        var nbt = player.getPersistentData();
        if (!nbt.m_128441_(PERSISTED)) return 0;
        // Unlike height, the timer is neither clamped nor defaulted past this check.
        return nbt.m_128469_(PERSISTED).m_128451_(SHRINK_KEY);
    }

    public static void setShrinkTicks(Player player, int ticks) {
        var nbt = player.getPersistentData();
        if (!nbt.m_128441_(PERSISTED)) nbt.m_128365_(PERSISTED, new CompoundTag());
        nbt.m_128469_(PERSISTED).m_128405_(SHRINK_KEY, ticks);
    }

    public static boolean wearingBoosters(Player player) {
        if (player.m_150109_() == null) return false;
        return player.m_6844_(EquipmentSlot.FEET).m_150930_(ModItems.HEIGHT_BOOSTERS.get());
    }

    /** Height as the world sees it: real height, floored at BOOSTER_INCHES while
        boosters are worn. */
    public static int getEffectiveInches(Player player) {
        int raw = getInches(player);
        // This takes the larger value and does not replace it: real 74 with boosters stays 74,
        // real 65 reads 72.
        return wearingBoosters(player) ? Math.max(raw, BOOSTER_INCHES) : raw;
    }

    public static String format(int inches) {
        // Feet and leftover inches, e.g. 70 → 5'10", 76 → 6'4".
        return (inches / 12) + "'" + (inches % 12) + "\"";
    }

    /** The rank label for an effective height. */
    public static String rank(int effectiveInches) {
        // CHAD equals MAX_INCHES and boosters only lift to 72, so this rank needs real height at
        // the maximum.
        if (effectiveInches >= CHAD) return "CHAD";
        if (effectiveInches >= AVERAGE_MIN) return "Average";
        return "Short King (Rejected)";
    }

    /**
     * Keeps inches within DEFAULT_INCHES..MAX_INCHES, 64..76.
     */
    private static int clamp(int inches) {
        return Math.max(DEFAULT_INCHES, Math.min(MAX_INCHES, inches));
    }
}
