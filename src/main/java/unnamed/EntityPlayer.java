package unnamed;

import java.util.Random;

/** A player: a living entity with a hand to hold items in, that edits the world and gets hungry. */
public class EntityPlayer extends Entity {
    private EnumHand activeHand = EnumHand.MAIN_HAND;
    public final PlayerInventory inventory = new PlayerInventory(this);
    public final Abilities abilities = new Abilities(null);
    /** The items this player has just used that may not be used again yet. */
    public final CooldownTracker cooldownTracker = this.createCooldownTracker();
    /** The player's progress through the current experience level, from 0 to 1. */
    public float experience;
    /** All the experience the player has gathered. */
    public int experienceTotal;
    public int experienceLevel;
    private final FoodTracker foodStats = new FoodTracker();
    private final java.util.Map<SortValue, Integer> stats = new java.util.HashMap<>();
    /** The crafting recipes this player has made, which its recipe list shows. */
    private final java.util.Set<Object> unlockedRules = new java.util.HashSet<>();
    private com.mojang.authlib.GameProfile gameProfile;

    public EntityPlayer(World world) {
        super(world);
    }

    /** A player signed in under the profile; the entity takes the profile's id. */
    public EntityPlayer(World world, com.mojang.authlib.GameProfile profile) {
        this(world);
        this.gameProfile = profile;
        // The profile must not be null; its id, even a null one, goes straight to the entity.
        this.setUniqueId(profile.getId());
    }

    public com.mojang.authlib.GameProfile getGameProfile() {
        return this.gameProfile;
    }

    /** A player is known by its profile's name: the server finds, greets and saves it under that name. */
    @Override
    public String getName() {
        com.mojang.authlib.GameProfile profile = this.getGameProfile();
        // Without a profile, the entity's own name stands.
        return profile != null ? profile.getName() : super.getName();
    }

    /** The player's name as chat text, as a command the player runs shows it. */
    public Packet2 getDisplayName() {
        return new ErrorWithMessage(this.getName());
    }

    /**
     * Shows the message to this player, in the chat or, with actionBar, over the hot bar. The client
     * draws no chat yet, so the text goes to the client's log.
     */
    public void sendMessage(Packet2 message, boolean actionBar) {
        // The message is logged as plain text, tagged by where it would have shown.
        org.apache.logging.log4j.LogManager.getLogger().info("[{}] {}", actionBar ? "ACTION BAR" : "CHAT", message.getPlainText());
    }

    public CooldownTracker getCooldownTracker() {
        return this.cooldownTracker;
    }

    /** The tracker of this player's item waits; the server's player has one that tells its client. */
    protected CooldownTracker createCooldownTracker() {
        return new CooldownTracker();
    }

    public void sendMessage(Packet2 message) {
        this.sendMessage(message, false);
    }

    /** The player's luck, which loot rolled for the player counts with. */
    public float getLuck() {
        return (float) this.getAttribute(Attributes2.LUCK).getValue();
    }

    public ItemStack getHeldItem(EnumHand hand) {
        // Any hand other than OFF_HAND reads the main hand.
        return hand == EnumHand.OFF_HAND ? this.getOffHandItem() : this.getMainHandItem();
    }

    /** Puts the stack in the hand, in place of what it held. */
    public void setHeldItem(EnumHand hand, ItemStack stack) {
        this.setItemInSlot(hand == EnumHand.OFF_HAND ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND, stack);
    }

    public ItemStack getItemInHand(EnumHand hand) {
        return this.getHeldItem(hand);
    }

    public void setActiveHand(EnumHand hand) {
        this.activeHand = hand;
        ItemStack stack = this.getHeldItem(hand);
        // Use starts with the held item's own maximum use duration for that stack.
        this.setActiveItem(stack, stack.getItem().getMaxItemUseDuration(stack));
    }

    public EnumHand getActiveHand() {
        return this.activeHand;
    }

    public void swingArm(EnumHand hand) {
        this.swingingHand = hand;
        // A swing restarts only when none is running or it is past halfway. A swing still in its
        // first half keeps going, so rapid clicks do not reset it.
        if (this.swingTicks < 0 || this.swingTicks >= SWING_TICKS / 2) {
            this.swingTicks = 0;
        }
    }

    /** Whether the player may change the block at pos from the given side with the stack in hand: not where its abilities forbid building (adventure, spectator). */
    public boolean canPlayerEdit(BlockPos pos, Direction2 side, ItemStack stack) {
        // A dead player, a position outside the world or no build ability all refuse. Side and
        // stack are not looked at.
        return !this.isDead && World.isValid(pos) && this.abilities.mayBuild;
    }

    public boolean canPlayerEdit(BlockPos pos, Direction side, ItemStack stack) {
        // Converts the direction and applies the same rule.
        return this.canPlayerEdit(pos, Direction2.of(side), stack);
    }

    public void addExhaustion(float amount) {
        this.foodStats.addExhaustion(amount);
    }

    public FoodTracker getFoodStats() {
        return this.foodStats;
    }

    /** The player's ender inventory, the same in every ender chest. */
    private final HeldLeash enderInventory = new HeldLeash();

    public HeldLeash getHeldLeash() {
        return this.enderInventory;
    }

    /** Whether the player may eat now: when hungry, or always when hunger is to be ignored. */
    public boolean canHarvest(boolean ignoreHunger) {
        // Eating is allowed when hunger is ignored or when the food tracker says food is needed.
        return ignoreHunger || this.foodStats.needsFood();
    }

    /**
     * Where a player whose spawn point is pos comes back to life: there, when the spawn point is
     * forced and the two blocks there are free to stand in; else nowhere (null), as no bed is
     * there to sleep in.
     */
    @javax.annotation.Nullable
    public static BlockPos2 findSpawn(World world, BlockPos2 pos, boolean forced) {
        boolean free = !world.getBlockState(pos).getMaterial().isSolidBlock() && !world.getBlockState(pos.up()).getMaterial().isSolidBlock();
        return forced && free ? pos : null;
    }

    /** Whether breaking the block gives its drops: no material here needs a tool, so every block gives them. */
    public boolean canHarvest(BlockState state) {
        return true;
    }

    /** The player's permission level for commands: none, where no server keeps a list of operators (Player3 asks its own). */
    public int getPermissionLevel() {
        return 0;
    }

    /** Whether the player may change blocks at all, as its abilities allow. */
    public boolean canEdit() {
        return this.abilities.mayBuild;
    }

    /** Ticks since the player last struck or stopped breaking a block. */
    private int ticksSinceLastSwing;

    public void resetCooldown() {
        this.ticksSinceLastSwing = 0;
    }

    /** Strikes the entity with the player's attack damage. */
    public void attack(Entity2 target) {
        // The attack damage attribute is read afresh on every hit.
        target.attackEntityFrom(DamageSource2.fromEntity(this), (float) this.getAttribute(Attributes2.ATTACK_DAMAGE).getValue());
    }

    /** Uses the hand on the entity: whether the entity did something with it, else whether the held item did (on a living one). */
    public ActionResult interactOn(Entity2 target, EnumHand hand) {
        ItemStack stack = this.getHeldItem(hand);
        // && binds before ||, so the held item is tried only when the entity did nothing, the
        // stack is not empty and the target is an Entity.
        return target.interact(this, hand) || !stack.isEmpty() && target instanceof Entity && stack.interactWithEntity(this, (Entity) target, hand) ? ActionResult.SUCCESS : ActionResult.PASS;
    }

    /** Whether the player may set and use command and structure blocks: in creative mode, from permission level 2. */
    public boolean canUseCommandBlock() {
        // getPermissionLevel answers 0 here, so this is true only where a subclass gives a level
        // of 2 or more.
        return this.isCreative() && this.getPermissionLevel() >= 2;
    }

    /** Whether the player is hurt and alive, so that a full stomach heals them. */
    public boolean canRegenerate() {
        // Both a dead player (health 0) and one at full health are excluded.
        return this.getHealth() > 0.0F && this.getHealth() < this.getMaxHealth();
    }

    /** Counts the statistic up by amount. */
    public void addStat(SortValue stat, int amount) {
        // A new stat starts at amount. Sums wrap around on int overflow, and a negative amount
        // counts down.
        this.stats.merge(stat, amount, Integer::sum);
    }

    public void addStat(SortValue stat) {
        this.addStat(stat, 1);
    }

    /** Every statistic the player counted, with its count. */
    public java.util.Map<SortValue, Integer> getStats() {
        // This is a read-only view, not a copy, so later counts show through it.
        return java.util.Collections.unmodifiableMap(this.stats);
    }

    public int getStat(SortValue stat) {
        // A statistic never counted reads 0.
        return this.stats.getOrDefault(stat, 0);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Hunger and touching run only on the server side of a world that is set.
        if (this.world != null && !this.world.isRemote) {
            this.foodStats.updateHunger(this);
            // Every living entity overlapping the player is touched again on each tick of overlap.
            for (Entity2 touched : this.world.getEntitiesWithinAABBExcludingEntity(this, this.getEntityBoundingBox())) {
                if (!touched.isDead) {
                    touched.playerTouch(this);
                }
            }
        }
        // These three tick on both client and server.
        ++this.ticksSinceLastSwing;
        this.inventory.tick();
        this.cooldownTracker.tick();
    }

    /** Opens the book held in hand for reading; only the client's own player has a screen to show it on. */
    /** The inventory the player last opened (a chest), counted as open by it. */
    public Container openedInventory;
    /** The menu the player has open (a riding animal's), null while none is. */
    public AbstractController openContainer;

    /** Opens the menu the object makes for this player (a block's, used at its place). */
    public void openGui(ResolverType source) {
        // The new menu replaces any menu already open.
        this.openContainer = source.resolve(this.inventory, this);
    }
    /** The hook this player's line is cast with, null while none is out. */
    public FishingHook fishingHook;

    public void openInventory(Container inventory) {
        this.openedInventory = inventory;
        // The client's own player sees the chest's menu (a hopper's: its five-slot one), which opens the chest itself.
        GameClient client = GameClient.getInstance();
        // The hopper test must come first, since the next branch takes every container of the
        // client's own player.
        if (client != null && client.player == this && inventory instanceof Hopper2) {
            client.displayScreen(new ContainerScreen2(this.inventory, inventory));
        } else if (client != null && client.player == this) {
            client.displayScreen(new DialogScreen(this.inventory, inventory));
        } else {
            // On the server, or for another player, the container is told directly.
            inventory.openInventory(this);
        }
    }

    /** The player placed the sign: the client's own player gets the screen to write its lines. */
    public void openTileEntity(CacheBlock sign) {
        GameClient client = GameClient.getInstance();
        // For any other player nothing opens.
        if (client != null && client.player == this) {
            client.displayScreen(new SignEditScreen2(sign));
        }
    }

    public void openBook(ItemStack stack, EnumHand hand) {
    }

    /** The player took count items off the entity. */
    public void onItemPickup(Entity2 entity, int count) {
    }

    public Random getRNG() {
        return this.getRandom();
    }

    /** Whether this player may harm the other: not while both play on the same team. */
    public boolean canAttackPlayer(EntityPlayer other) {
        // Two players on the same team cannot harm each other; all others can.
        return !this.isOnSameTeam((Entity) other);
    }

    public boolean isCreativeMode() {
        return this.abilities.creative;
    }

    /** Whether this player plays in creative mode. */
    public boolean isCreative() {
        return this.isCreativeMode();
    }

    /** The id a player of this name has when no sign-in service gave one: made from the name. */
    public static java.util.UUID getOfflineUuid(String name) {
        // The same name always gives the same id (a name-based UUID over the UTF-8 bytes). Case
        // matters: "Steve" and "steve" differ.
        return java.util.UUID.nameUUIDFromBytes(name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The profile's id, or for a profile without one the id made from its name. */
    public static java.util.UUID getUUID(com.mojang.authlib.GameProfile profile) {
        java.util.UUID id = profile.getId();
        // Profiles without an id fall back to the name-made id.
        return id != null ? id : getOfflineUuid(profile.getName());
    }

    public boolean isSpectatorMode() {
        return this.isSpectator();
    }

    /** Throws the stack out from the player's eyes; answers the dropped item, or null for an empty stack. */
    public DroppedItem dropItem(ItemStack stack, boolean traceItem) {
        if (stack.isEmpty()) {
            return null;
        }
        // The item appears 0.3 below eye height, at the player's x and z.
        DroppedItem item = new DroppedItem(this.world, this.posX, this.posY + this.getEyeHeight() - 0.3, this.posZ, stack);
        item.setRecentlyDropped();
        this.world.spawnEntity(item);
        return item;
    }

    public void unlockRules(java.util.List<?> rules) {
        // The set keeps a rule unlocked twice only once.
        this.unlockedRules.addAll(rules);
    }
}
