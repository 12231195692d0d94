// Stand-in for Forge.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** Chosen once at start: the client unless the host asks for a dedicated server. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
