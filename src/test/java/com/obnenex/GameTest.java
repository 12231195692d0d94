package com.obnenex;

import com.obnenex.entity.CompanionEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import standin.Game;

/** Each test gets a fresh world of the client game, with Steve joined at the origin. */
abstract class GameTest {
    static Game game;
    ServerPlayer steve;

    @BeforeAll
    static void start() {
        game = Game.start(Dist.CLIENT);
    }

    @BeforeEach
    void joinSteve() {
        game.newWorld();
        this.steve = game.join("Steve");
    }

    /** Places her and lets a tick pass, so the client has its copy. */
    static CompanionEntity spawn(EntityType<CompanionEntity> type, double x, double z) {
        CompanionEntity companion = type.create(game.level);
        companion.m_7678_(x, 0, z, 0, 0);
        game.level.addFreshEntity(companion);
        game.tick(1);
        return companion;
    }

    /** Tames her to the player, as the trade does, and names her Mia. */
    static CompanionEntity tamed(EntityType<CompanionEntity> type, ServerPlayer owner, double x, double z) {
        CompanionEntity her = spawn(type, x, z);
        her.m_21828_(owner);
        her.m_6593_(Component.m_237113_("Mia"));
        return her;
    }

    static void hold(Player player, Item item, int count) {
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item, count));
    }

    static List<String> drops() {
        return game.items().stream().map(item -> item.getItem().toString()).toList();
    }

    static String last(List<String> messages) {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
