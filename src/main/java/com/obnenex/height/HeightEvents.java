package com.obnenex.height;

import com.obnenex.network.ModNetwork;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Server-side height bookkeeping: milk adds an inch, milestone messages, and the
 *  upkeep timer that shrinks players over time. */
@Mod.EventBusSubscriber(modid = "obnenex")
public final class HeightEvents {

    private HeightEvents() {}

    /** Drinking milk adds an inch, up to MAX_INCHES. */
    @SubscribeEvent
    public static void onFinishUsingItem(LivingEntityUseItemEvent.Finish event) {
        // Only server players pass, so the inch is added once and not again by a client-side
        // finish event.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Any other finished item leaves height untouched.
        if (!event.getItem().m_150930_(Items.f_42455_)) return;
        var before = HeightUtil.getInches(player);
        if (before >= HeightUtil.MAX_INCHES) {
            player.m_5661_(Component.m_237113_("You're already max height (6'4\")."), true);
            return;
        }
        // before is below MAX_INCHES here, so the stored value is always before + 1, at most 76.
        HeightUtil.setInches(player, before + 1);
        // Sync only after storing, so the client receives the new value.
        ModNetwork.syncHeight(player);
        var now = HeightUtil.getInches(player);
        player.m_5661_(Component.m_237113_(
                "Glug glug! Height: " + HeightUtil.format(now) + " - "
                        + HeightUtil.rank(HeightUtil.getEffectiveInches(player))), true);
    }

    /** Every SHRINK_INTERVAL_TICKS outside creative/spectator, knock off an inch. Stops at
     *  the spawn height (5'4") and warns when dropping below AVERAGE_MIN. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires in two phases; counting only END makes 6000 counts equal 6000
        // ticks.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        // Returning before the increment freezes the timer, without resetting it, while either
        // check holds.
        if (player.m_7500_() || player.m_5833_()) return;

        var elapsed = HeightUtil.getShrinkTicks(player) + 1;
        if (elapsed < HeightUtil.SHRINK_INTERVAL_TICKS) {
            HeightUtil.setShrinkTicks(player, elapsed);
            return;
        }
        // The timer resets even at spawn height, so the next shrink is a full interval away.
        HeightUtil.setShrinkTicks(player, 0);
        var before = HeightUtil.getInches(player);
        if (before <= HeightUtil.DEFAULT_INCHES) return; // already at spawn height

        var now = before - 1;
        HeightUtil.setInches(player, now);
        ModNetwork.syncHeight(player);
        player.m_5661_(Component.m_237113_(
                "You feel a little shorter... Height: "
                        + HeightUtil.format(now) + " (drink milk!)"), true);
        // Comparing before and now warns only on the crossing: 70 → 69 warns, 69 → 68 shows
        // neither message.
        if (before >= HeightUtil.AVERAGE_MIN && now < HeightUtil.AVERAGE_MIN) {
            player.m_5661_(Component.m_237113_(
                    "You dropped below 5'10\". Your companions are NOT going to like this."), false);
        } else if (now == HeightUtil.DEFAULT_INCHES) {
            player.m_5661_(Component.m_237113_(
                    "You're back down to 5'4\". Uh oh."), false);
        }
    }

    /** Logging in: store the clamped height back and push it to the client. */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // getInches clamps, so writing it back stores a value in 64..76; with nothing stored,
            // 64 is written.
            HeightUtil.setInches(player, HeightUtil.getInches(player));
            ModNetwork.syncHeight(player);
        }
    }

    /** Respawning: resync height to the client. */
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ModNetwork.syncHeight(player);
        }
    }

    /** Dimension change: resync height to the client, as on respawn. */
    @SubscribeEvent
    public static void onChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ModNetwork.syncHeight(player);
        }
    }

    /** Player is recreated: carry height and the shrink timer over. */
    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // The new entity copies both values from the old one; without this it would read spawn
        // height and a zero timer.
        HeightUtil.setInches(event.getEntity(), HeightUtil.getInches(event.getOriginal()));
        HeightUtil.setShrinkTicks(event.getEntity(), HeightUtil.getShrinkTicks(event.getOriginal()));
    }

    /** A viewer starts tracking a player entity: send that player's height to the viewer. */
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // Each viewer gets a tracked player's height when that player comes into view.
        if (event.getTarget() instanceof Player subject
                && event.getEntity() instanceof ServerPlayer viewer) {
            ModNetwork.sendHeightTo(viewer, subject);
        }
    }
}
