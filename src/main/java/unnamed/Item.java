package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A kind of item. Blocks that can be held have an item of their own, registered with the block. */
public class Item {
    /**
     * Registries kept both ways; registerItem fills BY_ID and IDS together. Reusing an id replaces
     * the item in BY_ID, while IDS still holds the old item under that id.
     */
    private static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    private static final Map<Integer, Item> BY_ID = new HashMap<>();
    private static final Map<Item, Integer> IDS = new HashMap<>();

    /** The random source that item uses share, for sound pitches and spread. */
    protected static final java.util.Random itemRand = new java.util.Random();
    /**
     * The same object as itemRand, not a second generator.
     */
    protected static final java.util.Random random = itemRand;

    protected int maxStackSize = 64;
    private int maxDamage;
    protected boolean hasSubtypes;
    /** The item left behind when this one is used up in a recipe, such as the bottle of a brewed drink; null for none. */
    protected Item containerItem;
    private CreativeTabs creativeTab;
    private String translationKey;
    /** Named values the item's models choose their overrides by (pulling, cast, damage ...). */
    private final Map<NamespacedId, WeightFunction> properties = new HashMap<>();

    {
        // every item tells its models how much of its holder's wait to use it again is left
        this.addPropertyOverride(new NamespacedId("cooldown"), new WeightCalculator());
    }

    /**
     * Replaces any earlier value under the same key, such as the cooldown one every item starts
     * with.
     */
    public final void addPropertyOverride(NamespacedId key, WeightFunction property) {
        this.properties.put(key, property);
    }

    public final void registerProperty(NamespacedId key, WeightFunction property) {
        this.addPropertyOverride(key, property);
    }

    /** The named value, or null when the item has none of that name. */
    public WeightFunction getProperty(NamespacedId key) {
        return this.properties.get(key);
    }

    public static void registerItem(int id, Item item) {
        BY_ID.put(id, item);
        IDS.put(item, id);
    }

    public static void registerItemBlock(int id, Block block, Item item) {
        registerItem(id, item);
        BLOCK_TO_ITEM.put(block, item);
    }

    /** The item of a block, or {@link Items#AIR} where the block has none. */
    public static Item getItemFromBlock(Block block) {
        Item item = BLOCK_TO_ITEM.get(block);
        // Never null: a block with no item gives Items.AIR.
        return item == null ? Items.AIR : item;
    }

    public static Item fromBlock(Block block) {
        return getItemFromBlock(block);
    }

    public static Item fromFlags(Block block) {
        return getItemFromBlock(block);
    }

    /** The id an item was registered under, or 0 where it has none. */
    public static int getId(Item item) {
        // A null or unregistered item gives 0, the same as an item registered under 0.
        Integer id = item == null ? null : IDS.get(item);
        return id == null ? 0 : id;
    }

    /** The item of a block, as the patterned blocks ask for it. */
    public static Item getId(Block block) {
        return getItemFromBlock(block);
    }

    public static Item getItemById(int id) {
        // Null for an id with no item.
        return BY_ID.get(id);
    }

    /** The item registered under a name (the name its translation key was made from) or under a numeric id; null for none. */
    public static Item byName(String name) {
        for (Item item : BY_ID.values()) {
            // Matches the bare key given to setTranslationKey, without the item. prefix; a name is
            // tried before the number, and among equal keys whichever HashMap order finds first
            // wins.
            if (name.equals(item.translationKey)) {
                return item;
            }
        }
        try {
            return getItemById(Integer.parseInt(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The names the registered items go by (their translation keys, as byName takes them). */
    public static java.util.Set<String> getNames() {
        // A TreeSet, so the names come sorted and without repeats.
        java.util.Set<String> names = new java.util.TreeSet<>();
        for (Item item : BY_ID.values()) {
            if (item.translationKey != null) {
                names.add(item.translationKey);
            }
        }
        return names;
    }

    public static Item getItem(int id) {
        return getItemById(id);
    }

    /**
     * The player used this item on the block at pos, clicking the given face at hit; items that act
     * on blocks override one of the forms (each hands on to the next).
     */
    public ActionResult useOn(EntityPlayer player, World world, BlockPos2 pos, EnumHand hand, Direction2 facing,
                              float hitX, float hitY, float hitZ) {
        // useOn hands to onItemUse, which hands to the BlockPos form below; overriding any one of
        // the three catches the use.
        return this.onItemUse(player, world, pos, hand, facing, hitX, hitY, hitZ);
    }

    public ActionResult onItemUse(EntityPlayer player, World world, BlockPos2 pos, EnumHand hand, Direction2 facing,
                                  float hitX, float hitY, float hitZ) {
        // The cast picks the BlockPos overload; without it this would call the first form again
        // and recurse without end.
        return this.useOn(player, world, (BlockPos) pos, hand, facing, hitX, hitY, hitZ);
    }

    public ActionResult useOn(EntityPlayer player, World world, BlockPos pos, EnumHand hand, Direction2 facing,
                              float hitX, float hitY, float hitZ) {
        return ActionResult.PASS;
    }

    /**
     * The player used the item on a living entity (ItemStack.interactWithEntity); items that act on
     * one override one of the two names. Answers whether it did something.
     */
    public boolean hitEntity(ItemStack stack, EntityPlayer player, Entity target, EnumHand hand) {
        // Plain items hand on to tryAddDye, which does nothing and answers false.
        return this.tryAddDye(stack, player, target, hand);
    }

    public boolean tryAddDye(ItemStack stack, EntityPlayer player, Entity target, EnumHand hand) {
        return false;
    }

    /**
     * The player used the item in hand on nothing in particular. Items override the form of this
     * under one of its names: each form hands on to the next, so a use reaches the one overridden;
     * the last answers a pass with the stack unchanged.
     */
    public TypedPair useItem(World world, EntityPlayer player, EnumHand hand) {
        // The chain runs useItem, onItemRightClick, use, onUse; the last answers a pass with the
        // held stack.
        return this.onItemRightClick(world, player, hand);
    }

    public TypedPair onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        return this.use(world, player, hand);
    }

    /** The block the player looks at within reach (5 blocks), liquids counted when asked; null when none. */
    protected AiContext rayTrace(World world, EntityPlayer player, boolean useLiquids) {
        Vec3 eyes = new Vec3(player.posX, player.posY + player.getEyeHeight(), player.posZ);
        Vec3 look = player.getLook(1.0F);
        // The end lies 5 blocks along the look from the eyes; e.g. looking straight down with eyes
        // at y 65 ends at y 60.
        Vec3 end = new Vec3(eyes.xCoord + look.xCoord * 5.0D, eyes.yCoord + look.yCoord * 5.0D, eyes.zCoord + look.zCoord * 5.0D);
        return world.rayTraceBlocks(eyes, end, useLiquids, !useLiquids, false);
    }

    public TypedPair use(World world, EntityPlayer player, EnumHand hand) {
        return this.onUse(world, player, hand);
    }

    public TypedPair onUse(World world, EntityPlayer player, EnumHand hand) {
        return new TypedPair<>(ActionResult.PASS, player.getHeldItem(hand));
    }

    /** Each tick, for a stack of this item in an entity's inventory slot (selected: held in hand). */
    public void onUpdate(ItemStack stack, World world, Entity2 entity, int slot, boolean selected) {
    }

    public int getMaxStackSize() {
        return this.maxStackSize;
    }

    public Item setMaxStackSize(int size) {
        this.maxStackSize = size;
        return this;
    }

    public int getMaxDamage() {
        return this.maxDamage;
    }

    public Item setMaxDamage(int damage) {
        this.maxDamage = damage;
        // Only a positive value makes the item wear: it then stacks to one and gains the damage
        // property, while 0 leaves the stack size as set.
        if (damage > 0) {
            this.maxStackSize = 1;
            // an item that wears tells its models how much of it is worn
            this.addPropertyOverride(new NamespacedId("damage"), new HealthRatioFunction());
        }
        return this;
    }

    public boolean isDamageable() {
        // An item with subtypes is never damageable, even with a max damage set.
        return this.maxDamage > 0 && !this.hasSubtypes;
    }

    /** Whether two worn stacks of this item may be crafted into one: items that wear do. */
    public boolean isRepairable() {
        return this.isDamageable();
    }

    /** Whether the second stack mends the first in the anvil; no item is mended unless it names its material. */
    public boolean isRepairable(ItemStack stack, ItemStack repair) {
        return false;
    }

    public boolean getHasSubtypes() {
        return this.hasSubtypes;
    }

    /** The block meta a stack of this damage places; an item that places no block places 0. */
    public int getMetadata(int damage) {
        return 0;
    }

    /** Brings a stack's extra tag up to date as the stack is read; true when it changed it. Plain items leave it. */
    public boolean validateNBT(NbtCompound tag) {
        return false;
    }

    public Item setHasSubtypes(boolean subtypes) {
        this.hasSubtypes = subtypes;
        return this;
    }

    /** Whether stacks of this item shine as enchanted ones do; plain items don't. */
    public boolean canCollide(ItemStack stack) {
        return false;
    }

    /** Whether the item is held like a tool, upright in the hand (a rod); plain items are not. */
    public boolean isHandheld() {
        return false;
    }

    /** Whether the item may take enchantments; a kind that may says so. */
    public boolean isEnchantable() {
        return false;
    }

    /** Whether the item counts as solid; plain items don't. */
    public boolean isSolid() {
        return false;
    }

    /** Whether the stack is powered; plain items are not. */
    public boolean isPowered(ItemStack stack) {
        return false;
    }

    /** The signal the item gives; plain items give none. */
    public int getSignal() {
        return 0;
    }

    /** Called when a stack of this item was made by the player; most items do nothing. */
    public void onCreated(ItemStack stack, World world, EntityPlayer player) {
    }

    /** The ids of the attack damage and attack speed changes that a held tool makes (plain ids, made from their names). */
    protected static final java.util.UUID ATTACK_DAMAGE_MODIFIER = java.util.UUID.nameUUIDFromBytes("attack_damage_modifier".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    /**
     * nameUUIDFromBytes derives the id from the name alone, so it is the same on every run and
     * every machine.
     */
    protected static final java.util.UUID ATTACK_SPEED_MODIFIER = java.util.UUID.nameUUIDFromBytes("attack_speed_modifier".getBytes(java.nio.charset.StandardCharsets.UTF_8));

    /** The attribute changes (attribute name to modifier) a stack of this item makes while held in the slot; none for plain items. */
    public com.google.common.collect.Multimap getAttributeModifiers(EquipmentSlot slot) {
        // A new empty multimap on each call.
        return com.google.common.collect.HashMultimap.create();
    }

    /** A stack of this item struck target in attacker's hand; answers whether the item took part (tools wear). */
    public boolean hurtEnemy(ItemStack stack, Entity target, Entity attacker) {
        return false;
    }

    public Item getContainerItem() {
        return this.containerItem;
    }

    public boolean hasContainerItem() {
        return this.containerItem != null;
    }

    public int getEnchantability() {
        return this.getItemEnchantability();
    }

    public int getItemEnchantability() {
        return 0;
    }

    /** How fast the item breaks the block; 1 is as fast as a bare hand. */
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    /** The user broke the block with the stack; answers whether the item took note (a tool wears). */
    public boolean mineBlock(ItemStack stack, World world, BlockState state, BlockPos2 pos, Entity user) {
        return false;
    }

    /** How many ticks the item can be held in use (a bow drawn, food eaten); 0 when it is not used so. */
    public int getMaxItemUseDuration(ItemStack stack) {
        return 0;
    }

    public Category3 getItemUseAction(ItemStack stack) {
        return Category3.OTHER;
    }

    /** The holder let go of the item before its use ran out, with timeLeft ticks to go. */
    public void onPlayerStoppedUsing(ItemStack stack, World world, Entity user, int timeLeft) {
    }

    public Item setCreativeTab(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    public CreativeTabs getCreativeTab() {
        return this.creativeTab;
    }

    /** Whether a stack of the item is drawn with the enchantment shine: an enchanted one is. */
    public boolean canGrowAt(ItemStack stack) {
        return stack.isEnchanted();
    }

    /** How rare a stack of the item is: an enchanted one is rare. */
    public Result getPlantState(ItemStack stack) {
        return stack.isEnchanted() ? Result.rare : Result.common;
    }

    /** Whether the item is shown in the given creative tab. */
    public boolean isInCreativeTab(CreativeTabs tab) {
        // A null tab matches nothing, even for an item with no tab.
        return tab != null && tab == this.getCreativeTab();
    }

    /** Adds the stacks the item shows in the given creative tab: one plain stack in its own tab. */
    public void getSubItems(CreativeTabs tab, FilledList items) {
        if (this.isInCreativeTab(tab)) {
            items.add(new ItemStack(this));
        }
    }

    public Item setTranslationKey(String key) {
        this.translationKey = key;
        return this;
    }

    public String getTranslationKey() {
        // Adds the item. prefix, e.g. key stick gives item.stick; an unset key gives item.null.
        return "item." + this.translationKey;
    }

    /** The translation key of a stack of this item; items whose variants have names of their own override it. */
    public String getTranslationKey(ItemStack stack) {
        return this.getTranslationKey();
    }

    /** The name a stack of this item is shown under. */
    public String getItemStackDisplayName(ItemStack stack) {
        return Translations.translate(this.getTranslationKey(stack));
    }

    /** The stack the item stands for when one is made of it alone. */
    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    /** The user has used the stack to its end (drunk, eaten); answers what the user holds afterwards. */
    public ItemStack finishUsing(ItemStack stack, World world, Entity user) {
        // Plain items hand back the same stack unchanged.
        return stack;
    }

    /** Adds the lines shown under the stack's name; none unless the item has some. */
    public void addInformation(ItemStack stack, @javax.annotation.Nullable World world, java.util.List tooltip, Activatable flags) {
    }
}
