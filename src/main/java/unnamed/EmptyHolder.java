/*
 * Registers potion kinds by name through Envelope.register when the class is first initialized, in
 * declaration order, and keeps each returned value as a static constant. There are 41 register
 * calls for 42 fields, because WATER reuses the "water" registration instead of registering again.
 * Every Envelope is built with the no-argument constructor, and each name string appears only
 * once.
 */
package unnamed;

class EmptyHolder {
    /** The kind of potion that has no effects. */
    static final Envelope EMPTY = Envelope.register("empty", new Envelope());
    /** Plain water in a bottle: no effects either. */
    static final Envelope DEFAULT = Envelope.register("water", new Envelope());
    /**
     * The kinds that brewing turns one into another (RuleMatcher). Which effects each gives is not
     * in the code, so they are registered without effects.
     */
    static final Envelope WATER = DEFAULT;
    /**
     * MUNDANE, THICK and AWKWARD have no variants. From NIGHT_VISION on, each base kind is
     * followed by its long_ and/or strong_ forms, but not every kind has both.
     */
    static final Envelope MUNDANE = Envelope.register("mundane", new Envelope());
    static final Envelope THICK = Envelope.register("thick", new Envelope());
    static final Envelope AWKWARD = Envelope.register("awkward", new Envelope());
    /**
     * NIGHT_VISION, INVISIBILITY, FIRE_RESISTANCE, SLOWNESS, WATER_BREATHING, WEAKNESS and EXTRA
     * get only a long_ form.
     */
    static final Envelope NIGHT_VISION = Envelope.register("night_vision", new Envelope());
    static final Envelope LONG_NIGHT_VISION = Envelope.register("long_night_vision", new Envelope());
    static final Envelope INVISIBILITY = Envelope.register("invisibility", new Envelope());
    static final Envelope LONG_INVISIBILITY = Envelope.register("long_invisibility", new Envelope());
    static final Envelope FIRE_RESISTANCE = Envelope.register("fire_resistance", new Envelope());
    static final Envelope LONG_FIRE_RESISTANCE = Envelope.register("long_fire_resistance", new Envelope());
    static final Envelope LEAPING = Envelope.register("leaping", new Envelope());
    static final Envelope LONG_LEAPING = Envelope.register("long_leaping", new Envelope());
    static final Envelope STRONG_LEAPING = Envelope.register("strong_leaping", new Envelope());
    static final Envelope SLOWNESS = Envelope.register("slowness", new Envelope());
    static final Envelope LONG_SLOWNESS = Envelope.register("long_slowness", new Envelope());
    static final Envelope SWIFTNESS = Envelope.register("swiftness", new Envelope());
    static final Envelope LONG_SWIFTNESS = Envelope.register("long_swiftness", new Envelope());
    static final Envelope STRONG_SWIFTNESS = Envelope.register("strong_swiftness", new Envelope());
    static final Envelope WATER_BREATHING = Envelope.register("water_breathing", new Envelope());
    static final Envelope LONG_WATER_BREATHING = Envelope.register("long_water_breathing", new Envelope());
    /**
     * HEALING and HARMING get only a strong_ form. LEAPING, SWIFTNESS, POISON, REGENERATION,
     * STRENGTH and BONUS get both.
     */
    static final Envelope HEALING = Envelope.register("healing", new Envelope());
    static final Envelope STRONG_HEALING = Envelope.register("strong_healing", new Envelope());
    static final Envelope HARMING = Envelope.register("harming", new Envelope());
    static final Envelope STRONG_HARMING = Envelope.register("strong_harming", new Envelope());
    static final Envelope POISON = Envelope.register("poison", new Envelope());
    static final Envelope LONG_POISON = Envelope.register("long_poison", new Envelope());
    static final Envelope STRONG_POISON = Envelope.register("strong_poison", new Envelope());
    static final Envelope REGENERATION = Envelope.register("regeneration", new Envelope());
    static final Envelope LONG_REGENERATION = Envelope.register("long_regeneration", new Envelope());
    static final Envelope STRONG_REGENERATION = Envelope.register("strong_regeneration", new Envelope());
    static final Envelope STRENGTH = Envelope.register("strength", new Envelope());
    static final Envelope LONG_STRENGTH = Envelope.register("long_strength", new Envelope());
    static final Envelope STRONG_STRENGTH = Envelope.register("strong_strength", new Envelope());
    static final Envelope WEAKNESS = Envelope.register("weakness", new Envelope());
    static final Envelope LONG_WEAKNESS = Envelope.register("long_weakness", new Envelope());
    /**
     * EXTRA has a long_ form but no strong_ one. BONUS below has both.
     */
    static final Envelope EXTRA = Envelope.register("extra", new Envelope());
    static final Envelope LONG_EXTRA = Envelope.register("long_extra", new Envelope());
    static final Envelope BONUS = Envelope.register("bonus", new Envelope());
    static final Envelope LONG_BONUS = Envelope.register("long_bonus", new Envelope());
    static final Envelope STRONG_BONUS = Envelope.register("strong_bonus", new Envelope());

    /**
     * All members are static, so building an instance adds no state and does not trigger the
     * registrations a second time.
     */
    EmptyHolder() {
    }
}
