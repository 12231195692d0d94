// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    /**
     * No character check here, while the game throws on an invalid id.
     */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String getNamespace() { return this.namespace; }
    public String getPath() { return this.path; }
    @Override public String toString() { return this.namespace + ":" + this.path; }
}
