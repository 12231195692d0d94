// Stand-in for Minecraft.
package net.minecraft.network.chat;

public interface Component {

    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(() -> text); }
    static MutableComponent m_237119_() { return m_237113_(""); }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(() -> net.minecraft.locale.Language.get(key));
    }
}
