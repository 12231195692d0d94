/*
 * Implements a tameable companion mob whose server-side behaviour runs mostly from the per-tick AI
 * update: mood decay, owner-height checks, rival fights, reject-name expiry and cooking trips that
 * carry raw food from her inventory to a nearby furnace or smoker and back to the owner. Clicking
 * her opens a tame-trade menu while she is untamed and her own menu once tamed, and menu buttons
 * come back through handleMenuButton. A synced carrier id lets a player carry her, and while it is
 * set each tick moves her beside that player. Leaving is one-way: leave drops her items, clears
 * ownership and starts a countdown to removal, and most paths check it first.
 */
package com.obnenex.entity;

import com.obnenex.client.ClientHooks;
import com.obnenex.entity.goal.ApproachChadGoal;
import com.obnenex.entity.goal.CompanionFollowOwnerGoal;
import com.obnenex.entity.goal.CookFoodGoal;
import com.obnenex.entity.goal.FleeShortPlayerGoal;
import com.obnenex.entity.goal.HeldGoal;
import com.obnenex.entity.goal.LeaveGoal;
import com.obnenex.entity.goal.SleepWithOwnerGoal;
import com.obnenex.height.HeightUtil;
import com.obnenex.menu.CompanionMenu;
import com.obnenex.menu.TameTradeMenu;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.entity.SmokerBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkHooks;

public class CompanionEntity extends TamableAnimal {

    public static final float SIZE = 0.9F;

    /**
     * Entity id of the player carrying her, synced to clients; -1 means nobody, and isCarried
     * treats any value of 0 or more as carried.
     */
    private static final EntityDataAccessor<Integer> DATA_CARRIER =
            SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Picked at random by reject; the chosen line is sent to the player and may also become her
     * temporary name.
     */
    private static final String[] REJECT_LINES = {"ew ew ew ew", "squish it", "ew ew ew ew... squish it!"};

    private static final String[] COMPLIMENTS = {
            "You look amazing today!", "You're the strongest fighter I know!", "Your outfit is fire!",
            "You cook the best steak in the world!", "I'm lucky you're on my team!", "Nobody has style like you!"
    };
    private static final String[] COMPLIMENT_REPLIES = {
            "Aww, thanks!", "Stop it, I know!", "Okay fine, you can stay.", "Hehe, keep them coming!"
    };
    private static final String[] LOW_MOOD_LINES = {
            "You never compliment me anymore...", "Where's my gold?", "I'm getting bored of you...",
            "A diamond would be nice, just saying."
    };
    private static final String[] SITTING_LINES = {
            "I've been sitting here forever...", "Are you even coming back?", "Hello?? I'm SO bored.",
            "Sitting alone is not a date, just saying.", "My legs fell asleep. Thanks a lot."
    };

    private static final String[] SHORT_OWNER_LINES = {
            "Did you shrink? I can barely see you down there.", "Drink some milk, shorty.",
            "Are you standing in a hole or is that just you?", "I didn't sign up for a short king.",
            "You were taller when we met..."
    };
    private static final String[] TOO_SHORT_LINES = {
            "5'4\"?! I can't do this anymore. I'm not dating a garden gnome!",
            "You're literally the size of a villager kid. I'm out.",
            "I need someone who can reach the top shelf. Goodbye, shorty!"
    };
    private static final String LEAVE_LINE = "Im done with you";
    /**
     * Items treated as raw food: tryCookFromInventory looks for the first inventory slot holding
     * one of these, and putAway uses the set to hold off the no-furnace warning.
     */
    private static final Set<Item> RAW_FOODS = Set.of(
            Items.f_42579_, Items.f_42485_, Items.f_42581_, Items.f_42658_,
            Items.f_42697_, Items.f_42526_, Items.f_42527_, Items.f_42620_);
    /**
     * TAME_COST applies to each of the two payment slots separately; HEAL_COST is how many of the
     * heal item one heal removes.
     */
    private static final int TAME_COST = 10;
    private static final int HEAL_COST = 5;
    /**
     * Furnace search radius in blocks; findFurnace compares squared distances against its square,
     * 1024.
     */
    private static final int FURNACE_RANGE = 32;
    /**
     * Ticks she stands at the furnace before the food is converted, two seconds at the game's 20
     * ticks per second.
     */
    private static final int COOK_TICKS = 40;

    /**
     * Mood runs from 0 to MOOD_MAX; below MOOD_LOW each decay step may make her complain or leave.
     */
    public static final int MOOD_MAX = 100;
    public static final int MOOD_LOW = 30;
    /**
     * Ticks between one-point mood drops in the normal case; tickMood shortens this to
     * SIT_DECAY_TICKS or SHORT_OWNER_DECAY_TICKS.
     */
    private static final int MOOD_DECAY_TICKS = 1200;
    private static final int COMPLIMENT_MOOD = 8;
    private static final int COMPLIMENT_COOLDOWN = 600;
    private static final int GOLD_MOOD = 10;
    private static final int DIAMOND_MOOD = 25;
    /**
     * Ticks between the call to leave and her removal in the AI update.
     */
    private static final int LEAVE_TICKS = 80;
    /**
     * Ticks of sitting before complaints start and mood decay speeds up (five minutes); complaints
     * then repeat every SIT_COMPLAINT_TICKS.
     */
    private static final int SIT_PATIENCE = 6000;
    private static final int SIT_COMPLAINT_TICKS = 2400;
    private static final int SIT_DECAY_TICKS = 400;
    private static final int SHORT_OWNER_DECAY_TICKS = 600;
    /**
     * Minimum gap between short-owner remarks in tickOwnerHeight.
     */
    private static final int INSULT_TICKS = 2400;

    /**
     * Values of the cooking state machine kept in cookState and saved under CookState; any value
     * other than COOK_NONE counts as cooking.
     */
    public static final int COOK_NONE = 0;
    public static final int COOK_TO_FURNACE = 1;
    public static final int COOK_COOKING = 2;
    public static final int COOK_RETURNING = 3;

    /**
     * Per-kind stats used for her attributes and teleport distance; fixed at construction.
     */
    private final CompanionType kind;
    private final CompanionInventory inventory = new CompanionInventory(this);
    /**
     * The real stack taken from the inventory for a cooking trip, empty when not cooking; the main
     * hand only shows a one-item copy of it.
     */
    private ItemStack carriedFood = ItemStack.f_41583_;
    private int cookState = COOK_NONE;
    /**
     * Target cooking station; tickCooking searches again if the block entity there is no longer a
     * furnace or smoker.
     */
    @Nullable
    private BlockPos furnacePos;
    /**
     * Counts down while in COOK_COOKING; set back to COOK_TICKS on load when she was saved
     * mid-cook.
     */
    private int cookTimer;
    /**
     * Ticks since the current cooking leg started; past 400 she is teleported, onto the furnace or
     * near the owner.
     */
    private int cookStuckTicks;
    /**
     * Limits the no-furnace message to one per 1200 ticks once shown.
     */
    private int furnaceWarnCooldown;
    /**
     * Limits reject lines to one per 60 ticks.
     */
    private int rejectCooldown;
    /**
     * Ticks left before a reject line shown as her name is cleared; a nonzero value also marks the
     * current name as such a line.
     */
    private int rejectNameTimer;

    /**
     * Starts full for new companions and is set back to full on taming.
     */
    private int mood = MOOD_MAX;
    /**
     * Ticks since the last mood drop, compared against the current decay interval.
     */
    private int moodTicker;
    /**
     * Counts mood drops; low-mood complaints can only fire on every third one.
     */
    private int moodMinutes;
    /**
     * Ticks until another compliment is accepted; shown to the menu in whole seconds.
     */
    private int complimentCooldown;
    /**
     * Consecutive ticks spent sitting, reset to 0 as soon as she is not sitting.
     */
    private int sitTicks;
    private int insultCooldown;
    /**
     * Once set it is never set back to false here; interaction, combat and tick paths all bail out
     * on it.
     */
    private boolean leaving;
    private int leaveTicks;
    /**
     * Position she walks away from while leaving: the owner's position if there was an owner,
     * otherwise her own.
     */
    @Nullable
    private Vec3 leaveFrom;
    // Synced to the menu: mood, health, max health, compliment cooldown in seconds.
    private final ContainerData menuData = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case CompanionMenu.DATA_MOOD -> mood;
                case CompanionMenu.DATA_HEALTH -> Mth.m_14167_(m_21223_());
                case CompanionMenu.DATA_MAX_HEALTH -> Mth.m_14167_(m_21233_());
                // Rounds ticks up to whole seconds: 600 ticks give 30, 1 tick gives 1 and 0 gives
                // 0, so the menu shows 0 only when a compliment is accepted.
                case CompanionMenu.DATA_COMPLIMENT_COOLDOWN -> (complimentCooldown + 19) / 20;
                default -> 0;
            };
        }

        // The menu only reads these values; writes from the menu side are ignored.
        @Override
        public void m_8050_(int index, int value) {
        }

        @Override
        public int m_6499_() {
            return CompanionMenu.DATA_COUNT;
        }
    };

    /**
     * Stores the kind read by getKind and getTeleportDistance; the main hand is later used only to
     * show a one-item copy of carried food, while dropEverything drops the real stack from
     * carriedFood.
     */
    public CompanionEntity(EntityType<? extends TamableAnimal> type, Level level, CompanionType kind) {
        super(type, level);
        this.kind = kind;
        this.m_7105_(false);
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
    }

    /**
     * Builds the attribute set from the kind's health, speed, damage and armor, plus a fixed 32.0
     * value that is the same for every kind.
     */
    public static AttributeSupplier.Builder createAttributes(CompanionType kind) {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, kind.health)
                .m_22268_(Attributes.f_22279_, kind.speed)
                .m_22268_(Attributes.f_22281_, kind.damage)
                .m_22268_(Attributes.f_22284_, kind.armor)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    // Natural and world-gen spawns only succeed one time in three.
    public static boolean checkCompanionSpawnRules(EntityType<CompanionEntity> type, ServerLevelAccessor level,
                                                   MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Only natural and chunk-generation spawns take the extra roll; other reasons need just
        // the parent rule. With a natural spawn that passes the parent rule, the roll gives 0, 1
        // or 2 and only 0 lets her spawn.
        boolean natural = reason == MobSpawnType.NATURAL || reason == MobSpawnType.CHUNK_GENERATION;
        return Mob.m_217057_(type, level, reason, pos, random)
                && (!natural || random.m_188503_(3) == 0);
    }

    public CompanionType getKind() {
        return this.kind;
    }

    public CompanionInventory getInventory() {
        return this.inventory;
    }

    public ContainerData getMenuData() {
        return this.menuData;
    }

    public boolean isLeaving() {
        return this.leaving;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starts at -1 so a freshly made companion is not carried.
        this.f_19804_.m_135372_(DATA_CARRIER, -1);
    }

    public int getCarrierId() {
        return this.f_19804_.m_135370_(DATA_CARRIER);
    }

    public boolean isCarried() {
        return this.getCarrierId() >= 0;
    }

    /**
     * Cooking is abandoned first so the food goes back into her inventory; waking her, making her
     * stand, clearing her target and stopping navigation keep her AI from pulling against the
     * carry position. The carrier id is set last, together with the flag that release clears
     * again.
     */
    public void pickUp(Player player) {
        if (this.isCooking()) {
            this.putAway();
        }
        if (this.m_5803_()) {
            this.m_5796_();
        }
        this.m_21839_(false);
        this.m_21837_(false);
        this.m_6710_(null);
        this.f_21344_.m_26573_();
        this.f_19804_.m_135381_(DATA_CARRIER, player.m_19879_());
        this.m_20242_(true);
        this.say(player, "Whoa! Okay, carry me then.");
    }

    /**
     * The drop spot is found before release, using her current box; she is then placed there
     * facing back toward the player and ordered to sit, so she stays where she was put.
     */
    public void putDown(Player player) {
        Vec3 spot = this.findDropSpot(player);
        this.release();
        this.m_7678_(spot.f_82479_, spot.f_82480_, spot.f_82481_, player.m_146908_() + 180.0F, 0.0F);
        this.m_21839_(true);
        this.m_21837_(true);
        this.say(player, "Okay, I'll stay here.");
    }

    /**
     * Clearing the carrier id ends following on the server and, through the synced data, on
     * clients; f_19789_ is zeroed here as followCarrier also does each tick.
     */
    private void release() {
        this.f_19804_.m_135381_(DATA_CARRIER, -1);
        this.m_20242_(false);
        this.f_19789_ = 0;
    }

    /**
     * Tries, in order: the block next to the face the player looks at within 5 blocks, then the
     * block above it; then a point 1.2 blocks ahead of the player at foot level; finally the
     * player's own position, which is returned without a fit check.
     */
    private Vec3 findDropSpot(Player player) {
        HitResult hit = player.m_19907_(5.0D, 1.0F, false);
        if (hit.m_6662_() == HitResult.Type.BLOCK && hit instanceof BlockHitResult blockHit) {
            BlockPos pos = blockHit.m_82425_().m_121945_(blockHit.m_82434_());
            for (int up = 0; up <= 1; up++) {
                Vec3 spot = Vec3.m_82539_(pos.m_6630_(up));
                if (this.fitsAt(spot)) {
                    return spot;
                }
            }
        }
        Vec3 ahead = Vec3.m_82498_(0.0F, player.m_146908_()).m_82490_(1.2D);
        Vec3 spot = player.m_20182_().m_82520_(ahead.f_82479_, 0.0D, ahead.f_82481_);
        return this.fitsAt(spot) ? spot : player.m_20182_();
    }

    /**
     * A spot fits when her size-based box, moved to that spot, passes the level's collision check.
     */
    private boolean fitsAt(Vec3 spot) {
        return this.m_9236_().m_45756_(this, this.m_6972_(this.m_20089_()).m_20393_(spot));
    }

    /**
     * The held position is 0.55 blocks ahead of the carrier, 0.35 to the side and 0.55 up; for a
     * carrier facing +Z the side vector (-z, 0, x) is (-1, 0, 0). Velocity is zeroed and her yaws
     * copy the carrier's. If the carrier is missing or fails the two checks, only the server
     * releases her, and clients follow the synced id.
     */
    private void followCarrier() {
        Entity entity = this.m_9236_().m_6815_(this.getCarrierId());
        if (entity instanceof Player carrier && carrier.m_6084_() && !carrier.m_5833_()) {
            Vec3 forward = Vec3.m_82498_(0.0F, carrier.m_146908_());
            Vec3 right = new Vec3(-forward.f_82481_, 0.0D, forward.f_82479_);
            Vec3 pos = carrier.m_20182_()
                    .m_82549_(forward.m_82490_(0.55D))
                    .m_82549_(right.m_82490_(0.35D))
                    .m_82520_(0.0D, 0.55D, 0.0D);
            this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            this.m_20256_(Vec3.f_82478_);
            this.m_146922_(carrier.m_146908_());
            this.f_20883_ = carrier.m_146908_();
            this.f_20885_ = carrier.m_146908_();
            this.f_19789_ = 0;
        } else if (!this.m_9236_().f_46443_) {
            this.release();
        }
    }

    /**
     * Runs after the parent tick so the carry position overrides normal movement; clients run
     * followCarrier as well so the held pose is placed locally every tick.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.isCarried()) {
            if (this.m_9236_().f_46443_) {
                this.f_20903_ = 0;
            }
            this.followCarrier();
        }
    }

    @Nullable
    public Vec3 getLeaveFrom() {
        return this.leaveFrom;
    }

    /**
     * Lower numbers win when goals compete: LeaveGoal and HeldGoal at 0 override everything,
     * CookFoodGoal at 1 comes before sleeping, sitting, fleeing and fighting, and strolling and
     * looking only fill idle time. Target goals first answer whoever hurts the owner, then what
     * the owner hits, then whoever hurts her.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new LeaveGoal(this));
        this.f_21345_.m_25352_(0, new HeldGoal(this));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new CookFoodGoal(this));
        this.f_21345_.m_25352_(2, new SleepWithOwnerGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new FleeShortPlayerGoal(this));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.3D, true));
        this.f_21345_.m_25352_(5, new CompanionFollowOwnerGoal(this, 1.3D, 8.0F, 2.5F));
        this.f_21345_.m_25352_(6, new ApproachChadGoal(this));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
    }

    @Override
    public boolean m_6052_() {
        // True for a tamed companion that is not leaving; otherwise the parent's answer.
        return (this.m_21824_() && !this.leaving) || super.m_6052_();
    }

    /**
     * Damage comes from her attack attribute but is capped at 6 against players while she is
     * untamed: a kind with 9 damage deals 6 to a player before taming and 9 after. The follow-up
     * call runs only when the hit lands.
     */
    @Override
    public boolean m_7327_(Entity target) {
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        if (target instanceof Player && !this.m_21824_()) {
            damage = Math.min(damage, 6.0F);
        }
        boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), damage);
        if (hurt) {
            this.m_19970_(this, target);
        }
        return hurt;
    }

    /**
     * Refuses companions that are leaving, tamed companions that are not her rival when she is
     * tamed too, and her own owner; anything else goes to the parent check.
     */
    @Override
    public boolean m_6779_(LivingEntity target) {
        if (target instanceof CompanionEntity other) {
            if (other.isLeaving()) {
                return false;
            }
            if (this.m_21824_() && other.m_21824_() && !this.isRival(other)) {
                return false;
            }
        }
        if (this.m_21824_() && this.m_21830_(target)) {
            return false;
        }
        return super.m_6779_(target);
    }

    // A rival is another tamed companion with the same owner.
    private boolean isRival(CompanionEntity other) {
        return other != this && other.m_21824_() && !other.isLeaving()
                && this.m_21805_() != null && Objects.equals(this.m_21805_(), other.m_21805_());
    }

    /**
     * Never targets tamed companions, pets whose owner is the same entity, a horse passing its
     * flag check, or a player when the owner's own check on that player fails.
     */
    @Override
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        if (target instanceof CompanionEntity other && other.m_21824_()) {
            return false;
        }
        if (target instanceof TamableAnimal pet && pet.m_21824_() && pet.m_269323_() == owner) {
            return false;
        }
        if (target instanceof AbstractHorse horse && horse.m_30614_()) {
            return false;
        }
        if (target instanceof Player targetPlayer && owner instanceof Player ownerPlayer
                && !ownerPlayer.m_7099_(targetPlayer)) {
            return false;
        }
        return true;
    }

    /**
     * While tamed and not leaving, hits from her owner are ignored. A rival hit that would drop
     * her to a quarter of max health or less ends the fight instead: with 20 max health and 8
     * health, a 3-damage hit leaves 5, which is at most 5, so she loses and takes no damage.
     * Sources passing the m_6673_ check skip this and take the normal path.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        Entity attacker = source.m_7639_();
        if (!this.leaving && this.m_21824_()) {
            if (attacker instanceof LivingEntity living && this.m_21830_(living)) {
                return false;
            }
            if (attacker instanceof CompanionEntity rival && this.isRival(rival)
                    && !this.m_6673_(source) && this.m_21223_() - amount <= this.m_21233_() * 0.25F) {
                this.loseFightTo(rival);
                return false;
            }
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Called every 100 ticks. Only the first match in the box grown by 12 blocks is taken; both
     * are made to stand so they can fight, each targets the other, and the owner gets one
     * announcement.
     */
    private void checkForRivals() {
        // Rival fights start only when both are idle: not cooking, sleeping, carried or already
        // targeting something.
        if (!this.m_21824_() || this.leaving || this.isCooking() || this.m_5803_() || this.isCarried()
                || this.m_5448_() != null) {
            return;
        }
        UUID owner = this.m_21805_();
        if (owner == null) {
            return;
        }
        // The other companion must be just as idle, so a busy companion is never pulled into a
        // fight.
        Predicate<CompanionEntity> rival = other -> this.isRival(other)
                && !other.isCooking() && !other.m_5803_() && !other.isCarried() && other.m_5448_() == null;
        List<CompanionEntity> rivals = this.m_9236_().m_6443_(CompanionEntity.class,
                this.m_20191_().m_82400_(12.0D), rival);
        if (rivals.isEmpty()) {
            return;
        }
        CompanionEntity other = rivals.get(0);
        for (CompanionEntity girl : new CompanionEntity[]{this, other}) {
            girl.m_21839_(false);
            girl.m_21837_(false);
        }
        this.m_6710_(other);
        other.m_6710_(this);
        if (this.m_269323_() instanceof Player player) {
            player.m_5661_(Component.m_237119_().m_7220_(this.m_5446_()).m_130946_(" and ")
                    .m_7220_(other.m_5446_()).m_130946_(" are fighting over you! The winner stays."), false);
        }
    }

    /**
     * The winner clears both of its combat references so the fight ends on its side too; the loser
     * then leaves, which drops her items.
     */
    private void loseFightTo(CompanionEntity winner) {
        winner.m_6710_(null);
        winner.m_6703_(null);
        if (winner.m_269323_() instanceof Player player) {
            winner.say(player, "Looks like it's just you and me now.");
        }
        this.leave();
    }

    /**
     * Order matters: leaving companions ignore clicks; for a tamed one, non-owners only get the
     * rename refusal, and the owner's sneak actions are checked before the plain click that opens
     * her menu. For an untamed one, the rename item and then height are checked before the trade
     * menu opens. Side effects run on the server; only the rename screen opens on the client.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        boolean client = this.m_9236_().f_46443_;
        if (this.leaving) {
            return InteractionResult.PASS;
        }
        if (this.m_21824_()) {
            if (!this.m_21830_(player)) {
                if (stack.m_150930_(Items.f_42656_)) {
                    if (!client) {
                        player.m_5661_(Component.m_237113_("Only her owner can rename her."), true);
                    }
                    return InteractionResult.m_19078_(client);
                }
                return InteractionResult.PASS;
            }
            // Sneaking with this item opens the rename screen; the DistExecutor wrapper keeps the
            // client-only hook from running on a dedicated server.
            if (player.m_6144_() && stack.m_150930_(Items.f_42516_)) {
                if (client) {
                    DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.openRenameScreen(this));
                }
                return InteractionResult.m_19078_(client);
            }
            // Sneaking with an empty hand toggles sitting on the server.
            if (player.m_6144_() && stack.m_41619_()) {
                if (!client) {
                    this.toggleSit(player);
                }
                return InteractionResult.m_19078_(client);
            }
            // The rename item on a plain click is passed on rather than opening her menu.
            if (stack.m_150930_(Items.f_42656_)) {
                return InteractionResult.PASS;
            }
            // Her entity id and current custom name, empty if she has none and written with a
            // 128-character limit, go into the open-screen buffer so the client menu can find her
            // and prefill the name.
            if (player instanceof ServerPlayer serverPlayer) {
                String name = this.m_8077_() ? Objects.requireNonNull(this.m_7770_()).getString() : "";
                NetworkHooks.openScreen(serverPlayer,
                        new SimpleMenuProvider(
                                (id, playerInv, menuPlayer) -> new CompanionMenu(id, playerInv, this),
                                this.m_5446_()),
                        buf -> {
                            buf.m_130130_(this.m_19879_());
                            buf.m_130072_(name, 128);
                        });
            }
            return InteractionResult.m_19078_(client);
        }
        if (stack.m_150930_(Items.f_42656_)) {
            if (!client) {
                player.m_5661_(Component.m_237113_("Tame her first, then you can rename her."), true);
            }
            return InteractionResult.m_19078_(client);
        }
        // Players below AVERAGE_MIN get a reject line and she runs from them instead of opening
        // the trade menu; tradeToTame checks height again at trade time.
        if (HeightUtil.getEffectiveInches(player) < HeightUtil.AVERAGE_MIN) {
            if (!client) {
                this.reject(player);
                this.runFrom(player);
            }
            return InteractionResult.m_19078_(client);
        }
        // Navigation stops so she stands still while the player trades; each opening gets a new
        // TributeContainer and sends only her entity id.
        if (player instanceof ServerPlayer serverPlayer) {
            this.f_21344_.m_26573_();
            TributeContainer payment = new TributeContainer(this);
            NetworkHooks.openScreen(serverPlayer,
                    new SimpleMenuProvider(
                            (id, playerInv, menuPlayer) -> new TameTradeMenu(id, playerInv, payment, this),
                            this.m_5446_()),
                    buf -> buf.m_130130_(this.m_19879_()));
        }
        return InteractionResult.m_19078_(client);
    }

    /**
     * Returns false only when she can no longer be tamed (already tamed, leaving, or failing
     * m_6084_); true means the request was handled, whether it tamed her, rejected a short player
     * or asked for more. Slot 0 needs at least TAME_COST of COST_A and slot 1 at least TAME_COST
     * of COST_B, and exactly TAME_COST leaves each: 13 and 10 become 3 and 0.
     */
    public boolean tradeToTame(Player player, Container payment) {
        if (this.m_21824_() || this.leaving || !this.m_6084_()) {
            return false;
        }
        if (HeightUtil.getEffectiveInches(player) < HeightUtil.AVERAGE_MIN) {
            this.reject(player);
            return true;
        }
        ItemStack diamonds = payment.m_8020_(0);
        ItemStack gold = payment.m_8020_(1);
        if (diamonds.m_150930_(TameTradeMenu.COST_A) && diamonds.m_41613_() >= TAME_COST
                && gold.m_150930_(TameTradeMenu.COST_B) && gold.m_41613_() >= TAME_COST) {
            diamonds.m_41774_(TAME_COST);
            gold.m_41774_(TAME_COST);
            payment.m_6596_();
            this.tameBy(player);
            player.m_6915_();
            return true;
        }
        this.say(player, "Come back with 10 diamonds and 10 gold ingots.");
        return true;
    }

    /**
     * Besides setting the owner, stops her path and target, makes her stand, fills health and
     * mood, and removes any reject name still showing before the welcome message.
     */
    private void tameBy(Player player) {
        this.m_21828_(player);
        this.f_21344_.m_26573_();
        this.m_6710_(null);
        this.m_21839_(false);
        this.m_21837_(false);
        this.m_21153_(this.m_21233_());
        this.mood = MOOD_MAX;
        this.clearRejectName();
        this.m_9236_().m_7605_(this, (byte) 7);
        this.say(player, "Fine, I'm on your team now! Right-click me to open my inventory. "
                + "Keep me happy with compliments, gold and diamonds, or I'm leaving.");
    }

    /**
     * Only the owner of a tamed, non-leaving companion gets through; anyone else and unknown
     * button ids get false. The ability flag read into free lets a player gift and heal without
     * paying. Each known button returns true even when it only sends a refusal line.
     */
    public boolean handleMenuButton(Player player, int button) {
        if (this.leaving || !this.m_21824_() || !this.m_21830_(player)) {
            return false;
        }
        boolean free = player.m_150110_().f_35937_;
        switch (button) {
            case CompanionMenu.BUTTON_COMPLIMENT -> {
                // A repeated compliment during the cooldown gives no mood; otherwise the cooldown
                // restarts at 600 ticks (30 seconds) and mood rises by 8, capped at MOOD_MAX.
                if (this.complimentCooldown > 0) {
                    this.say(player, "You literally just said that.");
                    return true;
                }
                this.complimentCooldown = COMPLIMENT_COOLDOWN;
                player.m_5661_(Component.m_237113_("You: "
                        + COMPLIMENTS[this.f_19796_.m_188503_(COMPLIMENTS.length)]), false);
                this.addMood(COMPLIMENT_MOOD);
                this.say(player, COMPLIMENT_REPLIES[this.f_19796_.m_188503_(COMPLIMENT_REPLIES.length)]);
                this.hearts(3);
            }
            case CompanionMenu.BUTTON_GOLD -> this.gift(player, Items.f_42417_, GOLD_MOOD, "Ooh, gold! Thanks!", free);
            case CompanionMenu.BUTTON_DIAMOND ->
                    this.gift(player, Items.f_42415_, DIAMOND_MOOD, "A DIAMOND?! You're the best!", free);
            case CompanionMenu.BUTTON_HEAL -> {
                // Healing is refused at full health so the cost is never paid for nothing; the
                // items are counted first and HEAL_COST of them removed only when enough are
                // present.
                if (this.m_21223_() >= this.m_21233_()) {
                    this.say(player, "I'm already at full health!");
                    return true;
                }
                if (!free && player.m_150109_().m_18947_(Items.f_42616_) < HEAL_COST) {
                    this.say(player, "Healing costs 5 emeralds.");
                    return true;
                }
                if (!free) {
                    ContainerHelper.m_18956_(player.m_150109_(), stack -> stack.m_150930_(Items.f_42616_),
                            HEAL_COST, false);
                }
                this.m_21153_(this.m_21233_());
                if (this.m_9236_() instanceof ServerLevel server) {
                    server.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 1.0D,
                            this.m_20189_(), 12, 0.4D, 0.6D, 0.4D, 0.0D);
                }
                this.say(player, "Good as new!");
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /**
     * Refused when mood is already full, so no item is spent; otherwise one item is removed unless
     * free. Gold at mood 95 only reaches 100 because addMood clamps.
     */
    private void gift(Player player, Item item, int moodGain, String thanks, boolean free) {
        if (this.mood >= MOOD_MAX) {
            this.say(player, "I'm already happy! Save it for later.");
            return;
        }
        if (!free && player.m_150109_().m_18947_(item) < 1) {
            this.say(player, "You don't have any " + item.m_41466_().getString() + "...");
            return;
        }
        if (!free) {
            ContainerHelper.m_18956_(player.m_150109_(), stack -> stack.m_150930_(item), 1, false);
        }
        this.addMood(moodGain);
        this.say(player, thanks);
        this.hearts(5);
    }

    /**
     * Clamps to 0..MOOD_MAX, so overshoot is lost: 95 + 25 gives 100, and a drop from 0 stays at
     * 0.
     */
    private void addMood(int amount) {
        this.mood = Mth.m_14045_(this.mood + amount, 0, MOOD_MAX);
    }

    /**
     * Spawns count particles two blocks above her feet; does nothing on a client level.
     */
    private void hearts(int count) {
        if (this.m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ParticleTypes.f_123750_, this.m_20185_(), this.m_20186_() + 2.0D,
                    this.m_20189_(), count, 0.4D, 0.3D, 0.4D, 0.0D);
        }
    }

    /**
     * The same sit value goes to both sitting setters; f_20899_, the path and the target are
     * cleared so the new posture holds at once.
     */
    private void toggleSit(Player player) {
        boolean sit = !this.m_21827_();
        // As when she is picked up, cooking stops first so the food goes back into her inventory.
        if (sit && this.isCooking()) {
            this.putAway();
        }
        this.m_21839_(sit);
        this.m_21837_(sit);
        this.f_20899_ = false;
        this.f_21344_.m_26573_();
        this.m_6710_(null);
        this.say(player, sit ? "Okay, I'll stay here." : "Right behind you!");
    }

    /**
     * Rate-limited to one line per 60 ticks. The chat prefix comes from m_6095_() rather than the
     * display name that say uses, so a reject name never prefixes itself.
     */
    public void reject(Player player) {
        if (this.rejectCooldown > 0) {
            return;
        }
        this.rejectCooldown = 60;
        String line = REJECT_LINES[this.f_19796_.m_188503_(REJECT_LINES.length)];
        player.m_5661_(Component.m_237119_().m_7220_(this.m_6095_().m_20676_()).m_130946_(": " + line), false);
        // Only overwrite the name if it has none or already shows a reject line.
        if (!this.m_8077_() || this.rejectNameTimer > 0) {
            // The timer marks this name as temporary so the AI update, tameBy and loading know
            // they may clear it.
            this.m_6593_(Component.m_237113_(line));
            this.m_20340_(true);
            this.rejectNameTimer = 60;
        }
        if (this.m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ParticleTypes.f_123792_, this.m_20185_(), this.m_20188_() + 0.5D, this.m_20189_(),
                    3, 0.3D, 0.2D, 0.3D, 0.0D);
        }
    }

    /**
     * Asks DefaultRandomPos for a spot away from the player with ranges 16 and 7; when none is
     * found she stays where she is.
     */
    private void runFrom(Player player) {
        Vec3 away = DefaultRandomPos.m_148407_(this, 16, 7, player.m_20182_());
        if (away != null) {
            this.f_21344_.m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, 1.5D);
        }
    }

    /**
     * Only clears the name when the timer shows it is a reject line, so a name the owner set is
     * kept.
     */
    private void clearRejectName() {
        if (this.rejectNameTimer > 0) {
            this.rejectNameTimer = 0;
            this.m_6593_(null);
            this.m_20340_(false);
        }
    }

    /**
     * Each message is prefixed with her display name, which may currently be a reject line or the
     * leave line.
     */
    public void say(Player player, String text) {
        player.m_5661_(Component.m_237119_().m_7220_(this.m_5446_()).m_130946_(": " + text), false);
    }

    /**
     * A second call returns at once. The owner is read and told before ownership is cleared, and
     * leaveFrom takes the owner's position at that moment. Items drop, she wakes, any carrier lets
     * go, and she stands with no targets, with false and null passed to the ownership setters and
     * the leave line shown as a visible name. The AI update then counts LEAVE_TICKS down before
     * removing her.
     */
    public void leave() {
        if (this.leaving) {
            return;
        }
        LivingEntity owner = this.m_269323_();
        if (owner instanceof Player player) {
            player.m_5661_(Component.m_237119_().m_7220_(this.m_5446_()).m_130946_(": " + LEAVE_LINE), false);
        }
        this.dropEverything();
        if (this.m_5803_()) {
            this.m_5796_();
        }
        if (this.isCarried()) {
            this.release();
        }
        this.leaving = true;
        this.leaveTicks = LEAVE_TICKS;
        this.leaveFrom = owner != null ? owner.m_20182_() : this.m_20182_();
        this.m_21839_(false);
        this.m_21837_(false);
        this.m_6710_(null);
        this.m_6703_(null);
        this.m_7105_(false);
        this.m_21816_(null);
        this.m_6593_(Component.m_237113_(LEAVE_LINE));
        this.m_20340_(true);
        if (this.m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ParticleTypes.f_123792_, this.m_20185_(), this.m_20188_() + 0.5D, this.m_20189_(),
                    5, 0.3D, 0.2D, 0.3D, 0.0D);
        }
    }

    /**
     * Drops carried food and every non-empty inventory slot and resets the cooking state; used on
     * leaving and on death. The hand only ever holds a display copy, so it is cleared rather than
     * dropped.
     */
    private void dropEverything() {
        if (!this.carriedFood.m_41619_()) {
            this.m_19983_(this.carriedFood);
        }
        this.carriedFood = ItemStack.f_41583_;
        this.cookState = COOK_NONE;
        this.furnacePos = null;
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        for (int i = 0; i < this.inventory.m_6643_(); i++) {
            ItemStack stack = this.inventory.m_8016_(i);
            if (!stack.m_41619_()) {
                this.m_19983_(stack);
            }
        }
    }

    @Nullable
    private Player onlineOwner() {
        // Returns the owner only when it is a player in the same level; otherwise null, so
        // messages and height checks pause while the owner is elsewhere.
        return this.m_269323_() instanceof Player ownerPlayer && ownerPlayer.m_9236_() == this.m_9236_()
                ? ownerPlayer : null;
    }

    private boolean ownerIsShort() {
        Player owner = this.onlineOwner();
        return owner != null && HeightUtil.getEffectiveInches(owner) < HeightUtil.AVERAGE_MIN;
    }

    /**
     * Complaints start after SIT_PATIENCE and repeat every SIT_COMPLAINT_TICKS: at sit tick 6001,
     * then 8401, then 10801. With no owner present nothing is said, but the count keeps running.
     */
    private void tickSitting() {
        if (!this.m_21827_()) {
            this.sitTicks = 0;
            return;
        }
        this.sitTicks++;
        if (this.sitTicks > SIT_PATIENCE && (this.sitTicks - SIT_PATIENCE) % SIT_COMPLAINT_TICKS == 1) {
            Player owner = this.onlineOwner();
            if (owner != null) {
                this.say(owner, SITTING_LINES[this.f_19796_.m_188503_(SITTING_LINES.length)]);
            }
        }
    }

    /**
     * The cooldown drops every tick, but height is checked once every 20 ticks. At or below
     * DEFAULT_INCHES she says a farewell line and leaves at once; below AVERAGE_MIN she only
     * insults, at most once per 2400 ticks.
     */
    private void tickOwnerHeight() {
        if (this.insultCooldown > 0) {
            this.insultCooldown--;
        }
        if (this.f_19797_ % 20 != 0) {
            return;
        }
        Player owner = this.onlineOwner();
        if (owner == null) {
            return;
        }
        int height = HeightUtil.getEffectiveInches(owner);
        if (height <= HeightUtil.DEFAULT_INCHES) {
            this.say(owner, TOO_SHORT_LINES[this.f_19796_.m_188503_(TOO_SHORT_LINES.length)]);
            this.leave();
        } else if (height < HeightUtil.AVERAGE_MIN && this.insultCooldown == 0) {
            this.say(owner, SHORT_OWNER_LINES[this.f_19796_.m_188503_(SHORT_OWNER_LINES.length)]);
            this.insultCooldown = INSULT_TICKS;
        }
    }

    /**
     * Picks the decay interval: 1200 ticks normally, 400 after sitting past SIT_PATIENCE, and at
     * most 600 with a short owner, so long sitting plus a short owner gives 400. Each full
     * interval takes one point: from 100 at the normal rate she reaches 0 after 120000 ticks
     * unless a low-mood roll ends it sooner. At 0 she leaves; below MOOD_LOW each drop has a 1 in
     * 20 chance to make her leave, and otherwise every third drop may send a complaint.
     */
    private void tickMood() {
        if (this.complimentCooldown > 0) {
            this.complimentCooldown--;
        }
        int interval = MOOD_DECAY_TICKS;
        if (this.sitTicks > SIT_PATIENCE) {
            interval = SIT_DECAY_TICKS;
        }
        if (this.ownerIsShort()) {
            interval = Math.min(interval, SHORT_OWNER_DECAY_TICKS);
        }
        if (++this.moodTicker < interval) {
            return;
        }
        this.moodTicker = 0;
        this.moodMinutes++;
        this.addMood(-1);
        if (this.mood <= 0) {
            this.leave();
        } else if (this.mood < MOOD_LOW) {
            if (this.f_19796_.m_188503_(20) == 0) {
                this.leave();
            } else if (this.moodMinutes % 3 == 0 && this.m_269323_() instanceof Player player) {
                this.say(player, LOW_MOOD_LINES[this.f_19796_.m_188503_(LOW_MOOD_LINES.length)]);
            }
        }
    }

    @Override
    public void m_8107_() {
        // Runs on the server only. A leaving companion just counts down to removal. Sitting is
        // counted before tickMood reads it, and both height and mood checks can call leave, so
        // each is followed by a leaving check that ends the tick. Cooking starts at most every 40
        // ticks, only when she is free and nobody has her inventory open.
        super.m_8107_();
        if (this.m_9236_().f_46443_) {
            return;
        }
        if (this.leaving) {
            if (--this.leaveTicks <= 0) {
                if (this.m_9236_() instanceof ServerLevel server) {
                    server.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 1.0D,
                            this.m_20189_(), 20, 0.4D, 0.6D, 0.4D, 0.02D);
                }
                this.m_146870_();
            }
            return;
        }
        if (this.furnaceWarnCooldown > 0) {
            this.furnaceWarnCooldown--;
        }
        if (this.rejectCooldown > 0) {
            this.rejectCooldown--;
        }
        if (this.rejectNameTimer > 0 && --this.rejectNameTimer == 0) {
            this.m_6593_(null);
            this.m_20340_(false);
        }
        if (this.m_21824_()) {
            this.tickSitting();
            this.tickOwnerHeight();
            if (this.leaving) {
                return;
            }
            this.tickMood();
            if (this.leaving) {
                return;
            }
            if (this.f_19797_ % 100 == 0) {
                this.checkForRivals();
            }
            if (this.f_19797_ % 40 == 0 && !this.isCooking() && !this.m_21827_() && !this.m_5803_()
                    && !this.isCarried() && !this.inventory.isBeingViewed()) {
                this.tryCookFromInventory();
            }
        }
        // Wake up unless the owner is asleep too.
        if (this.m_5803_() && !(this.m_269323_() instanceof Player owner && owner.m_5803_())) {
            this.m_5796_();
        }
    }

    public boolean isCooking() {
        return this.cookState != COOK_NONE;
    }

    /**
     * Takes the whole stack from the first raw-food slot, not a single item. With no furnace in
     * range the food stays in the inventory and the owner is warned at most once per 1200 ticks.
     * Her target is cleared as the trip starts.
     */
    private void tryCookFromInventory() {
        int slot = -1;
        for (int i = 0; i < this.inventory.m_6643_(); i++) {
            if (RAW_FOODS.contains(this.inventory.m_8020_(i).m_41720_())) {
                slot = i;
                break;
            }
        }
        if (slot < 0) {
            return;
        }
        BlockPos furnace = this.findFurnace();
        if (furnace == null) {
            if (this.furnaceWarnCooldown == 0 && this.m_269323_() instanceof Player owner) {
                this.say(owner, "No furnace nearby! I'll hold the raw food until we find one.");
                this.furnaceWarnCooldown = 1200;
            }
            return;
        }
        this.carriedFood = this.inventory.m_8016_(slot);
        this.inventory.m_6596_();
        this.furnacePos = furnace;
        this.cookState = COOK_TO_FURNACE;
        this.cookStuckTicks = 0;
        this.m_6710_(null);
        this.m_8061_(EquipmentSlot.MAINHAND, this.carriedFood.m_255036_(1));
    }

    // Nearest furnace or smoker in the loaded chunks around her, within FURNACE_RANGE blocks.
    @Nullable
    private BlockPos findFurnace() {
        BlockPos origin = this.m_20183_();
        BlockPos best = null;
        double bestDist = FURNACE_RANGE * FURNACE_RANGE;
        // Shifting by 4 gives the chunk coordinate; the 5 by 5 chunks around it reach at least 32
        // blocks in each direction, since two whole chunks span 32 blocks even when she stands on
        // a chunk edge.
        int cx = origin.m_123341_() >> 4;
        int cz = origin.m_123343_() >> 4;
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // Chunks that are not available come back null and are skipped.
                LevelChunk chunk = this.m_9236_().m_7726_().m_7131_(cx + dx, cz + dz);
                if (chunk == null) {
                    continue;
                }
                for (BlockEntity be : chunk.m_62954_().values()) {
                    if (!isCookingStation(be)) {
                        continue;
                    }
                    // Squared distance, and the comparison is <=, so of equal candidates the later
                    // one wins. A furnace 20 blocks away gives 400, inside the starting bound of
                    // 1024.
                    double dist = be.m_58899_().m_123331_(origin);
                    if (dist <= bestDist) {
                        bestDist = dist;
                        best = be.m_58899_();
                    }
                }
            }
        }
        return best;
    }

    private static boolean isCookingStation(@Nullable BlockEntity be) {
        return be instanceof FurnaceBlockEntity || be instanceof SmokerBlockEntity;
    }

    /**
     * Each call advances one step of the cooking state machine and counts toward cookStuckTicks.
     */
    public void tickCooking() {
        this.cookStuckTicks++;
        switch (this.cookState) {
            case COOK_TO_FURNACE -> {
                // If the station is gone or was never set she searches again, and with nothing
                // found she puts the food back and stops.
                if (this.furnacePos == null || !isCookingStation(this.m_9236_().m_7702_(this.furnacePos))) {
                    this.furnacePos = this.findFurnace();
                    if (this.furnacePos == null) {
                        this.putAway();
                        return;
                    }
                }
                Vec3 target = Vec3.m_82512_(this.furnacePos);
                this.m_21563_().m_24946_(target.f_82479_, target.f_82480_, target.f_82481_);
                // Squared distance below 6.25 means within 2.5 blocks of the block centre, where
                // she stops and starts the cook timer.
                if (this.m_20238_(target) < 6.25D) {
                    this.f_21344_.m_26573_();
                    this.cookState = COOK_COOKING;
                    this.cookTimer = COOK_TICKS;
                } else {
                    // The path is refreshed every 10 ticks; after more than 400 ticks without
                    // arriving she is placed on top of the furnace block.
                    if (this.f_19797_ % 10 == 0) {
                        this.f_21344_.m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, 1.3D);
                    }
                    if (this.cookStuckTicks > 400) {
                        this.m_7678_(target.f_82479_, this.furnacePos.m_123342_() + 1, target.f_82481_,
                                this.m_146908_(), this.m_146909_());
                        this.cookStuckTicks = 0;
                    }
                }
            }
            case COOK_COOKING -> {
                if (this.furnacePos != null) {
                    Vec3 target = Vec3.m_82512_(this.furnacePos);
                    this.m_21563_().m_24946_(target.f_82479_, target.f_82480_, target.f_82481_);
                    // With COOK_TICKS at 40, particles appear at timer values 40, 32, 24, 16 and
                    // 8.
                    if (this.cookTimer % 8 == 0 && this.m_9236_() instanceof ServerLevel server) {
                        server.m_8767_(ParticleTypes.f_123744_, target.f_82479_, target.f_82480_ + 0.6D,
                                target.f_82481_, 2, 0.2D, 0.1D, 0.2D, 0.0D);
                        server.m_8767_(ParticleTypes.f_123762_, target.f_82479_, target.f_82480_ + 0.8D,
                                target.f_82481_, 2, 0.2D, 0.1D, 0.2D, 0.01D);
                    }
                }
                // When the timer runs out the carried stack becomes the cooked result, the hand
                // shows one of it, and the stuck counter restarts for the walk back.
                if (--this.cookTimer <= 0) {
                    this.carriedFood = this.cook(this.carriedFood);
                    this.m_8061_(EquipmentSlot.MAINHAND, this.carriedFood.m_255036_(1));
                    this.cookState = COOK_RETURNING;
                    this.cookStuckTicks = 0;
                }
            }
            case COOK_RETURNING -> {
                LivingEntity owner = this.m_269323_();
                // Without a player owner in the same level she puts the food back into her
                // inventory rather than carrying it around.
                if (!(owner instanceof Player player) || owner.m_9236_() != this.m_9236_()) {
                    this.putAway();
                    return;
                }
                this.m_21563_().m_24960_(owner, 30.0F, 30.0F);
                double dist = this.m_20280_(owner);
                // Squared distance: handover happens within 2 blocks; beyond 20 blocks (400) or
                // after 400 stuck ticks she teleports near the owner.
                if (dist < 4.0D) {
                    this.handOver(player);
                } else {
                    if (this.f_19797_ % 10 == 0) {
                        this.f_21344_.m_5624_(owner, 1.5D);
                    }
                    if (dist > 400.0D || this.cookStuckTicks > 400) {
                        this.tryTeleportNearOwner(owner);
                        this.cookStuckTicks = 0;
                    }
                }
            }
            // Any other state value, such as COOK_NONE, puts the food away and resets the state.
            default -> this.putAway();
        }
    }

    /**
     * Looks up a smelting recipe for a single item; with none, the raw stack comes back unchanged
     * and is later handed over as it is. The output is scaled by the input count and capped at the
     * result's max stack size: 5 raw items and a 1-item result give 5.
     */
    private ItemStack cook(ItemStack raw) {
        Optional<SmeltingRecipe> recipe = this.m_9236_().m_7465_()
                .m_44015_(RecipeType.f_44108_, new SimpleContainer(raw.m_255036_(1)), this.m_9236_());
        if (recipe.isEmpty()) {
            return raw;
        }
        ItemStack out = recipe.get().m_8043_(this.m_9236_().m_9598_()).m_41777_();
        out.m_41764_(Math.min(out.m_41741_(), out.m_41613_() * raw.m_41613_()));
        return out;
    }

    private void handOver(Player player) {
        ItemStack food = this.carriedFood;
        // State is cleared before the item is given, so the food cannot be both held and given.
        // Whatever does not fit in the owner's inventory is dropped.
        this.carriedFood = ItemStack.f_41583_;
        this.cookState = COOK_NONE;
        this.furnacePos = null;
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        if (food.m_41619_()) {
            return;
        }
        player.m_150109_().m_150079_(food);
        this.say(player, "Here's your food, fresh off the furnace!");
    }

    /**
     * Returns the carried food to her inventory and drops whatever it will not accept. When the
     * food is still raw, the no-furnace warning is held off for at least 200 ticks.
     */
    private void putAway() {
        ItemStack food = this.carriedFood;
        this.carriedFood = ItemStack.f_41583_;
        this.cookState = COOK_NONE;
        this.furnacePos = null;
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        if (food.m_41619_()) {
            return;
        }
        ItemStack overflow = this.inventory.m_19173_(food);
        if (!overflow.m_41619_()) {
            this.m_19983_(overflow);
        }
        if (RAW_FOODS.contains(food.m_41720_())) {
            this.furnaceWarnCooldown = Math.max(this.furnaceWarnCooldown, 200);
        }
    }

    public double getTeleportDistance() {
        return this.kind.teleportDistance;
    }

    /**
     * Tries up to 10 random spots within 3 blocks horizontally and 1 vertically of the owner,
     * skipping spots where both horizontal offsets are under 2: dx 1 with dz -2 is tried, dx 1
     * with dz 1 is skipped. If all 10 fail she stays where she is and false is returned.
     */
    public boolean tryTeleportNearOwner(LivingEntity owner) {
        BlockPos center = owner.m_20183_();
        for (int i = 0; i < 10; i++) {
            int dx = this.f_19796_.m_188503_(7) - 3;
            int dy = this.f_19796_.m_188503_(3) - 1;
            int dz = this.f_19796_.m_188503_(7) - 3;
            if (Math.abs(dx) < 2 && Math.abs(dz) < 2) {
                continue;
            }
            BlockPos pos = center.m_7918_(dx, dy, dz);
            if (this.canTeleportTo(pos)) {
                this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D,
                        this.m_146908_(), this.m_146909_());
                this.f_21344_.m_26573_();
                return true;
            }
        }
        return false;
    }

    /**
     * A spot needs a WALKABLE path type, and her current box moved by the offset from her block to
     * that spot must pass the collision check.
     */
    private boolean canTeleportTo(BlockPos pos) {
        BlockPathTypes type = WalkNodeEvaluator.m_77604_(this.m_9236_(), pos.m_122032_());
        if (type != BlockPathTypes.WALKABLE) {
            return false;
        }
        BlockPos offset = pos.m_121996_(this.m_20183_());
        return this.m_9236_().m_45756_(this, this.m_20191_().m_82338_(offset));
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Gives false for every distance.
        return false;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Gives false for every stack.
        return false;
    }

    @Override
    public boolean m_7848_(Animal other) {
        // Gives false for every other animal, and the method below always returns null.
        return false;
    }

    @Override
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12323_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12322_;
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        // Adds everything she carries to the parent's drops.
        super.m_7472_(source, looting, recentlyHit);
        this.dropEverything();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Saves the inventory, cooking state, mood, mood ticker and sitting time. Only a flag is
        // stored for the reject name, since loading clears such a name anyway; cookTimer, the
        // cooldowns and moodMinutes are not written.
        super.m_7380_(tag);
        tag.m_128365_("Inventory", this.inventory.save());
        if (!this.carriedFood.m_41619_()) {
            tag.m_128365_("CarriedFood", this.carriedFood.m_41739_(new CompoundTag()));
        }
        tag.m_128405_("CookState", this.cookState);
        if (this.furnacePos != null) {
            tag.m_128365_("FurnacePos", NbtUtils.m_129224_(this.furnacePos));
        }
        tag.m_128379_("RejectName", this.rejectNameTimer > 0);
        tag.m_128405_("Mood", this.mood);
        tag.m_128405_("MoodTicker", this.moodTicker);
        tag.m_128405_("SitTicks", this.sitTicks);
        tag.m_128379_("Leaving", this.leaving);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // Restores what the save wrote and repairs states: a cooking state without food becomes
        // COOK_NONE, and COOK_COOKING restarts the full timer. The flag set when she is carried is
        // reset because this save does not write the carrier id. A tag without Mood starts at
        // full, and a stored value is clamped to 0..MOOD_MAX.
        super.m_7378_(tag);
        this.inventory.load(tag.m_128437_("Inventory", 10));
        this.carriedFood = tag.m_128441_("CarriedFood")
                ? ItemStack.m_41712_(tag.m_128469_("CarriedFood"))
                : ItemStack.f_41583_;
        this.cookState = tag.m_128451_("CookState");
        this.furnacePos = tag.m_128441_("FurnacePos")
                ? NbtUtils.m_129239_(tag.m_128469_("FurnacePos"))
                : null;
        if (this.carriedFood.m_41619_()) {
            this.cookState = COOK_NONE;
        }
        if (this.cookState == COOK_COOKING) {
            this.cookTimer = COOK_TICKS;
        }
        // A temporary reject name is never kept across a reload.
        if (tag.m_128471_("RejectName")) {
            this.m_6593_(null);
            this.m_20340_(false);
        }
        this.m_20242_(false);
        this.mood = tag.m_128441_("Mood") ? Mth.m_14045_(tag.m_128451_("Mood"), 0, MOOD_MAX) : MOOD_MAX;
        this.moodTicker = tag.m_128451_("MoodTicker");
        this.sitTicks = tag.m_128451_("SitTicks");
        // A companion saved while leaving disappears on the next tick.
        if (tag.m_128471_("Leaving")) {
            this.leaving = true;
            // With leaveTicks at 1 the next AI update removes her.
            this.leaveTicks = 1;
        }
    }
}
