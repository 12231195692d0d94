/*
 * Drives the client game through the companion's height readout, renaming, carrying and rendering,
 * and checks what reaches the player's screen, chat and action bar and both the server and client
 * copies of her. Each test starts from the fresh world and joined Steve that the base class sets
 * up. It acts through game input: key presses, clicks, typing and right clicks. It then ticks so
 * that server changes reach the client before anything is read back. copy pairs a server companion
 * with its client twin by id, so carry and render checks can look at either side.
 */
package com.obnenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obnenex.client.CompanionModel;
import com.obnenex.client.CompanionRenderer;
import com.obnenex.client.CompanionScreen;
import com.obnenex.client.RenameCompanionScreen;
import com.obnenex.entity.CompanionEntity;
import com.obnenex.entity.ModEntities;
import com.obnenex.entity.goal.HeldGoal;
import com.obnenex.height.HeightUtil;
import com.obnenex.item.ModItems;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** J4 height on the client, J9 renaming, J11 carrying and J20 rendering, started from the client. */
class ClientTest extends GameTest {

    /**
     * Key code pressed to pick her up and put her down; LoadTest asserts the carry binding is 72,
     * so the two values must stay equal.
     */
    static final int H = 72;

    /**
     * Looks up the client level's entity with the same id; it only exists there after a tick has
     * passed since spawning, which spawn and tamed both provide.
     */
    CompanionEntity copy(CompanionEntity her) {
        return (CompanionEntity) game.client.f_91073_.m_6815_(her.m_19879_());
    }

    @Test
    void inventoryScreenShowsHeightAndRank() {
        // Starts at 69 inches, yet the screen is expected to read 5'10" (70 inches) after the held
        // item is used up, so that use adds one inch here.
        HeightUtil.setInches(this.steve, 69);
        hold(this.steve, Items.f_42455_, 1);
        game.finishUsing(this.steve);
        game.openInventory();
        List<GuiGraphics.Text> texts = game.client.renderScreen().texts;
        // Centres a 176 by 166 panel on a 427 by 240 screen: left = 125 and top = 37, so the
        // height line sits at y 15 and the rank line at y 26, both in white.
        int left = (427 - 176) / 2;
        int top = (240 - 166) / 2;
        assertTrue(texts.containsAll(List.of(new GuiGraphics.Text("Height: 5'10\"", left, top - 22, 0xFFFFFF),
                new GuiGraphics.Text("Rank: Average", left, top - 11, 0xFFFFFF))), texts.toString());
        // With boosters on the feet and the base set to 65, using the item again gives 66 inches
        // (5'6"), and the boosted figure reads 6'0", six inches higher; the tick lets the change
        // reach the client.
        this.steve.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.HEIGHT_BOOSTERS.get()));
        HeightUtil.setInches(this.steve, 65);
        this.steve.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42455_));
        game.finishUsing(this.steve);
        game.tick(1);
        texts = game.client.renderScreen().texts;
        assertTrue(texts.contains(new GuiGraphics.Text("Height: 5'6\" (6'0\" in boosters)", left, top - 22, 0xFFFFFF)));
    }

    @Test
    void renamesFromTheNameBarAndThePaperPrompt() {
        HeightUtil.setInches(this.steve, 70);
        CompanionEntity her = tamed(ModEntities.ABG.get(), this.steve, 2, 0);
        game.tick(1);
        game.rightClick(this.steve, her);
        CompanionScreen screen = (CompanionScreen) game.client.screen;
        // The name bar sits 5 pixels inside the panel's left edge and 18 pixels above its top.
        game.click(screen.getGuiLeft() + 5, screen.getGuiTop() - 18);
        for (int i = 0; i < 3; i++) {
            game.pressKey(259);
        }
        game.type("  ");
        // A name of only spaces is expected to be refused without any action-bar message.
        game.pressKey(257);
        assertTrue(this.steve.actionBar.isEmpty());
        game.click(screen.getGuiLeft() + 5, screen.getGuiTop() - 18);
        // The padding around the typed name is trimmed, so the name is stored as "Luna".
        game.type(" Luna ");
        game.pressKey(257);
        assertEquals("Renamed her to Luna.", last(this.steve.actionBar));
        game.pressKey(256);

        // Sneaking while holding this item opens the paper prompt instead of the menu; the prompt
        // starts with the current name, so typing "belle" yields "Lunabelle".
        hold(this.steve, Items.f_42516_, 1);
        game.sneak(this.steve, true);
        game.tick(1);
        game.rightClick(this.steve, her);
        assertTrue(game.client.screen instanceof RenameCompanionScreen);
        game.type("belle");
        game.client.screen.m_6375_(427 / 2 - 90, 240 / 2 + 25, 0);
        assertEquals("Lunabelle", her.m_7770_().getString());
        // A second player who is not her owner gets a refusal, and the name stays unchanged.
        ServerPlayer alex = game.join("Alex");
        hold(alex, Items.f_42656_, 1);
        game.rightClick(alex, her);
        assertEquals("Only her owner can rename her.", last(alex.actionBar));
    }

    @Test
    void carryKeyPicksHerUpAndPutsHerDown() {
        HeightUtil.setInches(this.steve, 70);
        CompanionEntity her = tamed(ModEntities.EVIL_LIGHT_SKIN.get(), this.steve, 3, 0);
        // Pressing the carry key while not looking at her only gives a hint.
        game.pressKey(H);
        game.tick(1);
        assertEquals("Look at your companion to pick her up.", last(this.steve.actionBar));
        game.lookAt(this.steve, her);
        game.pressKey(H);
        game.tick(1);
        assertEquals("Mia: Whoa! Okay, carry me then.", last(this.steve.chat));
        // Steve moves to x 10; after two ticks both copies are expected at (9.65, 0.55, 0.55),
        // which is 0.35 behind, 0.55 up and 0.55 to the side of him.
        this.steve.m_7678_(10, 0, 0, 0, 0);
        game.tick(2);
        for (CompanionEntity side : List.of(her, copy(her))) {
            assertTrue(side.isCarried());
            assertEquals(List.of(9.65, 0.55, 0.55), List.of(side.m_20185_(), side.m_20186_(), side.m_20189_()));
        }
        assertTrue(her.f_21345_.getRunningGoals().stream().anyMatch(HeldGoal.class::isInstance));
        // Pitching the view to 45 degrees before releasing puts her on the block in front, (10, 0,
        // 1), rather than where she hung.
        this.steve.setXRot(45);
        game.pressKey(H);
        game.tick(1);
        assertEquals("Mia: Okay, I'll stay here.", last(this.steve.chat));
        assertFalse(her.isCarried());
        assertEquals(new BlockPos(10, 0, 1), her.m_20183_());

        ServerPlayer alex = game.join("Alex");
        HeightUtil.setInches(alex, 70);
        // Alex's companion stands 12 blocks out; Steve looking at her and pressing the key is
        // refused because she belongs to someone else.
        CompanionEntity alexs = tamed(ModEntities.ABG.get(), alex, 12, 0);
        game.lookAt(this.steve, alexs);
        game.pressKey(H);
        game.tick(1);
        assertEquals("You can only pick up your own companion.", last(this.steve.actionBar));
    }

    @Test
    void rendersEachKindWithItsSkinPoseAndScale() {
        List<EntityType<CompanionEntity>> types = List.of(ModEntities.EVIL_LIGHT_SKIN.get(), ModEntities.ABG.get(), ModEntities.SNOW_BUNNY.get());
        // Each kind has its own texture named after the kind, and rendering loads a 64-pixel-wide
        // image for it.
        for (int i = 0; i < 3; i++) {
            CompanionEntity her = copy(spawn(types.get(i), 3 * i, 10));
            CompanionRenderer renderer = (CompanionRenderer) EntityRenderers.<CompanionEntity>get(types.get(i));
            assertEquals("obnenex:textures/entity/" + List.of("evil_light_skin", "abg", "snow_bunny").get(i) + ".png",
                    renderer.m_5478_(her).toString());
            game.renderEntities();
            assertEquals(64, renderer.lastTexture.getWidth());
        }
        CompanionEntity her = tamed(ModEntities.ABG.get(), this.steve, 20, 0);
        CompanionRenderer renderer = (CompanionRenderer) EntityRenderers.<CompanionEntity>get(ModEntities.ABG.get());
        CompanionModel model = (CompanionModel) renderer.getModel();
        PoseStack standing = new PoseStack();
        renderer.render(copy(her), 1, standing);
        // A standing render translates up by 1.501 scaled by 0.9, about 1.351.
        assertEquals(1.501F * 0.9F, standing.transform(0, 0, 0).y, 1e-4);
        assertTrue(model.slim && !model.f_102609_);
        her.m_21837_(true);
        game.tick(1);
        PoseStack sitting = new PoseStack();
        renderer.render(copy(her), 1, sitting);
        // After m_21837_(true) and a tick, she renders 0.54 lower than when standing, and the
        // model's f_102609_ flag turns true.
        assertEquals(-0.54F, sitting.transform(0, 0, 0).y - standing.transform(0, 0, 0).y, 1e-4);
        assertTrue(model.f_102609_);
        her.m_21837_(false);
        // With both of them on an east-facing bed at (20, 0, 0), her sleeping render is shifted to
        // x -0.35 and y 0.45.
        game.placeBed(new BlockPos(20, 0, 0), Direction.EAST);
        her.m_5802_(new BlockPos(20, 0, 0));
        this.steve.m_5802_(new BlockPos(20, 0, 0));
        game.tick(1);
        PoseStack sleeping = new PoseStack();
        renderer.render(copy(her), 1, sleeping);
        assertEquals(-0.35F, sleeping.transform(0, 0, 0).x, 1e-4);
        assertEquals(0.45F, sleeping.transform(0, 0, 0).y, 1e-4);
    }
}
