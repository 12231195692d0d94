/*
 * Backs the tame-trade screen: two payment slots, each limited by CostSlot to its own cost item,
 * followed by the player's inventory. The buffer constructor builds the client copy with a fresh
 * two-slot container and no companion. The server copy receives the real payment container and
 * companion. Button clicks either top both slots up from the player's inventory or hand the
 * payment container to CompanionEntity.tradeToTame. canAfford reports whether both slots hold at
 * least COST_COUNT of their item.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Companion tame-trade payment container: two cost slots plus the player inventory. */
public class TameTradeMenu extends AbstractContainerMenu {

    /**
     * Button ids checked in the button handler; any other id returns false.
     */
    public static final int BUTTON_TRADE = 0;
    public static final int BUTTON_AUTOFILL = 1;

    /** What the trade costs: COST_COUNT of each item. */
    public static final Item COST_A =
            Items.f_42415_;
    public static final Item COST_B =
            Items.f_42417_;
    /**
     * Target count for both canAfford and fill; for example, a slot holding 4 makes fill pull 6
     * more.
     */
    public static final int COST_COUNT = 10;

    private final Container payment;
    @Nullable
    private final CompanionEntity companion;
    private final Inventory playerInv;

    public TameTradeMenu(int id, Inventory playerInv,
                         FriendlyByteBuf extra) {
        // The delegating this() call has to come first, so the payload varint is consumed after
        // construction and its value is unused.
        this(id, playerInv, new SimpleContainer(2), null);
        extra.m_130242_(); // read and discard the payload's varint
    }

    public TameTradeMenu(int id, Inventory playerInv,
                         Container payment, @Nullable CompanionEntity companion) {
        super(ModMenus.TAME_TRADE.get(), id);
        // The payment container must hold at least two stacks.
        m_38869_(payment, 2);
        this.payment = payment;
        this.companion = companion;
        this.playerInv = playerInv;
        // Marks the payment container as opened; it is paired with the close call in the close
        // override.
        payment.m_5856_(playerInv.f_35978_);

        // Payment slots.
        m_38897_(new CostSlot(payment, 0, 136, 37, COST_A));
        // Menu slot 0 takes COST_A and menu slot 1 takes COST_B; quick-move and fill rely on these
        // indices.
        m_38897_(new CostSlot(payment, 1, 162, 37, COST_B));

        // Player inventory + hotbar.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Menu slots run 0–1 payment, 2–28 main inventory and 29–37 hotbar. For example,
                // row 0, col 0 is inventory index 9, drawn at (108, 84).
                m_38897_(new Slot(playerInv, col + row * 9 + 9, 108 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            m_38897_(new Slot(playerInv, col, 108 + col * 18, 142));
        }
    }

    /** Both slots hold at least the cost. */
    public boolean canAfford() {
        ItemStack a = payment.m_8020_(0);
        ItemStack b = payment.m_8020_(1);
        // An empty slot or the wrong item fails; more than COST_COUNT in a slot still passes.
        return a.m_150930_(COST_A) && a.m_41613_() >= COST_COUNT
                && b.m_150930_(COST_B) && b.m_41613_() >= COST_COUNT;
    }

    public Container getPayment() { return payment; }

    @Override
    public boolean m_6366_(Player player, int id) {
        // The client copy has no companion, so every button returns false there.
        if (companion == null) return false;
        // Autofill reports success even when nothing could be moved.
        if (id == BUTTON_AUTOFILL) { // pull the cost from the player's bag
            fill(0, COST_A);
            fill(1, COST_B);
            return true;
        }
        if (id != BUTTON_TRADE) return false;
        return companion.tradeToTame(player, payment);
    }

    /** Top the slot up to the cost from the player's main inventory. */
    private void fill(int slot, Item item) {
        ItemStack current = payment.m_8020_(slot);
        // A slot holding some other item is left alone. If the slot already holds COST_COUNT or
        // more, need is zero or below and the loop never runs.
        if (!current.m_41619_() && !current.m_150930_(item)) return;
        int need = COST_COUNT - current.m_41613_();
        // Trace: slot holds 4, bag stacks of 3 and 5 → take 3 (need 3), then take 3 of the 5 (need
        // 0), leaving the slot at 10 and that bag stack at 2.
        for (int i = 0; i < playerInv.f_35974_.size() && need > 0; i++) {
            ItemStack stack = playerInv.f_35974_.get(i);
            if (stack.m_150930_(item)) {
                int take = Math.min(need, stack.m_41613_());
                stack.m_41774_(take);
                need -= take;
                // An empty slot gets a new stack, so it has to be written back below; otherwise
                // the existing stack grows in place.
                if (current.m_41619_()) {
                    current = new ItemStack(item, take);
                } else {
                    current.m_41769_(take);
                }
            }
        }
        // The write-back stores the new stack when one was created and lets the container register
        // the change.
        payment.m_6836_(slot, current);
    }

    @Override
    public boolean m_6875_(Player player) {
        return payment.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack result = stack.m_41777_();
        // Payment stacks move into the player slots 2 to the end, filled from the end.
        if (index < 2) { // payment → inventory
            if (!this.m_38903_(stack, 2, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else { // inventory → matching payment slot
            // Inventory stacks go only to their own cost slot; any other item does not move and
            // returns empty.
            if (stack.m_150930_(COST_A)) {
                if (!this.m_38903_(stack, 0, 1, false)) return ItemStack.f_41583_;
            } else if (stack.m_150930_(COST_B)) {
                if (!this.m_38903_(stack, 1, 2, false)) return ItemStack.f_41583_;
            } else {
                return ItemStack.f_41583_;
            }
        }
        // A drained source slot is cleared; a partly moved one is only marked changed.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return result;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.payment.m_5785_(player);
    }

    /** A payment slot that only takes its designated currency. */
    private static class CostSlot extends Slot {
        /**
         * The one item this slot accepts.
         */
        private final Item item;
        CostSlot(Container container, int index, int x, int y, Item item) {
            super(container, index, x, y);
            this.item = item;
        }
        @Override
        public boolean m_5857_(ItemStack stack) {
            // Only the item type is checked; the count is not limited here.
            return stack.m_150930_(item);
        }
    }
}
