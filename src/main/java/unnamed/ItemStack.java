package unnamed;

/**
 * A number of one item, with its meta (the variant, or the wear of a tool). {@link #EMPTY} stands for
 * no item; a stack whose count drops to zero counts as empty too.
 */
public final class ItemStack {
    /**
     * EMPTY has a null item. isEmpty tests for it by identity first.
     */
    public static final ItemStack EMPTY = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int meta;
    private NbtCompound tag;
    private String customName;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        // A negative meta is stored as 0.
        this.meta = Math.max(0, meta);
    }

    /** The stack saved by {@link #write}: the item's id, the count and the meta, and the extra tag and custom name where there are ones. */
    public ItemStack(NbtCompound compound) {
        // The count is saved as a byte and the meta as a short (see write), so they read back as
        // they were only within those ranges.
        this(Item.getItemById(compound.getInteger("id")), compound.getByte("count"), compound.getShort("meta"));
        if (compound.hasKey("customName")) {
            this.customName = compound.getString("customName");
        }
        if (compound.hasKey("tag")) {
            this.tag = compound.getCompound("tag");
            if (this.item != null) {
                // The tag is checked only when the id named a known item.
                this.item.validateNBT(this.tag);
            }
        }
    }

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.getItemFromBlock(block), count, meta);
    }

    public boolean isEmpty() {
        // A count of zero or less makes the stack empty while the field keeps its value. getCount
        // then answers 0, and getItem answers air.
        return this == EMPTY || this.item == null || this.item == Items.AIR || this.count <= 0;
    }

    public boolean computeEmpty() {
        return this.isEmpty();
    }

    /** The player used this stack on the entity; answers whether the item did something. */
    public boolean interactWithEntity(EntityPlayer player, Entity entity, EnumHand hand) {
        return this.getItem().hitEntity(this, player, entity, hand);
    }

    public Item getItem() {
        // An empty stack answers air, never null.
        return this.isEmpty() ? Items.AIR : this.item;
    }

    /** How its holder uses it (its item's use action). */
    public Category3 getCategory() {
        return this.getItem().getItemUseAction(this);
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
        // There is no limit either way, and a count of zero or below empties the stack.
        this.count = count;
    }

    public void grow(int n) {
        this.setCount(this.count + n);
    }

    public void shrink(int n) {
        this.grow(-n);
    }

    public void subtractPoints(int n) {
        this.shrink(n);
    }

    public void subtract(int n) {
        this.shrink(n);
    }

    /** Wears the stack as damageItem(amount, player) does, for whatever entity used it. */
    public void damageItem(int amount, Entity user) {
        this.damageItem(amount, user instanceof EntityPlayer ? (EntityPlayer) user : null);
    }

    /** Wears a damageable stack by amount; past its most damage one item of it breaks. */
    public void damageItem(int amount, EntityPlayer player) {
        if (this.isDamageable()) {
            if (player instanceof Player3) {
                // The trigger gets the new damage before the clamp at zero. For example, meta 3
                // with amount -5 reports -2 but stores 0.
                CriteriaTriggers.DURABILITY_CHANGED.trigger((Player3) player, this, this.meta + amount);
            }
            this.setItemDamage(this.meta + amount);
            // The item breaks only past its most damage. With a maximum of 59, damage 59 still
            // works; at 60, one item goes and the rest start again at 0.
            if (this.meta > this.getMaxDamage()) {
                this.shrink(1);
                this.meta = 0;
            }
        }
    }

    /** Wears a damageable stack by amount; answers whether that took it past its most damage. */
    public boolean attemptDamageItem(int amount, java.util.Random random, EntityPlayer player) {
        if (!this.isDamageable()) {
            return false;
        }
        if (player instanceof Player3) {
            CriteriaTriggers.DURABILITY_CHANGED.trigger((Player3) player, this, this.meta + amount);
        }
        this.setItemDamage(this.meta + amount);
        // Unlike damageItem, this neither shrinks the stack nor resets the damage; the caller
        // decides.
        return this.meta > this.getMaxDamage();
    }

    public void damage(int amount) {
        this.damageItem(amount, null);
    }

    public void damage(int amount, Entity user) {
        this.damageItem(amount, user instanceof EntityPlayer ? (EntityPlayer) user : null);
    }

    public ItemStack setDisplayName(String name) {
        this.customName = name;
        return this;
    }

    public boolean hasDisplayName() {
        return this.customName != null;
    }

    public boolean hasCustomName() {
        return this.hasDisplayName();
    }

    public String getCustomName() {
        return this.customName;
    }

    /** The name given to the stack, or else the name its item shows it under. */
    public String getDisplayName() {
        return this.customName != null ? this.customName : this.getItem().getItemStackDisplayName(this);
    }

    /** The stack's name as chat text. */
    public Packet2 getTextComponent() {
        return new ErrorWithMessage(this.getDisplayName());
    }

    /** The translation key of the stack's item. */
    public String getUnlocalizedName() {
        return this.getItem().getTranslationKey(this);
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

    public void setMetadata(int meta) {
        this.setItemDamage(meta);
    }

    /** Whether the stack's tag names the block among those it may break (list "canDestroy"), as adventure mode asks. */
    public boolean canDestroy(Block block) {
        if (!this.hasTagCompound()) {
            return false;
        }
        // Type 8 asks for a list of strings. Under another type the list comes back empty.
        ListTag names = this.getTagCompound().getTagList("canDestroy", 8);
        NamespacedId key = Block.REGISTRY.getNameForObject(block);
        for (int i = 0; i < names.size(); ++i) {
            // An unregistered block has no key and never matches.
            if (key != null && key.toString().equals(names.getString(i))) {
                return true;
            }
        }
        return false;
    }

    /** How long the item takes to use, in ticks (0 for one that is used at once). */
    public int getMaxUseDuration() {
        return this.isEmpty() ? 0 : this.item.getMaxItemUseDuration(this);
    }

    /** The player broke the block with this stack: the item may wear. */
    public void onBlockDestroyed(World world, BlockState state, BlockPos2 pos, EntityPlayer player) {
        this.item.mineBlock(this, world, state, pos, player);
    }

    public int getMaxStackSize() {
        // An empty stack answers 64.
        return this.isEmpty() ? 64 : this.item.getMaxStackSize();
    }

    public int getMaxDamage() {
        return this.isEmpty() ? 0 : this.item.getMaxDamage();
    }

    public boolean isDamageable() {
        return !this.isEmpty() && this.item.isDamageable();
    }

    public ItemStack copy() {
        if (this.isEmpty()) {
            // The copy of any empty stack is the shared EMPTY, not a new stack, so callers must
            // not change it.
            return EMPTY;
        }
        ItemStack copy = new ItemStack(this.item, this.count, this.meta);
        // The tag is copied through its own copy method, so the copy and the original are changed
        // separately.
        copy.tag = this.tag == null ? null : this.tag.copy();
        copy.customName = this.customName;
        return copy;
    }

    /** Takes up to amount items off this stack into a new one. */
    public ItemStack split(int amount) {
        // For example, a count of 25 with split(30) moves all 25 and leaves this stack empty.
        int n = Math.min(amount, this.getCount());
        ItemStack part = this.copy();
        part.setCount(n);
        this.shrink(n);
        return part;
    }

    /** The registry id of the item. */
    public int getItemId() {
        return Item.getId(this.getItem());
    }

    /** Same item and metadata; two empty stacks are equal. */
    public static boolean areItemsEqual(ItemStack a, ItemStack b) {
        // Meta is compared too, so two tools with different wear are not equal.
        return a.isEmpty() ? b.isEmpty() : !b.isEmpty() && a.getItem() == b.getItem() && a.getMetadata() == b.getMetadata();
    }

    public static boolean areTagsEqual(ItemStack a, ItemStack b) {
        return java.util.Objects.equals(a.getTagCompound(), b.getTagCompound()) && java.util.Objects.equals(a.getCustomName(), b.getCustomName());
    }

    /** The extra data the stack carries, such as a custom name; null when it has none. */
    public NbtCompound getTagCompound() {
        return this.tag;
    }

    public NbtCompound getTag() {
        return this.tag;
    }

    public boolean hasTagCompound() {
        // An empty stack answers false here even when it still holds a tag, which getTagCompound
        // answers regardless.
        return !this.isEmpty() && this.tag != null;
    }

    public boolean hasTag() {
        return this.hasTagCompound();
    }

    public void setTagCompound(NbtCompound tag) {
        this.tag = tag;
    }

    public void setTag(NbtCompound tag) {
        this.tag = tag;
    }

    /** Amount of this stack were just made (crafted or smelted) by the player. */
    public void onCrafting(World world, EntityPlayer player, int amount) {
        this.getItem().onCreated(this, world, player);
    }

    /** The compound stored under the key in the stack's tag; null when there is none. */
    @javax.annotation.Nullable
    public NbtCompound getSubCompound(String key) {
        // Type 10 asks for a compound. A key holding another type answers null.
        return this.tag != null && this.tag.hasKey(key, 10) ? this.tag.getCompound(key) : null;
    }

    public NbtCompound getOrCreateTag() {
        if (this.tag == null) {
            this.tag = new NbtCompound();
        }
        return this.tag;
    }

    public void setTagValue(String key, NbtBase value) {
        this.getOrCreateTag().setTag(key, value);
    }

    /** Whether it carries enchantments (and so shines). */
    public boolean isEnchanted() {
        return this.getEnchantmentTagList().size() > 0;
    }

    /** Whether it is drawn with the enchantment shine. */
    public boolean hasEffect() {
        return this.getItem().canGrowAt(this);
    }

    /** The stack's enchantments, one compound each (enchantment id and level); empty when there are none. */
    public ListTag getEnchantmentTagList() {
        // When there is no tag, the new list is not stored. addEnchantment stores it back through
        // setTagValue.
        return this.tag != null ? this.tag.getTagList("enchantments", 10) : new ListTag();
    }

    public void addEnchantment(BaseMover enchantment, int level) {
        ListTag list = this.getEnchantmentTagList();
        NbtCompound entry = new NbtCompound();
        entry.setShort("id", (short) BaseMover.getId(enchantment));
        // The level is stored as a short, so levels above 32767 wrap.
        entry.setShort("level", (short) level);
        list.add(entry);
        this.setTagValue("enchantments", list);
    }

    /** The player used this stack on the face of a block. */
    public ActionResult onItemUse(EntityPlayer player, World world, BlockPos2 pos, EnumHand hand, Direction2 side, float hitX, float hitY, float hitZ) {
        return this.getItem().useOn(player, world, pos, hand, side, hitX, hitY, hitZ);
    }

    /** The player used this stack in hand; answers what came of it and the stack held afterwards. */
    public TypedPair useItem(World world, EntityPlayer player, EnumHand hand) {
        return this.getItem().useItem(world, player, hand);
    }

    /** Saves the stack into the compound and answers it. */
    public NbtCompound write(NbtCompound compound) {
        compound.setInteger("id", Item.getId(this.getItem()));
        // (byte) keeps counts up to 127 only. For example, 200 is saved as -56 and reads back as
        // an empty stack. A meta above 32767 saves negative and reads back as 0.
        compound.setByte("count", (byte) this.getCount());
        compound.setShort("meta", (short) this.meta);
        // instanceof is false for null, so a stack without a tag writes no "tag" key.
        if (this.tag instanceof NbtCompound) {
            compound.setTag("tag", this.tag);
        }
        if (this.customName != null) {
            compound.setString("customName", this.customName);
        }
        return compound;
    }

    public NbtCompound save(NbtCompound compound) {
        return this.write(compound);
    }

    @Override
    public String toString() {
        // This uses the raw fields, so an emptied stack still shows its item and leftover count.
        return this.count + "x" + (this.item == null ? "air" : this.item.getTranslationKey()) + "@" + this.meta;
    }
}
