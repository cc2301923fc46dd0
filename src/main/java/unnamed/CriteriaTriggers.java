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

    private CriteriaTriggers() {
    }
}
