/*
 * Creates each enchantment and registers it under its name with the next numeric id as the static
 * fields initialize. Declaration order therefore fixes the ids: protection gets 0, depth_strider
 * 1, and so on to proximity_mover at 20. Inserting or moving a field renumbers every one after it.
 * The slot arrays are declared first so they are set before any registration reads them.
 */
package unnamed;

/**
 * The enchantments, registered in {@link BaseMover#REGISTRY} in this order as the class loads. Those
 * whose own rules are not among this program's classes are plain {@link BaseMover}s of their kind.
 * No file says how rare each one is: all take the same plain rarity.
 */
public class DataKeys {
    /**
     * One array object is shared by every enchantment given ARMOR, and the same holds for HAND and
     * FEET.
     */
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final EquipmentSlot[] HAND = {EquipmentSlot.MAINHAND};
    private static final EquipmentSlot[] FEET = {EquipmentSlot.FEET};
    /**
     * With no initializer it starts at 0, and it is not reset after the registrations run.
     */
    private static int nextId;

    public static final BaseMover PROTECTION = register("protection", new ProtectionEnchantment(Owner2.SECOND, ARMOR));
    public static final BaseMover DEPTH_STRIDER = register("depth_strider", new BaseMover(Owner2.SECOND, Kind.ARMOR_FEET, FEET));
    public static final BaseMover AQUA_AFFINITY = register("aqua_affinity", new BaseMover(Owner2.SECOND, Kind.PROTECTION, ARMOR));
    public static final BaseMover CURSE_OF_BINDING = register("curse_of_binding", new CurseEnchantment(Owner2.SECOND, ARMOR));
    public static final BaseMover DAMAGE = register("damage", new DamageEnchantment(Owner2.SECOND, HAND));
    public static final BaseMover SHARPNESS = register("sharpness", new BaseMover(Owner2.SECOND, Kind.WEAPON, HAND));
    public static final BaseMover SMITE = register("smite", new BaseMover(Owner2.SECOND, Kind.WEAPON, HAND));
    public static final BaseMover KNOCKBACK = register("knockback", new BaseMover(Owner2.SECOND, Kind.WEAPON, HAND));
    public static final BaseMover FIRE_ASPECT = register("fire_aspect", new BaseMover(Owner2.SECOND, Kind.WEAPON, HAND));
    public static final BaseMover LOOTING = register("looting", new BaseMover(Owner2.SECOND, Kind.WEAPON, HAND));
    public static final BaseMover SWEEPING_EDGE = register("sweeping_edge", new BaseMover(Owner2.SECOND, Kind.WEAPON, HAND));
    public static final BaseMover EFFICIENCY = register("efficiency", new DiggingEnchantment(Owner2.SECOND, HAND));
    public static final BaseMover SILK_TOUCH = register("silk_touch", new BaseMover(Owner2.SECOND, Kind.DIGGING, HAND));
    public static final BaseMover UNBREAKING = register("unbreaking", new DamageEnchantment2(Owner2.SECOND, HAND));
    public static final BaseMover FORTUNE = register("fortune", new BaseMover(Owner2.SECOND, Kind.DIGGING, HAND));
    public static final BaseMover POWER = register("power", new BaseMover(Owner2.SECOND, Kind.CANNON, HAND));
    public static final BaseMover PUNCH = register("punch", new BaseMover(Owner2.SECOND, Kind.CANNON, HAND));
    public static final BaseMover FLAME = register("flame", new BaseMover(Owner2.SECOND, Kind.CANNON, HAND));
    public static final BaseMover INFINITY = register("infinity", new CannonUnitType(Owner2.SECOND, HAND));
    /**
     * MENDING takes every slot that EquipmentSlot declares.
     */
    public static final BaseMover MENDING = register("mending", new TreasureEnchantment(Owner2.SECOND, EquipmentSlot.values()));
    /** Freezes the water around the wearer's feet: our own name, after the class. */
    public static final BaseMover PROXIMITY_MOVER = register("proximity_mover", new ProximityMover(Owner2.SECOND, FEET));

    private static BaseMover register(String name, BaseMover enchantment) {
        // The post-increment hands out the current id and then advances it, so the first call uses
        // 0.
        BaseMover.REGISTRY.register(nextId++, new NamespacedId(name), enchantment);
        // Returning the same object lets each field hold the instance that is in the registry.
        return enchantment;
    }
}
