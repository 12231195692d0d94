// Stand-in for Minecraft.
package net.minecraft.client;

import java.awt.image.BufferedImage;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The game client: one player's view of the server's world, its screens and keys. */
public class Minecraft {
    private static Minecraft instance;
    /** The GUI-scaled window: 854 x 480 pixels at scale 2. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    @Nullable
    public Entity f_91076_;
    public final Font f_91062_ = new Font();
    public MultiPlayerGameMode f_91072_;
    @Nullable
    public Screen screen;
    /** The server player this client plays as; what the client sends arrives as theirs. */
    public ServerPlayer connection;
    public int mouseX;
    public int mouseY;

    public Minecraft() { instance = this; }
    public static Minecraft m_91087_() { return instance; }

    /** Joins the server as the player: a client world with copies of the server's entities, theirs a LocalPlayer. */
    public void join(ServerPlayer player) {
        this.connection = player;
        player.client = this;
        if (this.f_91073_ == null) {
            this.f_91073_ = new ClientLevel();
            this.f_91072_ = new MultiPlayerGameMode(this);
        }
        if (this.f_91074_ != null) {
            this.f_91073_.removeEntity(this.f_91074_);
        }
        this.f_91074_ = new LocalPlayer(this, this.f_91073_, player.getName());
        this.f_91074_.setId(player.m_19879_());
        this.f_91073_.addFreshEntity(this.f_91074_);
        this.f_91073_.syncFrom(player.m_9236_());
    }

    public void m_91152_(@Nullable Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        this.f_91073_.syncFrom(this.connection.m_9236_());
        this.f_91073_.tickEntities();
        if (this.screen != null) {
            this.screen.tick();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Paints the open screen, then lets mods paint over it. */
    public GuiGraphics renderScreen() {
        GuiGraphics graphics = new GuiGraphics(WIDTH, HEIGHT);
        // The world behind the screen, which the stand-in does not draw.
        graphics.m_280509_(0, 0, WIDTH, HEIGHT, 0xFF303848);
        if (this.screen != null) {
            this.screen.m_88315_(graphics, this.mouseX, this.mouseY, 1.0F);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(this.screen, graphics, this.mouseX, this.mouseY, 1.0F));
        }
        return graphics;
    }

    public BufferedImage screenshot() { return this.renderScreen().image(); }
}
