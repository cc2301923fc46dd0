/*
 * Output slot that refuses inserted items and tallies how many it hands out. When items are taken
 * or crafted, flush passes the tally to the stack's onCrafting and, off the remote side, spawns
 * ItemDrop entities worth the tally scaled by the stack's ChanceRegistry chance. The tally is
 * reset after each flush.
 */
package unnamed;

public class GrowingSource extends Slot {
    private final EntityPlayer source;
    /**
     * Items handed out since the last flush.
     */
    private int accumulated;

    public GrowingSource(EntityPlayer source, SelectionListAccess list, int index, int selected, int totalCt) {
        super(list, index, selected, totalCt);
        this.source = source;
    }

    @Override
    public boolean isAllowed(ItemStack entity) {
        return false;
    }

    @Override
    public ItemStack takeItems(int max) {
        if (this.hasStack()) {
            // Counts at most the stack's current size, even when max is larger.
            this.accumulated += Math.min(max, this.getStack().getCount());
        }

        return super.takeItems(max);
    }

    @Override
    public ItemStack process(EntityPlayer entity, ItemStack item) {
        // Flushes before the base processing runs.
        flush(item);
        super.process(entity, item);
        return item;
    }

    @Override
    protected void addTo(ItemStack item, int s) {
        this.accumulated += s;
        this.flush(item);
    }

    @Override
    protected void flush(ItemStack stack) {
        stack.onCrafting(this.source.world, this.source, this.accumulated);
        // Drops are spawned only when the world is not remote, while onCrafting above runs on both
        // sides.
        if (!this.source.world.isRemote) {
            int toDrop = this.accumulated;
            float chance = ChanceRegistry.getInstance().getChance(stack);
            // A chance of 0 drops nothing, and a chance of 1 or more keeps the full tally.
            if (chance == 0.0F) {
                toDrop = 0;
            } else if (chance < 1.0F) {
                // Round the fractional amount up at random, in proportion to its remainder
                int result = MathUtil2.floor(toDrop * chance);
                // With a tally of 3 and chance 0.5, 1.5 floors to 1 and becomes 2 with probability
                // 0.5.
                if (result < MathUtil2.ceil(toDrop * chance) && Math.random() < (double) (toDrop * chance - (float) result)) {
                    ++result;
                }

                toDrop = result;
            }

            // Each drop carries the amount splitXp returns, and drops keep spawning until the
            // whole amount is placed.
            while (toDrop > 0) {
                int amount = ItemDrop.splitXp(toDrop);
                toDrop -= amount;
                this.source.world.spawnEntity(new ItemDrop(this.source.world, this.source.posX, this.source.posY + 0.5D, this.source.posZ + 0.5D, amount));
            }
        }

        this.accumulated = 0;
    }
}
