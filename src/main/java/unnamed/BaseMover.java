package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * An enchantment: how rare it is, the kind of item that takes it, the equipment slots whose stacks
 * it reads, and the level and enchantability rules that its subclasses set. Every enchantment is
 * registered in {@link #REGISTRY} under a number and a name ({@link DataKeys}).
 */
public class BaseMover {
    /**
     * The one registry every enchantment is looked up in by number.
     */
    public static final BiomeIdMap REGISTRY = new BiomeIdMap();

    private final EquipmentSlot[] slots;
    private final Owner2 rarity;
    public final Kind type;
    /**
     * Null until setName is called.
     */
    protected String name;

    @Nullable
    public static BaseMover byId(int id) {
        // Null for a number that no enchantment holds.
        return (BaseMover) REGISTRY.getById(id);
    }

    public static int getId(BaseMover enchantment) {
        return REGISTRY.getIdOf(enchantment);
    }

    protected BaseMover(Owner2 rarity, Kind type, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.type = type;
        this.slots = slots;
    }

    /** The stacks that the entity holds or wears in this enchantment's slots, empty ones left out. */
    public List<ItemStack> getEntityEquipment(Entity entity) {
        List<ItemStack> list = Lists.newArrayList();
        for (EquipmentSlot slot : this.slots) {
            // Slots are read in the order given at construction, and the list keeps that order.
            ItemStack stack = entity.getItemInSlot(slot);
            if (!stack.isEmpty()) {
                list.add(stack);
            }
        }
        return list;
    }

    public Owner2 getRarity() {
        return this.rarity;
    }

    public int getMinLevel() {
        return 1;
    }

    public int getMaxLevel() {
        return 1;
    }

    /** The least enchanting power that gives this enchantment at the level. */
    public int getMinEnchantability(int level) {
        // Level 1 needs 11 and level 3 needs 31.
        return 1 + level * 10;
    }

    /** The most enchanting power that still gives this enchantment at the level. */
    public int getMaxEnchantability(int level) {
        // Each level takes a band six wide, ends included: level 1 takes 11 to 16.
        return this.getMinEnchantability(level) + 5;
    }

    /** The protection this enchantment at the level gives against the damage. */
    public int calcModifier(int level, DamageSource2 source) {
        return 0;
    }

    /** The extra damage this enchantment at the level does to creatures of the type. */
    public float calcDamageByCreature(int level, EntityType type) {
        return 0.0F;
    }

    public boolean isCompatibleWith(BaseMover other) {
        // By default an enchantment goes with any other but itself.
        return this != other;
    }

    protected BaseMover setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    /** Whether the stack may take this enchantment. */
    public boolean isAcceptable(ItemStack stack) {
        // Decided by the kind and the stack's item alone; the stack's other enchantments are not
        // looked at.
        return this.type.canEnchantItem(stack.getItem());
    }

    /** Called when the entity wearing or holding this enchantment is hurt by the attacker. */
    public void apply(Entity user, @Nullable Entity2 attacker, int level) {
    }

    /** Called when the entity wielding this enchantment has struck the target. */
    public void onEntityDamaged(Entity user, @Nullable Entity2 target, int level) {
    }

    /** Only found as treasure, never given by enchanting. */
    public boolean isTreasure() {
        return false;
    }

    public boolean isDiscoverable() {
        return false;
    }
}
