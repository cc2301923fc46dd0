/*
 * Defines status effects and keeps them in a static registry. Each instance carries a color, a
 * visibility flag, a grid slot, a description and a map of attribute modifiers. Built-in per-tick
 * and one-shot behavior is chosen by comparing this with the constants in Tier. registerAll builds
 * each effect through chained setters and registers it under a numeric id from 1 to 29 with a
 * namespaced key, and the static lookups then read that registry. Every key, description and
 * modifier id string comes from lookupString, which decodes entries of a packed string table on
 * first use; the static initializer fills that table before it creates the registry. Attribute
 * modifiers stored on an effect act as templates: refreshAttributes scales a copy by amplifier
 * onto an entity's attribute instances, and removeAttributes takes the template back off.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Instances come only from the protected constructor followed by chained setters. Color and
 * visibility are final; description, slot, scale and locked change only through withSlot,
 * setDescription, setScale and lock.
 */
public class StatusEffect {
    /**
     * Created in the static initializer and filled only by registerAll, so getById, getIdOf and
     * byName depend on registerAll having run first.
     */
    public static final BiomeIdMap registry;

    /**
     * Raw map from an attribute key, cast to NumericNode on use, to the template AttributeModifier
     * built by addAttribute. A second addAttribute with an equal key replaces the earlier
     * template, because a HashMap holds one value per key.
     */
    private final Map attributes;
    /**
     * Set once in the constructor; a true value also drops the starting scale to 0.5.
     */
    private final boolean visible;
    private final int color;
    /**
     * Starts empty. addAttribute copies its current value into each modifier's name, so
     * setDescription has to be chained before addAttribute, as every chain in registerAll does.
     */
    private String description;
    /**
     * Grid index x + y * 9 set by withSlot; -1 means no slot, and isActive reports that as false.
     */
    private int slot;
    /**
     * Starts at 1.0, or 0.5 for visible effects. A later setScale overrides either value, as with
     * effect 9, which ends at 0.25.
     */
    private double scale;
    /**
     * Becomes true through lock, and the shown code has no way to set it back to false.
     */
    private boolean locked;

    /**
     * Returns the registry entry for a numeric id, cast to StatusEffect; per the annotation,
     * callers must treat the result as possibly null.
     */
    @Nullable
    public static StatusEffect getById(int id) {
        return (StatusEffect)registry.getById(id);
    }

    /**
     * Reverse of getById, delegated to the registry; registerAll uses ids 1 to 29.
     */
    public static int getIdOf(StatusEffect effect) {
        return registry.getIdOf(effect);
    }

    /**
     * Wraps the name in a NamespacedId and looks it up among the keys registerAll passed; the
     * result may be null per the annotation.
     */
    @Nullable
    public static StatusEffect byName(String name) {
        return (StatusEffect)registry.getByKey(new NamespacedId(name));
    }

    /**
     * Protected, so instances come from registerAll or from subclasses. The defaults are an empty
     * modifier map, an empty description, slot -1 and scale 1.0, set before the visibility check.
     */
    protected StatusEffect(boolean visible, int color) {
        attributes = Maps.newHashMap();
        description = "";
        slot = -1;
        scale = 1D;
        this.visible = visible;

        // Visible effects start at half scale; registerAll then sets 0.25 on several visible ones,
        // which overwrites this value.
        if(visible)
            scale = 0.5D;

        this.color = color;
    }

    /**
     * Packs a column and a row into one index on a grid nine columns wide: withSlot(2, 1) gives 2
     * + 1 * 9 = 11. Returns this for chaining.
     */
    protected StatusEffect withSlot(int x, int y) {
        slot = x + y * 9;
        return this;
    }

    /**
     * Per-tick action chosen by identity against the Tier constants; an effect not named in any
     * branch does nothing here. rollChance holds the matching tick schedule for the first four
     * branches.
     */
    public void applyEffect(Entity entity, int amplifier) {
        if (this == Tier.REGENERATION) {
            // Heals one point only while health is below maximum, so an entity at full health is
            // left unchanged.
            if (entity.getHealth() < entity.getMaxHealth()) {
                entity.heal(1.0F);
            }
        }
        else if (this == Tier.POISON) {
            // Only hits entities above 1.0 health; at 1.0 or below this branch does nothing.
            if (entity.getHealth() > 1.0F) {
                entity.damage(DamageSource2.WITHER, 1.0F);
            }
        }
        else if (this == Tier.WITHER) {
            // Unlike the branch above there is no health check: it deals 1.0 every time it runs.
            entity.damage(DamageSource2.STARVE, 1.0F);
        }
        else if (this == Tier.HUNGER) {
            // Non-player entities are ignored. A player gets 0.005 per level, so amplifier 2 adds
            // 0.005 * 3 = 0.015 exhaustion.
            if (entity instanceof EntityPlayer) {
                ((EntityPlayer)entity).addExhaustion(0.005F * (float)(amplifier + 1));
            }
        }
        else if (this == Tier.SATURATION) {
            if (entity instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer)entity;

                // Players in creative mode return early and gain nothing.
                if (player.abilities.creative) {
                    return;
                }

                // Amplifier 0 gives 1 nutrition point, and each further level adds one.
                player.getFoodStats().addNutrition(amplifier + 1, 1.0F);
            }
        }
        else if (this == Tier.INSTANT_HEALTH && !entity.isInWater() || this == Tier.INSTANT_DAMAGE && entity.isInWater()) {
            // The && pairs bind before the ||, so this fires for INSTANT_HEALTH out of water or
            // INSTANT_DAMAGE in water. The heal is 4 shifted by amplifier: 0 gives 4, 1 gives 8, 2
            // gives 16. Math.max stops an overflowing shift from healing a negative amount:
            // amplifier 29 gives 4 << 29 = Integer.MIN_VALUE, which is clamped to 0.
            entity.heal((float)Math.max(4 << amplifier, 0));
        }
        else if (this == Tier.INSTANT_DAMAGE && !entity.isInWater() || this == Tier.INSTANT_HEALTH && entity.isInWater()) {
            // The mirror case, INSTANT_DAMAGE out of water or INSTANT_HEALTH in water, deals 6 <<
            // amplifier: 6 at amplifier 0, 12 at 1, 24 at 2.
            entity.damage(DamageSource2.WITHER, 6 << amplifier);
        }
    }

    /**
     * One-shot form of the two instant branches of applyEffect, with the amount scaled by d and
     * rounded half up. The same water rule swaps healing and damage, and source and intermediary
     * matter only on the damage side.
     */
    public void applyToEntity(@Nullable Entity2 source, @Nullable Entity2 intermediary, Entity target, int amplifier, double d) {
        if (this == Tier.INSTANT_HEALTH && !target.isInWater() || this == Tier.INSTANT_DAMAGE && target.isInWater()) {
            // For example, d = 0.5 and amplifier 1 give 0.5 * 8 + 0.5 = 4.5, truncated to 4; d =
            // 1.0 and amplifier 0 also give 4.5, so 4, matching applyEffect. Adding 0.5 before the
            // int cast rounds to nearest for non-negative products.
            int healAmount = (int)(d * (double)(4 << amplifier) + 0.5D);
            target.heal((float)healAmount);
        } else if (this == Tier.INSTANT_DAMAGE && !target.isInWater() || this == Tier.INSTANT_HEALTH && target.isInWater()) {
            // Same rounding with base 6: d = 0.75 and amplifier 0 give 0.75 * 6 + 0.5 = 5.0, so 5
            // damage.
            int damage = (int)(d * (double)(6 << amplifier) + 0.5D);

            // With no source, the plain WITHER source from DamageSource2 is used. Otherwise an
            // indirect source is built from source and intermediary, and intermediary may itself
            // be null.
            if (source == null) {
                target.damage(DamageSource2.WITHER, damage);
            } else {
                target.damage(DamageSource2.indirect(source, intermediary), damage);
            }
        }
    }

    /**
     * Decides whether a periodic effect fires at this tick count. In the first three cases the
     * base period is halved per level by a right shift, and the effect fires when duration is a
     * multiple of that period. Once the shift reaches 0 it fires on every call. HUNGER always
     * returns true and every other effect returns false.
     */
    public boolean rollChance(int duration, int level) {
        if (this == Tier.REGENERATION) {
            // 50 >> level: level 0 gives 50, 1 gives 25, 2 gives 12, 5 gives 1, and 6 through 31
            // give 0, which takes the else branch.
            int interval = 50 >> level;

            // This zero check avoids a modulo by zero, which would throw ArithmeticException.
            if (interval > 0) {
                return duration % interval == 0;
            } else {
                return true;
            }
        } else if (this == Tier.POISON) {
            // The POISON period starts at 25: level 0 fires every 25 ticks, level 1 every 12, and
            // from level 5 on (25 >> 5 = 0) every call.
            int interval = 25 >> level;

            if (interval > 0) {
                return duration % interval == 0;
            } else {
                return true;
            }
        } else if (this == Tier.WITHER) {
            // The WITHER period starts at 40 and runs 40, 20, 10, 5, 2, 1, then reaches 0 at level
            // 6, which fires every call.
            int interval = 40 >> level;

            if (interval > 0) {
                return duration % interval == 0;
            } else {
                return true;
            }
        } else {
            // Identity test: true only for the Tier.HUNGER instance, and false for every effect
            // not handled above.
            return this == Tier.HUNGER;
        }
    }

    /**
     * Always false in this class.
     */
    public boolean isRare() {
        return false;
    }

    /**
     * Returns this for chaining in registerAll. The value is also the stem of the names
     * refreshAttributes builds.
     */
    public StatusEffect setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }

    /**
     * True once withSlot has set a non-negative index; entries registered without withSlot keep -1
     * and report false.
     */
    public boolean isActive() {
        return slot >= 0;
    }

    public int getSlot() {
        return slot;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Static helper that formats an ItemStack2's level after scaling; it reads no instance field.
     */
    public static String formatValue(ItemStack2 effect, float scale) {
        // Marked stacks skip the number and get a fixed entry from the string table.
        if (effect.isMarked()) {
            return lookupString(-29037, -8014);
        }

        // Multiplies, then floors: scale 1.5 and level 3 give 4.5, floored to 4, which is handed
        // to StringChecks.toRoman.
        int i = MathUtil2.floorFloat(scale * effect.getLevel());
        return StringChecks.toRoman(i);
    }

    /**
     * Protected chainable setter. Called after the constructor, it replaces the 0.5 or 1.0 the
     * constructor chose.
     */
    protected StatusEffect setScale(double scale) {
        this.scale = scale;
        return this;
    }

    public int getColor() {
        return color;
    }

    /**
     * Records one template modifier for an attribute and returns this. The id string must be in
     * UUID form, or UUID.fromString throws IllegalArgumentException. The amount and operation are
     * stored as given and scaled only by refreshAttributes.
     */
    public StatusEffect addAttribute(NumericNode attributes, String id, double value, int operation) {
        // The name is taken from the description at this moment, so a later setDescription does
        // not rename this modifier.
        AttributeModifier attributemodifier = new AttributeModifier(UUID.fromString(id), getDescription(), value, operation);
        this.attributes.put(attributes, attributemodifier);
        return this;
    }

    /**
     * Returns the live map, not a copy, so changes made by callers affect later removeAttributes
     * and refreshAttributes calls.
     */
    public Map getAttributes() {
        return attributes;
    }

    /**
     * Takes each stored template off the matching attribute instance from manager; keys with no
     * instance there are skipped.
     */
    public void removeAttributes(Entity entity, BaseCache manager, int amplifier) {
        for (Object o : attributes.entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>)o;
            // A null result here is tolerated by the check below, so an entity lacking one
            // attribute does not stop the loop.
            PlayerTracker iattributeinstance = manager.get((NumericNode)entry.getKey());

            if (iattributeinstance != null) {
                iattributeinstance.removePlayer((AttributeModifier)entry.getValue());
            }
        }
    }

    /**
     * On each attribute instance found in manager, replaces the stored template with a copy scaled
     * for this amplifier. The copy keeps the template's id and operation and is named as the
     * description, a space, then the amplifier.
     */
    public void refreshAttributes(Entity entity, BaseCache manager, int amplifier) {
        for (Object o : attributes.entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>)o;
            PlayerTracker iattributeinstance = manager.get((NumericNode)entry.getKey());

            if (iattributeinstance != null) {
                AttributeModifier attributemodifier = (AttributeModifier)entry.getValue();
                // The template object is removed first, and then the scaled copy carrying the same
                // id is added in its place.
                iattributeinstance.removePlayer(attributemodifier);
                // The amount always comes from the stored template, never from a copy added
                // earlier. So an amount of 0.2 gives 0.4 at amplifier 1 and 0.6 at amplifier 2,
                // whatever refreshes came before.
                iattributeinstance.addPlayer(new AttributeModifier(attributemodifier.getId(), getDescription() + " " + amplifier, scaleAttribute(amplifier, attributemodifier), attributemodifier.getOperation()));
            }
        }
    }

    /**
     * Linear scaling by level + 1: amplifier 0 keeps the amount and amplifier 2 triples it, so
     * -0.15 becomes -0.45. It is public and not final, so a subclass can override it.
     */
    public double scaleAttribute(int level, AttributeModifier modifier) {
        return modifier.getAmount() * (double)(level + 1);
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Sets the flag and returns this. It touches no other field, so its place in a registerAll
     * chain does not matter.
     */
    public StatusEffect lock() {
        locked = true;
        return this;
    }

    /**
     * Builds and registers the built-in effects under ids 1 to 29. Each chain sets the description
     * before any addAttribute call, so modifier names carry it. Entries 6, 7 and 23 have no
     * withSlot call and keep slot -1. The other 26 receive distinct indices between 0 and 26, with
     * 8 left unused.
     */
    public static void registerAll() {
        // Keys, descriptions and modifier id strings are all fetched through lookupString. The
        // first argument picks the table entry and the second feeds the decoder.
        registry.register(1, new NamespacedId(lookupString(-29033, 11770)), (new StatusEffect(false, 8171462)).setDescription(lookupString(-28996, -29311)).withSlot(0, 0).addAttribute(Attributes2.MOVEMENT_SPEED, lookupString(-29012, -9922), 0.20000000298023224D, 2).lock());
        registry.register(2, new NamespacedId(lookupString(-29043, -12723)), (new StatusEffect(true, 5926017)).setDescription(lookupString(-29025, -14443)).withSlot(1, 0).addAttribute(Attributes2.MOVEMENT_SPEED, lookupString(-29013, 26059), -0.15000000596046448D, 2));
        // Here, as in entry 26, lock comes before addAttribute; the order is harmless because lock
        // only sets a flag.
        registry.register(3, new NamespacedId(lookupString(-29002, 9320)), (new StatusEffect(false, 14270531)).setDescription(lookupString(-29036, 26255)).withSlot(2, 0).setScale(1.5D).lock().addAttribute(Attributes2.ATTACK_DAMAGE, lookupString(-29048, -28197), 0.10000000149011612D, 2));
        registry.register(4, new NamespacedId(lookupString(-29000, 20747)), (new StatusEffect(true, 4866583)).setDescription(lookupString(-29026, 3917)).withSlot(3, 0).addAttribute(Attributes2.ATTACK_DAMAGE, lookupString(-29044, -11470), -0.10000000149011612D, 2));
        registry.register(5, new NamespacedId(lookupString(-29052, 1602)), (new LinearStat(false, 9643043, 1.5D)).setDescription(lookupString(-29009, 4810)).withSlot(4, 0).addAttribute(Attributes2.MAX_HEALTH, lookupString(-28993, -26944), 0.0D, 0).lock());
        // No withSlot call, so this entry reports isActive false; entries 7 and 23 do the same.
        registry.register(6, new NamespacedId(lookupString(-29007, -1246)), (new RangeFilter2(false, 16262179)).setDescription(lookupString(-28985, -20715)).lock());
        registry.register(7, new NamespacedId(lookupString(-29005, -32241)), (new RangeFilter2(true, 4393481)).setDescription(lookupString(-28997, 17086)).lock());
        registry.register(8, new NamespacedId(lookupString(-29016, -20376)), (new StatusEffect(false, 2293580)).setDescription(lookupString(-29010, 11523)).withSlot(2, 1).lock());
        // A visible effect whose constructor scale of 0.5 is overwritten with 0.25.
        registry.register(9, new NamespacedId(lookupString(-29001, 28099)), (new StatusEffect(true, 5578058)).setDescription(lookupString(-29053, -4441)).withSlot(3, 1).setScale(0.25D));
        registry.register(10, new NamespacedId(lookupString(-29042, -27506)), (new StatusEffect(false, 13458603)).setDescription(lookupString(-29023, 23213)).withSlot(7, 0).setScale(0.25D).lock());
        registry.register(11, new NamespacedId(lookupString(-29055, 6509)), (new StatusEffect(false, 10044730)).setDescription(lookupString(-29015, -9335)).withSlot(6, 1).lock());
        registry.register(12, new NamespacedId(lookupString(-29014, 28136)), (new StatusEffect(false, 14981690)).setDescription(lookupString(-29030, -30475)).withSlot(7, 1).lock());
        registry.register(13, new NamespacedId(lookupString(-29032, -23033)), (new StatusEffect(false, 3035801)).setDescription(lookupString(-29056, -7121)).withSlot(0, 2).lock());
        registry.register(14, new NamespacedId(lookupString(-29029, -18546)), (new StatusEffect(false, 8356754)).setDescription(lookupString(-29047, -21625)).withSlot(0, 1).lock());
        registry.register(15, new NamespacedId(lookupString(-29027, 22814)), (new StatusEffect(true, 2039587)).setDescription(lookupString(-28988, -20399)).withSlot(5, 1).setScale(0.25D));
        registry.register(16, new NamespacedId(lookupString(-29050, 18104)), (new StatusEffect(false, 2039713)).setDescription(lookupString(-29006, -25653)).withSlot(4, 1).lock());
        registry.register(17, new NamespacedId(lookupString(-29024, 10872)), (new StatusEffect(true, 5797459)).setDescription(lookupString(-29034, -28906)).withSlot(1, 1));
        registry.register(18, new NamespacedId(lookupString(-28994, 20585)), (new LinearStat(true, 4738376, -4.0D)).setDescription(lookupString(-29021, -10037)).withSlot(5, 0).addAttribute(Attributes2.MAX_HEALTH, lookupString(-29038, -19352), 0.0D, 0));
        registry.register(19, new NamespacedId(lookupString(-29054, -7671)), (new StatusEffect(true, 5149489)).setDescription(lookupString(-29039, 32074)).withSlot(6, 0).setScale(0.25D));
        registry.register(20, new NamespacedId(lookupString(-29022, -30232)), (new StatusEffect(true, 3484199)).setDescription(lookupString(-29008, -10645)).withSlot(1, 2).setScale(0.25D));
        registry.register(21, new NamespacedId(lookupString(-29003, 25492)), (new ClampingMover(false, 16284963)).setDescription(lookupString(-28987, -564)).withSlot(7, 2).addAttribute(Attributes2.ARMOR, lookupString(-29040, 14363), 4.0D, 0).lock());
        registry.register(22, new NamespacedId(lookupString(-28995, 2259)), (new StepStat(false, 2445989)).setDescription(lookupString(-28999, 23682)).withSlot(2, 2).lock());
        registry.register(23, new NamespacedId(lookupString(-29049, 2227)), (new RangeFilter2(false, 16262179)).setDescription(lookupString(-29011, 32137)).lock());
        registry.register(24, new NamespacedId(lookupString(-29020, 27146)), (new StatusEffect(false, 9740385)).setDescription(lookupString(-29051, -23549)).withSlot(4, 2));
        registry.register(25, new NamespacedId(lookupString(-29018, -20126)), (new StatusEffect(true, 13565951)).setDescription(lookupString(-29028, -3763)).withSlot(3, 2));
        registry.register(26, new NamespacedId(lookupString(-29031, -4983)), (new StatusEffect(false, 3381504)).setDescription(lookupString(-29004, -6124)).withSlot(5, 2).lock().addAttribute(Attributes2.ATTACK_SPEED, lookupString(-29041, -32624), 1.0D, 0));
        registry.register(27, new NamespacedId(lookupString(-29019, 23705)), (new StatusEffect(true, 12624973)).setDescription(lookupString(-29017, 10474)).withSlot(6, 2).addAttribute(Attributes2.ATTACK_SPEED, lookupString(-29035, 21246), -1.0D, 0));
        registry.register(28, new NamespacedId(lookupString(-28986, 18578)), (new StatusEffect(false, 3426654)).setDescription(lookupString(-29046, 245)).withSlot(8, 2).lock());
        registry.register(29, new NamespacedId(lookupString(-28998, -21678)), (new StatusEffect(false, 8356654)).setDescription(lookupString(-29045, -28677)).withSlot(8, 1).lock());
    }

    ///////////
    // Strings
    ///////////
    private static final String[] encodedStrings;
    /**
     * Parallel arrays of 68 entries: encodedStrings holds the unpacked table, and decodedStrings
     * caches each decoded result on first use and stays null until then.
     */
    private static final String[] decodedStrings;

    static {
        // Both unpack calls write into this one array. The second starts at the index the first
        // returned, so the two blobs fill consecutive slots.
        String[] strings = new String[68];
        int count = unpackStrings(strings, 0, "", 10, 65);
        unpackStrings(strings, count, "", 18, 35);
        encodedStrings = strings;
        decodedStrings = new String[68];
        // The registry is created here, after the string arrays, and stays empty until registerAll
        // runs.
        registry = new BiomeIdMap();
    }

    // Splits a packed blob into length-prefixed chunks, unmasks each chunk with the key
    // and stores it; returns the next free index.
    private static int unpackStrings(String[] into, int count, String packed, int firstLength, int key) {
        int length = packed.length();
        int chunkLength = firstLength;
        int pos = 0;

        // Each pass takes one chunk starting at pos. After the first chunk, each chunk's length is
        // the char value that immediately precedes it in the blob.
        while (true) {
            // The end index of substring is exclusive, so the chunk is exactly chunkLength chars
            // long. A length that runs past the blob makes substring throw
            // StringIndexOutOfBoundsException.
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();

            for (int idx = 0; idx < chars.length; ++idx) {
                int mask;
                // The mask cycles through seven fixed values by position within the chunk, and
                // each is combined with key before the XOR.
                switch (idx % 7) {
                    case 0:
                        mask = 93;
                        break;
                    case 1:
                        mask = 75;
                        break;
                    case 2:
                        mask = 108;
                        break;
                    case 3:
                        mask = 78;
                        break;
                    case 4:
                        mask = 13;
                        break;
                    case 5:
                        mask = 69;
                        break;
                    default:
                        mask = 16;
                        break;
                }
                // XOR with key ^ mask is its own inverse, so applying the same step twice returns
                // the input.
                chars[idx] = (char) (chars[idx] ^ (key ^ mask));
            }

            into[count++] = new String(chars).intern();
            pos += chunkLength;

            // Stops once pos reaches or passes the end, and returns the next free index for a
            // following call.
            if (pos >= length) {
                return count;
            }

            // Reads the next chunk's length from a single char and then moves past that char.
            chunkLength = packed.charAt(pos);
            pos++;
        }
    }

    /**
     * Returns its argument unchanged.
     */
    private static ErrorWrapper wrap(ErrorWrapper err) {
        return err;
    }

    // Decodes and caches the string at the given index; the second argument seeds the key.
    private static String lookupString(int line, int lineOffset) {
        // Maps the first argument to a table index by XOR with a fixed constant, keeping the low
        // 16 bits. For -29037 the low half is 0x8E93, and 0x8E93 ^ 0x8E87 = 0x14, so the index is
        // 20.
        line = (line ^ 0xFFFF8E87) & 0xFFFF;

        // Each entry is decoded only once; later calls for the same index return the cached
        // string.
        if (decodedStrings[line] == null) {
            char[] token = encodedStrings[line].toCharArray();

            // The low byte of the still-encoded first char selects key2 from the table below. It
            // is read before the loop alters token[0].
            int key1 = token[0] & 0xFF;

            // The default branch covers 0xFF, the only low-byte value with no case of its own.
            int key2;
            switch (key1) {
                case 0x00:
                    key2 = 0x2C; // 44
                    break;
                case 0x01:
                    key2 = 0xEE; // 238
                    break;
                case 0x02:
                    key2 = 0x83; // 131
                    break;
                case 0x03:
                    key2 = 0x1B; // 27
                    break;
                case 0x04:
                    key2 = 0x36; // 54
                    break;
                case 0x05:
                    key2 = 0xF9; // 249
                    break;
                case 0x06:
                    key2 = 0x98; // 152
                    break;
                case 0x07:
                    key2 = 0xCA; // 202
                    break;
                case 0x08:
                    key2 = 0x8A; // 138
                    break;
                case 0x09:
                    key2 = 0x17; // 23
                    break;
                case 0x0A:
                    key2 = 0x1C; // 28
                    break;
                case 0x0B:
                    key2 = 0x55; // 85
                    break;
                case 0x0C:
                    key2 = 0xE8; // 232
                    break;
                case 0x0D:
                    key2 = 0xFC; // 252
                    break;
                case 0x0E:
                    key2 = 0x58; // 88
                    break;
                case 0x0F:
                    key2 = 0x1A; // 26
                    break;
                case 0x10:
                    key2 = 0x50; // 80
                    break;
                case 0x11:
                    key2 = 0xC6; // 198
                    break;
                case 0x12:
                    key2 = 0xEF; // 239
                    break;
                case 0x13:
                    key2 = 0xB9; // 185
                    break;
                case 0x14:
                    key2 = 0xEB; // 235
                    break;
                case 0x15:
                    key2 = 0xE5; // 229
                    break;
                case 0x16:
                    key2 = 0x0F; // 15
                    break;
                case 0x17:
                    key2 = 0xE7; // 231
                    break;
                case 0x18:
                    key2 = 0x3E; // 62
                    break;
                case 0x19:
                    key2 = 0xAA; // 170
                    break;
                case 0x1A:
                    key2 = 0x56; // 86
                    break;
                case 0x1B:
                    key2 = 0x2A; // 42
                    break;
                case 0x1C:
                    key2 = 0x0A; // 10
                    break;
                case 0x1D:
                    key2 = 0x46; // 70
                    break;
                case 0x1E:
                    key2 = 0xCE; // 206
                    break;
                case 0x1F:
                    key2 = 0x7B; // 123
                    break;
                case 0x20:
                    key2 = 0x54; // 84
                    break;
                case 0x21:
                    key2 = 0x43; // 67
                    break;
                case 0x22:
                    key2 = 0x97; // 151
                    break;
                case 0x23:
                    key2 = 0xB5; // 181
                    break;
                case 0x24:
                    key2 = 0xBE; // 190
                    break;
                case 0x25:
                    key2 = 0x71; // 113
                    break;
                case 0x26:
                    key2 = 0x1E; // 30
                    break;
                case 0x27:
                    key2 = 0xA7; // 167
                    break;
                case 0x28:
                    key2 = 0x95; // 149
                    break;
                case 0x29:
                    key2 = 0xBF; // 191
                    break;
                case 0x2A:
                    key2 = 0x91; // 145
                    break;
                case 0x2B:
                    key2 = 0x0D; // 13
                    break;
                case 0x2C:
                    key2 = 0x28; // 40
                    break;
                case 0x2D:
                    key2 = 0x8C; // 140
                    break;
                case 0x2E:
                    key2 = 0x11; // 17
                    break;
                case 0x2F:
                    key2 = 0x00; // 0
                    break;
                case 0x30:
                    key2 = 0xC8; // 200
                    break;
                case 0x31:
                    key2 = 0x33; // 51
                    break;
                case 0x32:
                    key2 = 0x72; // 114
                    break;
                case 0x33:
                    key2 = 0x3F; // 63
                    break;
                case 0x34:
                    key2 = 0xC5; // 197
                    break;
                case 0x35:
                    key2 = 0xA0; // 160
                    break;
                case 0x36:
                    key2 = 0x01; // 1
                    break;
                case 0x37:
                    key2 = 0x4F; // 79
                    break;
                case 0x38:
                    key2 = 0xEA; // 234
                    break;
                case 0x39:
                    key2 = 0xC0; // 192
                    break;
                case 0x3A:
                    key2 = 0xAD; // 173
                    break;
                case 0x3B:
                    key2 = 0x74; // 116
                    break;
                case 0x3C:
                    key2 = 0x93; // 147
                    break;
                case 0x3D:
                    key2 = 0x66; // 102
                    break;
                case 0x3E:
                    key2 = 0x4C; // 76
                    break;
                case 0x3F:
                    key2 = 0xFE; // 254
                    break;
                case 0x40:
                    key2 = 0xF3; // 243
                    break;
                case 0x41:
                    key2 = 0xA6; // 166
                    break;
                case 0x42:
                    key2 = 0x35; // 53
                    break;
                case 0x43:
                    key2 = 0x79; // 121
                    break;
                case 0x44:
                    key2 = 0x40; // 64
                    break;
                case 0x45:
                    key2 = 0xDB; // 219
                    break;
                case 0x46:
                    key2 = 0xBD; // 189
                    break;
                case 0x47:
                    key2 = 0x49; // 73
                    break;
                case 0x48:
                    key2 = 0x9B; // 155
                    break;
                case 0x49:
                    key2 = 0xA1; // 161
                    break;
                case 0x4A:
                    key2 = 0x5E; // 94
                    break;
                case 0x4B:
                    key2 = 0x5B; // 91
                    break;
                case 0x4C:
                    key2 = 0x2F; // 47
                    break;
                case 0x4D:
                    key2 = 0x75; // 117
                    break;
                case 0x4E:
                    key2 = 0x37; // 55
                    break;
                case 0x4F:
                    key2 = 0xF1; // 241
                    break;
                case 0x50:
                    key2 = 0x47; // 71
                    break;
                case 0x51:
                    key2 = 0x64; // 100
                    break;
                case 0x52:
                    key2 = 0x05; // 5
                    break;
                case 0x53:
                    key2 = 0x86; // 134
                    break;
                case 0x54:
                    key2 = 0x5D; // 93
                    break;
                case 0x55:
                    key2 = 0xF8; // 248
                    break;
                case 0x56:
                    key2 = 0x10; // 16
                    break;
                case 0x57:
                    key2 = 0x78; // 120
                    break;
                case 0x58:
                    key2 = 0xC3; // 195
                    break;
                case 0x59:
                    key2 = 0x27; // 39
                    break;
                case 0x5A:
                    key2 = 0x90; // 144
                    break;
                case 0x5B:
                    key2 = 0xDE; // 222
                    break;
                case 0x5C:
                    key2 = 0xAB; // 171
                    break;
                case 0x5D:
                    key2 = 0xA3; // 163
                    break;
                case 0x5E:
                    key2 = 0xA4; // 164
                    break;
                case 0x5F:
                    key2 = 0x84; // 132
                    break;
                case 0x60:
                    key2 = 0x08; // 8
                    break;
                case 0x61:
                    key2 = 0x6B; // 107
                    break;
                case 0x62:
                    key2 = 0xE4; // 228
                    break;
                case 0x63:
                    key2 = 0xE2; // 226
                    break;
                case 0x64:
                    key2 = 0x0E; // 14
                    break;
                case 0x65:
                    key2 = 0x48; // 72
                    break;
                case 0x66:
                    key2 = 0x03; // 3
                    break;
                case 0x67:
                    key2 = 0x6F; // 111
                    break;
                case 0x68:
                    key2 = 0x8D; // 141
                    break;
                case 0x69:
                    key2 = 0xF6; // 246
                    break;
                case 0x6A:
                    key2 = 0xC1; // 193
                    break;
                case 0x6B:
                    key2 = 0xFD; // 253
                    break;
                case 0x6C:
                    key2 = 0xB7; // 183
                    break;
                case 0x6D:
                    key2 = 0xB6; // 182
                    break;
                case 0x6E:
                    key2 = 0xC4; // 196
                    break;
                case 0x6F:
                    key2 = 0xCF; // 207
                    break;
                case 0x70:
                    key2 = 0x41; // 65
                    break;
                case 0x71:
                    key2 = 0x80; // 128
                    break;
                case 0x72:
                    key2 = 0xB3; // 179
                    break;
                case 0x73:
                    key2 = 0xB1; // 177
                    break;
                case 0x74:
                    key2 = 0x09; // 9
                    break;
                case 0x75:
                    key2 = 0x3C; // 60
                    break;
                case 0x76:
                    key2 = 0x24; // 36
                    break;
                case 0x77:
                    key2 = 0xB8; // 184
                    break;
                case 0x78:
                    key2 = 0xCC; // 204
                    break;
                case 0x79:
                    key2 = 0xAC; // 172
                    break;
                case 0x7A:
                    key2 = 0x1F; // 31
                    break;
                case 0x7B:
                    key2 = 0x15; // 21
                    break;
                case 0x7C:
                    key2 = 0x38; // 56
                    break;
                case 0x7D:
                    key2 = 0xD9; // 217
                    break;
                case 0x7E:
                    key2 = 0xD8; // 216
                    break;
                case 0x7F:
                    key2 = 0x18; // 24
                    break;
                case 0x80:
                    key2 = 0xE9; // 233
                    break;
                case 0x81:
                    key2 = 0x65; // 101
                    break;
                case 0x82:
                    key2 = 0xD7; // 215
                    break;
                case 0x83:
                    key2 = 0x1D; // 29
                    break;
                case 0x84:
                    key2 = 0x22; // 34
                    break;
                case 0x85:
                    key2 = 0xED; // 237
                    break;
                case 0x86:
                    key2 = 0xF7; // 247
                    break;
                case 0x87:
                    key2 = 0xC2; // 194
                    break;
                case 0x88:
                    key2 = 0xF0; // 240
                    break;
                case 0x89:
                    key2 = 0x34; // 52
                    break;
                case 0x8A:
                    key2 = 0x51; // 81
                    break;
                case 0x8B:
                    key2 = 0x8E; // 142
                    break;
                case 0x8C:
                    key2 = 0x87; // 135
                    break;
                case 0x8D:
                    key2 = 0x9C; // 156
                    break;
                case 0x8E:
                    key2 = 0xE1; // 225
                    break;
                case 0x8F:
                    key2 = 0xE6; // 230
                    break;
                case 0x90:
                    key2 = 0xDC; // 220
                    break;
                case 0x91:
                    key2 = 0xF2; // 242
                    break;
                case 0x92:
                    key2 = 0xD6; // 214
                    break;
                case 0x93:
                    key2 = 0x13; // 19
                    break;
                case 0x94:
                    key2 = 0x7A; // 122
                    break;
                case 0x95:
                    key2 = 0x5C; // 92
                    break;
                case 0x96:
                    key2 = 0x7F; // 127
                    break;
                case 0x97:
                    key2 = 0x92; // 146
                    break;
                case 0x98:
                    key2 = 0x02; // 2
                    break;
                case 0x99:
                    key2 = 0xFF; // 255
                    break;
                case 0x9A:
                    key2 = 0x94; // 148
                    break;
                case 0x9B:
                    key2 = 0xDF; // 223
                    break;
                case 0x9C:
                    key2 = 0x60; // 96
                    break;
                case 0x9D:
                    key2 = 0x59; // 89
                    break;
                case 0x9E:
                    key2 = 0xD0; // 208
                    break;
                case 0x9F:
                    key2 = 0x88; // 136
                    break;
                case 0xA0:
                    key2 = 0xA5; // 165
                    break;
                case 0xA1:
                    key2 = 0xCB; // 203
                    break;
                case 0xA2:
                    key2 = 0x67; // 103
                    break;
                case 0xA3:
                    key2 = 0xA8; // 168
                    break;
                case 0xA4:
                    key2 = 0x85; // 133
                    break;
                case 0xA5:
                    key2 = 0x3D; // 61
                    break;
                case 0xA6:
                    key2 = 0x07; // 7
                    break;
                case 0xA7:
                    key2 = 0xB2; // 178
                    break;
                case 0xA8:
                    key2 = 0x2D; // 45
                    break;
                case 0xA9:
                    key2 = 0x29; // 41
                    break;
                case 0xAA:
                    key2 = 0x4D; // 77
                    break;
                case 0xAB:
                    key2 = 0x2B; // 43
                    break;
                case 0xAC:
                    key2 = 0xD2; // 210
                    break;
                case 0xAD:
                    key2 = 0xE3; // 227
                    break;
                case 0xAE:
                    key2 = 0x6E; // 110
                    break;
                case 0xAF:
                    key2 = 0x44; // 68
                    break;
                case 0xB0:
                    key2 = 0x8F; // 143
                    break;
                case 0xB1:
                    key2 = 0x4A; // 74
                    break;
                case 0xB2:
                    key2 = 0x52; // 82
                    break;
                case 0xB3:
                    key2 = 0xB4; // 180
                    break;
                case 0xB4:
                    key2 = 0x9E; // 158
                    break;
                case 0xB5:
                    key2 = 0x32; // 50
                    break;
                case 0xB6:
                    key2 = 0x42; // 66
                    break;
                case 0xB7:
                    key2 = 0xA9; // 169
                    break;
                case 0xB8:
                    key2 = 0x68; // 104
                    break;
                case 0xB9:
                    key2 = 0x30; // 48
                    break;
                case 0xBA:
                    key2 = 0x96; // 150
                    break;
                case 0xBB:
                    key2 = 0x21; // 33
                    break;
                case 0xBC:
                    key2 = 0x3B; // 59
                    break;
                case 0xBD:
                    key2 = 0xFB; // 251
                    break;
                case 0xBE:
                    key2 = 0x3A; // 58
                    break;
                case 0xBF:
                    key2 = 0x53; // 83
                    break;
                case 0xC0:
                    key2 = 0x2E; // 46
                    break;
                case 0xC1:
                    key2 = 0xD4; // 212
                    break;
                case 0xC2:
                    key2 = 0x6D; // 109
                    break;
                case 0xC3:
                    key2 = 0x14; // 20
                    break;
                case 0xC4:
                    key2 = 0xD5; // 213
                    break;
                case 0xC5:
                    key2 = 0x23; // 35
                    break;
                case 0xC6:
                    key2 = 0xAF; // 175
                    break;
                case 0xC7:
                    key2 = 0x62; // 98
                    break;
                case 0xC8:
                    key2 = 0x61; // 97
                    break;
                case 0xC9:
                    key2 = 0x70; // 112
                    break;
                case 0xCA:
                    key2 = 0x19; // 25
                    break;
                case 0xCB:
                    key2 = 0x9F; // 159
                    break;
                case 0xCC:
                    key2 = 0x5A; // 90
                    break;
                case 0xCD:
                    key2 = 0xDA; // 218
                    break;
                case 0xCE:
                    key2 = 0x04; // 4
                    break;
                case 0xCF:
                    key2 = 0x9A; // 154
                    break;
                case 0xD0:
                    key2 = 0x25; // 37
                    break;
                case 0xD1:
                    key2 = 0x57; // 87
                    break;
                case 0xD2:
                    key2 = 0x45; // 69
                    break;
                case 0xD3:
                    key2 = 0x99; // 153
                    break;
                case 0xD4:
                    key2 = 0x0C; // 12
                    break;
                case 0xD5:
                    key2 = 0xF5; // 245
                    break;
                case 0xD6:
                    key2 = 0x82; // 130
                    break;
                case 0xD7:
                    key2 = 0x31; // 49
                    break;
                case 0xD8:
                    key2 = 0x73; // 115
                    break;
                case 0xD9:
                    key2 = 0xA2; // 162
                    break;
                case 0xDA:
                    key2 = 0xD1; // 209
                    break;
                case 0xDB:
                    key2 = 0xC9; // 201
                    break;
                case 0xDC:
                    key2 = 0xE0; // 224
                    break;
                case 0xDD:
                    key2 = 0xF4; // 244
                    break;
                case 0xDE:
                    key2 = 0xBB; // 187
                    break;
                case 0xDF:
                    key2 = 0xEC; // 236
                    break;
                case 0xE0:
                    key2 = 0x26; // 38
                    break;
                case 0xE1:
                    key2 = 0x6C; // 108
                    break;
                case 0xE2:
                    key2 = 0xBC; // 188
                    break;
                case 0xE3:
                    key2 = 0x5F; // 95
                    break;
                case 0xE4:
                    key2 = 0x06; // 6
                    break;
                case 0xE5:
                    key2 = 0x4B; // 75
                    break;
                case 0xE6:
                    key2 = 0x7E; // 126
                    break;
                case 0xE7:
                    key2 = 0xB0; // 176
                    break;
                case 0xE8:
                    key2 = 0x39; // 57
                    break;
                case 0xE9:
                    key2 = 0x7C; // 124
                    break;
                case 0xEA:
                    key2 = 0x76; // 118
                    break;
                case 0xEB:
                    key2 = 0x6A; // 106
                    break;
                case 0xEC:
                    key2 = 0x7D; // 125
                    break;
                case 0xED:
                    key2 = 0xFA; // 250
                    break;
                case 0xEE:
                    key2 = 0x81; // 129
                    break;
                case 0xEF:
                    key2 = 0xAE; // 174
                    break;
                case 0xF0:
                    key2 = 0x0B; // 11
                    break;
                case 0xF1:
                    key2 = 0x8B; // 139
                    break;
                case 0xF2:
                    key2 = 0x63; // 99
                    break;
                case 0xF3:
                    key2 = 0x69; // 105
                    break;
                case 0xF4:
                    key2 = 0x77; // 119
                    break;
                case 0xF5:
                    key2 = 0xD3; // 211
                    break;
                case 0xF6:
                    key2 = 0xBA; // 186
                    break;
                case 0xF7:
                    key2 = 0xCD; // 205
                    break;
                case 0xF8:
                    key2 = 0x20; // 32
                    break;
                case 0xF9:
                    key2 = 0x9D; // 157
                    break;
                case 0xFA:
                    key2 = 0x4E; // 78
                    break;
                case 0xFB:
                    key2 = 0x89; // 137
                    break;
                case 0xFC:
                    key2 = 0x16; // 22
                    break;
                case 0xFD:
                    key2 = 0xDD; // 221
                    break;
                case 0xFE:
                    key2 = 0x12; // 18
                    break;
                default:
                    key2 = 0xC7; // 199
            }
            // The low byte of the second argument minus key2, wrapped into 0 to 255. A low byte of
            // 0x10 with key2 of 0x20 gives -16, and adding 256 gives 240.
            int keyByte1 = (lineOffset & 0xFF) - key2;
            if (keyByte1 < 0) {
                keyByte1 += 256;
            }
            // The same for bits 8 to 15 of the second argument, giving the starting key for odd
            // positions.
            int keyByte2 = ((lineOffset & 0xFFFF) >>> 8) - key2;
            if (keyByte2 < 0) {
                keyByte2 += 256;
            }
            // Even positions use keyByte1 and odd ones use keyByte2, so the two keys advance
            // independently.
            for(int idx = 0; idx < token.length; ++idx) {
                switch(idx % 2) {
                    case 0:
                        token[idx] ^= keyByte1;
                        // After each XOR the key is rotated left by 5 within 8 bits and mixed with
                        // the char just decoded; 0x81 rotates to 0x30. Each key step depends on
                        // the chars already decoded, so the string must be processed in order from
                        // index 0.
                        keyByte1 = (keyByte1 << 5 | keyByte1 >>> 3) ^ token[idx];
                        // The mask keeps the key to one byte after the shift, and also after
                        // mixing in chars above 0xFF.
                        keyByte1 &= 0xFF;
                        break;
                    case 1:
                        token[idx] ^= keyByte2;
                        keyByte2 = (keyByte2 << 5 | keyByte2 >>> 3) ^ token[idx];
                        keyByte2 &= 0xFF;
                }
            }

            // Interned and cached, so repeated lookups share one instance.
            decodedStrings[line] = new String(token).intern();
        }

        return decodedStrings[line];
    }
}
