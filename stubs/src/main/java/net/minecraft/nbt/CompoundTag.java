// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Named tags, kept in memory. Missing or mistyped values read as zero, false, "" or empty. */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte getId() { return 10; }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        this.tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }

    public Tag m_128365_(String key, Tag tag) { return this.tags.put(key, tag); }
    public boolean m_128441_(String key) { return this.tags.containsKey(key); }
    public void m_128405_(String key, int value) { this.tags.put(key, new ValueTag((byte) 3, value)); }
    public void m_128344_(String key, byte value) { this.tags.put(key, new ValueTag((byte) 1, value)); }
    public void m_128379_(String key, boolean value) { this.m_128344_(key, (byte) (value ? 1 : 0)); }
    public void putFloat(String key, float value) { this.tags.put(key, new ValueTag((byte) 5, value)); }
    public void putDouble(String key, double value) { this.tags.put(key, new ValueTag((byte) 6, value)); }
    public void putString(String key, String value) { this.tags.put(key, new ValueTag((byte) 8, value)); }
    /**
     * Stored as a string here; Minecraft stores a UUID as an array of four ints.
     */
    public void putUUID(String key, UUID id) { this.putString(key, id.toString()); }

    private Number number(String key) {
        return this.tags.get(key) instanceof ValueTag v && v.value() instanceof Number n ? n : 0;
    }

    public int m_128451_(String key) { return this.number(key).intValue(); }
    public byte m_128445_(String key) { return this.number(key).byteValue(); }
    public boolean m_128471_(String key) { return this.m_128445_(key) != 0; }
    public float getFloat(String key) { return this.number(key).floatValue(); }
    public double getDouble(String key) { return this.number(key).doubleValue(); }

    public String getString(String key) {
        return this.tags.get(key) instanceof ValueTag v && v.value() instanceof String s ? s : "";
    }

    /**
     * A missing key reads as "", which UUID.fromString rejects with an exception.
     */
    public UUID getUUID(String key) { return UUID.fromString(this.getString(key)); }

    public CompoundTag m_128469_(String key) {
        return this.tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) {
        return this.tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag();
    }

    /**
     * Gives Java's map form with key=value; Minecraft prints SNBT.
     */
    @Override public String toString() { return this.tags.toString(); }
}
