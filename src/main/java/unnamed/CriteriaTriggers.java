package unnamed;

/**
 * The advancement triggers that game events fire for a server player. Each trigger tells the
 * listeners that the player's advancement progress has put on it (AdapterFactory.track); a
 * listener whose condition holds for the event's values is granted.
 */
public final class CriteriaTriggers {
    /** A player's thrown pearl took the player into a block (the gateway); values: the block state. */
    public static final MapTrigger ENTER_BLOCK = new MapTrigger();
    /** A player cured a walking-dead villager; values: the cured mob, the villager it became. */
    public static final CureTrigger cureTrigger = new CureTrigger();
    /** A player placed a block with an item (or lit one); values: the position, the item stack used. */
    public static final BlockTrigger PLACED_BLOCK = new BlockTrigger();
    /** A player used an item up (drank a potion); values: the item stack. */
    public static final ItemTrigger CONSUME_ITEM = new ItemTrigger();
    /** A recipe was unlocked for a player. */
    public static final SourceTrigger RULE_UNLOCKED = new SourceTrigger();
    /** A player's item is worn; values: the stack, its damage after. */
    public static final ProximityTrigger DURABILITY_CHANGED = new ProximityTrigger();
    /** A player tamed an animal; values: the animal. */
    public static final SingleTrigger TAMED_ANIMAL = new SingleTrigger();
    /** A player bred two animals; values: the parents, the child. Nothing fires it yet: the breeding goal is not in the files. */
    public static final TripleTrigger BRED_ANIMALS = new TripleTrigger();
    /** A player hurt an entity; values: the entity, the harm's source, amount dealt and taken, whether blocked. */
    public static final PairTrigger PLAYER_HURT_ENTITY = new PairTrigger();
    /** A player was hurt; values: the harm's source, amount dealt and taken, whether blocked. */
    public static final HurtTrigger ENTITY_HURT_PLAYER = new HurtTrigger();
    /** Where a player stands, told as the player moves on; values: the player's world and position. */
    public static final ListenerRegistry2 LOCATION = new ListenerRegistry2(new NamespacedId(""));
    /** A player came back from another world; values: where it went in, where it came out. Nothing fires it yet: no world change is in the files. */
    public static final TravelTrigger TRAVEL = new TravelTrigger();
    /** A player went from one dimension to another; values: the dimension left, the one entered. */
    public static final DimensionTrigger CHANGED_DIMENSION = new DimensionTrigger();
    /** A player's inventory changed; values: the inventory. Nothing fires it yet: the inventory tells no change. */
    public static final InventoryTrigger INVENTORY_CHANGED = new InventoryTrigger();
    /** A player killed an entity; values: the entity, the killing blow. */
    public static final KillTrigger PLAYER_KILLED_ENTITY = new KillTrigger(new NamespacedId(""));
    /** A player was killed; values: the killer (null for none), the killing blow. */
    public static final KillTrigger ENTITY_KILLED_PLAYER = new KillTrigger(new NamespacedId(""));
    /** A player traded with a trading mob; values: the mob, the item bought. Nothing fires it yet: no trade is done in the files. */
    public static final TradeTrigger VILLAGER_TRADE = new TradeTrigger();
    /** A player took a brewed potion; values: the potion's kind. Nothing fires it yet: the brewing stand's output slot is not in the files. */
    public static final OwnerTrigger BREWED_POTION = new OwnerTrigger();
    /** A player brought a mob into being (built a golem); values: the mob. Nothing fires it yet: no building of a mob is in the files. */
    public static final SummonTrigger SUMMONED_ENTITY = new SummonTrigger();

    /**
     * Never instantiated; the class only holds the triggers. Each trigger is a single shared
     * instance made when the class loads, so every player's progress puts its listeners on the
     * same objects.
     */
    private CriteriaTriggers() {
    }
}
