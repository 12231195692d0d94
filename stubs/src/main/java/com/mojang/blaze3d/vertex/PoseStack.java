// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/** A stack of transforms; the top one is applied to everything drawn. */
public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public void m_252880_(float x, float y, float z) { this.stack.getLast().translate(x, y, z); }
    public void m_85841_(float x, float y, float z) { this.stack.getLast().scale(x, y, z); }
    public void mulPose(Quaternionf rotation) { this.stack.getLast().rotate(rotation); }
    public void m_85836_() { this.stack.addLast(new Matrix4f(this.stack.getLast())); }
    public void m_85849_() { this.stack.removeLast(); }

    /** Where the top transform puts the point (x, y, z). */
    public Vector3f transform(float x, float y, float z) {
        return this.stack.getLast().transformPosition(new Vector3f(x, y, z));
    }
}
