package unnamed;

import java.util.Random;

/** A player: a living entity with a hand to hold items in, that edits the world and gets hungry. */
public class EntityPlayer extends Entity {
    private float exhaustion;
    private EnumHand activeHand = EnumHand.MAIN_HAND;
    public final PlayerInventory inventory = new PlayerInventory(this);
    public final Abilities abilities = new Abilities(null);
    private final java.util.Map<Achievement, Integer> stats = new java.util.HashMap<>();

    public EntityPlayer(World world) {
        super(world);
    }

    public ItemStack getHeldItem(EnumHand hand) {
        return hand == EnumHand.OFF_HAND ? this.getOffHandItem() : this.getMainHandItem();
    }

    public ItemStack getItemInHand(EnumHand hand) {
        return this.getHeldItem(hand);
    }

    public void setActiveHand(EnumHand hand) {
        this.activeHand = hand;
        this.setActiveItem(this.getHeldItem(hand), 0);
    }

    public EnumHand getActiveHand() {
        return this.activeHand;
    }

    public void swingArm(EnumHand hand) {
        this.swingingHand = hand;
    }

    /** Whether the player may change the block at pos from the given side with the stack in hand. */
    public boolean canPlayerEdit(BlockPos pos, Direction2 side, ItemStack stack) {
        return !this.isDead && World.isValid(pos);
    }

    public boolean canPlayerEdit(BlockPos pos, Direction side, ItemStack stack) {
        return this.canPlayerEdit(pos, Direction2.of(side), stack);
    }

    public void addExhaustion(float amount) {
        this.exhaustion = Math.min(this.exhaustion + amount, 40.0F);
    }

    public float getExhaustion() {
        return this.exhaustion;
    }

    /** Counts the statistic up by amount. */
    public void addStat(Achievement stat, int amount) {
        this.stats.merge(stat, amount, Integer::sum);
    }

    public void addStat(Achievement stat) {
        this.addStat(stat, 1);
    }

    public int getStat(Achievement stat) {
        return this.stats.getOrDefault(stat, 0);
    }

    /** The player took count items off the entity. */
    public void onItemPickup(Entity2 entity, int count) {
    }

    public Random getRNG() {
        return this.getRandom();
    }

    public boolean isCreativeMode() {
        return this.abilities.creative;
    }

    public boolean isSpectatorMode() {
        return this.isSpectator();
    }
}
