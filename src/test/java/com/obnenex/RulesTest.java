/*
 * Pins down the rules the companion features build on: stored height clamped between 64 and 76
 * inches and shown as feet and inches with a rank, the timed shrink and its messages, companion
 * inventory saved by slot number, and the trade menu's payment slots.
 */
package com.obnenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnenex.entity.CompanionEntity;
import com.obnenex.entity.CompanionInventory;
import com.obnenex.entity.ModEntities;
import com.obnenex.height.HeightUtil;
import com.obnenex.menu.TameTradeMenu;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: height bounds and ranks, shrink warnings, slot bytes, the trade slots. */
class RulesTest extends GameTest {

    @Test
    void heightIsClampedFormattedAndRanked() {
        // Writing 80 straight into the PlayerPersisted tag still reads back as 76, so the clamp
        // holds on read; setInches(50) reads back as 64.
        this.steve.getPersistentData().m_128469_("PlayerPersisted").m_128405_("obnenex_height_inches", 80);
        assertEquals(76, HeightUtil.getInches(this.steve));
        HeightUtil.setInches(this.steve, 50);
        assertEquals(64, HeightUtil.getInches(this.steve));
        // Dividing by 12 gives the feet and the remainder the inches, so 70 is 5'10"; ranks split
        // at 70 and 76, so 69 is rejected and 70 to 75 are Average.
        assertEquals(List.of("5'10\"", "6'4\"", "5'4\""), List.of(HeightUtil.format(70), HeightUtil.format(76), HeightUtil.format(64)));
        assertEquals(List.of("CHAD", "Average", "Average", "Short King (Rejected)"),
                List.of(HeightUtil.rank(76), HeightUtil.rank(75), HeightUtil.rank(70), HeightUtil.rank(69)));
    }

    @Test
    void shrinkWarnsOnlyOnTheCrossingsAndStopsAtSpawnHeight() {
        // From 69 and from 65, one tick past a counter of 5999 takes off an inch and zeroes the
        // counter; at 64 the height holds but the counter still zeroes; only the 65 to 64 step
        // sends a chat line.
        for (int from : new int[]{69, 65, 64}) {
            HeightUtil.setInches(this.steve, from);
            HeightUtil.setShrinkTicks(this.steve, 5999);
            game.tick(1);
            assertEquals(Math.max(64, from - 1), HeightUtil.getInches(this.steve));
            assertEquals(0, HeightUtil.getShrinkTicks(this.steve));
        }
        assertEquals(List.of("You're back down to 5'4\". Uh oh."), this.steve.chat);
        assertEquals(2, this.steve.actionBar.size());
    }

    @Test
    void inventorySlotsSaveAsBytesAndLoadBackInPlace() {
        CompanionInventory inventory = spawn(ModEntities.ABG.get(), 30, 0).getInventory();
        inventory.m_6836_(0, new ItemStack(Items.f_42415_, 2));
        inventory.m_6836_(26, new ItemStack(Items.f_42417_, 5));
        ListTag saved = inventory.save();
        CompoundTag beyond = new ItemStack(Items.f_42616_).m_41739_(new CompoundTag());
        // (byte) 200 is -56 when signed and 200 when unsigned, and the zero count after load shows
        // that this entry is skipped.
        beyond.m_128344_("Slot", (byte) 200);
        saved.add(beyond);
        // Slot 5 is filled after saving, so its reading of 0 Air shows that load clears the slots
        // the saved list leaves out.
        inventory.m_6836_(5, new ItemStack(Items.f_42516_));
        inventory.load(saved);
        assertEquals(List.of("2 Diamond", "5 Gold Ingot", "0 Air", 0),
                List.of(inventory.m_8020_(0).toString(), inventory.m_8020_(26).toString(), inventory.m_8020_(5).toString(),
                        inventory.m_18947_(Items.f_42616_)));
    }

    @Test
    void tradeSlotsTakeOnlyTheirCostAndGiveTheRestBack() {
        HeightUtil.setInches(this.steve, 70);
        CompanionEntity her = spawn(ModEntities.SNOW_BUNNY.get(), 2, 0);
        List<ItemStack> bag = List.of(new ItemStack(Items.f_42415_, 4), new ItemStack(Items.f_42516_, 1),
                new ItemStack(Items.f_42415_, 3), new ItemStack(Items.f_42415_, 9), new ItemStack(Items.f_42417_, 12));
        for (int i = 0; i < bag.size(); i++) {
            this.steve.m_150109_().m_6836_(i, bag.get(i));
        }
        game.rightClick(this.steve, her);
        Container payment = ((TameTradeMenu) this.steve.containerMenu).getPayment();
        // Shift-clicking menu slots 29 and 30 moves the 4 diamonds to payment slot 0 but leaves
        // the paper where it was.
        game.shiftClick(29);
        game.shiftClick(30);
        assertEquals(List.of("4 Diamond", "0 Air", "1 Paper"),
                List.of(payment.m_8020_(0).toString(), payment.m_8020_(1).toString(), this.steve.m_150109_().m_8020_(1).toString()));
        payment.m_6836_(1, this.steve.m_150109_().m_8016_(1));
        // Autofill raises the payment from 4 to 10 diamonds out of the other 12 (3 + 9), leaving 6
        // of the original 16.
        game.client.f_91072_.m_105208_(this.steve.containerMenu.f_38840_, TameTradeMenu.BUTTON_AUTOFILL);
        assertEquals(List.of("10 Diamond", "1 Paper", 6), List.of(payment.m_8020_(0).toString(), payment.m_8020_(1).toString(),
                this.steve.m_150109_().m_18947_(Items.f_42415_)));
        game.pressKey(256);
        assertEquals(List.of(16, 1), List.of(this.steve.m_150109_().m_18947_(Items.f_42415_), this.steve.m_150109_().m_18947_(Items.f_42516_)));

        game.rightClick(this.steve, her);
        game.shiftClick(32);
        this.steve.disconnect();
        assertEquals(List.of("16 Diamond"), drops());
    }
}
