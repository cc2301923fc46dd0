package unnamed;

/**
 * A number of one item, with its meta (the variant, or the wear of a tool). {@link #EMPTY} stands for
 * no item; a stack whose count drops to zero counts as empty too.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int meta;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = Math.max(0, meta);
    }

    public ItemStack(Flags block) {
        this(block, 1);
    }

    public ItemStack(Flags block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Flags block, int count, int meta) {
        this(Item.getItemFromBlock(block), count, meta);
    }

    public boolean isEmpty() {
        return this == EMPTY || this.item == null || this.count <= 0;
    }

    public boolean computeEmpty() {
        return this.isEmpty();
    }

    public Item getItem() {
        return this.isEmpty() ? null : this.item;
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public int getEffectivePoints() {
        return this.getCount();
    }

    public int getAmount() {
        return this.getCount();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int n) {
        this.setCount(this.count + n);
    }

    public void shrink(int n) {
        this.grow(-n);
    }

    public int getMetadata() {
        return this.meta;
    }

    public int getDamage() {
        return this.meta;
    }

    public void setItemDamage(int meta) {
        this.meta = Math.max(0, meta);
    }

    public int getMaxStackSize() {
        return this.isEmpty() ? 64 : this.item.getMaxStackSize();
    }

    public int getMaxDamage() {
        return this.isEmpty() ? 0 : this.item.getMaxDamage();
    }

    public boolean isDamageable() {
        return !this.isEmpty() && this.item.isDamageable();
    }

    public ItemStack copy() {
        return this.isEmpty() ? EMPTY : new ItemStack(this.item, this.count, this.meta);
    }

    @Override
    public String toString() {
        return this.count + "x" + (this.item == null ? "air" : this.item.getTranslationKey()) + "@" + this.meta;
    }
}
