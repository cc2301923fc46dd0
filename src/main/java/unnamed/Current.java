package unnamed;

/**
 * One trade a merchant offers: one or two stacks asked for, the stack given, and how many times it
 * has been made out of how many it may be made before it is used up.
 */
public class Current {
    private ItemStack firstInput;
    private ItemStack secondInput;
    private ItemStack output;
    private int uses;
    private int stock;

    public Current(ItemStack firstInput, ItemStack secondInput, ItemStack output, int uses, int stock) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.output = output;
        this.uses = uses;
        this.stock = stock;
    }

    public Current(ItemStack firstInput, ItemStack secondInput, ItemStack output) {
        // A new trade may be made 7 times before it is used up.
        this(firstInput, secondInput, output, 0, 7);
    }

    public Current(ItemStack input, ItemStack output) {
        this(input, ItemStack.EMPTY, output);
    }

    public Current(NbtCompound tag) {
        this.firstInput = new ItemStack(tag.getCompound("first"));
        this.output = new ItemStack(tag.getCompound("output"));
        // A missing second entry reads as EMPTY. This matches toNbt, which writes no entry for an
        // empty second input.
        this.secondInput = tag.hasKey("second", 10) ? new ItemStack(tag.getCompound("second")) : ItemStack.EMPTY;
        this.uses = tag.getInteger("uses");
        // A tag without a stock entry gets the same default of 7.
        this.stock = tag.hasKey("stock", 99) ? tag.getInteger("stock") : 7;
    }

    public ItemStack getFirstInput() {
        return this.firstInput;
    }

    public ItemStack getPrimary() {
        return this.getFirstInput();
    }

    public ItemStack getSecondInput() {
        return this.secondInput;
    }

    public ItemStack getSecondary() {
        return this.getSecondInput();
    }

    public boolean hasSecondInput() {
        return !this.secondInput.isEmpty();
    }

    public ItemStack getOutput() {
        return this.output;
    }

    public ItemStack getResult() {
        return this.getOutput();
    }

    public int getUses() {
        return this.uses;
    }

    public int getStock() {
        return this.stock;
    }

    /** The trade was made once more. */
    public void refresh() {
        // uses has no cap here. Callers ask isLocked before making the trade.
        ++this.uses;
    }

    /** Uses the trade up, so it is offered no more. */
    public void lock() {
        // Example: with a stock of 7, uses becomes 7 and isLocked holds at once.
        this.uses = this.stock;
    }

    /** Whether the trade is used up. */
    public boolean isLocked() {
        // Uses at or above stock counts as used up, so a stored count past stock stays locked.
        return this.uses >= this.stock;
    }

    public boolean isDisabled() {
        return this.isLocked();
    }

    public NbtCompound toNbt() {
        NbtCompound tag = new NbtCompound();
        tag.setTag("first", this.firstInput.save(new NbtCompound()));
        tag.setTag("output", this.output.save(new NbtCompound()));
        if (!this.secondInput.isEmpty()) {
            tag.setTag("second", this.secondInput.save(new NbtCompound()));
        }
        tag.setInteger("uses", this.uses);
        tag.setInteger("stock", this.stock);
        return tag;
    }
}
