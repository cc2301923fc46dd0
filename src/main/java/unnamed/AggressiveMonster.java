/*
 * Defines an axe-wielding hostile mob. It sets its size, goals, attributes, loot and sounds, and
 * equips an iron axe on first spawn. It keeps two anger states. The synced flag bit 1 is
 * recomputed every tick from whether it has an attack target, and it drives the arm pose. The
 * separate angry field is saved to NBT, restored from it and can be set by a matching custom name.
 * Team checks can also make it an ally of team-less illager-type creatures.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class AggressiveMonster extends FlaggedMob {
    /**
     * The angry field is separate from flag bit 1. isAngry never reads it; it is only saved,
     * loaded and set by setCustomName.
     */
    boolean angry;
    static final Predicate targetSelector = new AttackablePredicate();
    private static final String tagKey = "";

    public AggressiveMonster(World world) {
        super(world);
        // The hitbox is 0.6 wide and 1.95 tall.
        this.setSize(0.6F, 1.95F);
    }

    public static void registerFixer(Registry2 fixer) {
        Entity3.registerFixes(fixer, AggressiveMonster.class);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Priority numbers order the goals. A number can be shared, as priority 3 is by two target
        // goals below.
        this.tasks.addTask(0, new FlagToggleTask(this));
        this.tasks.addTask(4, new ChaseGoal(this, 1.0D, false));
        this.tasks.addTask(8, new GoalMoveToTarget(this, 0.6));
        this.tasks.addTask(9, new NearestTargetGoal(this, EntityPlayer.class, 3.0F, 1.0F));
        this.tasks.addTask(10, new NearestTargetGoal(this, Entity3.class, 8.0F));
        this.targetTasks.addTask(1, new NearbyTypeTargetGoal(this, true, new Class[]{AggressiveMonster.class}));
        this.targetTasks.addTask(2, new NearestTargetGoal2(this, EntityPlayer.class, true));
        this.targetTasks.addTask(3, new NearestTargetGoal2(this, Entry.class, true));
        this.targetTasks.addTask(3, new NearestTargetGoal2(this, IgnitingMonster.class, true));
        this.targetTasks.addTask(4, new FlagCheckGoal(this));
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        // The float literal 0.35 is widened to double, which gives this value.
        this.getEntityAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.3499999940395355D);
        this.getEntityAttribute(Attributes2.FOLLOW_RANGE).setBaseValue(12.0);
        this.getEntityAttribute(Attributes2.MAX_HEALTH).setBaseValue(24.0);
        this.getEntityAttribute(Attributes2.ATTACK_DAMAGE).setBaseValue(5.0);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
    }

    @Override
    protected NamespacedId getLootTable() {
        return LootTables.AGGRESSIVE_MONSTER;
    }

    public boolean isAngry() {
        // Flag bit 1 is held by the superclass. onUpdate rewrites it every tick.
        return this.getFlag(1);
    }

    public void setAngry(boolean angry) {
        this.setFlag(1, angry);
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        // The key is written only when the field is true, so a missing key means false.
        if (this.angry) {
            tag.putBoolean(tagKey, true);
        }
    }

    @Override
    public ArmPose getMobCategory() {
        return this.isAngry() ? ArmPose.RAISED : ArmPose.CROSSED;
    }

    @Override
    public void readNbt(NbtCompound tag) {
        // On the flagged path the superclass state is read first. A missing numeric key (type 99
        // matches any numeric tag) returns early and leaves angry as it was.
        boolean flag = Flags.isEnabled();
        if (flag) {
            super.readNbt(tag);
            if (!tag.hasKey(tagKey, 99)) {
                return;
            }
        }
        this.angry = tag.getBoolean(tagKey);
    }

    @Override
    @Nullable
    public Marker4 onInitialSpawn(TimeWeight context, @Nullable Marker4 marker) {
        // The superclass spawn setup runs first so that its marker is returned unchanged after the
        // gear is added.
        marker = super.onInitialSpawn(context, marker);
        this.setEquipmentBasedOnDifficulty(context);
        this.setEnchantmentBasedOnDifficulty(context);
        return marker;
    }

    protected void setEquipmentBasedOnDifficulty(TimeWeight ctx) {
        // The main hand always gets an iron axe, whatever the context holds.
        this.setItemInSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_AXE));
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // The mob counts as angry exactly while it has an attack target, and this runs after the
        // superclass update.
        this.setAngry(this.getAttackTarget() != null);
    }

    @Override
    public boolean isOnSameTeam(Entity2 other) {
        boolean flag = Flags.isEnabled();
        // The team result is computed up front because both paths need it.
        boolean sameTeam = super.isOnSameTeam(other);
        if (!flag) {
            return sameTeam;
        }
        if (sameTeam) {
            return true;
        }
        // Beyond real teammates, only illager-type creatures can count as allies.
        if (!(other instanceof Entity)) {
            return false;
        }
        if (((Entity) other).getCreatureType() != EntityType.ILLAGER) {
            return false;
        }
        // only allies while neither side is in a team
        return this.getTeam() == null && other.getTeam() == null;
    }

    @Override
    public void setCustomName(String name) {
        super.setCustomName(name);
        boolean flag = Flags.isEnabled();
        // The field is switched on only once and never switched back off here.
        if (flag && !this.angry && tagKey.equals(name)) {
            this.angry = true;
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.AGGRESSIVE_MONSTER_AMBIENT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.AGGRESSIVE_MONSTER_DEATH;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource2 damageSourceIn) {
        return SoundEvents.AGGRESSIVE_MONSTER_HURT;
    }
}
