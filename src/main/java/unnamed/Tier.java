package unnamed;

/**
 * The status effects that the code names, looked up in {@link StatusEffect#registry} by their ids.
 * The ids follow the order in which {@link StatusEffect#applyEffect} tests them; the two instant kinds
 * fall on the ids that {@link StatusEffect#registerAll()} gives its instant effects.
 */
public final class Tier {
    /**
     * Each effect is looked up once, when Tier is first used, so registerAll must have run before
     * then. Effects registered later under these ids are not seen.
     */
    public static final StatusEffect REGENERATION = StatusEffect.getById(1);
    public static final StatusEffect POISON = StatusEffect.getById(2);
    public static final StatusEffect WITHER = StatusEffect.getById(3);
    public static final StatusEffect HUNGER = StatusEffect.getById(4);
    public static final StatusEffect SATURATION = StatusEffect.getById(5);
    public static final StatusEffect INSTANT_HEALTH = StatusEffect.getById(6);
    public static final StatusEffect INSTANT_DAMAGE = StatusEffect.getById(7);
    /**
     * The same object as INSTANT_DAMAGE, not a lookup of its own.
     */
    public static final StatusEffect HARMING = INSTANT_DAMAGE;
    public static final StatusEffect ABSORPTION = StatusEffect.getById(8);
    public static final StatusEffect RESISTANCE = StatusEffect.getById(9);
    public static final StatusEffect FIRE_RESISTANCE = StatusEffect.getById(10);
    public static final StatusEffect SLOWNESS = StatusEffect.getById(11);
    public static final StatusEffect levitation = StatusEffect.getById(12);
    public static final StatusEffect cureEffect = StatusEffect.getById(13);
    public static final StatusEffect convertingEffect = StatusEffect.getById(14);
    public static final StatusEffect convertedEffect = StatusEffect.getById(15);

    private Tier() {
    }
}
