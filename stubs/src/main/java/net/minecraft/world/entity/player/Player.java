// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private GameType gameMode = GameType.SURVIVAL;
    public final InventoryMenu inventoryMenu = new InventoryMenu(this.inventory);
    public AbstractContainerMenu containerMenu = this.inventoryMenu;
    /** What the player was told in chat and on the action bar. */
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();
    /** Players on one team may not harm each other. */
    @Nullable
    public String team;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public String getName() { return this.name; }
    @Override public Component m_5446_() { return Component.m_237113_(this.name); }
    /**
     * Eye height is fixed at 1.62; Minecraft lowers it when crouching or swimming.
     */
    @Override public double m_20188_() { return this.m_20186_() + 1.62D; }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public void m_5661_(Component message, boolean onActionBar) {
        (onActionBar ? this.actionBar : this.chat).add(message.getString());
    }

    public Inventory m_150109_() { return this.inventory; }
    public Abilities m_150110_() { return this.abilities; }
    /**
     * Sets only these two abilities; Minecraft's game types also set flying and building rights.
     */
    public void setGameMode(GameType mode) {
        this.gameMode = mode;
        this.abilities.f_35937_ = mode == GameType.CREATIVE;
        this.abilities.invulnerable = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
    }

    public boolean m_7500_() { return this.gameMode == GameType.CREATIVE; }
    @Override public boolean m_5833_() { return this.gameMode == GameType.SPECTATOR; }
    public boolean m_7099_(Player other) { return this.team == null || !this.team.equals(other.team); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Invulnerability here blocks every source; in Minecraft, sources that bypass it, such as
        // the void, still hurt.
        return !this.abilities.invulnerable && super.m_6469_(source, amount);
    }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_() || this.m_9236_().f_46443_) {
            return null;
        }
        // Spawned with no throw velocity or pickup delay, unlike Minecraft.
        ItemEntity item = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20188_() - 0.3D, this.m_20189_(), stack);
        this.m_9236_().addFreshEntity(item);
        return item;
    }

    public void m_6915_() { this.containerMenu = this.inventoryMenu; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return this.inventory.m_8020_(this.inventory.indexOf(slot));
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        this.inventory.m_6836_(this.inventory.indexOf(slot), stack);
    }

    @Override
    public void copyStateFrom(Entity server) {
        super.copyStateFrom(server);
        Player player = (Player) server;
        this.setGameMode(player.gameMode);
        for (int i = 0; i < this.inventory.m_6643_(); i++) {
            this.inventory.m_6836_(i, player.inventory.m_8020_(i).m_41777_());
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("playerGameType", this.gameMode.ordinal());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setGameMode(GameType.values()[tag.m_128451_("playerGameType")]);
    }
}
