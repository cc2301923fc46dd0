/*
 * Bundles two float factors with five sounds, one each for helmet, chestplate, leggings, boots and
 * weapon. Twelve shared instances are built from SoundEvents fields. Every value is stored once in
 * a final field, so an instance's fields are never reassigned after construction. The factors can
 * be read as public fields or through getters, and four extra accessors hand out the same fields
 * under block-sound names.
 */
package unnamed;

public class ToolMaterial {

    /**
     * Every constant passes 1.0 for both factors except DIAMOND, whose second factor is 1.5, and
     * SLOW, whose first factor is 0.3.
     */
    public static final ToolMaterial LEATHER =
            new ToolMaterial(1.0f, 1.0f, SoundEvents.LEATHER_HELMET, SoundEvents.LEATHER_CHESTPLATE,
                    SoundEvents.LEATHER_LEGGINGS, SoundEvents.LEATHER_BOOTS, SoundEvents.LEATHER_WEAPON);
    public static final ToolMaterial CHAIN =
            new ToolMaterial(1.0f, 1.0f, SoundEvents.CHAIN_HELMET, SoundEvents.CHAIN_CHESTPLATE,
                    SoundEvents.CHAIN_LEGGINGS, SoundEvents.CHAIN_BOOTS, SoundEvents.CHAIN_WEAPON);
    public static final ToolMaterial IRON =
            new ToolMaterial(1.0f, 1.0f, SoundEvents.IRON_HELMET, SoundEvents.IRON_CHESTPLATE,
                    SoundEvents.IRON_LEGGINGS, SoundEvents.IRON_BOOTS, SoundEvents.IRON_WEAPON);
    public static final ToolMaterial WOOD =
            new ToolMaterial(1.0f, 1.0f, SoundEvents.WOOD_HELMET, SoundEvents.WOOD_CHESTPLATE,
                    SoundEvents.WOOD_LEGGINGS, SoundEvents.WOOD_BOOTS, SoundEvents.WOOD_WEAPON);
    public static final ToolMaterial DIAMOND =
            new ToolMaterial(1.0f, 1.5f, SoundEvents.DIAMOND_HELMET, SoundEvents.DIAMOND_CHESTPLATE,
                    SoundEvents.DIAMOND_LEGGINGS, SoundEvents.DIAMOND_BOOTS, SoundEvents.DIAMOND_WEAPON);
    public static final ToolMaterial GOLD =
            new ToolMaterial(1.0f, 1.0f, SoundEvents.GOLD_HELMET, SoundEvents.GOLD_CHESTPLATE,
                    SoundEvents.GOLD_LEGGINGS, SoundEvents.GOLD_BOOTS, SoundEvents.GOLD_WEAPON);
    public static final ToolMaterial NETHERITE =
            new ToolMaterial(1.0f, 1.0f, SoundEvents.NETHERITE_HELMET, SoundEvents.NETHERITE_CHESTPLATE,
                    SoundEvents.NETHERITE_LEGGINGS, SoundEvents.NETHERITE_BOOTS, SoundEvents.NETHERITE_WEAPON);
    public static final ToolMaterial STONE =
            new ToolMaterial(1.0f, 1.0f, SoundEvents.STONE_HELMET, SoundEvents.STONE_CHESTPLATE,
                    SoundEvents.STONE_LEGGINGS, SoundEvents.STONE_BOOTS, SoundEvents.STONE_WEAPON);
    public static final ToolMaterial FLINT =
            new ToolMaterial(1.0f, 1.0f, SoundEvents.FLINT_HELMET, SoundEvents.FLINT_CHESTPLATE,
                    SoundEvents.FLINT_LEGGINGS, SoundEvents.FLINT_BOOTS, SoundEvents.FLINT_WEAPON);

    public static final ToolMaterial BASIC =
            new ToolMaterial(1.0f, 1.0f, SoundEvents.BASIC_HELMET, SoundEvents.BASIC_CHESTPLATE,
                    SoundEvents.BASIC_LEGGINGS, SoundEvents.BASIC_BOOTS, SoundEvents.BASIC_WEAPON);

    public static final ToolMaterial SLOW =
            new ToolMaterial(0.3f, 1.0f, SoundEvents.SLOW_HELMET, SoundEvents.SLOW_CHESTPLATE,
                    SoundEvents.SLOW_LEGGINGS, SoundEvents.SLOW_BOOTS, SoundEvents.SLOW_WEAPON);

    public static final ToolMaterial NEUTRAL =
            new ToolMaterial(1.0f, 1.0f, SoundEvents.NEUTRAL_HELMET, SoundEvents.NEUTRAL_CHESTPLATE,
                    SoundEvents.NEUTRAL_LEGGINGS, SoundEvents.NEUTRAL_BOOTS, SoundEvents.NEUTRAL_WEAPON);

    /**
     * These are public and final, so reading the field directly gives the same result as the
     * getter.
     */
    public final float speedFactor;
    public final float damageFactor;
    private final SoundEvent helmet;
    private final SoundEvent chestplate;
    private final SoundEvent leggings;
    private final SoundEvent boots;
    private final SoundEvent weapon;

    /**
     * The first argument lands in speedFactor and the second in damageFactor. The five sounds are
     * stored as passed, in helmet, chestplate, leggings, boots, weapon order.
     */
    public ToolMaterial(final float attackSpeedIn, final float damageModifierIn,
                          final SoundEvent helmet, final SoundEvent chestplate, final SoundEvent leggings, final SoundEvent boots,
                          final SoundEvent weapon) {
        this.speedFactor = attackSpeedIn;
        this.damageFactor = damageModifierIn;
        this.helmet = helmet;
        this.chestplate = chestplate;
        this.leggings = leggings;
        this.boots = boots;
        this.weapon = weapon;
    }

    public float getSpeedFactor() {
        return this.speedFactor;
    }

    public float getDamageFactor() {
        return this.damageFactor;
    }

    public SoundEvent getHelmet() {
        return this.helmet;
    }

    public SoundEvent getChestplate() {
        return this.chestplate;
    }

    public SoundEvent getLeggings() {
        return this.leggings;
    }

    public SoundEvent getBoots() {
        return this.boots;
    }

    public SoundEvent getWeapon() {
        return this.weapon;
    }

    // the volume, the pitch and the placing sound (the third sound: blocks are placed with it, as
    // SpreadingBlock plays it), under the names the block placers read them by

    public float getVolume() {
        // Volume is the speed factor itself, so SLOW yields 0.3 and every other constant yields
        // 1.0.
        return this.speedFactor;
    }

    public float getPitch() {
        // Pitch is the damage factor, so DIAMOND yields 1.5 and every other constant yields 1.0.
        return this.damageFactor;
    }

    public SoundEvent getPlaceSound() {
        // This is the leggings sound, the constructor's fifth argument.
        return this.leggings;
    }

    /** The sound of a blow at the block: the set's weapon sound. */
    public SoundEvent getHitSound() {
        // Reads the same field as getWeapon, so the two always agree.
        return this.weapon;
    }
}
