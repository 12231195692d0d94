// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Text made of its own part and the parts appended to it; translations resolve when read. */
public class MutableComponent implements Component {
    private final Supplier<String> contents;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(Supplier<String> contents) { this.contents = contents; }

    public MutableComponent m_7220_(Component sibling) {
        this.siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) { return this.m_7220_(Component.m_237113_(text)); }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(this.contents.get());
        this.siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override public String toString() { return this.getString(); }
}
