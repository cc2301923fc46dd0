/*
 * Models a timed area effect entity. On the server it waits, then applies a combined list of
 * ItemStack2 effects to entities inside a horizontal circle, and it dies once its lifetime ends,
 * its radius drops below 0.5 or its duration reaches zero. On the client it only draws particles,
 * reading the radius, colour, waiting flag, particle id, spread and count that the server writes
 * through the data manager keys. Duration, wait time, reapplication delay and the per-entity and
 * per-tick deltas live only on the server and go through readAdditional/writeAdditional. Their tag
 * names come from decryptString, which decodes on demand the constants that the last static block
 * prepares.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class AreaEffectCloud
        extends Entity2 {

    /**
     * Float key for the radius. Only the server writes it (see setRadius), and clients react to
     * changes in notifyDataManagerChange.
     */
    private static final IndexedTarget radius = EntityDataManager.createKey(AreaEffectCloud.class, ItemRegistry.entryK);
    private static final IndexedTarget color = EntityDataManager.createKey(AreaEffectCloud.class, ItemRegistry.INTEGER);
    /**
     * These four keys are assigned in the static block further down. Java runs static initialisers
     * in textual order, so the radius and colour keys are created before them.
     */
    private static final IndexedTarget ignoreRadius;
    private static final IndexedTarget particle;
    private static final IndexedTarget spread;
    private static final IndexedTarget count;

    /**
     * Both arrays hold 15 slots. ENCODED_STRINGS is filled once by the last static block.
     * DECODED_STRINGS starts empty and is filled slot by slot by decryptString.
     */
    private static final String[] ENCODED_STRINGS;
    private static final String[] DECODED_STRINGS;

    /**
     * Compared by identity with EmptyHolder.EMPTY in updateColor and writeAdditional, so "no
     * potion" means exactly that instance.
     */
    private Envelope potion = EmptyHolder.EMPTY;
    /**
     * Extra effects, applied at their stored level. The potion's own effects are quartered in
     * tick.
     */
    private final List<ItemStack2> effects = Lists.newArrayList();
    /**
     * Maps each entity to the tick count at which it may be affected again. Expired entries are
     * purged before each scan, which happens every fifth tick.
     */
    private final Map<Entity, Integer> reapplied = Maps.newHashMap();
    /**
     * Length in ticks of the active phase after the wait. The total lifetime is waitTime +
     * duration, so 20 + 600 = 620 ticks with the defaults.
     */
    private int duration = 600;
    private int waitTime = 20;
    /**
     * Added to the current tick count when an entity is affected, giving the tick it becomes
     * eligible again.
     */
    private int reapplicationDelay = 20;

    /**
     * Set once a colour is chosen explicitly. After that, setPotion and addEffect stop recomputing
     * the colour, and writeAdditional saves it.
     */
    private boolean dirty;
    /**
     * Added to duration once per affected entity, not once per tick.
     */
    private int durationDelta;
    /**
     * Added to the radius once per affected entity. Despite its name, it is not applied on every
     * tick.
     */
    private float radiusPerTick;
    /**
     * Added to the radius on every server tick after the wait phase, before the five-tick check.
     */
    private float radiusChangePerTick;
    /**
     * The owner is kept both as a cached reference and as a UUID. Only the UUID is saved, and
     * getOwner resolves it lazily.
     */
    private Entity cachedOwner;
    private UUID ownerUuid;

    /**
     * The constructor's setRadius(3f) replaces the registered default of 0.5, giving a width of 6.
     */
    public AreaEffectCloud(World w) {
        super(w);
        this.noClip = true;
        this.ignoreFrustum = true;
        this.setRadius(3f);
    }

    public AreaEffectCloud(World w, double x, double y, double z) {
        this(w);
        this.setPosition(x, y, z);
    }

    /**
     * Registers every synced key with its default. Colour 0 means no tint until updateColor or
     * setColor writes one. The particle starts as TINTED.
     */
    @Override
    protected void defineSynchedData() {
        this.getDataManager().register(color, 0);
        this.getDataManager().register(radius, 0.5f);
        this.getDataManager().register(ignoreRadius, false);
        this.getDataManager().register(particle, ParticleType.TINTED.getId());
        this.getDataManager().register(spread, 0);
        this.getDataManager().register(count, 0);
    }

    /**
     * Saves the coordinates before setSize and sets them again afterwards, so the size change
     * keeps the same stored position. The width is the diameter, for example 6 for a radius of 3.
     */
    public void setRadius(float r) {

        double d0 = this.posX;
        double d1 = this.posY;
        double d2 = this.posZ;

        this.setSize(2.0F * r, 0.5F);
        this.setPosition(d0, d1, d2);

        // Only the server writes the key. On a client this method just resizes, which lets
        // notifyDataManagerChange call it without writing back.
        if (!this.world.isRemote) {

            this.getDataManager().set(radius, r);
        }
    }

    public float getRadius() {

        return (Float) this.getDataManager().get(radius);
    }

    /**
     * The colour is recomputed only while no explicit colour was set through setColor.
     */
    public void setPotion(Envelope p) {

        this.potion = p;
        if (!this.dirty) {

            this.updateColor();
        }
    }

    private void updateColor() {

        // Uses 0 when there is neither a potion nor extra effects; otherwise it averages the
        // colour of the potion and the effects combined.
        int color = this.potion == EmptyHolder.EMPTY && this.effects.isEmpty() ? 0 : EnchantmentTooltips.averageColor(EnchantmentTooltips.combine(this.potion, this.effects));
        this.getDataManager().set(AreaEffectCloud.color, color);
    }

    /**
     * Appends without deduplication, so adding the same effect twice applies it twice.
     */
    public void addEffect(ItemStack2 e) {

        effects.add(e);
        if (!dirty) {

            updateColor();
        }
    }

    public int getColor() {

        return (Integer) this.getDataManager().get(color);
    }

    /**
     * Marks the colour as explicit, so later potion or effect changes leave it alone.
     */
    public void setColor(int c) {

        dirty = true;
        this.getDataManager().set(color, c);
    }

    public ParticleType getParticle() {

        // Stores only the id. ParticleType.byId maps it back on each read.
        return ParticleType.byId((Integer) this.getDataManager().get(particle));
    }

    public void setParticle(ParticleType type) {

        this.getDataManager().set(particle, type.getId());
    }

    public int getSpread() {

        return (Integer) this.getDataManager().get(spread);
    }

    public void setSpread(int i) {

        this.getDataManager().set(spread, i);
    }

    public int getCount() {

        return (Integer) this.getDataManager().get(count);
    }

    public void setCount(int i) {

        this.getDataManager().set(count, i);
    }

    protected void setIgnoreRadius(boolean b) {

        this.getDataManager().set(ignoreRadius, b);
    }

    public boolean getIgnoreRadius() {

        return (Boolean) this.getDataManager().get(ignoreRadius);
    }

    public int getDuration() {

        return duration;
    }

    public void setDuration(int i) {

        duration = i;
    }

    /**
     * Client and server take separate paths: the client only draws particles and returns, while
     * the server runs the lifetime, the wait phase, radius changes and effect application.
     */
    @Override
    public void tick() {

        super.tick();

        boolean ignore = getIgnoreRadius();
        float radius = getRadius();

        if (world.isRemote) {

            ParticleType pType = getParticle();
            // Sized by the particle type. Spread fills slot 0 and count fills slot 1 when present,
            // and any further slots stay 0.
            int[] extra = new int[pType.getArgCount()];
            if (extra.length > 0) {

                extra[0] = getSpread();
                if (extra.length > 1) {

                    extra[1] = getCount();
                }
            }

            float count;

            // while waiting, only a few particles near the centre on about every second tick
            switch (ignore ? (this.random.nextBoolean() ? 2 : 1) : 0) {
                // Not waiting: particles spread over the whole disc, with their number matching
                // its area.
                case 0:

                    // The loop runs while i < area. For a radius of 3 the area is about 28.27, so
                    // i runs 0 to 28 and 29 particles spawn.
                    count = 3.1415927f * radius * radius;

                    for (int i = 0; i < count; i++) {

                        float f = this.random.nextFloat() * 6.2831855f;
                        // Taking the square root of a uniform value spreads points evenly over the
                        // disc's area instead of bunching them at the centre. For example, 0.25
                        // gives 0.5, which is 1.5 blocks out at radius 3.
                        float f1 = MathUtil2.sqrt(this.random.nextFloat()) * radius;
                        float f2 = MathUtil2.cos(f) * f1;
                        float f3 = MathUtil2.sin(f) * f1;
                        boolean flag = pType == ParticleType.TINTED;

                        if (flag) {

                            int color = getColor();

                            // Splits a 0xRRGGBB colour into channels. For example, 0x3366FF gives
                            // 51, 102 and 255, which the call below passes as 0.2, 0.4 and 1.0.
                            int red = color >> 16 & 255;
                            int green = color >> 8 & 255;
                            int blue = color & 255;

                            this.world.spawnParticle(ParticleType.TINTED.getId(), this.posX + (double) f2, this.posY, this.posZ + (double) f3, (float) red / 255.0F, (float) green / 255.0F, (float) blue / 255.0F, new int[0]);
                        } else {

                            // Untinted particles get a random horizontal offset in each of x and z
                            // between -0.075 and 0.075, plus the type's extra arguments.
                            world.spawnParticle(pType.getId(), posX + (double) f2, posY, posZ + (double) f3, (0.5d - this.random.nextDouble()) * 0.15d, 0.009999999776482582d, (0.5d - this.random.nextDouble()) * 0.15d, extra);
                        }
                    }

                    break;
                // Waiting and the coin came up 2: two particles within 0.2 blocks of the centre.
                // Case 1 has no branch, so nothing is drawn.
                case 2:

                    for (int i = 0; i < 2; i++) {

                        float f = this.random.nextFloat() * 6.2831855f;
                        float f1 = MathUtil2.sqrt(this.random.nextFloat()) * 0.2f;
                        float f2 = MathUtil2.cos(f) * f1;
                        float f3 = MathUtil2.sin(f) * f1;
                        boolean flag = pType == ParticleType.TINTED;

                        if (flag) {

                            // Half the time the tint is 16777215, which the shifts below split
                            // into 255 for every channel; otherwise the cloud's own colour is
                            // used.
                            int color = this.random.nextBoolean() ? 16777215 : getColor();
                            int red = color >> 16 & 255;
                            int green = color >> 8 & 255;
                            int blue = color & 255;
                            world.spawnParticle(ParticleType.TINTED.getId(), posX + (double) f2, posY, posZ + (double) f3, (float) red / 255.0F, (float) green / 255.0F, (float) blue / 255.0F, new int[0]);
                        } else {

                            world.spawnParticle(pType.getId(), posX + (double) f2, posY, posZ + (double) f3, 0.0d, 0d, 0.0d, extra);
                        }
                    }
            }

            // The client never reaches the lifetime and effect logic below.
            return;
        }

        // With the defaults (wait 20, duration 600) the cloud is removed on tick 620. Duration
        // changes made by durationDelta move this end point.
        if (ticksExisted >= waitTime + duration) {

            this.setDead();
            return;
        }

        // True during the first waitTime ticks. No radius change or effect application happens
        // then.
        boolean active = ticksExisted < waitTime;

        // The synced flag is written only when it changes, which tells clients which particle
        // pattern to use.
        if (ignore != active) {

            setIgnoreRadius(active);
        }

        if (active) {

            return;
        }

        if (radiusChangePerTick != 0.0F) {

            radius += radiusChangePerTick;
            // Shrinking below 0.5 removes the cloud. For example, a radius of 3 with a change of
            // -0.005 survives about 500 active ticks.
            if (radius < 0.5F) {

                this.setDead();
                return;
            }

            setRadius(radius);
        }

        // Effects are checked only on ticks divisible by 5.
        if (ticksExisted % 5 != 0) {

            return;
        }

        // Expired cooldowns are removed before the scan, so an entity whose cooldown ends on this
        // tick can be affected again on this same tick.
        Iterator<Map.Entry<Entity, Integer>> iterator = reapplied.entrySet().iterator();

        while (iterator.hasNext()) {

            Map.Entry<Entity, Integer> map = iterator.next();

            if (ticksExisted >= map.getValue().intValue()) {

                iterator.remove();
            }
        }

        // The potion's effects are rebuilt with their level divided by 4 using integer division,
        // so 7 becomes 1 and 3 becomes 0. The extra effects are appended unchanged.
        List<ItemStack2> potion = Lists.newArrayList();
        for (ItemStack2 e : this.potion.getEffects()) {

            potion.add(new ItemStack2(e.getType(), e.getLevel() / 4, e.getDepth(), e.isEnabled(), e.isVisible()));
        }

        potion.addAll(effects);

        if (potion.isEmpty()) {

            // With nothing to apply, all cooldowns are dropped.
            this.reapplied.clear();
        } else {

            // The bounding box only narrows the candidates. The real test below is a horizontal
            // circle.
            List<Entity> entities = this.world.getEntitiesWithinAABB(Entity.class, this.getEntityBoundingBox());

            if (!entities.isEmpty()) {

                for (Entity e : entities) {

                    // Skips entities still on cooldown and those whose canBeAffected returns
                    // false.
                    if (!this.reapplied.containsKey(e) && e.canBeAffected()) {

                        double distance = e.posX - this.posX;
                        double d0 = e.posZ - this.posZ;
                        double value = distance * distance + d0 * d0;

                        // Compares squared horizontal distances and ignores height. For example,
                        // dx 2 and dz 2 give 8, which is within a radius of 3 (9).
                        if (value <= (double) (radius * radius)) {

                            // The cooldown is recorded before the effects are applied, so it stays
                            // recorded even if the cloud dies below.
                            reapplied.put(e, ticksExisted + reapplicationDelay);

                            for (ItemStack2 e2 : potion) {

                                // Types flagged by isRare act at once through applyToEntity, with
                                // the cloud, its owner and a factor of 0.5. Other types are added
                                // to the entity as a new ItemStack2 instance per entity.
                                if (e2.getType().isRare()) {

                                    e2.getType().applyToEntity(this, getOwner(), e, e2.getDepth(), 0.5d);
                                } else {

                                    e.addEffect(new ItemStack2(e2));
                                }
                            }

                            // Applied once per affected entity. Returning on death also skips the
                            // remaining entities in this scan.
                            if (this.radiusPerTick != 0f) {

                                radius += radiusPerTick;
                                if (radius < 0.5f) {

                                    this.setDead();
                                    return;
                                }

                                setRadius(radius);
                            }

                            if (durationDelta != 0) {

                                // Each affected entity consumes durationDelta. For example, 600
                                // with a delta of -50 reaches 0 on the twelfth entity and removes
                                // the cloud.
                                duration += durationDelta;
                                if (duration <= 0) {

                                    this.setDead();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setRadiusPerTick(float f) {

        radiusPerTick = f;
    }

    public void setRadiusChangePerTick(float f) {

        radiusChangePerTick = f;
    }

    public void setWaitTime(int i) {

        waitTime = i;
    }

    /**
     * Keeps the UUID in step with the reference, so saving works without a lookup; null clears
     * both.
     */
    public void setOwner(@Nullable Entity e) {

        this.cachedOwner = e;
        this.ownerUuid = e == null ? null : e.getUniqueId();
    }

    @Nullable
    public Entity getOwner() {

        Entity e = this.cachedOwner;

        // The lookup runs only on a ServerWorld and only when nothing is cached. A successful
        // lookup is cached, so later calls reuse it.
        if (e == null
                && this.ownerUuid != null
                && this.world instanceof ServerWorld) {

            Entity2 entity = ((ServerWorld) this.world).getEntity(this.ownerUuid);
            // A match whose class is not Entity is ignored and null is returned.
            if (entity instanceof Entity) {

                this.cachedOwner = (Entity) entity;
                e = this.cachedOwner;
            }
        }

        return e;
    }

    static {

        ignoreRadius = EntityDataManager.createKey(AreaEffectCloud.class, ItemRegistry.BOOLEAN);
        particle = EntityDataManager.createKey(AreaEffectCloud.class, ItemRegistry.INTEGER);
        spread = EntityDataManager.createKey(AreaEffectCloud.class, ItemRegistry.INTEGER);
        count = EntityDataManager.createKey(AreaEffectCloud.class, ItemRegistry.INTEGER);
    }

    /**
     * Restores ticksExisted as well, so a reloaded cloud continues its wait and lifetime instead
     * of starting over.
     */
    @Override
    protected void readAdditional(NbtCompound tag) {

        this.ticksExisted = tag.getInt(decryptString(-20808, 3488));
        this.duration = tag.getInt(decryptString(-20816, 11049));
        this.waitTime = tag.getInt(decryptString(-20805, 7016));
        this.reapplicationDelay = tag.getInt(decryptString(-20811, -30207));
        this.durationDelta = tag.getInt(decryptString(-20801, 30938));
        this.radiusPerTick = tag.getFloat(decryptString(-20803, 21566));
        this.radiusChangePerTick = tag.getFloat(decryptString(-20804, 6874));
        // Goes through setRadius so the entity size is rebuilt along with the synced value.
        this.setRadius(tag.getFloat(decryptString(-20814, 6891)));
        // The UUID is read directly without setting cachedOwner; getOwner resolves it later on a
        // server.
        this.ownerUuid = tag.getUuid(decryptString(-20810, -6129));

        // The particle settings are optional. An unknown name leaves the particle, spread and
        // count unchanged.
        if (tag.hasTagOfType(decryptString(-20806, -18512), 8)) {

            String s1 = tag.getString(decryptString(-20806, -18512));
            ParticleType pType = ParticleType.byName(s1);

            if (pType != null) {

                this.setParticle(pType);
                this.setSpread(tag.getInt(decryptString(-20812, -28335)));
                this.setCount(tag.getInt(decryptString(-20809, 22168)));
            }
        }

        // setColor also sets dirty, so reading it before the potion and effects keeps their
        // setters from overwriting a saved colour.
        if (tag.hasTagOfType(decryptString(-20815, 29762), 99)) {

            this.setColor(tag.getInt(decryptString(-20815, 29762)));
        }

        if (tag.hasTagOfType(decryptString(-20813, -9169), 8)) {

            // The holder is read from the whole tag through EnchantmentTooltips.tagHolder, not
            // from the single string entry checked here.
            this.setPotion(EnchantmentTooltips.tagHolder(tag));
        }

        if (tag.hasTagOfType(decryptString(-20802, 23865), 9)) {

            // The current effects are cleared first so a reload does not duplicate them. Entries
            // that readFrom returns as null are skipped, and each kept entry goes through
            // addEffect, which updates the colour unless it is explicit.
            ListTag enchantments = tag.getList(decryptString(-20802, 23865), 10);
            this.effects.clear();

            for (int i = 0; i < enchantments.size(); i++) {

                ItemStack2 es = ItemStack2.readFrom(enchantments.getCompound(i));
                if (es != null) {

                    this.addEffect(es);
                }
            }
        }
    }

    /**
     * Each entry uses the same id/key pair as in readAdditional; changing a pair on one side only
     * would break reloading.
     */
    @Override
    protected void writeAdditional(NbtCompound tag) {

        tag.putInt(decryptString(-20808, 3488), this.ticksExisted);
        tag.putInt(decryptString(-20816, 11049), this.duration);
        tag.putInt(decryptString(-20805, 7016), this.waitTime);
        tag.putInt(decryptString(-20811, -30207), this.reapplicationDelay);
        tag.putInt(decryptString(-20801, 30938), this.durationDelta);
        tag.putFloat(decryptString(-20803, 21566), this.radiusPerTick);
        tag.putFloat(decryptString(-20804, 6874), this.radiusChangePerTick);
        tag.putFloat(decryptString(-20814, 6891), this.getRadius());
        // The particle, spread and count are always written, even when they still hold their
        // defaults.
        tag.setString(decryptString(-20806, -18512), this.getParticle().getName());
        tag.putInt(decryptString(-20812, -28335), this.getSpread());
        tag.putInt(decryptString(-20809, 22168), this.getCount());

        if (this.ownerUuid != null) {

            tag.putUuid(decryptString(-20810, -6129), this.ownerUuid);
        }

        // An automatic colour is not saved, because loading recomputes it from the potion and
        // effects.
        if (this.dirty) {

            tag.putInt(decryptString(-20815, 29762), this.getColor());
        }

        if (this.potion != EmptyHolder.EMPTY && this.potion != null) {

            // The potion is stored as its registry key string, which readAdditional resolves
            // through EnchantmentTooltips.tagHolder.
            tag.setString(decryptString(-20813, -9169), Envelope.REGISTRY.getKey(this.potion).toString());
        }

        if (!this.effects.isEmpty()) {

            ListTag enchantments = new ListTag();
            for (ItemStack2 es : this.effects) {

                enchantments.add(es.writeTo(new NbtCompound()));
            }
            tag.put(decryptString(-20802, 23865), enchantments);
        }
    }

    /**
     * Applies synced radius changes to the local size. On clients setRadius does not write the key
     * again.
     */
    @Override
    public void notifyDataManagerChange(IndexedTarget key) {

        if (radius.equals(key)) {

            this.setRadius(this.getRadius());
        }

        super.notifyDataManagerChange(key);
    }

    @Override
    public PushReaction getPushReaction() {

        // Reports PushReaction.IGNORE.
        return PushReaction.IGNORE;
    }

    // Decodes one of the packed string constants on first use and caches it.
    private static String decryptString(int id, int key) {
        // Maps the id to an array slot. The 15 ids used here map to the distinct slots 0 to 14;
        // for example, -20808 is 0xFFFFAEB8, which XOR the mask gives 14.
        int index = (id ^ 0xFFFFAEB6) & 0xFFFF;
        // Each slot is decoded only once and then served from DECODED_STRINGS.
        if (DECODED_STRINGS[index] == null) {
            char[] chars = ENCODED_STRINGS[index].toCharArray();
            int shift;
            // The low byte of the first character picks a shift from this 256-entry table. The
            // value 255 falls to the default case.
            switch (chars[0] & 0xFF) {
                case 0: {
                    shift = 17;
                    break;
                }
                case 1: {
                    shift = 4;
                    break;
                }
                case 2: {
                    shift = 98;
                    break;
                }
                case 3: {
                    shift = 120;
                    break;
                }
                case 4: {
                    shift = 244;
                    break;
                }
                case 5: {
                    shift = 132;
                    break;
                }
                case 6: {
                    shift = 79;
                    break;
                }
                case 7: {
                    shift = 208;
                    break;
                }
                case 8: {
                    shift = 9;
                    break;
                }
                case 9: {
                    shift = 126;
                    break;
                }
                case 10: {
                    shift = 86;
                    break;
                }
                case 11: {
                    shift = 163;
                    break;
                }
                case 12: {
                    shift = 193;
                    break;
                }
                case 13: {
                    shift = 31;
                    break;
                }
                case 14: {
                    shift = 122;
                    break;
                }
                case 15: {
                    shift = 138;
                    break;
                }
                case 16: {
                    shift = 30;
                    break;
                }
                case 17: {
                    shift = 3;
                    break;
                }
                case 18: {
                    shift = 97;
                    break;
                }
                case 19: {
                    shift = 189;
                    break;
                }
                case 20: {
                    shift = 136;
                    break;
                }
                case 21: {
                    shift = 73;
                    break;
                }
                case 22: {
                    shift = 1;
                    break;
                }
                case 23: {
                    shift = 226;
                    break;
                }
                case 24: {
                    shift = 220;
                    break;
                }
                case 25: {
                    shift = 55;
                    break;
                }
                case 26: {
                    shift = 221;
                    break;
                }
                case 27: {
                    shift = 202;
                    break;
                }
                case 28: {
                    shift = 168;
                    break;
                }
                case 29: {
                    shift = 156;
                    break;
                }
                case 30: {
                    shift = 254;
                    break;
                }
                case 31: {
                    shift = 139;
                    break;
                }
                case 32: {
                    shift = 204;
                    break;
                }
                case 33: {
                    shift = 16;
                    break;
                }
                case 34: {
                    shift = 249;
                    break;
                }
                case 35: {
                    shift = 181;
                    break;
                }
                case 36: {
                    shift = 171;
                    break;
                }
                case 37: {
                    shift = 141;
                    break;
                }
                case 38: {
                    shift = 133;
                    break;
                }
                case 39: {
                    shift = 190;
                    break;
                }
                case 40: {
                    shift = 179;
                    break;
                }
                case 41: {
                    shift = 248;
                    break;
                }
                case 42: {
                    shift = 135;
                    break;
                }
                case 43: {
                    shift = 230;
                    break;
                }
                case 44: {
                    shift = 61;
                    break;
                }
                case 45: {
                    shift = 53;
                    break;
                }
                case 46: {
                    shift = 100;
                    break;
                }
                case 47: {
                    shift = 148;
                    break;
                }
                case 48: {
                    shift = 71;
                    break;
                }
                case 49: {
                    shift = 74;
                    break;
                }
                case 50: {
                    shift = 24;
                    break;
                }
                case 51: {
                    shift = 217;
                    break;
                }
                case 52: {
                    shift = 137;
                    break;
                }
                case 53: {
                    shift = 49;
                    break;
                }
                case 54: {
                    shift = 77;
                    break;
                }
                case 55: {
                    shift = 13;
                    break;
                }
                case 56: {
                    shift = 124;
                    break;
                }
                case 57: {
                    shift = 34;
                    break;
                }
                case 58: {
                    shift = 38;
                    break;
                }
                case 59: {
                    shift = 209;
                    break;
                }
                case 60: {
                    shift = 129;
                    break;
                }
                case 61: {
                    shift = 27;
                    break;
                }
                case 62: {
                    shift = 218;
                    break;
                }
                case 63: {
                    shift = 119;
                    break;
                }
                case 64: {
                    shift = 8;
                    break;
                }
                case 65: {
                    shift = 192;
                    break;
                }
                case 66: {
                    shift = 63;
                    break;
                }
                case 67: {
                    shift = 93;
                    break;
                }
                case 68: {
                    shift = 10;
                    break;
                }
                case 69: {
                    shift = 25;
                    break;
                }
                case 70: {
                    shift = 176;
                    break;
                }
                case 71: {
                    shift = 153;
                    break;
                }
                case 72: {
                    shift = 213;
                    break;
                }
                case 73: {
                    shift = 228;
                    break;
                }
                case 74: {
                    shift = 197;
                    break;
                }
                case 75: {
                    shift = 242;
                    break;
                }
                case 76: {
                    shift = 95;
                    break;
                }
                case 77: {
                    shift = 68;
                    break;
                }
                case 78: {
                    shift = 102;
                    break;
                }
                case 79: {
                    shift = 166;
                    break;
                }
                case 80: {
                    shift = 224;
                    break;
                }
                case 81: {
                    shift = 6;
                    break;
                }
                case 82: {
                    shift = 144;
                    break;
                }
                case 83: {
                    shift = 56;
                    break;
                }
                case 84: {
                    shift = 206;
                    break;
                }
                case 85: {
                    shift = 109;
                    break;
                }
                case 86: {
                    shift = 45;
                    break;
                }
                case 87: {
                    shift = 128;
                    break;
                }
                case 88: {
                    shift = 196;
                    break;
                }
                case 89: {
                    shift = 210;
                    break;
                }
                case 90: {
                    shift = 227;
                    break;
                }
                case 91: {
                    shift = 134;
                    break;
                }
                case 92: {
                    shift = 103;
                    break;
                }
                case 93: {
                    shift = 89;
                    break;
                }
                case 94: {
                    shift = 178;
                    break;
                }
                case 95: {
                    shift = 229;
                    break;
                }
                case 96: {
                    shift = 157;
                    break;
                }
                case 97: {
                    shift = 155;
                    break;
                }
                case 98: {
                    shift = 203;
                    break;
                }
                case 99: {
                    shift = 41;
                    break;
                }
                case 100: {
                    shift = 67;
                    break;
                }
                case 101: {
                    shift = 212;
                    break;
                }
                case 102: {
                    shift = 0;
                    break;
                }
                case 103: {
                    shift = 11;
                    break;
                }
                case 104: {
                    shift = 252;
                    break;
                }
                case 105: {
                    shift = 185;
                    break;
                }
                case 106: {
                    shift = 111;
                    break;
                }
                case 107: {
                    shift = 199;
                    break;
                }
                case 108: {
                    shift = 92;
                    break;
                }
                case 109: {
                    shift = 94;
                    break;
                }
                case 110: {
                    shift = 232;
                    break;
                }
                case 111: {
                    shift = 65;
                    break;
                }
                case 112: {
                    shift = 37;
                    break;
                }
                case 113: {
                    shift = 150;
                    break;
                }
                case 114: {
                    shift = 159;
                    break;
                }
                case 115: {
                    shift = 175;
                    break;
                }
                case 116: {
                    shift = 47;
                    break;
                }
                case 117: {
                    shift = 75;
                    break;
                }
                case 118: {
                    shift = 214;
                    break;
                }
                case 119: {
                    shift = 162;
                    break;
                }
                case 120: {
                    shift = 7;
                    break;
                }
                case 121: {
                    shift = 123;
                    break;
                }
                case 122: {
                    shift = 72;
                    break;
                }
                case 123: {
                    shift = 143;
                    break;
                }
                case 124: {
                    shift = 127;
                    break;
                }
                case 125: {
                    shift = 174;
                    break;
                }
                case 126: {
                    shift = 187;
                    break;
                }
                case 127: {
                    shift = 32;
                    break;
                }
                case 128: {
                    shift = 105;
                    break;
                }
                case 129: {
                    shift = 104;
                    break;
                }
                case 130: {
                    shift = 231;
                    break;
                }
                case 131: {
                    shift = 69;
                    break;
                }
                case 132: {
                    shift = 164;
                    break;
                }
                case 133: {
                    shift = 253;
                    break;
                }
                case 134: {
                    shift = 255;
                    break;
                }
                case 135: {
                    shift = 184;
                    break;
                }
                case 136: {
                    shift = 182;
                    break;
                }
                case 137: {
                    shift = 239;
                    break;
                }
                case 138: {
                    shift = 161;
                    break;
                }
                case 139: {
                    shift = 114;
                    break;
                }
                case 140: {
                    shift = 12;
                    break;
                }
                case 141: {
                    shift = 251;
                    break;
                }
                case 142: {
                    shift = 85;
                    break;
                }
                case 143: {
                    shift = 243;
                    break;
                }
                case 144: {
                    shift = 44;
                    break;
                }
                case 145: {
                    shift = 62;
                    break;
                }
                case 146: {
                    shift = 84;
                    break;
                }
                case 147: {
                    shift = 51;
                    break;
                }
                case 148: {
                    shift = 200;
                    break;
                }
                case 149: {
                    shift = 201;
                    break;
                }
                case 150: {
                    shift = 26;
                    break;
                }
                case 151: {
                    shift = 112;
                    break;
                }
                case 152: {
                    shift = 121;
                    break;
                }
                case 153: {
                    shift = 191;
                    break;
                }
                case 154: {
                    shift = 42;
                    break;
                }
                case 155: {
                    shift = 91;
                    break;
                }
                case 156: {
                    shift = 48;
                    break;
                }
                case 157: {
                    shift = 207;
                    break;
                }
                case 158: {
                    shift = 246;
                    break;
                }
                case 159: {
                    shift = 101;
                    break;
                }
                case 160: {
                    shift = 50;
                    break;
                }
                case 161: {
                    shift = 57;
                    break;
                }
                case 162: {
                    shift = 173;
                    break;
                }
                case 163: {
                    shift = 240;
                    break;
                }
                case 164: {
                    shift = 117;
                    break;
                }
                case 165: {
                    shift = 58;
                    break;
                }
                case 166: {
                    shift = 160;
                    break;
                }
                case 167: {
                    shift = 64;
                    break;
                }
                case 168: {
                    shift = 245;
                    break;
                }
                case 169: {
                    shift = 225;
                    break;
                }
                case 170: {
                    shift = 21;
                    break;
                }
                case 171: {
                    shift = 247;
                    break;
                }
                case 172: {
                    shift = 43;
                    break;
                }
                case 173: {
                    shift = 172;
                    break;
                }
                case 174: {
                    shift = 130;
                    break;
                }
                case 175: {
                    shift = 33;
                    break;
                }
                case 176: {
                    shift = 216;
                    break;
                }
                case 177: {
                    shift = 76;
                    break;
                }
                case 178: {
                    shift = 170;
                    break;
                }
                case 179: {
                    shift = 116;
                    break;
                }
                case 180: {
                    shift = 147;
                    break;
                }
                case 181: {
                    shift = 88;
                    break;
                }
                case 182: {
                    shift = 46;
                    break;
                }
                case 183: {
                    shift = 215;
                    break;
                }
                case 184: {
                    shift = 87;
                    break;
                }
                case 185: {
                    shift = 14;
                    break;
                }
                case 186: {
                    shift = 59;
                    break;
                }
                case 187: {
                    shift = 15;
                    break;
                }
                case 188: {
                    shift = 60;
                    break;
                }
                case 189: {
                    shift = 125;
                    break;
                }
                case 190: {
                    shift = 237;
                    break;
                }
                case 191: {
                    shift = 2;
                    break;
                }
                case 192: {
                    shift = 82;
                    break;
                }
                case 193: {
                    shift = 241;
                    break;
                }
                case 194: {
                    shift = 234;
                    break;
                }
                case 195: {
                    shift = 54;
                    break;
                }
                case 196: {
                    shift = 169;
                    break;
                }
                case 197: {
                    shift = 194;
                    break;
                }
                case 198: {
                    shift = 40;
                    break;
                }
                case 199: {
                    shift = 83;
                    break;
                }
                case 200: {
                    shift = 90;
                    break;
                }
                case 201: {
                    shift = 23;
                    break;
                }
                case 202: {
                    shift = 39;
                    break;
                }
                case 203: {
                    shift = 158;
                    break;
                }
                case 204: {
                    shift = 80;
                    break;
                }
                case 205: {
                    shift = 222;
                    break;
                }
                case 206: {
                    shift = 177;
                    break;
                }
                case 207: {
                    shift = 238;
                    break;
                }
                case 208: {
                    shift = 149;
                    break;
                }
                case 209: {
                    shift = 142;
                    break;
                }
                case 210: {
                    shift = 115;
                    break;
                }
                case 211: {
                    shift = 151;
                    break;
                }
                case 212: {
                    shift = 99;
                    break;
                }
                case 213: {
                    shift = 110;
                    break;
                }
                case 214: {
                    shift = 35;
                    break;
                }
                case 215: {
                    shift = 145;
                    break;
                }
                case 216: {
                    shift = 118;
                    break;
                }
                case 217: {
                    shift = 22;
                    break;
                }
                case 218: {
                    shift = 66;
                    break;
                }
                case 219: {
                    shift = 113;
                    break;
                }
                case 220: {
                    shift = 165;
                    break;
                }
                case 221: {
                    shift = 205;
                    break;
                }
                case 222: {
                    shift = 36;
                    break;
                }
                case 223: {
                    shift = 186;
                    break;
                }
                case 224: {
                    shift = 188;
                    break;
                }
                case 225: {
                    shift = 5;
                    break;
                }
                case 226: {
                    shift = 107;
                    break;
                }
                case 227: {
                    shift = 70;
                    break;
                }
                case 228: {
                    shift = 198;
                    break;
                }
                case 229: {
                    shift = 154;
                    break;
                }
                case 230: {
                    shift = 146;
                    break;
                }
                case 231: {
                    shift = 131;
                    break;
                }
                case 232: {
                    shift = 20;
                    break;
                }
                case 233: {
                    shift = 140;
                    break;
                }
                case 234: {
                    shift = 183;
                    break;
                }
                case 235: {
                    shift = 18;
                    break;
                }
                case 236: {
                    shift = 52;
                    break;
                }
                case 237: {
                    shift = 96;
                    break;
                }
                case 238: {
                    shift = 223;
                    break;
                }
                case 239: {
                    shift = 180;
                    break;
                }
                case 240: {
                    shift = 219;
                    break;
                }
                case 241: {
                    shift = 29;
                    break;
                }
                case 242: {
                    shift = 19;
                    break;
                }
                case 243: {
                    shift = 250;
                    break;
                }
                case 244: {
                    shift = 81;
                    break;
                }
                case 245: {
                    shift = 195;
                    break;
                }
                case 246: {
                    shift = 233;
                    break;
                }
                case 247: {
                    shift = 236;
                    break;
                }
                case 248: {
                    shift = 152;
                    break;
                }
                case 249: {
                    shift = 106;
                    break;
                }
                case 250: {
                    shift = 28;
                    break;
                }
                case 251: {
                    shift = 211;
                    break;
                }
                case 252: {
                    shift = 108;
                    break;
                }
                case 253: {
                    shift = 167;
                    break;
                }
                case 254: {
                    shift = 235;
                    break;
                }
                default: {
                    shift = 78;
                    break;
                }
            }
            // Subtracts the shift from the key's low byte, wrapping into 0..255. For example, 0x34
            // with a shift of 0x20 gives 0x14.
            int low = (key & 0xFF) - shift;
            if (low < 0) {
                low += 256;
            }
            // Does the same for bits 8 to 15. For example, 0x12 with a shift of 0x20 gives -14,
            // which wraps to 242.
            int high = ((key & 0xFFFF) >>> 8) - shift;
            if (high < 0) {
                high += 256;
            }
            // Even positions use the low running key and odd positions use the high one. Each key
            // is then rotated right by 3 within 8 bits and mixed with the character just decoded,
            // so decoding has to go front to back.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ low);
                    low = ((low >>> 3 | low << 5) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] = (char) (chars[i] ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[i]) & 0xFF;
                }
            }
            // The decoded string is interned and cached, and later calls return it directly.
            DECODED_STRINGS[index] = new String(chars).intern();
        }
        return DECODED_STRINGS[index];
    }

    static {
        // Unpacks the length-prefixed string constants from two packed parts.
        String[] strings = new String[15];
        // Write position in strings. Chunks fill it in the order they appear.
        int next = 0;
        String packed = "";
        int packedLength = packed.length();
        // Length of the first chunk. Every later length is read from the character just after the
        // previous chunk.
        char chunkLength = '\t';
        // The increment at the top of the loop brings this to 0 for the first chunk. For later
        // chunks it steps past the length character just read.
        int offset = -1;
        int key = 120;
        boolean lastPart = false;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask cycles through seven values by position within the chunk, so position 7
                // reuses the mask of position 0.
                switch (j % 7) {
                    case 0: {
                        mask = 96;
                        break;
                    }
                    case 1: {
                        mask = 118;
                        break;
                    }
                    case 2: {
                        mask = 63;
                        break;
                    }
                    case 3: {
                        mask = 74;
                        break;
                    }
                    case 4: {
                        mask = 5;
                        break;
                    }
                    case 5: {
                        mask = 71;
                        break;
                    }
                    default: {
                        mask = 125;
                        break;
                    }
                }
                // Each character is XORed with the part key combined with its positional mask.
                chars[j] = (char) (chars[j] ^ (key ^ mask));
                j++;
            } while (j < chars.length);
            strings[next++] = new String(chars).intern();
            // Moves to the next length character. If it still lies inside the current part, that
            // character sets the next chunk length.
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            // Stops after the second part. The first time the current part runs out, control falls
            // through and switches to the second part.
            if (lastPart) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            // The second part uses its own first chunk length and its own key of 69.
            chunkLength = '\b';
            offset = -1;
            key = 69;
            lastPart = true;
        }
        // Publishes the decoded chunks as the encoded inputs for decryptString, with an empty
        // cache of the same size.
        ENCODED_STRINGS = strings;
        DECODED_STRINGS = new String[15];
    }
}
