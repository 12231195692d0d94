// Stand-in for the game's start and its player's hands: the host of the stand-in Minecraft and Forge.
package standin;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.entity.SmokerBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;

/**
 * Starts the game with the mods on the class path loaded, one server world and, on the client,
 * the game client; then does what the players and the game do, each as the game would.
 */
public final class Game {
    public final Dist dist;
    public final List<String> mods;
    public ServerLevel level = new ServerLevel();
    /** The game client, or null on a dedicated server. */
    @Nullable
    public final Minecraft client;

    private Game(Dist dist) throws ReflectiveOperationException, IOException {
        this.dist = dist;
        this.mods = ModLoader.load(dist);
        this.client = dist == Dist.CLIENT ? new Minecraft() : null;
    }

    public static Game start(Dist dist) {
        try {
            return new Game(dist);
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("The mods failed to load", e);
        }
    }

    /** A fresh world with no one in it; the loaded mods stay. */
    public void newWorld() {
        this.level = new ServerLevel();
        if (this.client != null) {
            this.client.connection = null;
            this.client.f_91073_ = null;
            this.client.screen = null;
        }
    }

    private static void post(Event event) { MinecraftForge.EVENT_BUS.post(event); }

    /** A player logs in with their saved data, if any; the first to join a client game plays on its client. */
    public ServerPlayer join(String name, @Nullable CompoundTag saved) {
        ServerPlayer player = new ServerPlayer(this.level, name);
        if (saved != null) {
            player.load(saved);
        }
        this.level.addFreshEntity(player);
        if (this.client != null && this.client.connection == null) {
            this.client.join(player);
        }
        this.level.updateTracking();
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public ServerPlayer join(String name) { return this.join(name, null); }

    /** One game tick: the server's, then the client's. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            this.level.tick();
            if (this.client != null && this.client.connection != null) {
                this.client.tick();
            }
        }
    }

    private boolean onClient(ServerPlayer player) { return this.client != null && this.client.connection == player; }

    /** A right-click on the entity with the main hand: on the client's copy first, then on the server's entity. */
    public InteractionResult rightClick(ServerPlayer player, Entity target) {
        if (this.onClient(player)) {
            this.client.f_91073_.m_6815_(target.m_19879_()).m_6096_(this.client.f_91074_, InteractionHand.MAIN_HAND);
        }
        return target.m_6096_(player, InteractionHand.MAIN_HAND);
    }

    /** The item in the main hand used on the top of the block at pos. */
    public InteractionResult useItemOn(ServerPlayer player, BlockPos pos) {
        return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_()
                .useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, pos, Direction.UP));
    }

    /** The item in the main hand finished being used, such as a drink drunk; milk leaves a bucket outside creative. */
    public void finishUsing(ServerPlayer player) {
        ItemStack used = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack before = used.m_41777_();
        if (used.m_150930_(Items.f_42455_) && !player.m_7500_()) {
            player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.BUCKET));
        }
        post(new LivingEntityUseItemEvent.Finish(player, before));
    }

    public void sneak(ServerPlayer player, boolean down) {
        player.setShiftKeyDown(down);
        if (this.onClient(player)) {
            this.client.f_91074_.setShiftKeyDown(down);
        }
    }

    /** Dying or leaving the End: a new player takes the old one's place and id. */
    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer player = new ServerPlayer(this.level, old.getName());
        player.setId(old.m_19879_());
        post(new PlayerEvent.Clone(player, old));
        this.level.removeEntity(old);
        this.level.addFreshEntity(player);
        if (this.onClient(old)) {
            this.client.join(player);
        }
        post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    public void changeDimension(ServerPlayer player) { post(new PlayerEvent.PlayerChangedDimensionEvent(player)); }

    /** The player turns to look at the entity; on the client it is then under the crosshair. */
    public void lookAt(ServerPlayer player, Entity target) {
        Vec3 way = target.m_20182_().subtract(player.m_20182_());
        player.m_146922_((float) Math.toDegrees(Math.atan2(-way.f_82479_, way.f_82481_)));
        if (this.onClient(player)) {
            this.client.f_91076_ = this.client.f_91073_.m_6815_(target.m_19879_());
        }
    }

    /** A key pressed on the client: to the open screen, else to the key mappings. */
    public void pressKey(int key) {
        if (this.client.screen != null) {
            this.client.screen.m_7933_(key, 0, 0);
        } else {
            KeyMapping.click(key);
        }
    }

    public void type(String text) { text.chars().forEach(c -> this.client.screen.m_5534_((char) c, 0)); }

    public void click(int x, int y) {
        this.client.mouseX = x;
        this.client.mouseY = y;
        this.client.screen.m_6375_(x, y, 0);
    }

    /** A shift-click on a slot of the open menu. */
    public void shiftClick(int slot) {
        this.client.f_91072_.quickMove(this.client.f_91074_.containerMenu.f_38840_, slot);
    }

    public void openInventory() { this.client.m_91152_(new InventoryScreen(this.client.f_91074_)); }

    public void screenshot(Path file) throws IOException {
        ImageIO.write(this.client.screenshot(), "png", file.toFile());
    }

    /** Runs each client entity through the renderer registered for its type. */
    public void renderEntities() {
        for (Entity entity : this.client.f_91073_.getAllEntities()) {
            EntityRenderer<Entity> renderer = EntityRenderers.get(entity.m_6095_());
            if (renderer != null) {
                renderer.render(entity, 1.0F, new PoseStack());
            }
        }
    }

    public void attack(ServerPlayer player, Entity target) {
        if (target.m_6469_(player.m_269291_().playerAttack(player), (float) player.m_21133_(Attributes.f_22281_))) {
            player.setLastHurtMob(target);
        }
    }

    /** Asks the type's spawn rule whether it may spawn at pos, as natural spawning and spawners do. */
    public boolean checkSpawn(EntityType<?> type, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return SpawnPlacements.checkSpawnRules(type, this.level, reason, pos, random);
    }

    public void placeFurnace(BlockPos pos, boolean smoker) {
        this.level.setBlockEntity(smoker ? new SmokerBlockEntity(pos) : new FurnaceBlockEntity(pos));
    }

    public void placeBed(BlockPos pos, Direction facing) {
        this.level.placeBed(pos, facing);
        if (this.client != null && this.client.f_91073_ != null) {
            this.client.f_91073_.placeBed(pos, facing);
        }
    }

    public CompoundTag save(Entity entity) { return entity.save(new CompoundTag()); }

    /** Loads a saved entity into the world, as a chunk coming back does. */
    public <T extends Entity> T load(EntityType<T> type, CompoundTag saved) {
        T entity = type.create(this.level);
        entity.load(saved);
        this.level.addFreshEntity(entity);
        return entity;
    }

    public List<ItemEntity> items() {
        return this.level.getAllEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }
}
