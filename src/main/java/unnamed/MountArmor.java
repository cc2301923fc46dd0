package unnamed;

import javax.annotation.Nullable;

/**
 * What a riding animal wears in its armour slot ({@link DyeableAnimal}): nothing, or one of the
 * armour kinds, each with its armour bonus and the parts it adds to the animal's texture name.
 * No file gives the bonuses or the texture paths: they are plain picks of our own.
 */
public enum MountArmor {
    /**
     * NONE has no item and no texture. Every lookup that finds nothing falls back to it.
     */
    NONE(0, 0, null, "", null),
    IRON(1, 4, "textures/entity/dyeable_animal/armor/iron.png", "iron", Items.IRON_MOUNT_ARMOR),
    GOLD(2, 6, "textures/entity/dyeable_animal/armor/gold.png", "gold", Items.GOLD_MOUNT_ARMOR),
    DIAMOND(3, 8, "textures/entity/dyeable_animal/armor/diamond.png", "diamond", Items.DIAMOND_MOUNT_ARMOR);

    /**
     * The number byId looks up. Ids must stay unique, since byId returns the first constant with a
     * matching id.
     */
    private final int id;
    private final int bonus;
    @Nullable
    private final String namePart;
    private final String nameSuffix;
    @Nullable
    private final Item item;

    MountArmor(int id, int bonus, @Nullable String namePart, String nameSuffix, @Nullable Item item) {
        this.id = id;
        this.bonus = bonus;
        this.namePart = namePart;
        this.nameSuffix = nameSuffix;
        this.item = item;
    }

    public int getId() {
        return this.id;
    }

    /** The armour points it gives. */
    public int getBonus() {
        return this.bonus;
    }

    /** The texture laid over the animal's own, or null for none. */
    @Nullable
    public String getNamePart() {
        return this.namePart;
    }

    /** What it adds to the name of the animal's combined texture. */
    public String getNameSuffix() {
        return this.nameSuffix;
    }

    /**
     * An id that no constant has reads as NONE, so an unknown stored id loads as no armour.
     */
    public static MountArmor byId(int id) {
        for (MountArmor kind : values()) {
            if (kind.id == id) {
                return kind;
            }
        }
        return NONE;
    }

    public static MountArmor fromStack(ItemStack stack) {
        // An empty stack is NONE without looking at its item.
        return stack.isEmpty() ? NONE : fromItem(stack.getItem());
    }

    private static MountArmor fromItem(Item item) {
        for (MountArmor kind : values()) {
            if (kind.item != null && kind.item == item) {
                return kind;
            }
        }
        return NONE;
    }

    /**
     * True only for an item that some armour kind names.
     */
    public static boolean isValidItem(Item item) {
        return fromItem(item) != NONE;
    }
}
