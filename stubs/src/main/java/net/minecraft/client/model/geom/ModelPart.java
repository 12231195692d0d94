// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

/** A baked model layer; the stand-in draws no geometry, so it keeps only where it came from. */
public record ModelPart(ModelLayerLocation layer) {
}
