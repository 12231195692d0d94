/*
 * Covers the companion's cooking trip, rival fights between two companions of one owner, whom she
 * may hurt or target, saving and loading of her and of the player's height, and what she drops on
 * death. onHerWayToCook builds the state shared by three tests: a tamed Mia carrying raw beef and
 * a bag item, with an unlit furnace 30 blocks off, ticked until she is under way. Every check goes
 * through chat, ground items, inventory counts or saved tags.
 */
package com.obnenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnenex.entity.CompanionEntity;
import com.obnenex.entity.ModEntities;
import com.obnenex.height.HeightUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** J12 cooking, J16 rivals, J17 combat rules, J18 save and load, J19 death. */
class CookFightSaveTest extends GameTest {

    @Test
    void cooksRawFoodAtTheFurnaceAndBringsItBack() {
        HeightUtil.setInches(this.steve, 70);
        CompanionEntity her = tamed(ModEntities.EVIL_LIGHT_SKIN.get(), this.steve, 2, 0);
        // 100 raw beef in her slot 4 is the food she should take to cook.
        her.getInventory().m_6836_(4, new ItemStack(Items.f_42579_, 100));
        // Slots 0 to 34 hold full diamond stacks, and slot 35 holds 40 cooked beef, so Steve has
        // room for only 24 more; he ends at 64 and the ground is expected to show 40 steak.
        for (int i = 0; i < 35; i++) {
            this.steve.m_150109_().m_6836_(i, new ItemStack(Items.f_42415_, 64));
        }
        this.steve.m_150109_().m_6836_(35, new ItemStack(Items.COOKED_BEEF, 40));
        // With no furnace around, the "no furnace" line appears exactly once by tick 1190, and a
        // second one appears within the next 100 ticks.
        game.tick(1190);
        assertEquals(List.of("Mia: No furnace nearby! I'll hold the raw food until we find one."), this.steve.chat);
        game.tick(100);
        assertEquals(2, this.steve.chat.size());
        // A lit furnace 20 blocks away lets her finish within 300 ticks; the flame particles are
        // recorded in the level's event list.
        game.placeFurnace(new BlockPos(20, 0, 0), true);
        game.tick(300);
        assertEquals("Mia: Here's your food, fresh off the furnace!", last(this.steve.chat));
        assertEquals(64, this.steve.m_150109_().m_18947_(Items.COOKED_BEEF));
        assertEquals(List.of("40 Steak"), drops());
        assertTrue(her.getInventory().m_8020_(4).m_41619_());
        assertTrue(game.level.events.contains("particles 2 SimpleParticleType[name=flame]"));
    }

    @Test
    void rivalsOfOneOwnerFightUntilOneLeaves() {
        HeightUtil.setInches(this.steve, 70);
        // Mia and Zoe both belong to Steve, and Alex's snow bunny stands between them to show that
        // other owners' companions stay out of the fight.
        CompanionEntity mia = tamed(ModEntities.EVIL_LIGHT_SKIN.get(), this.steve, 3, 0);
        CompanionEntity zoe = tamed(ModEntities.ABG.get(), this.steve, 5, 0);
        zoe.m_6593_(Component.m_237113_("Zoe"));
        ServerPlayer alex = game.join("Alex");
        HeightUtil.setInches(alex, 70);
        CompanionEntity other = tamed(ModEntities.SNOW_BUNNY.get(), alex, 4, 2);
        // While Zoe has a target, no rivalry starts for 100 ticks; clearing the target lets the
        // fight announcement come within the next 100.
        zoe.m_21839_(true);
        zoe.m_6710_(alex);
        game.tick(100);
        assertTrue(this.steve.chat.isEmpty() && zoe.m_21827_());
        zoe.m_6710_(null);
        game.tick(100);
        assertTrue(this.steve.chat.contains("Mia and Zoe are fighting over you! The winner stays."));
        game.tick(100);
        // Which one loses is not fixed, so the winner and the lines expected from each are worked
        // out from whoever is leaving.
        CompanionEntity loser = mia.isLeaving() ? mia : zoe;
        CompanionEntity winner = loser == mia ? zoe : mia;
        assertTrue(loser.isLeaving() && !winner.isLeaving());
        List<String> names = loser == mia ? List.of("Zoe", "Mia") : List.of("Mia", "Zoe");
        assertTrue(this.steve.chat.containsAll(List.of(names.get(0) + ": Looks like it's just you and me now.",
                names.get(1) + ": Im done with you")));
        assertTrue(alex.chat.isEmpty() && other.m_5448_() == null);
    }

    @Test
    void combatRules() {
        HeightUtil.setInches(this.steve, 70);
        CompanionEntity mia = tamed(ModEntities.EVIL_LIGHT_SKIN.get(), this.steve, 2, 0);
        // Hitting his own companion leaves her at 60 health, and m_6052_ reads true for her but
        // false for a wild one.
        game.attack(this.steve, mia);
        assertEquals(60, mia.m_21223_());
        assertTrue(mia.m_6052_());

        ServerPlayer alex = game.join("Alex");
        HeightUtil.setInches(alex, 70);
        alex.m_6034_(100, 0, 0);
        // Attacking a wild companion 1 block away leaves Alex at 14 health after 5 ticks.
        CompanionEntity wild = spawn(ModEntities.ABG.get(), 101, 0);
        assertFalse(wild.m_6052_());
        game.attack(alex, wild);
        game.tick(5);
        assertEquals(14, alex.m_21223_());

        CompanionEntity alexs = tamed(ModEntities.SNOW_BUNNY.get(), alex, 4, 0);
        alexs.m_21839_(true);
        alex.m_6034_(5, 0, 0);
        ServerPlayer bob = game.join("Bob");
        // Steve and Bob share a team, so neither Steve hitting Alex's companion nor Steve hitting
        // Bob gives Mia a target; Alex hitting Steve makes Alex her target.
        this.steve.team = "blue";
        bob.team = "blue";
        game.attack(this.steve, alexs);
        game.attack(this.steve, bob);
        game.tick(2);
        assertNull(mia.m_5448_());
        game.attack(alex, this.steve);
        game.tick(2);
        assertEquals(alex, mia.m_5448_());
    }

    /** Mia, Steve's, walking to a far furnace with 3 raw beef; 2 diamonds stay in her bag. */
    CompanionEntity onHerWayToCook() {
        HeightUtil.setInches(this.steve, 70);
        CompanionEntity her = tamed(ModEntities.EVIL_LIGHT_SKIN.get(), this.steve, 2, 0);
        // Raw beef goes in slot 0 and diamonds in slot 7; the furnace is unlit and 30 blocks away,
        // and 45 ticks is long enough for her to be moving.
        her.getInventory().m_6836_(0, new ItemStack(Items.f_42579_, 3));
        her.getInventory().m_6836_(7, new ItemStack(Items.f_42415_, 2));
        game.placeFurnace(new BlockPos(30, 0, 0), false);
        game.tick(45);
        return her;
    }

    @Test
    void sitsAtOnceWhenToldWhileCooking() {
        CompanionEntity her = onHerWayToCook();
        // Sneaking and right-clicking while she cooks makes her stop where she is for the next 40
        // ticks and keep all 3 raw beef.
        game.sneak(this.steve, true);
        game.rightClick(this.steve, her);
        double x = her.m_20185_();
        game.tick(40);
        assertEquals(x, her.m_20185_());
        assertEquals(3, her.getInventory().m_18947_(Items.f_42579_));
    }

    @Test
    void savesAndLoadsHerAndThePlayersHeight() {
        CompanionEntity her = onHerWayToCook();
        CompoundTag saved = game.save(her);
        her.m_146870_();
        CompanionEntity back = game.load(ModEntities.EVIL_LIGHT_SKIN.get(), saved);
        CompoundTag again = game.save(back);
        // Each listed key must read the same after a second save of the loaded copy, and she is
        // expected to still be cooking.
        for (String key : List.of("Inventory", "CarriedFood", "CookState", "FurnacePos", "Mood", "MoodTicker", "SitTicks", "Leaving")) {
            assertEquals(saved.m_128469_(key).toString() + saved.m_128451_(key), again.m_128469_(key).toString() + again.m_128451_(key), key);
        }
        assertTrue(back.isCooking());

        // A 64-inch player right-clicking a wild ABG gives her a name, which is expected to be
        // gone after a save and load.
        CompanionEntity wild = spawn(ModEntities.ABG.get(), -3, 0);
        HeightUtil.setInches(this.steve, 64);
        game.rightClick(this.steve, wild);
        assertNull(game.load(ModEntities.ABG.get(), game.save(wild)).m_7770_());

        // Height and shrink ticks are stored with the player's saved data, so a rejoin from that
        // tag keeps 64 and 321.
        HeightUtil.setShrinkTicks(this.steve, 321);
        CompoundTag player = game.save(this.steve);
        this.steve.disconnect();
        ServerPlayer rejoined = game.join("Steve", player);
        assertEquals(List.of(64, 321), List.of(HeightUtil.getInches(rejoined), HeightUtil.getShrinkTicks(rejoined)));
    }

    @Test
    void dropsHerInventoryAndFoodOnDeath() {
        CompanionEntity her = onHerWayToCook();
        // 100 damage kills her, and the ground then holds her food and bag in slot order: the beef
        // from slot 0, then the diamonds from slot 7.
        her.m_6469_(new DamageSource("generic", null), 100);
        assertTrue(her.isRemoved());
        assertEquals(List.of("3 Raw Beef", "2 Diamond"), drops());
    }
}
