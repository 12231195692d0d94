/*
 * Checks how a wild companion meets players by height, and how a tall enough player tames her
 * through the trade menu. A short player is rebuffed with a line that briefly becomes her name,
 * and she runs from him. Players taller than a threshold draw nearby snow bunnies to them. Taming
 * moves payment into TameTradeMenu by a click and confirms with a second click. runs reports
 * whether a goal class is among her running goals.
 */
package com.obnenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnenex.client.TameTradeScreen;
import com.obnenex.entity.CompanionEntity;
import com.obnenex.entity.ModEntities;
import com.obnenex.entity.goal.ApproachChadGoal;
import com.obnenex.entity.goal.FleeShortPlayerGoal;
import com.obnenex.height.HeightUtil;
import com.obnenex.menu.TameTradeMenu;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** J5 short players turned away and tall ones approached, J6 taming by trade. */
class MeetingTest extends GameTest {

    static boolean runs(CompanionEntity her, Class<? extends Goal> goal) {
        return her.f_21345_.getRunningGoals().stream().anyMatch(goal::isInstance);
    }

    @Test
    void shortPlayersAreTurnedAwayAndTallOnesApproached() {
        // Steve has no height set here, so he counts as short.
        CompanionEntity abg = spawn(ModEntities.ABG.get(), 3, 0);
        game.rightClick(this.steve, abg);
        // The reply is one of three lines, and she briefly takes it as her name.
        String line = last(this.steve.chat).substring("ABG: ".length());
        assertTrue(List.of("ew ew ew ew", "squish it", "ew ew ew ew... squish it!").contains(line));
        assertEquals(line, abg.m_7770_().getString());
        // A second right click adds no chat line, and after one tick she is running
        // FleeShortPlayerGoal.
        assertFalse(abg.m_21573_().m_26571_());
        game.rightClick(this.steve, abg);
        assertEquals(1, this.steve.chat.size());
        game.tick(1);
        assertTrue(runs(abg, FleeShortPlayerGoal.class));
        game.tick(60);
        // After 60 ticks the name is cleared and her squared distance exceeds 64, so she is more
        // than 8 blocks away.
        assertNull(abg.m_7770_());
        assertTrue(abg.m_20280_(this.steve) > 64);
        // Holding the renaming item on an untamed companion only gives a hint.
        hold(this.steve, Items.f_42656_, 1);
        game.rightClick(this.steve, abg);
        assertEquals("Tame her first, then you can rename her.", last(this.steve.actionBar));

        ServerPlayer alex = game.join("Alex");
        alex.m_6034_(1000, 0, 0);
        // Alex stands far from Steve, with the bunnies 10 blocks either side of him; at 75 inches
        // neither reacts over 20 ticks, and at 76 both approach within 2.5 blocks in 60 ticks.
        HeightUtil.setInches(alex, 75);
        // Ids one apart put the two on different beats of the goals' every-other-tick run.
        List<CompanionEntity> bunnies = List.of(ModEntities.SNOW_BUNNY.get().create(game.level), ModEntities.SNOW_BUNNY.get().create(game.level));
        bunnies.get(0).m_7678_(1010, 0, 0, 0, 0);
        bunnies.get(1).m_7678_(990, 0, 0, 0, 0);
        bunnies.forEach(game.level::addFreshEntity);
        assertEquals(1, bunnies.get(1).m_19879_() - bunnies.get(0).m_19879_());
        game.tick(20);
        assertFalse(bunnies.stream().anyMatch(bunny -> runs(bunny, ApproachChadGoal.class) || runs(bunny, FleeShortPlayerGoal.class)));
        HeightUtil.setInches(alex, 76);
        game.tick(60);
        for (CompanionEntity bunny : bunnies) {
            assertTrue(runs(bunny, ApproachChadGoal.class));
            assertTrue(bunny.m_20280_(alex) < 2.5 * 2.5);
        }
        // Approaching leaves heart particles in the level's event list.
        assertTrue(game.level.events.contains("particles 1 SimpleParticleType[name=heart]"));
    }

    @Test
    void tallPlayerTamesHerByTrade() {
        HeightUtil.setInches(this.steve, 70);
        CompanionEntity her = spawn(ModEntities.EVIL_LIGHT_SKIN.get(), 2, 0);
        // She starts at 20 health so that taming is seen to restore her to 60.
        her.m_21153_(20);
        this.steve.m_150109_().m_36054_(new ItemStack(Items.f_42415_, 12));
        this.steve.m_150109_().m_36054_(new ItemStack(Items.f_42417_, 7));
        game.rightClick(this.steve, her);
        TameTradeScreen screen = (TameTradeScreen) game.client.screen;
        TameTradeMenu menu = (TameTradeMenu) this.steve.containerMenu;
        // One click moves the payment into the menu: 10 of Steve's 12 diamonds and all 7 gold
        // ingots; the client screen's copy shows the same.
        game.click(screen.getGuiLeft() + 10, screen.getGuiTop() + 20);
        assertEquals("[10 Diamond, 7 Gold Ingot]", List.of(menu.getPayment().m_8020_(0), menu.getPayment().m_8020_(1)).toString());
        assertEquals(2, this.steve.m_150109_().m_18947_(Items.f_42415_));
        assertEquals("[10 Diamond, 7 Gold Ingot]", List.of(screen.getMenu().getPayment().m_8020_(0),
                screen.getMenu().getPayment().m_8020_(1)).toString());
        // Confirming with only 7 gold ingots is refused with the full price of 10 of each.
        game.click(screen.getGuiLeft() + 220, screen.getGuiTop() + 37);
        assertEquals("Evil Light Skin: Come back with 10 diamonds and 10 gold ingots.", last(this.steve.chat));
        // With 5 more ingots, a second fill and confirm tames her, closes both the menu and the
        // screen, and leaves Steve 2 of each of the 12 diamonds and 12 ingots he had.
        this.steve.m_150109_().m_36054_(new ItemStack(Items.f_42417_, 5));
        game.click(screen.getGuiLeft() + 10, screen.getGuiTop() + 20);
        game.click(screen.getGuiLeft() + 220, screen.getGuiTop() + 37);
        assertTrue(her.m_21824_() && her.m_21830_(this.steve));
        assertEquals(60, her.m_21223_());
        assertTrue(last(this.steve.chat).startsWith("Evil Light Skin: Fine, I'm on your team now!"));
        assertEquals(this.steve.inventoryMenu, this.steve.containerMenu);
        assertNull(game.client.screen);
        assertEquals(List.of(2, 2), List.of(this.steve.m_150109_().m_18947_(Items.f_42415_), this.steve.m_150109_().m_18947_(Items.f_42417_)));
    }
}
