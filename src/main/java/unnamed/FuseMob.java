package unnamed;

import java.util.Collection;

import javax.annotation.Nullable;

public class FuseMob extends Mob2 {
    private int prevFuseTicks;
    private int fuseTicks;
    private int fuseTime = 30;
    public int explosionRadius = 3;
    private int cooldown;

    private static final DataKey state;
    private static final DataKey powered;
    private static final DataKey ignited;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    // Unpacks the encrypted string table, then creates the data keys
    static {
        String[] decoded = new String[6];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u0004';
        int offset = -1;
        outer:
        while (true) {
            int key = 107;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int pass = -1;
            while (true) {
                int currentPass = pass;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int currentKey = key;
                int checkBounds;
                if (charCount <= 1) {
                    checkBounds = 0;
                } else {
                    checkBounds = 1;
                }
                while (true) {
                    if (checkBounds != 0) {
                        if (limit <= index) {
                            String value = new String(buffer).intern();
                            switch (currentPass) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    encryptedStrings = decoded;
                                    decryptedStrings = new String[6];
                                    state = EntityDataManager.createKey(FuseMob.class, ItemRegistry.INTEGER);
                                    powered = EntityDataManager.createKey(FuseMob.class, ItemRegistry.BOOLEAN);
                                    ignited = EntityDataManager.createKey(FuseMob.class, ItemRegistry.BOOLEAN);
                                    break outer;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue outer;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u0007';
                                    offset = -1;
                                    break;
                            }
                            key = 104;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            pass = 0;
                            break;
                        }
                        checkBounds = 0;
                        continue;
                    }
                    int position = index;
                    while (true) {
                        char original = buffer[position];
                        int mask;
                        switch (index % 7) {
                            case 0:
                                mask = 97;
                                break;
                            case 1:
                                mask = 80;
                                break;
                            case 2:
                                mask = 119;
                                break;
                            case 3:
                                mask = 93;
                                break;
                            case 4:
                                mask = 48;
                                break;
                            case 5:
                                mask = 21;
                                break;
                            default:
                                mask = 25;
                                break;
                        }
                        buffer[position] = (char) (original ^ (currentKey ^ mask));
                        index++;
                        if (currentKey != 0) {
                            checkBounds = 1;
                            break;
                        }
                        position = currentKey;
                    }
                }
            }
        }
    }

    public FuseMob(World world) {
        super(world);
        setSize(0.6F, 1.7F);
    }

    @Override
    protected void registerGoals() {
        goalSelector.add(1, new FlagToggleTask(this));
        goalSelector.add(2, new ApproachTargetGoal(this));
        goalSelector.add(3, new SeekTargetTask(this, ScaredCreature.class, 6.0F, 1.0, 1.2));
        goalSelector.add(4, new ChaseGoal(this, 1.0, false));
        goalSelector.add(5, new WanderTask(this, 0.8D));
        goalSelector.add(6, new NearestTargetGoal(this, EntityPlayer.class, 8.0F));
        goalSelector.add(6, new RandomCircleTask(this));
        this.targetSelector.add(1, new NearestTargetGoal2(this, EntityPlayer.class, true));
        this.targetSelector.add(2, new NearbyTypeTargetGoal(this, false, new Class[0]));
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    @Override
    public int getSafeFallDistance() {
        boolean active = Flags.isActive();
        if (this.getTarget() == null) {
            return 3;
        }
        int distance = 3;
        if (!active) {
            distance += (int)(this.getHealth() - 1.0F);
        }
        return distance;
    }

    @Override
    public void causeFallDamage(float distance, float damageMultiplier) {
        boolean ready = Flags.isReady();
        super.causeFallDamage(distance, damageMultiplier);
        this.fuseTicks = (int)((float)this.fuseTicks + distance * 1.5F);
        if (ready && this.fuseTicks <= this.fuseTime - 5) {
            return;
        }
        this.fuseTicks = this.fuseTime - 5;
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        this.dataManager.define(state, -1);
        this.dataManager.define(powered, false);
        this.dataManager.define(ignited, false);
    }

    public static void register(Registry2 registry) {
        Entity3.register(registry, FuseMob.class);
    }

    @Override
    public void writeAdditional(NbtCompound compound) {
        boolean active = Flags.isDisabled();
        super.writeAdditional(compound);
        if (active) {
            return;
        }
        if ((Boolean) this.dataManager.get(FuseMob.powered)) {
            compound.putBoolean(decryptString(27488, 19766), true);
        }
        compound.putShort(decryptString(27490, 11059), (short)this.fuseTime);
        compound.putByte(decryptString(27489, 26937), (byte)this.explosionRadius);
        compound.putBoolean(decryptString(27494, -20427), this.isIgnited());
    }

    @Override
    public void readAdditional(NbtCompound compound) {
        super.readAdditional(compound);
        final boolean active = Flags.isDisabled();
        boolean ignite;
        if (active) {
            this.fuseTime = compound.getShort(decryptString(27490, 11059));
            ignite = compound.hasKey(decryptString(27489, 26937), 99);
        } else {
            this.dataManager.set(FuseMob.powered, compound.getBoolean(decryptString(27488, 19766)));
            if (compound.hasKey(decryptString(27490, 11059), 99)) {
                this.fuseTime = compound.getShort(decryptString(27490, 11059));
            }
            if (compound.hasKey(decryptString(27489, 26937), 99)) {
                this.explosionRadius = compound.getByte(decryptString(27489, 26937));
            }
            ignite = compound.getBoolean(decryptString(27494, -20427));
        }
        if (ignite) {
            this.ignite();
        }
    }

    @Override
    public void update() {
        boolean active = Flags.isDisabled();
        if (active) {
            while (true) {
                super.update();
                int fuseState = this.isIgnited() ? 1 : 0;
                if (fuseState >= this.fuseTime) {
                    this.fuseTicks = this.fuseTime;
                    this.explode();
                }
            }
        }
        if (this.isAlive()) {
            this.prevFuseTicks = this.fuseTicks;
            if (this.isIgnited()) {
                this.setState(1);
            }
            int fuseState = this.getState();
            if (fuseState > 0 && this.fuseTicks == 0) {
                this.playSound(SoundEvents.FUSE_PRIMED, 1.0f, 0.5f);
            }
            this.fuseTicks += fuseState;
            if (this.fuseTicks < 0) {
                this.fuseTicks = 0;
            }
            if (this.fuseTicks >= this.fuseTime) {
                this.fuseTicks = this.fuseTime;
                this.explode();
            }
        }
        super.update();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource2 source) {
        return SoundEvents.FUSE_MOB_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.FUSE_MOB_DEATH;
    }

    @Override
    public void onDeath(DamageSource2 source) {
        boolean ready = Flags.isReady();
        super.onDeath(source);
        boolean dropLoot = this.world.getGameRules().getBoolean(decryptString(27491, -19361));
        if (!dropLoot) {
            return;
        }
        if (ready) {
            if (source.getTrueSource() instanceof SkeletonBase) {
                final int first = Item.getId(Items.DROP_RANGE_FIRST);
                final int last = Item.getId(Items.DROP_RANGE_LAST);
                final int id = first + this.rand.nextInt(last - first + 1);
                this.dropItem(Item.getItem(id), 1);
                return;
            }
            if (!(source.getTrueSource() instanceof FuseMob)) {
                return;
            }
            if (source.getTrueSource() == this) {
                return;
            }
        }
        final Entity2 entity = source.getTrueSource();
        if (!((FuseMob)entity).isPowered()) {
            return;
        }
        if (ready && !((FuseMob)source.getTrueSource()).canExplodeNow()) {
            return;
        }
        ((FuseMob)source.getTrueSource()).incrementCooldown();
        this.dropItemStack(new ItemStack(Items.SKULL, 1, 4), 0.0f);
    }

    @Override
    public boolean attackEntity(final Entity2 entity) {
        return true;
    }

    public boolean isPowered() {
        return (Boolean) this.dataManager.get(FuseMob.powered);
    }

    public float getFlashIntensity(final float partialTicks) {
        return ((float)this.prevFuseTicks + (this.fuseTicks - this.prevFuseTicks) * partialTicks) / (this.fuseTime - 2);
    }

    @Nullable
    @Override
    protected NamespacedId getLootTable() {
        return LootTables.FUSE_MOB;
    }

    public int getState() {
        return (Integer) this.dataManager.get(FuseMob.state);
    }

    public void setState(final int fuseState) {
        this.dataManager.set(FuseMob.state, fuseState);
    }

    @Override
    public void onStruckByLightning(final Entity2 spawnEvent) {
        super.onStruckByLightning(spawnEvent);
        this.dataManager.set(FuseMob.powered, true);
    }

    @Override
    public boolean interact(final EntityPlayer entityPlayer, final EnumHand hand) {
        boolean ready = Flags.isReady();
        final ItemStack itemInHand = entityPlayer.getItemInHand(hand);
        if (!ready) {
            return this.world.isRemote;
        }
        if (itemInHand.getItem() == Items.FLINT_AND_STEEL) {
            this.world.playSound(entityPlayer, this.posX, this.posY, this.posZ, SoundEvents.IGNITER_USE, this.getSoundCategory(), 1.0f, this.rand.nextFloat() * 0.4f + 0.8f);
            entityPlayer.swingArm(hand);
            if (!this.world.isRemote) {
                this.ignite();
                itemInHand.damage(1, entityPlayer);
                return true;
            }
        }
        return super.interact(entityPlayer, hand);
    }

    private void explode() {
        boolean ready = Flags.isReady();
        final boolean remote = this.world.isRemote;
        boolean destroysBlocks = remote;
        if (ready) {
            if (remote) {
                return;
            }
            destroysBlocks = this.world.getGameRules().getBoolean(decryptString(27495, -17842));
        }
        final float power = this.isPowered() ? 2.0f : 1.0f;
        this.isDead = true;
        this.world.createExplosion(this, this.posX, this.posY, this.posZ, this.explosionRadius * power, destroysBlocks);
        this.setDead();
        this.spawnAreaEffectCloud();
    }

    public void spawnAreaEffectCloud() {
        final Collection<ItemStack2> effects = this.getActiveEffects();
        final boolean active = Flags.isDisabled();
        if (!effects.isEmpty()) {
            final AreaEffectCloud cloud = new AreaEffectCloud(this.world, this.posX, this.posY, this.posZ);
            cloud.setRadius(2.5f);
            cloud.setRadiusPerTick(-0.5f);
            cloud.setWaitTime(10);
            cloud.setDuration(cloud.getDuration() / 2);
            cloud.setRadiusChangePerTick(-cloud.getRadius() / cloud.getDuration());
            for (final ItemStack2 effect : effects) {
                cloud.addEffect(new ItemStack2(effect));
                if (active) {
                    return;
                }
            }
            this.world.spawnEntity(cloud);
        }
    }

    public boolean isIgnited() {
        return (Boolean) this.dataManager.get(FuseMob.ignited);
    }

    public void ignite() {
        this.dataManager.set(FuseMob.ignited, true);
    }

    public boolean canExplodeNow() {
        final boolean active = Flags.isDisabled();
        if (active) {
            return (this.cooldown & 1) != 0;
        }
        if (this.cooldown >= 1) {
            return false;
        }
        return this.world.getGameRules().getBoolean(decryptString(27491, -19361));
    }

    public void incrementCooldown() {
        ++this.cooldown;
    }

    // Decrypts the string at the index derived from id and caches it
    private static String decryptString(final int id, final int seed) {
        final int index = (id ^ 0x6b62) & 0xFFFF;
        if (FuseMob.decryptedStrings[index] == null) {
            final char[] charArray = FuseMob.encryptedStrings[index].toCharArray();
            int tableValue;
            switch (charArray[0] & 0xFF) {
                case 0: {
                    tableValue = 79;
                    break;
                }
                case 1: {
                    tableValue = 54;
                    break;
                }
                case 2: {
                    tableValue = 199;
                    break;
                }
                case 3: {
                    tableValue = 90;
                    break;
                }
                case 4: {
                    tableValue = 9;
                    break;
                }
                case 5: {
                    tableValue = 128;
                    break;
                }
                case 6: {
                    tableValue = 13;
                    break;
                }
                case 7: {
                    tableValue = 251;
                    break;
                }
                case 8: {
                    tableValue = 215;
                    break;
                }
                case 9: {
                    tableValue = 53;
                    break;
                }
                case 10: {
                    tableValue = 100;
                    break;
                }
                case 11: {
                    tableValue = 187;
                    break;
                }
                case 12: {
                    tableValue = 152;
                    break;
                }
                case 13: {
                    tableValue = 254;
                    break;
                }
                case 14: {
                    tableValue = 212;
                    break;
                }
                case 15: {
                    tableValue = 74;
                    break;
                }
                case 16: {
                    tableValue = 84;
                    break;
                }
                case 17: {
                    tableValue = 101;
                    break;
                }
                case 18: {
                    tableValue = 229;
                    break;
                }
                case 19: {
                    tableValue = 24;
                    break;
                }
                case 20: {
                    tableValue = 223;
                    break;
                }
                case 21: {
                    tableValue = 23;
                    break;
                }
                case 22: {
                    tableValue = 52;
                    break;
                }
                case 23: {
                    tableValue = 122;
                    break;
                }
                case 24: {
                    tableValue = 164;
                    break;
                }
                case 25: {
                    tableValue = 65;
                    break;
                }
                case 26: {
                    tableValue = 222;
                    break;
                }
                case 27: {
                    tableValue = 130;
                    break;
                }
                case 28: {
                    tableValue = 211;
                    break;
                }
                case 29: {
                    tableValue = 107;
                    break;
                }
                case 30: {
                    tableValue = 56;
                    break;
                }
                case 31: {
                    tableValue = 32;
                    break;
                }
                case 32: {
                    tableValue = 119;
                    break;
                }
                case 33: {
                    tableValue = 58;
                    break;
                }
                case 34: {
                    tableValue = 148;
                    break;
                }
                case 35: {
                    tableValue = 220;
                    break;
                }
                case 36: {
                    tableValue = 76;
                    break;
                }
                case 37: {
                    tableValue = 194;
                    break;
                }
                case 38: {
                    tableValue = 135;
                    break;
                }
                case 39: {
                    tableValue = 35;
                    break;
                }
                case 40: {
                    tableValue = 249;
                    break;
                }
                case 41: {
                    tableValue = 184;
                    break;
                }
                case 42: {
                    tableValue = 121;
                    break;
                }
                case 43: {
                    tableValue = 75;
                    break;
                }
                case 44: {
                    tableValue = 236;
                    break;
                }
                case 45: {
                    tableValue = 163;
                    break;
                }
                case 46: {
                    tableValue = 143;
                    break;
                }
                case 47: {
                    tableValue = 169;
                    break;
                }
                case 48: {
                    tableValue = 88;
                    break;
                }
                case 49: {
                    tableValue = 247;
                    break;
                }
                case 50: {
                    tableValue = 14;
                    break;
                }
                case 51: {
                    tableValue = 91;
                    break;
                }
                case 52: {
                    tableValue = 40;
                    break;
                }
                case 53: {
                    tableValue = 182;
                    break;
                }
                case 54: {
                    tableValue = 141;
                    break;
                }
                case 55: {
                    tableValue = 69;
                    break;
                }
                case 56: {
                    tableValue = 142;
                    break;
                }
                case 57: {
                    tableValue = 38;
                    break;
                }
                case 58: {
                    tableValue = 193;
                    break;
                }
                case 59: {
                    tableValue = 195;
                    break;
                }
                case 60: {
                    tableValue = 134;
                    break;
                }
                case 61: {
                    tableValue = 216;
                    break;
                }
                case 62: {
                    tableValue = 49;
                    break;
                }
                case 63: {
                    tableValue = 244;
                    break;
                }
                case 64: {
                    tableValue = 204;
                    break;
                }
                case 65: {
                    tableValue = 98;
                    break;
                }
                case 66: {
                    tableValue = 192;
                    break;
                }
                case 67: {
                    tableValue = 77;
                    break;
                }
                case 68: {
                    tableValue = 125;
                    break;
                }
                case 69: {
                    tableValue = 43;
                    break;
                }
                case 70: {
                    tableValue = 61;
                    break;
                }
                case 71: {
                    tableValue = 42;
                    break;
                }
                case 72: {
                    tableValue = 120;
                    break;
                }
                case 73: {
                    tableValue = 149;
                    break;
                }
                case 74: {
                    tableValue = 190;
                    break;
                }
                case 75: {
                    tableValue = 87;
                    break;
                }
                case 76: {
                    tableValue = 228;
                    break;
                }
                case 77: {
                    tableValue = 202;
                    break;
                }
                case 78: {
                    tableValue = 72;
                    break;
                }
                case 79: {
                    tableValue = 214;
                    break;
                }
                case 80: {
                    tableValue = 63;
                    break;
                }
                case 81: {
                    tableValue = 180;
                    break;
                }
                case 82: {
                    tableValue = 181;
                    break;
                }
                case 83: {
                    tableValue = 203;
                    break;
                }
                case 84: {
                    tableValue = 151;
                    break;
                }
                case 85: {
                    tableValue = 198;
                    break;
                }
                case 86: {
                    tableValue = 104;
                    break;
                }
                case 87: {
                    tableValue = 189;
                    break;
                }
                case 88: {
                    tableValue = 99;
                    break;
                }
                case 89: {
                    tableValue = 93;
                    break;
                }
                case 90: {
                    tableValue = 234;
                    break;
                }
                case 91: {
                    tableValue = 7;
                    break;
                }
                case 92: {
                    tableValue = 157;
                    break;
                }
                case 93: {
                    tableValue = 97;
                    break;
                }
                case 94: {
                    tableValue = 116;
                    break;
                }
                case 95: {
                    tableValue = 29;
                    break;
                }
                case 96: {
                    tableValue = 136;
                    break;
                }
                case 97: {
                    tableValue = 112;
                    break;
                }
                case 98: {
                    tableValue = 80;
                    break;
                }
                case 99: {
                    tableValue = 19;
                    break;
                }
                case 100: {
                    tableValue = 50;
                    break;
                }
                case 101: {
                    tableValue = 89;
                    break;
                }
                case 102: {
                    tableValue = 168;
                    break;
                }
                case 103: {
                    tableValue = 68;
                    break;
                }
                case 104: {
                    tableValue = 207;
                    break;
                }
                case 105: {
                    tableValue = 67;
                    break;
                }
                case 106: {
                    tableValue = 8;
                    break;
                }
                case 107: {
                    tableValue = 133;
                    break;
                }
                case 108: {
                    tableValue = 55;
                    break;
                }
                case 109: {
                    tableValue = 110;
                    break;
                }
                case 110: {
                    tableValue = 253;
                    break;
                }
                case 111: {
                    tableValue = 158;
                    break;
                }
                case 112: {
                    tableValue = 30;
                    break;
                }
                case 113: {
                    tableValue = 250;
                    break;
                }
                case 114: {
                    tableValue = 39;
                    break;
                }
                case 115: {
                    tableValue = 144;
                    break;
                }
                case 116: {
                    tableValue = 165;
                    break;
                }
                case 117: {
                    tableValue = 147;
                    break;
                }
                case 118: {
                    tableValue = 137;
                    break;
                }
                case 119: {
                    tableValue = 124;
                    break;
                }
                case 120: {
                    tableValue = 64;
                    break;
                }
                case 121: {
                    tableValue = 150;
                    break;
                }
                case 122: {
                    tableValue = 213;
                    break;
                }
                case 123: {
                    tableValue = 47;
                    break;
                }
                case 124: {
                    tableValue = 221;
                    break;
                }
                case 125: {
                    tableValue = 246;
                    break;
                }
                case 126: {
                    tableValue = 177;
                    break;
                }
                case 127: {
                    tableValue = 27;
                    break;
                }
                case 128: {
                    tableValue = 176;
                    break;
                }
                case 129: {
                    tableValue = 232;
                    break;
                }
                case 130: {
                    tableValue = 51;
                    break;
                }
                case 131: {
                    tableValue = 45;
                    break;
                }
                case 132: {
                    tableValue = 226;
                    break;
                }
                case 133: {
                    tableValue = 173;
                    break;
                }
                case 134: {
                    tableValue = 3;
                    break;
                }
                case 135: {
                    tableValue = 94;
                    break;
                }
                case 136: {
                    tableValue = 115;
                    break;
                }
                case 137: {
                    tableValue = 255;
                    break;
                }
                case 138: {
                    tableValue = 217;
                    break;
                }
                case 139: {
                    tableValue = 156;
                    break;
                }
                case 140: {
                    tableValue = 17;
                    break;
                }
                case 141: {
                    tableValue = 172;
                    break;
                }
                case 142: {
                    tableValue = 191;
                    break;
                }
                case 143: {
                    tableValue = 183;
                    break;
                }
                case 144: {
                    tableValue = 25;
                    break;
                }
                case 145: {
                    tableValue = 113;
                    break;
                }
                case 146: {
                    tableValue = 108;
                    break;
                }
                case 147: {
                    tableValue = 238;
                    break;
                }
                case 148: {
                    tableValue = 132;
                    break;
                }
                case 149: {
                    tableValue = 224;
                    break;
                }
                case 150: {
                    tableValue = 154;
                    break;
                }
                case 151: {
                    tableValue = 44;
                    break;
                }
                case 152: {
                    tableValue = 159;
                    break;
                }
                case 153: {
                    tableValue = 33;
                    break;
                }
                case 154: {
                    tableValue = 170;
                    break;
                }
                case 155: {
                    tableValue = 10;
                    break;
                }
                case 156: {
                    tableValue = 248;
                    break;
                }
                case 157: {
                    tableValue = 145;
                    break;
                }
                case 158: {
                    tableValue = 59;
                    break;
                }
                case 159: {
                    tableValue = 1;
                    break;
                }
                case 160: {
                    tableValue = 102;
                    break;
                }
                case 161: {
                    tableValue = 175;
                    break;
                }
                case 162: {
                    tableValue = 26;
                    break;
                }
                case 163: {
                    tableValue = 36;
                    break;
                }
                case 164: {
                    tableValue = 111;
                    break;
                }
                case 165: {
                    tableValue = 117;
                    break;
                }
                case 166: {
                    tableValue = 60;
                    break;
                }
                case 167: {
                    tableValue = 210;
                    break;
                }
                case 168: {
                    tableValue = 62;
                    break;
                }
                case 169: {
                    tableValue = 37;
                    break;
                }
                case 170: {
                    tableValue = 231;
                    break;
                }
                case 171: {
                    tableValue = 186;
                    break;
                }
                case 172: {
                    tableValue = 129;
                    break;
                }
                case 173: {
                    tableValue = 4;
                    break;
                }
                case 174: {
                    tableValue = 41;
                    break;
                }
                case 175: {
                    tableValue = 106;
                    break;
                }
                case 176: {
                    tableValue = 239;
                    break;
                }
                case 177: {
                    tableValue = 127;
                    break;
                }
                case 178: {
                    tableValue = 95;
                    break;
                }
                case 179: {
                    tableValue = 155;
                    break;
                }
                case 180: {
                    tableValue = 185;
                    break;
                }
                case 181: {
                    tableValue = 227;
                    break;
                }
                case 182: {
                    tableValue = 188;
                    break;
                }
                case 183: {
                    tableValue = 71;
                    break;
                }
                case 184: {
                    tableValue = 126;
                    break;
                }
                case 185: {
                    tableValue = 12;
                    break;
                }
                case 186: {
                    tableValue = 92;
                    break;
                }
                case 187: {
                    tableValue = 123;
                    break;
                }
                case 188: {
                    tableValue = 161;
                    break;
                }
                case 189: {
                    tableValue = 230;
                    break;
                }
                case 190: {
                    tableValue = 96;
                    break;
                }
                case 191: {
                    tableValue = 103;
                    break;
                }
                case 192: {
                    tableValue = 82;
                    break;
                }
                case 193: {
                    tableValue = 240;
                    break;
                }
                case 194: {
                    tableValue = 166;
                    break;
                }
                case 195: {
                    tableValue = 70;
                    break;
                }
                case 196: {
                    tableValue = 118;
                    break;
                }
                case 197: {
                    tableValue = 138;
                    break;
                }
                case 198: {
                    tableValue = 73;
                    break;
                }
                case 199: {
                    tableValue = 245;
                    break;
                }
                case 200: {
                    tableValue = 18;
                    break;
                }
                case 201: {
                    tableValue = 105;
                    break;
                }
                case 202: {
                    tableValue = 146;
                    break;
                }
                case 203: {
                    tableValue = 237;
                    break;
                }
                case 204: {
                    tableValue = 242;
                    break;
                }
                case 205: {
                    tableValue = 243;
                    break;
                }
                case 206: {
                    tableValue = 34;
                    break;
                }
                case 207: {
                    tableValue = 218;
                    break;
                }
                case 208: {
                    tableValue = 225;
                    break;
                }
                case 209: {
                    tableValue = 78;
                    break;
                }
                case 210: {
                    tableValue = 11;
                    break;
                }
                case 211: {
                    tableValue = 196;
                    break;
                }
                case 212: {
                    tableValue = 233;
                    break;
                }
                case 213: {
                    tableValue = 208;
                    break;
                }
                case 214: {
                    tableValue = 85;
                    break;
                }
                case 215: {
                    tableValue = 48;
                    break;
                }
                case 216: {
                    tableValue = 219;
                    break;
                }
                case 217: {
                    tableValue = 2;
                    break;
                }
                case 218: {
                    tableValue = 31;
                    break;
                }
                case 219: {
                    tableValue = 140;
                    break;
                }
                case 220: {
                    tableValue = 153;
                    break;
                }
                case 221: {
                    tableValue = 162;
                    break;
                }
                case 222: {
                    tableValue = 174;
                    break;
                }
                case 223: {
                    tableValue = 86;
                    break;
                }
                case 224: {
                    tableValue = 5;
                    break;
                }
                case 225: {
                    tableValue = 131;
                    break;
                }
                case 226: {
                    tableValue = 109;
                    break;
                }
                case 227: {
                    tableValue = 197;
                    break;
                }
                case 228: {
                    tableValue = 235;
                    break;
                }
                case 229: {
                    tableValue = 178;
                    break;
                }
                case 230: {
                    tableValue = 46;
                    break;
                }
                case 231: {
                    tableValue = 15;
                    break;
                }
                case 232: {
                    tableValue = 201;
                    break;
                }
                case 233: {
                    tableValue = 114;
                    break;
                }
                case 234: {
                    tableValue = 28;
                    break;
                }
                case 235: {
                    tableValue = 57;
                    break;
                }
                case 236: {
                    tableValue = 171;
                    break;
                }
                case 237: {
                    tableValue = 252;
                    break;
                }
                case 238: {
                    tableValue = 22;
                    break;
                }
                case 239: {
                    tableValue = 66;
                    break;
                }
                case 240: {
                    tableValue = 205;
                    break;
                }
                case 241: {
                    tableValue = 139;
                    break;
                }
                case 242: {
                    tableValue = 16;
                    break;
                }
                case 243: {
                    tableValue = 241;
                    break;
                }
                case 244: {
                    tableValue = 179;
                    break;
                }
                case 245: {
                    tableValue = 167;
                    break;
                }
                case 246: {
                    tableValue = 206;
                    break;
                }
                case 247: {
                    tableValue = 209;
                    break;
                }
                case 248: {
                    tableValue = 160;
                    break;
                }
                case 249: {
                    tableValue = 6;
                    break;
                }
                case 250: {
                    tableValue = 83;
                    break;
                }
                case 251: {
                    tableValue = 200;
                    break;
                }
                case 252: {
                    tableValue = 0;
                    break;
                }
                case 253: {
                    tableValue = 20;
                    break;
                }
                case 254: {
                    tableValue = 81;
                    break;
                }
                default: {
                    tableValue = 21;
                    break;
                }
            }
            final int offset = tableValue;
            int evenKey = (seed & 0xFF) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xFFFF) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    charArray[i] ^= (char)evenKey;
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xFF;
                }
                else {
                    charArray[i] ^= (char)oddKey;
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 0xFF;
                }
            }
            FuseMob.decryptedStrings[index] = new String(charArray).intern();
        }
        return FuseMob.decryptedStrings[index];
    }
}
