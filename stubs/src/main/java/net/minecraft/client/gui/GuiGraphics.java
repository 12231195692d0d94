// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Vector3f;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Paints the GUI into an image the host can save, and keeps each string drawn (where, in what
 * colour) so the host can read the screen. Textures come from the class path; the game's own,
 * which the stand-in lacks, paint as plain grey panels.
 */
public class GuiGraphics {
    private static final Map<ResourceLocation, BufferedImage> TEXTURES = new HashMap<>();
    private final BufferedImage image;
    private final Graphics2D g;
    private final PoseStack pose = new PoseStack();
    public final List<Text> texts = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.g = this.image.createGraphics();
        this.g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
    }

    public BufferedImage image() { return this.image; }
    public PoseStack pose() { return this.pose; }

    private int[] at(int x, int y) {
        Vector3f p = this.pose.transform(x, y, 0);
        return new int[]{Math.round(p.x), Math.round(p.y)};
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        int[] a = this.at(x1, y1);
        int[] b = this.at(x2, y2);
        this.g.setColor(new Color(argb, true));
        this.g.fillRect(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.abs(b[0] - a[0]), Math.abs(b[1] - a[1]));
    }

    /**
     * This ignores the shadow flag, unlike Minecraft, which draws a darker copy of the text one
     * pixel down and to the right; each call also stores the string and its RGB in texts.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        int[] p = this.at(x, y);
        this.texts.add(new Text(text, p[0], p[1], color & 0xFFFFFF));
        this.paint(text, p[0], p[1], color);
        return x + font.m_92895_(text);
    }

    private void paint(String text, int x, int y, int color) {
        this.g.setColor(new Color(color & 0xFFFFFF));
        try {
            this.g.drawString(text, x, y + 8);
        } catch (Error noFonts) {
            // A machine without fonts still gets the texts list.
        }
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return this.m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        this.m_280056_(font, text.getString(), x - font.m_92852_(text) / 2, y, color, true);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        this.m_280398_(texture, x, y, 0, u, v, width, height, 256, 256);
    }

    public void m_280398_(ResourceLocation texture, int x, int y, int z, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        BufferedImage source = TEXTURES.computeIfAbsent(texture, GuiGraphics::loadTexture);
        int[] p = this.at(x, y);
        if (source == null) {
            this.m_280509_(x, y, x + width, y + height, 0xFFC6C6C6);
            return;
        }
        int sx = (int) u * source.getWidth() / textureWidth;
        int sy = (int) v * source.getHeight() / textureHeight;
        this.g.drawImage(source, p[0], p[1], p[0] + width, p[1] + height, sx, sy,
                sx + width * source.getWidth() / textureWidth, sy + height * source.getHeight() / textureHeight, null);
    }

    public static BufferedImage loadTexture(ResourceLocation texture) {
        try (InputStream in = GuiGraphics.class.getClassLoader()
                .getResourceAsStream("assets/" + texture.getNamespace() + "/" + texture.getPath())) {
            return in == null ? null : ImageIO.read(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Items paint as a square in a colour of their own with the first letter of their name. */
    public void m_280203_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            this.m_280509_(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | stack.m_41720_().hashCode() & 0x7F7F7F | 0x404040);
            int[] p = this.at(x + 5, y + 4);
            this.paint(stack.m_41720_().m_41466_().getString().substring(0, 1), p[0], p[1], 0xFFFFFF);
        }
    }

    /**
     * Only the count is drawn, and only when it is above 1; Minecraft also draws the durability
     * bar and the cooldown overlay here.
     */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41613_() > 1) {
            String count = String.valueOf(stack.m_41613_());
            this.m_280056_(font, count, x + 17 - font.m_92895_(count), y + 9, 0xFFFFFF, true);
        }
    }

    /**
     * Only one flat box is drawn here, where Minecraft draws a bordered tooltip and shifts it to
     * stay inside the window.
     */
    public void m_280557_(Font font, Component text, int x, int y) {
        int width = font.m_92852_(text);
        this.m_280509_(x + 10, y - 14, x + 16 + width, y - 1, 0xF0100010);
        this.m_280614_(font, text, x + 13, y - 12, 0xFFFFFF, true);
    }

    /** A string as drawn: its text, where it landed on the screen and its colour (RGB). */
    public record Text(String text, int x, int y, int color) {
    }
}
