// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static int m_14167_(float value) { return (int) Math.ceil(value); }
    public static int m_14045_(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
}
