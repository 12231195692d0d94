/*
 * Backs the companion's inventory screen with 27 companion slots followed by the player's
 * inventory, plus four synced data values and button handling. The buffer constructor is the
 * client copy: it reads the entity id and name from the open payload and uses local placeholder
 * storage with no companion. The entity constructor is the server copy, wired to the companion's
 * inventory and menu data. Both constructors feed the private one, which lays out the slots and
 * registers the data for syncing.
 */
package com.obnenex.menu;

import com.obnenex.entity.CompanionEntity;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** Companion inventory container. 27 companion slots (3x9) + player inventory. */
public class CompanionMenu extends AbstractContainerMenu {

    /**
     * Button ids are forwarded unchanged to CompanionEntity.handleMenuButton.
     */
    public static final int BUTTON_COMPLIMENT = 0;
    public static final int BUTTON_GOLD = 1;
    public static final int BUTTON_DIAMOND = 2;
    public static final int BUTTON_HEAL = 3;

    /**
     * Indices into the ContainerData. DATA_COUNT sizes the client placeholder and is checked in
     * the shared constructor, so it must grow whenever an index is added.
     */
    public static final int DATA_MOOD = 0;
    public static final int DATA_HEALTH = 1;
    public static final int DATA_MAX_HEALTH = 2;
    public static final int DATA_COMPLIMENT_COOLDOWN = 3;
    public static final int DATA_COUNT = 4;

    private static final int SLOTS = 27;

    private final Container container;
    private final ContainerData data;
    @Nullable
    private final CompanionEntity companion;
    private final int entityId;
    private final String currentName;

    /**
     * The payload must hold a varint entity id and then a string of at most 128 characters, read
     * in that order.
     */
    public CompanionMenu(int id, Inventory playerInv, FriendlyByteBuf extra) {
        this(id, playerInv, new SimpleContainer(SLOTS), new SimpleContainerData(DATA_COUNT),
                null, extra.m_130242_(), extra.m_130136_(128));
    }

    /**
     * The server copy passes an empty name, so currentName is only meaningful on the client.
     */
    public CompanionMenu(int id, Inventory playerInv, CompanionEntity companion) {
        this(id, playerInv, companion.getInventory(), companion.getMenuData(),
                companion, companion.m_19879_(), "");
    }

    private CompanionMenu(int id, Inventory playerInv, Container container, ContainerData data,
                          @Nullable CompanionEntity companion, int entityId, String currentName) {
        super(ModMenus.COMPANION.get(), id);
        this.entityId = entityId;
        this.currentName = currentName;
        // Size checks: the container must hold at least SLOTS stacks and the data at least
        // DATA_COUNT values.
        m_38869_(container, SLOTS);
        m_38886_(data, DATA_COUNT);
        this.container = container;
        this.data = data;
        this.companion = companion;
        // Marks the container as opened by this player; it is paired with the close call in the
        // close override below.
        container.m_5856_(playerInv.f_35978_);

        // Companion slot i is col + row*9; for example row 2, col 8 is index 26, drawn at (8+144,
        // 18+36) = (152, 54).
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(container, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        // Player inventory indices start at 9 because 0 to 8 are the hotbar, added next. Menu
        // slots therefore run 0–26 companion, 27–53 main inventory and 54–62 hotbar, and
        // quick-move relies on that order.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 85 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 143));
        }
        // Registering the data here is what keeps the client's placeholder values in step, so
        // getData works on both sides.
        this.m_38884_(data);
    }

    // ---- Accessors; on the client these come from the open payload and synced data ----

    public int getEntityId() { return entityId; }
    public String getCurrentName() { return currentName; }
    public int getData(int index) { return data.m_6413_(index); }

    @Override
    public boolean m_6366_(Player player, int id) {
        // On the client copy the companion is null, so buttons return false there and only the
        // server acts.
        return companion != null && companion.handleMenuButton(player, id);
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // A copy of the moved stack is returned, while emptiness signals that nothing moved.
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();
            // Companion slots (index < 27) move into player slots 27 to the end, filled from the
            // end; player slots move into companion slots 0–26 from the start.
            if (index < SLOTS) {
                if (!this.m_38903_(stack, SLOTS, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(stack, 0, SLOTS, false)) {
                return ItemStack.f_41583_;
            }
            // A drained source slot is cleared; a partly moved one is only marked changed.
            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return result;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.container.m_5785_(player);
    }
}
