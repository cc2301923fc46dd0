/*
 * Models a mob that a player can convert into an Entry by using the cure item on it while it
 * carries the cure effect. Using the item calls activate, which sets a synced ready flag, starts a
 * countdown and broadcasts status 16 so clients play a sound. On the server, onUpdate lowers the
 * countdown each tick, usually by one, and castSpell swaps this mob for an Entry that takes over
 * its variant, age, name and AI flag. The variant, the countdown (-1 when not ready) and the owner
 * id are saved and restored under keys that decodeString rebuilds from packed strings set up in
 * the static block.
 */
package unnamed;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Extends Rideable. Synced fields must be registered in defineSynchedData before any get or set,
 * and the countdown runs only on the server side.
 */
public class SummonedMob extends Rideable {
    /**
     * Synced boolean key, false until activate sets it. onUpdate, canDespawn and writeSaveData all
     * branch on it, and isSpawnReady reads it on either side.
     */
    private static final IndexedTarget spawnReady;
    /**
     * Synced integer key holding the raw variant as set. getVariant folds it into the range 0 to 5
     * on read.
     */
    private static final IndexedTarget variant;
    /**
     * Packed segments cut from the static string, one per decodeString slot. They stay encoded
     * until decodeString first asks for that slot.
     */
    private static final String[] encodedStrings;
    /**
     * Per-slot cache for decodeString, the same length as the segment array. A slot stays null
     * until it is first decoded, and is reused on every call after that.
     */
    private static final String[] decodedStrings;

    static {
        // The packed text is a run of segments. The first segment is 16 chars long, and every
        // later segment is preceded by one char whose value gives that segment's length.
        String a = "";
        // index1 counts the segments stored so far. index2 starts at -1 so that the pre-increment
        // below lands on char 0 for the first segment.
        int index1 = 0, index2 = -1;
        // There are three slots, one per decodeString index. More segments than slots would
        // overflow this array.
        String[] strings1 = new String[3];
        int len = a.length();
        int limit = 16;
        do {
            // On later passes this skips the length char that index2 was left pointing at. For
            // example, after the first 16-char segment index2 is 16, the char at 16 gives length
            // L, and the next segment covers chars 17 to 16+L.
            index2++;
            char[] b = a.substring(index2, index2 + limit).toCharArray();
            int i = 0;
            // every char is XORed with 28 and a key that repeats every 7 chars
            do {
                int c;
                switch (i % 7) {
                    case 0: c = 61; break;
                    case 1: c = 100; break;
                    case 2: c = 45; break;
                    case 3: c = 26; break;
                    case 4: c = 40; break;
                    case 5: c = 33; break;
                    default: c = 81; break;
                }
                // The mask mixes 28 with the current repeating key value, and XOR with the same
                // mask reverses itself. Each char is restored in place inside the copied array.
                b[i] = (char)(b[i] ^ (28 ^ c));
                i++;
            } while (i < b.length);
            // Interning makes each restored segment share the canonical String instance of its
            // text.
            String string1 = new String(b).intern();
            strings1[index1++] = string1;

            // Moves past the segment just read. If that reaches the end of the text the loop
            // stops; otherwise the char there becomes the next segment length.
            if ((index2 += limit) < len)
                limit = a.charAt(index2);
            else
                break;
        } while (true);

        // Both string tables are in place before the data keys below are created. Any decodeString
        // call made after class initialisation therefore finds its segment ready.
        encodedStrings = strings1;
        decodedStrings = new String[3];
        // Both keys belong to this class and exist before any constructor runs, because static
        // initialisation finishes first. defineSynchedData registers them with their defaults.
        spawnReady = EntityDataManager.createKey(SummonedMob.class, ItemRegistry.BOOLEAN);
        variant = EntityDataManager.createKey(SummonedMob.class, ItemRegistry.INTEGER);
    }

    /**
     * Ticks left before conversion. It is set by activate and lowered in onUpdate by the step
     * count from countNearbySpots, so it can drop below zero before castSpell fires.
     */
    private int timer;
    /**
     * Player who applied the cure. It can be null when restored from a save that held no id, in
     * which case castSpell fires no criterion.
     */
    private UUID ownerUuid;

    public SummonedMob(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        dataManager.register(spawnReady, false);
        dataManager.register(variant, 0);
    }

    /**
     * Stores the value as given, with no range check. The folding to a valid variant happens only
     * in getVariant.
     */
    public void setVariant(int variant2) {
        dataManager.set(variant, variant2);
    }

    public int getVariant() {
        // A negative remainder is raised to 0. For example, a stored 8 reads as 2, a stored -7
        // gives -1 and reads as 0, and a stored 5 stays 5.
        return Math.max((Integer) dataManager.get(variant) % 6, 0);
    }

    public static void register(Registry2 IForgeRegistry) {
        // Registration is handed entirely to Entity3 with this class.
        Entity3.register(IForgeRegistry, SummonedMob.class);
    }

    @Override
    public void writeSaveData(NbtCompound compound) {
        super.writeSaveData(compound);
        compound.setInt(decodeString(28872, -28201), getVariant());
        // A mob that is not ready saves -1 rather than its stale timer. readSaveData treats any
        // negative value as "do not reactivate".
        compound.setInt(decodeString(28875, -11062), isSpawnReady() ? timer : -1);
        // The owner entry is written only when an owner is known, so loading checks for it before
        // reading.
        if (ownerUuid != null) compound.setUniqueId(decodeString(28874, -3860), ownerUuid);
    }

    @Override
    public void readSaveData(NbtCompound compound) {
        super.readSaveData(compound);
        // Stays -1 when the timer key is missing or not of the checked type. A missing or
        // wrong-typed key therefore loads as not ready.
        int timer2 = -1;
        setVariant(compound.getInt(decodeString(28872, -28201)));

        if (compound.hasKey(decodeString(28875, -11062), 99))
            timer2 = compound.getInt(decodeString(28875, -11062));

        // A saved 0 still counts as ready. castSpell then runs on the first server tick, since 0
        // minus at least 1 is below zero.
        if (timer2 > -1) {
            UUID uuid = null;
            if (compound.hasUniqueId(decodeString(28874, -3860)))
                uuid = compound.getUniqueId(decodeString(28874, -3860));

            // Going through activate also removes the cure effect, applies the converting effect
            // for the remaining ticks and rebroadcasts status 16, just as the first activation
            // did.
            activate(uuid, compound.getInt(decodeString(28875, -11062)));
        }
    }

    @Override
    @Nullable
    public Marker4 finalizeSpawn(TimeWeight difficulty, @Nullable Marker4 spawnData) {
        setVariant(world.random.nextInt(6));
        return super.finalizeSpawn(difficulty, spawnData);
    }

    @Override
    public void onUpdate() {
        // Only the server counts down, because clients see the ready flag but never touch timer.
        // The countdown runs before super.onUpdate for this tick.
        if (!world.isRemote && isSpawnReady()) {
            // Usually 1. On about one tick in a hundred it can be up to 15, when booster blocks
            // are near.
            int i = countNearbySpots();
            timer -= i;
            // The check uses at most zero because a step larger than one can jump past exactly
            // zero.
            if (timer <= 0) {
                castSpell();
            }
        }
        super.onUpdate();
    }

    @Override
    public boolean interact(EntityPlayer player, EnumHand hand) {
        ItemStack itemstack = player.getHeldItem(hand);

        if (itemstack.getItem() == Items.cureItem && itemstack.getMetadata() == 0 && hasEffect(Tier.cureEffect)) {
            // Creative players keep the item. Everyone else spends one from the held stack.
            if (!player.abilities.creative) itemstack.shrink(1);

            // The duration is 3600 plus nextInt(2401), so it lies between 3600 and 6000 ticks
            // inclusive. Only the server starts it; clients learn of it through the synced flag
            // and status 16.
            if (!world.isRemote) activate(player.getUuid(), rand.nextInt(2401) + 3600);

            return true;
        }

        return false;
    }

    @Override
    protected boolean canDespawn() {
        return !isSpawnReady();
    }

    public boolean isSpawnReady() {
        // Reads the synced value, so the answer holds on the client as well as the server.
        return (boolean)getDataManager().get(spawnReady);
    }

    /**
     * The order matters. Owner and timer are set before the flag so the next server tick sees a
     * full state, and removing the cure effect stops interact from starting the countdown again.
     */
    protected void activate(@Nullable UUID ownerUuid, int duration) {
        this.ownerUuid = ownerUuid;
        timer = duration;
        getDataManager().set(spawnReady, true);
        removePotionEffect(Tier.cureEffect);
        addEffect(new ItemStack2(Tier.convertingEffect, duration, Math.min(world.getDifficulty().getId() - 1, 0)));
        // Sends status 16, which handleStatus turns into the start sound on clients.
        world.broadcastEntityEvent(this, (byte)16);
    }

    @Override
    public void handleStatus(byte id) {
        if (id == 16) {
            if (!isSilent()) {
                this.world.playLocalSound(posX + 0.5, posY + 0.5, posZ + 0.5, SoundEvents.cureStart, getSoundCategory(), 1.0F + rand.nextFloat(), rand.nextFloat() * 0.7F + 0.3F, false);
            }
        } else
            super.handleStatus(id);
    }

    protected void castSpell() {
        // Builds the replacement at this mob's position and facing, with the same variant and
        // local difficulty. It is marked persistent so it will not despawn.
        Entry entry = new Entry(world);
        entry.copyLocationAndAnglesFrom(this);
        entry.setType(getVariant());
        entry.onInitialSpawn(world.getDifficultyAt(new BlockPos2(entry)), null);
        entry.enablePersistence();
        // A child mob yields a child Entry by setting its growing age to -24000.
        if (isChild()) {
            entry.setGrowingAge(-24000);
        }
        // This mob is removed before the replacement is spawned, so both never exist in the world
        // at once. The steps after this still read this mob's fields.
        world.removeEntity(this);
        entry.setNoAi(isAiDisabled());
        // The name-tag visibility flag is copied only along with a custom name.
        if (hasCustomName()) {
            entry.setCustomName(getCustomName());
            entry.setAlwaysRenderNameTag(isAlwaysRenderNameTag());
        }
        world.spawnEntity(entry);
        // The criterion fires only when the owner is online and is a Player3. It receives both the
        // old mob and the new Entry.
        if (ownerUuid != null) {
            EntityPlayer player = world.getPlayerByUuid(ownerUuid);

            if (player instanceof Player3) {
                CriteriaTriggers.cureTrigger.trigger((Player3)player, this, entry);
            }
        }

        // Gives the new Entry the converted effect for 200 ticks at amplifier 0.
        entry.addEffect(new ItemStack2(Tier.convertedEffect, 200, 0));

        // Plays a world event at the block position, truncating each coordinate to int.
        world.playEvent(1027, new BlockPos2((int)posX, (int)posY, (int)posZ), 0);
    }

    /**
     * Returns how many ticks the countdown drops this update, starting from 1. On about 1% of
     * calls it scans an 8x8x8 cube from each coordinate minus 4 to plus 3, so the result lies
     * between 1 and 15.
     */
    protected int countNearbySpots() {
        int i = 0, e = 1;
        // In the other 99% of calls it skips the scan and returns 1.
        if (!(rand.nextFloat() < 0.01f)) return e;
        MutableBlockPos pos = new MutableBlockPos();

        // up to 14 booster blocks nearby, each with a 30% chance to add one step
        for (int j = (int) posX - 4; j < (int) posX + 4; ++j) {
            // The cap checks at each loop level stop all three loops once 14 boosters have been
            // counted. For example, 5 boosters found with 2 passing the roll returns 3.
            if (i >= 14) break;

            for (int k = (int) posY - 4; k < (int) posY + 4; ++k) {
                if (i >= 14) break;

                for (int l = (int) posZ - 4; l < (int) posZ + 4; ++l) {
                    if (i >= 14) break;

                    // A single mutable position is reused for every block instead of creating a
                    // new one each time.
                    Block state = world.getBlockState(pos.setXyz(j, k, l)).getBlock();

                    if (state == Blocks.primaryBooster || state == Blocks.secondaryBooster) {
                        if (rand.nextFloat() < 0.3f) ++e;
                        ++i;
                    }
                }
            }
        }
        return e;
    }

    @Override
    protected float getSoundPitch() {
        // Children sound an octave higher, centred on 2.0 instead of 1.0. Both are spread by up to
        // 0.2 either way, using the difference of two random floats.
        return isChild() ? (rand.nextFloat() - rand.nextFloat()) * 0.2F + 2.0F
                : (rand.nextFloat() - rand.nextFloat()) * 0.2F + 1.0F;
    }

    @Override public SoundEvent getAmbientSound() { return SoundEvents.mobAmbient; }
    @Override public SoundEvent getHurtSound(DamageSource2 damageSourceIn) { return SoundEvents.mobHurt; }
    @Override public SoundEvent getDeathSound() { return SoundEvents.mobDeath; }
    @Override public SoundEvent getStepSound() { return SoundEvents.mobStep; }
    @Override @Nullable protected NamespacedId getLootTable() { return LootTables.SUMMONED_MOB; }
    /**
     * This mob has no spawn item, so an empty stack is returned.
     */
    @Override protected ItemStack getSpawnNodeType() { return ItemStack.EMPTY; }

    // lazily decodes and caches the string at the given index
    private static String decodeString(int lengthData, int keyHint) {
        int j;
        // Masks the first argument to a slot index, as in 28874 giving 0. Only the first call for
        // a slot decodes it; every later call skips straight to the return.
        if (decodedStrings[j = (lengthData ^ 0x70CA) & 0xFFFF] == null) {
            // Works on a copy of the segment's chars. The cached table is changed only when the
            // result is stored.
            char[] a = encodedStrings[j].toCharArray();

            int b;

            // The low byte of the segment's first char picks a seed byte from the table below.
            switch (a[0] & 255) {
                case 0:
                    b = 91;
                    break;
                case 1:
                    b = 118;
                    break;
                case 2:
                    b = 31;
                    break;
                case 3:
                    b = 102;
                    break;
                case 4:
                    b = 228;
                    break;
                case 5:
                    b = 150;
                    break;
                case 6:
                    b = 43;
                    break;
                case 7:
                    b = 84;
                    break;
                case 8:
                    b = 137;
                    break;
                case 9:
                    b = 232;
                    break;
                case 10:
                    b = 106;
                    break;
                case 11:
                    b = 242;
                    break;
                case 12:
                    b = 23;
                    break;
                case 13:
                    b = 164;
                    break;
                case 14:
                    b = 235;
                    break;
                case 15:
                    b = 120;
                    break;
                case 16:
                    b = 229;
                    break;
                case 17:
                    b = 179;
                    break;
                case 18:
                    b = 121;
                    break;
                case 19:
                    b = 224;
                    break;
                case 20:
                    b = 252;
                    break;
                case 21:
                    b = 20;
                    break;
                case 22:
                    b = 250;
                    break;
                case 23:
                    b = 104;
                    break;
                case 24:
                    b = 226;
                    break;
                case 25:
                    b = 174;
                    break;
                case 26:
                    b = 155;
                    break;
                case 27:
                    b = 191;
                    break;
                case 28:
                    b = 14;
                    break;
                case 29:
                    b = 151;
                    break;
                case 30:
                    b = 4;
                    break;
                case 31:
                    b = 54;
                    break;
                case 32:
                    b = 108;
                    break;
                case 33:
                    b = 160;
                    break;
                case 34:
                    b = 189;
                    break;
                case 35:
                    b = 177;
                    break;
                case 36:
                    b = 74;
                    break;
                case 37:
                    b = 77;
                    break;
                case 38:
                    b = 15;
                    break;
                case 39:
                    b = 180;
                    break;
                case 40:
                    b = 49;
                    break;
                case 41:
                    b = 207;
                    break;
                case 42:
                    b = 12;
                    break;
                case 43:
                    b = 165;
                    break;
                case 44:
                    b = 234;
                    break;
                case 45:
                    b = 71;
                    break;
                case 46:
                    b = 209;
                    break;
                case 47:
                    b = 51;
                    break;
                case 48:
                    b = 197;
                    break;
                case 49:
                    b = 169;
                    break;
                case 50:
                    b = 59;
                    break;
                case 51:
                    b = 39;
                    break;
                case 52:
                    b = 134;
                    break;
                case 53:
                    b = 21;
                    break;
                case 54:
                    b = 133;
                    break;
                case 55:
                    b = 248;
                    break;
                case 56:
                    b = 65;
                    break;
                case 57:
                    b = 89;
                    break;
                case 58:
                    b = 93;
                    break;
                case 59:
                    b = 48;
                    break;
                case 60:
                    b = 249;
                    break;
                case 61:
                    b = 40;
                    break;
                case 62:
                    b = 68;
                    break;
                case 63:
                    b = 123;
                    break;
                case 64:
                    b = 100;
                    break;
                case 65:
                    b = 116;
                    break;
                case 66:
                    b = 30;
                    break;
                case 67:
                    b = 196;
                    break;
                case 68:
                    b = 145;
                    break;
                case 69:
                    b = 185;
                    break;
                case 70:
                    b = 38;
                    break;
                case 71:
                    b = 110;
                    break;
                case 72:
                    b = 240;
                    break;
                case 73:
                    b = 19;
                    break;
                case 74:
                    b = 96;
                    break;
                case 75:
                    b = 63;
                    break;
                case 76:
                    b = 187;
                    break;
                case 77:
                    b = 244;
                    break;
                case 78:
                    b = 57;
                    break;
                case 79:
                    b = 81;
                    break;
                case 80:
                    b = 115;
                    break;
                case 81:
                    b = 186;
                    break;
                case 82:
                    b = 82;
                    break;
                case 83:
                    b = 175;
                    break;
                case 84:
                    b = 124;
                    break;
                case 85:
                    b = 34;
                    break;
                case 86:
                    b = 213;
                    break;
                case 87:
                    b = 62;
                    break;
                case 88:
                    b = 141;
                    break;
                case 89:
                    b = 26;
                    break;
                case 90:
                    b = 103;
                    break;
                case 91:
                    b = 253;
                    break;
                case 92:
                    b = 95;
                    break;
                case 93:
                    b = 142;
                    break;
                case 94:
                    b = 251;
                    break;
                case 95:
                    b = 140;
                    break;
                case 96:
                    b = 156;
                    break;
                case 97:
                    b = 144;
                    break;
                case 98:
                    b = 138;
                    break;
                case 99:
                    b = 36;
                    break;
                case 100:
                    b = 214;
                    break;
                case 101:
                    b = 112;
                    break;
                case 102:
                    b = 139;
                    break;
                case 103:
                    b = 153;
                    break;
                case 104:
                    b = 192;
                    break;
                case 105:
                    b = 22;
                    break;
                case 106:
                    b = 35;
                    break;
                case 107:
                    b = 64;
                    break;
                case 108:
                    b = 11;
                    break;
                case 109:
                    b = 182;
                    break;
                case 110:
                    b = 69;
                    break;
                case 111:
                    b = 201;
                    break;
                case 112:
                    b = 195;
                    break;
                case 113:
                    b = 55;
                    break;
                case 114:
                    b = 61;
                    break;
                case 115:
                    b = 188;
                    break;
                case 116:
                    b = 9;
                    break;
                case 117:
                    b = 25;
                    break;
                case 118:
                    b = 18;
                    break;
                case 119:
                    b = 184;
                    break;
                case 120:
                    b = 97;
                    break;
                case 121:
                    b = 27;
                    break;
                case 122:
                    b = 0;
                    break;
                case 123:
                    b = 1;
                    break;
                case 124:
                    b = 146;
                    break;
                case 125:
                    b = 53;
                    break;
                case 126:
                    b = 8;
                    break;
                case 127:
                    b = 24;
                    break;
                case 128:
                    b = 227;
                    break;
                case 129:
                    b = 60;
                    break;
                case 130:
                    b = 223;
                    break;
                case 131:
                    b = 222;
                    break;
                case 132:
                    b = 204;
                    break;
                case 133:
                    b = 122;
                    break;
                case 134:
                    b = 109;
                    break;
                case 135:
                    b = 2;
                    break;
                case 136:
                    b = 167;
                    break;
                case 137:
                    b = 50;
                    break;
                case 138:
                    b = 136;
                    break;
                case 139:
                    b = 101;
                    break;
                case 140:
                    b = 58;
                    break;
                case 141:
                    b = 32;
                    break;
                case 142:
                    b = 245;
                    break;
                case 143:
                    b = 132;
                    break;
                case 144:
                    b = 87;
                    break;
                case 145:
                    b = 220;
                    break;
                case 146:
                    b = 76;
                    break;
                case 147:
                    b = 157;
                    break;
                case 148:
                    b = 147;
                    break;
                case 149:
                    b = 218;
                    break;
                case 150:
                    b = 236;
                    break;
                case 151:
                    b = 183;
                    break;
                case 152:
                    b = 168;
                    break;
                case 153:
                    b = 37;
                    break;
                case 154:
                    b = 29;
                    break;
                case 155:
                    b = 178;
                    break;
                case 156:
                    b = 80;
                    break;
                case 157:
                    b = 254;
                    break;
                case 158:
                    b = 83;
                    break;
                case 159:
                    b = 46;
                    break;
                case 160:
                    b = 117;
                    break;
                case 161:
                    b = 206;
                    break;
                case 162:
                    b = 107;
                    break;
                case 163:
                    b = 212;
                    break;
                case 164:
                    b = 225;
                    break;
                case 165:
                    b = 199;
                    break;
                case 166:
                    b = 75;
                    break;
                case 167:
                    b = 7;
                    break;
                case 168:
                    b = 233;
                    break;
                case 169:
                    b = 86;
                    break;
                case 170:
                    b = 149;
                    break;
                case 171:
                    b = 170;
                    break;
                case 172:
                    b = 56;
                    break;
                case 173:
                    b = 94;
                    break;
                case 174:
                    b = 10;
                    break;
                case 175:
                    b = 216;
                    break;
                case 176:
                    b = 163;
                    break;
                case 177:
                    b = 131;
                    break;
                case 178:
                    b = 203;
                    break;
                case 179:
                    b = 130;
                    break;
                case 180:
                    b = 13;
                    break;
                case 181:
                    b = 154;
                    break;
                case 182:
                    b = 161;
                    break;
                case 183:
                    b = 111;
                    break;
                case 184:
                    b = 85;
                    break;
                case 185:
                    b = 72;
                    break;
                case 186:
                    b = 255;
                    break;
                case 187:
                    b = 99;
                    break;
                case 188:
                    b = 90;
                    break;
                case 189:
                    b = 208;
                    break;
                case 190:
                    b = 42;
                    break;
                case 191:
                    b = 237;
                    break;
                case 192:
                    b = 205;
                    break;
                case 193:
                    b = 166;
                    break;
                case 194:
                    b = 128;
                    break;
                case 195:
                    b = 247;
                    break;
                case 196:
                    b = 44;
                    break;
                case 197:
                    b = 6;
                    break;
                case 198:
                    b = 70;
                    break;
                case 199:
                    b = 238;
                    break;
                case 200:
                    b = 159;
                    break;
                case 201:
                    b = 230;
                    break;
                case 202:
                    b = 198;
                    break;
                case 203:
                    b = 79;
                    break;
                case 204:
                    b = 239;
                    break;
                case 205:
                    b = 158;
                    break;
                case 206:
                    b = 200;
                    break;
                case 207:
                    b = 241;
                    break;
                case 208:
                    b = 33;
                    break;
                case 209:
                    b = 173;
                    break;
                case 210:
                    b = 193;
                    break;
                case 211:
                    b = 47;
                    break;
                case 212:
                    b = 172;
                    break;
                case 213:
                    b = 41;
                    break;
                case 214:
                    b = 45;
                    break;
                case 215:
                    b = 66;
                    break;
                case 216:
                    b = 98;
                    break;
                case 217:
                    b = 17;
                    break;
                case 218:
                    b = 202;
                    break;
                case 219:
                    b = 176;
                    break;
                case 220:
                    b = 171;
                    break;
                case 221:
                    b = 113;
                    break;
                case 222:
                    b = 190;
                    break;
                case 223:
                    b = 88;
                    break;
                case 224:
                    b = 217;
                    break;
                case 225:
                    b = 119;
                    break;
                case 226:
                    b = 129;
                    break;
                case 227:
                    b = 148;
                    break;
                case 228:
                    b = 92;
                    break;
                case 229:
                    b = 127;
                    break;
                case 230:
                    b = 152;
                    break;
                case 231:
                    b = 52;
                    break;
                case 232:
                    b = 243;
                    break;
                case 233:
                    b = 114;
                    break;
                case 234:
                    b = 5;
                    break;
                case 235:
                    b = 246;
                    break;
                case 236:
                    b = 162;
                    break;
                case 237:
                    b = 67;
                    break;
                case 238:
                    b = 194;
                    break;
                case 239:
                    b = 181;
                    break;
                case 240:
                    b = 73;
                    break;
                case 241:
                    b = 231;
                    break;
                case 242:
                    b = 125;
                    break;
                case 243:
                    b = 126;
                    break;
                case 244:
                    b = 215;
                    break;
                case 245:
                    b = 211;
                    break;
                case 246:
                    b = 16;
                    break;
                case 247:
                    b = 3;
                    break;
                case 248:
                    b = 143;
                    break;
                case 249:
                    b = 219;
                    break;
                case 250:
                    b = 221;
                    break;
                case 251:
                    b = 28;
                    break;
                case 252:
                    b = 210;
                    break;
                case 253:
                    b = 78;
                    break;
                case 254:
                    b = 105;
                    break;
                default:
                    b = 135;
                    break;
            }
            // The seed is subtracted from each byte of the second argument, wrapping into 0 to
            // 255. For example, a low byte of 10 with a seed of 20 gives -10 plus 256, which is
            // 246.
            int c = b;
            int k = keyHint & 255;
            k = k - c < 0 ? k - c + 256 : k - c;
            // The high byte of the low 16 bits forms the second running key.
            int k2 = (keyHint & 65535) >>> 8;
            k2 = k2 - c < 0 ? k2 - c + 256 : k2 - c;
            // Even-indexed chars use k and odd-indexed chars use k2. After each char its key is
            // rotated right by three within one byte and XORed with the char just restored, so
            // every key value depends on the earlier output.
            for (int i = 0; i < a.length; i++) {
                int kk;
                if ((i % 2) == 0) {
                    kk = k;
                } else {
                    kk = k2;
                }
                if ((i % 2) == 0) {
                    a[i] ^= kk;
                    // The & 255 keeps the rotated key to one byte even when the restored char is
                    // above 255.
                    k = ((k >>> 3 | k << 5) ^ a[i]) & 255;
                } else {
                    a[i] ^= kk;
                    k2 = ((k2 >>> 3 | k2 << 5) ^ a[i]) & 255;
                }
            }
            // The result is interned and stored, so every later call for this slot returns the
            // same instance.
            decodedStrings[j] = new String(a).intern();
        }
        return decodedStrings[j];
    }
}
