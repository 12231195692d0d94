/*
 * Checks spawning and height on the server and as the client sees them. Each spawn egg makes its
 * companion kind with set health and attributes, and the spawn check lets natural spawns through
 * only on some random draws. Milk adds an inch, a timer removes one, and each change sends
 * messages. Height survives respawn and dimension change and reaches another player's client copy;
 * reads through game.client show what was sent.
 */
package com.obnenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnenex.entity.CompanionEntity;
import com.obnenex.entity.ModEntities;
import com.obnenex.height.HeightUtil;
import com.obnenex.item.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

/** J2 spawning and J3 height, on the server and as sent to the client. */
class SpawnAndHeightTest extends GameTest {

    @Test
    void spawnEggsMakeTheirKindWithItsStats() {
        List<ItemStack> eggs = List.of(new ItemStack(ModItems.EVIL_LIGHT_SKIN_SPAWN_EGG.get()),
                new ItemStack(ModItems.ABG_SPAWN_EGG.get()), new ItemStack(ModItems.SNOW_BUNNY_SPAWN_EGG.get()));
        // Rows follow the egg order: health, then the values of f_22284_, f_22281_ and f_22279_,
        // so the third kind gives 90, 16, 20 and 0.31.
        double[][] stats = {{60, 4, 30, 0.34}, {60, 2, 24, 0.46}, {90, 16, 20, 0.31}};
        for (int i = 0; i < 3; i++) {
            this.steve.m_8061_(EquipmentSlot.MAINHAND, eggs.get(i));
            // The egg is used on the block at y = -1 and the companion must stand on it at y = 0;
            // spawn i is read from index i + 1 of getAllEntities.
            game.useItemOn(this.steve, new BlockPos(2 * i, -1, 3));
            assertTrue(eggs.get(i).m_41619_());
            CompanionEntity her = (CompanionEntity) game.level.getAllEntities().get(i + 1);
            assertEquals(List.of(ModEntities.EVIL_LIGHT_SKIN.get(), ModEntities.ABG.get(), ModEntities.SNOW_BUNNY.get()).get(i), her.m_6095_());
            assertEquals(new BlockPos(2 * i, 0, 3), her.m_20183_());
            assertEquals(stats[i][0], her.m_21223_());
            assertEquals(List.of(stats[i][1], stats[i][2], stats[i][3]), List.of(her.m_21133_(Attributes.f_22284_),
                    her.m_21133_(Attributes.f_22281_), her.m_21133_(Attributes.f_22279_)));
        }
    }

    @Test
    void naturalAndChunkSpawnsPassOneTimeInThree() {
        BlockPos pos = new BlockPos(0, 0, 0);
        for (MobSpawnType reason : new MobSpawnType[]{MobSpawnType.NATURAL, MobSpawnType.CHUNK_GENERATION}) {
            // The lambda gives the random draw below bound: a draw of 0 passes natural and
            // chunk-generation spawns and the top draw, bound - 1, stops them, while a spawner
            // spawn passes even on the top draw.
            assertTrue(game.checkSpawn(ModEntities.ABG.get(), reason, pos, bound -> 0));
            assertFalse(game.checkSpawn(ModEntities.ABG.get(), reason, pos, bound -> bound - 1));
        }
        assertTrue(game.checkSpawn(ModEntities.ABG.get(), MobSpawnType.SPAWNER, pos, bound -> bound - 1));
    }

    @Test
    void milkGrowsAndTimeShrinks() {
        assertEquals(64, HeightUtil.getInches(game.client.f_91074_));
        hold(this.steve, Items.f_42455_, 1);
        game.finishUsing(this.steve);
        assertEquals("Glug glug! Height: 5'5\" - Short King (Rejected)", last(this.steve.actionBar));
        assertEquals(65, HeightUtil.getInches(game.client.f_91074_));
        HeightUtil.setInches(this.steve, 76);
        hold(this.steve, Items.f_42455_, 1);
        game.finishUsing(this.steve);
        assertEquals("You're already max height (6'4\").", last(this.steve.actionBar));

        // One tick from a counter of 5999 takes 70 to 69, crossing below 5'10", so a chat warning
        // joins the action-bar note; in creative mode ten more ticks leave the counter at 0.
        HeightUtil.setInches(this.steve, 70);
        HeightUtil.setShrinkTicks(this.steve, 5999);
        game.tick(1);
        assertEquals(69, HeightUtil.getInches(game.client.f_91074_));
        assertEquals("You feel a little shorter... Height: 5'9\" (drink milk!)", last(this.steve.actionBar));
        assertEquals("You dropped below 5'10\". Your companions are NOT going to like this.", last(this.steve.chat));
        this.steve.setGameMode(GameType.CREATIVE);
        game.tick(10);
        assertEquals(0, HeightUtil.getShrinkTicks(this.steve));
    }

    @Test
    void heightKeepsOnRespawnAndReachesOtherPlayers() {
        HeightUtil.setInches(this.steve, 73);
        HeightUtil.setShrinkTicks(this.steve, 1234);
        ServerPlayer respawned = game.respawn(this.steve);
        assertEquals(List.of(73, 1234), List.of(HeightUtil.getInches(respawned), HeightUtil.getShrinkTicks(respawned)));
        assertEquals(73, HeightUtil.getInches(game.client.f_91074_));
        // HEIGHT_BOOSTERS on the feet leave 73 at 73 but lift 66 to 72, and after changeDimension
        // the client reads the new 66.
        respawned.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.HEIGHT_BOOSTERS.get()));
        assertEquals(73, HeightUtil.getEffectiveInches(respawned));
        HeightUtil.setInches(respawned, 66);
        assertEquals(72, HeightUtil.getEffectiveInches(respawned));
        game.changeDimension(respawned);
        assertEquals(66, HeightUtil.getInches(game.client.f_91074_));

        // The second player's height is set while they are 5000 blocks away and checked only after
        // they move within 3 blocks, so a value set out of range must still reach the client's
        // copy.
        ServerPlayer alex = game.join("Alex");
        alex.m_6034_(5000, 0, 0);
        game.tick(1);
        HeightUtil.setInches(alex, 75);
        alex.m_6034_(3, 0, 0);
        game.tick(1);
        assertEquals(75, HeightUtil.getInches((net.minecraft.world.entity.player.Player) game.client.f_91073_.m_6815_(alex.m_19879_())));
    }
}
