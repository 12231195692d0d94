/*
 * Exercises a tamed companion with her owner: sitting on a sneaking right-click and rising on a
 * plain one, keeping close and catching up when left far behind, lying down beside a sleeping
 * owner, and a mood reading that falls until a short owner is abandoned. Each scenario first sets
 * the owner to 70 inches and then advances the game with tick, so every check reads state after a
 * known number of ticks.
 */
package com.obnenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnenex.entity.CompanionEntity;
import com.obnenex.entity.ModEntities;
import com.obnenex.height.HeightUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** J10 sitting, J13 following, J14 sleeping and J15 mood and leaving, with her owner Steve. */
class OwnerTest extends GameTest {

    static int mood(CompanionEntity her) {
        return her.getMenuData().m_6413_(0);
    }

    @Test
    void sitsOnOrderAndComplainsWhenLeftSitting() {
        HeightUtil.setInches(this.steve, 70);
        CompanionEntity her = tamed(ModEntities.ABG.get(), this.steve, 2, 0);
        game.sneak(this.steve, true);
        game.rightClick(this.steve, her);
        assertEquals("Mia: Okay, I'll stay here.", last(this.steve.chat));
        // With the owner 28 blocks away, 6001 ticks later she is still at x = 2, has sent a
        // complaint and reads mood 95; 400 more ticks take it to 94.
        this.steve.m_6034_(30, 0, 0);
        game.tick(6001);
        assertTrue(her.m_21825_());
        assertEquals(2, her.m_20185_());
        assertTrue(last(this.steve.chat).startsWith("Mia: "));
        assertEquals(95, mood(her));
        game.tick(400);
        assertEquals(94, mood(her));
        // The owner comes back to within one block before the plain right-click, and the stand-up
        // is checked only after one more tick.
        this.steve.m_6034_(3, 0, 0);
        game.rightClick(this.steve, her);
        assertEquals("Mia: Right behind you!", last(this.steve.chat));
        game.tick(1);
        assertFalse(her.m_21825_());
    }

    @Test
    void followsHerOwnerAndTeleportsWhenFarBehind() {
        HeightUtil.setInches(this.steve, 70);
        CompanionEntity abg = tamed(ModEntities.ABG.get(), this.steve, 0, 0);
        CompanionEntity tank = tamed(ModEntities.SNOW_BUNNY.get(), this.steve, 0, 1);
        this.steve.m_6034_(0, 0, 10);
        game.tick(20);
        assertTrue(abg.m_20280_(this.steve) <= 2.5 * 2.5 && tank.m_20280_(this.steve) <= 2.5 * 2.5);
        // A 16-block jump with only 2 ticks to react splits the two: a squared distance under 25
        // means within 5 blocks, and over 100 means still more than 10 behind; a further jump and
        // 10 ticks bring the second one within 5 as well.
        this.steve.m_6034_(0, 0, 26);
        game.tick(2);
        assertTrue(abg.m_20280_(this.steve) < 25 && tank.m_20280_(this.steve) > 100);
        this.steve.m_6034_(0, 0, 50);
        game.tick(10);
        assertTrue(tank.m_20280_(this.steve) < 25);
    }

    @Test
    void sleepsBesideHerOwner() {
        HeightUtil.setInches(this.steve, 70);
        CompanionEntity her = tamed(ModEntities.EVIL_LIGHT_SKIN.get(), this.steve, 20, 0);
        BlockPos bed = new BlockPos(0, 0, 5);
        game.placeBed(bed, Direction.NORTH);
        this.steve.m_5802_(bed);
        game.tick(60);
        assertTrue(her.m_5803_());
        assertEquals(Direction.NORTH, her.m_21259_());
        this.steve.m_5796_();
        game.tick(1);
        assertFalse(her.m_5803_());
    }

    @Test
    void moodFallsAndAShortOwnerIsLeft() {
        HeightUtil.setInches(this.steve, 70);
        CompanionEntity her = tamed(ModEntities.EVIL_LIGHT_SKIN.get(), this.steve, 2, 0);
        game.tick(1200);
        assertEquals(99, mood(her));
        HeightUtil.setInches(this.steve, 67);
        game.tick(600);
        assertEquals(98, mood(her));
        assertEquals(1, this.steve.chat.size());
        // The 2 diamonds put in her slot 3 before the drop to 64 inches are her only drop on
        // leaving, and she is removed 80 ticks after that.
        her.getInventory().m_6836_(3, new ItemStack(Items.f_42415_, 2));
        HeightUtil.setInches(this.steve, 64);
        game.tick(20);
        assertEquals("Mia: Im done with you", last(this.steve.chat));
        assertTrue(her.isLeaving() && !her.m_21824_());
        assertEquals(List.of("2 Diamond"), drops());
        game.tick(80);
        assertTrue(her.isRemoved());
    }
}
