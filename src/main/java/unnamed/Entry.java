package unnamed;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A mob that grows up and trades: it has an age (below zero while a child), a variant, may be
 * trading with a customer, and may be kept from despawning.
 */
public class Entry extends MobBase {
    static final Logger LOGGER = LogManager.getLogger();
    private int growingAge;
    private int variant;
    private boolean persistent;
    private boolean navigating;
    @Nullable
    private EntityPlayer customer;
    /** What it carries, and hands on to others of its kind (ItemDropGoal). */
    private final SimpleContainer inventory = new SimpleContainer("Items", false, 8);

    public Entry(World world) {
        super(world);
    }

    @Override
    protected void registerGoals() {
        // the trade goals first: a trade holds it still (plain picks of priority: no file gives them)
        this.goalSelector.addGoal(1, new PathingGoal(this));
        this.goalSelector.addGoal(1, new TargetSeekGoal(this));
        this.goalSelector.addGoal(3, new TargetSearchTask2(this));
        this.goalSelector.addGoal(6, new SeekTargetGoal(this));
        this.goalSelector.addGoal(8, new NearestEntityFollowGoal(this, 0.32D));
        this.goalSelector.addGoal(9, new ItemDropGoal(this));
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // now and then it tells the world's villages where it stands, so that the doors around are found
        if (!this.world.isRemote && this.ticksExisted % 70 == 0) {
            this.world.getVillages().addPending(new BlockPos2(this));
        }
        // The age moves one a tick toward zero from either side: -3 is 0 after three ticks, then
        // stays there.
        if (this.growingAge < 0) {
            ++this.growingAge;
        } else if (this.growingAge > 0) {
            --this.growingAge;
        }
    }

    /** Below zero while a child, counting up to grow up; above zero while it may not breed. */
    public int getAge() {
        return this.growingAge;
    }

    /**
     * The same field as the age; a value above zero is the time left before it may breed.
     */
    public int getCooldown() {
        return this.growingAge;
    }

    public void setGrowingAge(int age) {
        this.growingAge = age;
    }

    @Override
    public boolean isChild() {
        // An age of exactly zero is grown and free to breed.
        return this.growingAge < 0;
    }

    public int getVariant() {
        return this.variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    /**
     * Only another name for setVariant.
     */
    public void setType(int type) {
        this.setVariant(type);
    }

    public void enablePersistence() {
        // Nothing here ever clears it again.
        this.persistent = true;
    }

    public boolean isPersistent() {
        return this.persistent;
    }

    public void setNavigating(boolean navigating) {
        this.navigating = navigating;
    }

    public boolean isNavigating() {
        return this.navigating;
    }

    @Nullable
    public EntityPlayer getCustomer() {
        return this.customer;
    }

    public void setCustomer(@Nullable EntityPlayer customer) {
        this.customer = customer;
    }

    public SimpleContainer getInventory() {
        return this.inventory;
    }

    public void addPotionEffect(ItemStack2 effect) {
        this.addEffect(effect);
    }

    public boolean hasTarget() {
        return this.getAttackTarget() != null;
    }

    @Nullable
    public Entity getTargetEntity() {
        // The attack target under another type; null when it has none.
        return this.getAttackTarget();
    }
}
