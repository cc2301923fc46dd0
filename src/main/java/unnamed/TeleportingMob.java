package unnamed;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

public class TeleportingMob extends Mob2 {

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        // 依次解密两段字符串表
        String[] table = new String[4];
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        int chunkLength = '$';
        int salt = 14;
        int pos = -1;
        boolean secondBlob = false;
        while (true) {
            pos++;
            char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
            int j = 0;
            do {
                int key;
                switch (j % 7) {
                    case 0:
                        key = 119;
                        break;
                    case 1:
                        key = 124;
                        break;
                    case 2:
                        key = 9;
                        break;
                    case 3:
                        key = 127;
                        break;
                    case 4:
                        key = 88;
                        break;
                    case 5:
                        key = 64;
                        break;
                    default:
                        key = 66;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (salt ^ key));
            } while (++j < chars.length);
            table[count++] = new String(chars).intern();
            if ((pos += chunkLength) < blobLength) {
                chunkLength = blob.charAt(pos);
                continue;
            }
            if (secondBlob) {
                break;
            }
            blob = "";
            blobLength = blob.length();
            chunkLength = '\u000b';
            salt = 18;
            pos = -1;
            secondBlob = true;
        }
        encodedStrings = table;
        decodedStrings = new String[4];
    }

    private static final UUID speedModifierId = UUID.fromString(decodeString(-30875, 15480));
    private static final AttributeModifier speedModifier = new AttributeModifier(speedModifierId, decodeString(-30876, -15649), 0.15000000596046448d, 0).setSaved(false);

    static final Set ignoredItems = Sets.newIdentityHashSet();

    /** 携带的方块状态实体参数 ID */
    private static final IndexedTarget carriedItemParam = EntityDataManager.createKey(TeleportingMob.class, ItemRegistry.OPTIONAL_BLOCK_STATE);

    /** 是否为愤怒状态实体参数 ID */
    private static final IndexedTarget angryParam = EntityDataManager.createKey(TeleportingMob.class, ItemRegistry.BOOLEAN);

    static {
        ignoredItems.add(Blocks.GRASS);
        ignoredItems.add(Blocks.DIRT);
        ignoredItems.add(Blocks.SAND);
        ignoredItems.add(Blocks.GRAVEL);
        ignoredItems.add(Blocks.YELLOW_FLOWER);
        ignoredItems.add(Blocks.RED_FLOWER);
        ignoredItems.add(Blocks.BROWN_MUSHROOM);
        ignoredItems.add(Blocks.RED_MUSHROOM);
        ignoredItems.add(Blocks.TNT);
        ignoredItems.add(Blocks.CACTUS);
        ignoredItems.add(Blocks.CLAY);
        ignoredItems.add(Blocks.PUMPKIN);
        ignoredItems.add(Blocks.MELON_BLOCK);
        ignoredItems.add(Blocks.MYCELIUM);
        ignoredItems.add(Blocks.NETHERRACK);
    }

    /** 上一次播放音效的时刻 */
    private int lastHealTick;
    /** 上一次愤怒 */
    private int lastAngerTick;

    public TeleportingMob(World world) {
        super(world);
        this.setSize(0.6F, 2.9F);
        this.setStepHeight(1.0F);
        this.setPathPriority(BlockStatus.WATER, -1.0F);
    }

    @Override
    protected void registerGoals() {
        this.tasks.addTask(0, new FlagToggleTask(this));
        this.tasks.addTask(2, new ChaseGoal(this, 1.0D, false));
        this.tasks.addTask(7, new WanderTask(this, 1.0D, 0.0F));
        this.tasks.addTask(8, new NearestTargetGoal(this, EntityPlayer.class, 8.0F));
        this.tasks.addTask(8, new RandomCircleTask(this));
        this.tasks.addTask(10, new SpawnAttemptBehavior(this));
        this.tasks.addTask(11, new WanderToSpotGoal(this));
        this.targetTasks.addTask(1, new PathWalker(this));
        this.targetTasks.addTask(2, new NearbyTypeTargetGoal(this, false, new Class[0]));
        this.targetTasks.addTask(3, new NearestTargetGoal2(this, Endermite.class, 10, true, false, new SpawnedByPlayerFilter(this)));
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(Attributes2.MAX_HEALTH).setBaseValue(40.0D);
        this.getEntityAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.30000001192092896D);
        this.getEntityAttribute(Attributes2.ATTACK_DAMAGE).setBaseValue(7.0D);
        this.getEntityAttribute(Attributes2.FOLLOW_RANGE).setBaseValue(64.0D);
    }

    @Override
    public void setAttackTarget(@Nullable Entity target) {
        super.setAttackTarget(target);
        PlayerTracker speed = this.getEntityAttribute(Attributes2.MOVEMENT_SPEED);

        if (target == null) {
            this.lastAngerTick = 0;
            this.dataManager.set(angryParam, Boolean.valueOf(false));
            speed.removePlayer(speedModifier);
        } else {
            this.lastAngerTick = this.ticksExisted;
            this.dataManager.set(angryParam, Boolean.valueOf(true));
            if (!speed.isTracking(speedModifier)) {
                speed.addPlayer(speedModifier);
            }
        }
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        this.dataManager.register(carriedItemParam, Optional.absent());
        this.dataManager.register(angryParam, Boolean.valueOf(false));
    }

    public void playTeleportSound() {
        if (this.ticksExisted >= this.lastHealTick + 400) {
            this.lastHealTick = this.ticksExisted;
            if (!this.isSilent()) {
                this.world.playLocalSound(this.posX, this.posY + (double) this.getEyeHeight(), this.posZ, SoundEvents.STARE, this.getSoundCategory(), 2.5F, 1.0F, false);
            }
        }
    }

    @Override
    public void notifyDataManagerChange(IndexedTarget key) {
        if (angryParam.equals(key) && this.isAngry() && this.world.isRemote) {
            this.playTeleportSound();
        }
        super.notifyDataManagerChange(key);
    }

    public static void registerFixes(Registry2 fixer) {
        Entity3.registerFixesFor(fixer, TeleportingMob.class);
    }

    @Override
    public void writeEntityToNBT(NbtCompound compound) {
        super.writeEntityToNBT(compound);
        BlockState state = this.getCarriedItem();

        if (state != null) {
            compound.setShort(decodeString(-30874, 15282), (short) Block.getIdFromBlock(state.getBlock()));
            compound.setShort(decodeString(-30873, 22157), (short) state.getBlock().damageDropped(state));
        }
    }

    @Override
    public void readEntityFromNBT(NbtCompound compound) {
        super.readEntityFromNBT(compound);
        BlockState state;

        if (compound.hasKey(decodeString(-30874, 15282), 8)) {
            state = Block.getBlockFromName(compound.getString(decodeString(-30874, 15282))).getStateFromMeta(compound.getShort(decodeString(-30873, 22157)) & 0xffff);
        } else {
            state = Block.getBlockById(compound.getShort(decodeString(-30874, 15282))).getStateFromMeta(compound.getShort(decodeString(-30873, 22157)) & 0xffff);
        }

        if (state == null || state.getBlock() == null || state.getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
            state = null;
        }

        this.setCarriedItem(state);
    }

    boolean isPlayerLookingAt(EntityPlayer player) {
        ItemStack helmet = (ItemStack) player.inventory.armorInventory.get(3);

        if (helmet.getItem() == Item.getItemFromBlock(Blocks.PUMPKIN)) {
            return false;
        } else {
            Vec3 look = player.getLook(1.0F).normalize();
            Vec3 offset = new Vec3(this.posX - player.posX, this.getBoundingBox().minY + (double) this.getEyeHeight() - (player.posY + (double) player.getEyeHeight()), this.posZ - player.posZ);
            double distance = offset.length();

            offset = offset.normalize();
            double dot = look.dotProduct(offset);

            if (dot > 1.0D - 0.025D / distance) {
                return player.canEntityBeSeen(this);
            }

            return false;
        }
    }

    @Override
    public float getEyeHeight() {
        return 2.55F;
    }

    @Override
    public void tick() {
        if (this.world.isRemote) {
            for (int i = 0; i < 2; ++i) {
                this.world.spawnParticle(ParticleType.PORTAL, this.posX + (this.rand.nextDouble() - 0.5D) * (double) this.width, this.posY + this.rand.nextDouble() * (double) this.height - 0.25D, this.posZ + (this.rand.nextDouble() - 0.5D) * (double) this.width, (this.rand.nextDouble() - 0.5D) * 2.0D, -this.rand.nextDouble(), (this.rand.nextDouble() - 0.5D) * 2.0D, new int[0]);
            }
        }

        this.isJumping = false;
        super.tick();
    }

    @Override
    protected void updateAi() {
        if (this.isWet()) {
            this.attackEntity(DamageSource2.DROWN, 1.0F);
        }

        if (this.world.isDaytime() && this.ticksExisted >= this.lastAngerTick + 600) {
            float brightness = this.getBrightness();

            if (brightness > 0.5F && this.world.canSeeSky(new BlockPos2(this)) && this.rand.nextFloat() * 30.0F < (brightness - 0.4F) * 2.0F) {
                this.setAttackTarget((Entity) null);
                this.teleportRandomly();
            }
        }

        super.updateAi();
    }

    protected boolean teleportRandomly() {
        double x = this.posX + (this.rand.nextDouble() - 0.5D) * 64.0D;
        double y = this.posY + (double) (this.rand.nextInt(64) - 32);
        double z = this.posZ + (this.rand.nextDouble() - 0.5D) * 64.0D;

        return this.teleportTo(x, y, z);
    }

    protected boolean teleportToEntity(Entity2 entity) {
        Vec3 direction = new Vec3(this.posX - entity.posX, this.getBoundingBox().minY + (double) (this.height / 2.0F) - entity.posY + (double) entity.getEyeHeight(), this.posZ - entity.posZ);

        direction = direction.normalize();
        double range = 16.0D;
        double x = this.posX + (this.rand.nextDouble() - 0.5D) * 8.0D - direction.x * 16.0D;
        double y = this.posY + (double) (this.rand.nextInt(16) - 8) - direction.y * 16.0D;
        double z = this.posZ + (this.rand.nextDouble() - 0.5D) * 8.0D - direction.z * 16.0D;

        return this.teleportTo(x, y, z);
    }

    private boolean teleportTo(double x, double y, double z) {
        boolean teleported = this.attemptTeleport(x, y, z);

        if (teleported) {
            this.world.playSound((EntityPlayer) null, this.prevPosX, this.prevPosY, this.prevPosZ, SoundEvents.TELEPORT, this.getSoundCategory(), 1.0F, 1.0F);
            this.playSound(SoundEvents.TELEPORT, 1.0F, 1.0F);
        }

        return teleported;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return this.isAngry() ? SoundEvents.SCREAM : SoundEvents.AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource2 source) {
        return SoundEvents.HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.DEATH;
    }

    @Override
    protected void onDeathDrop(boolean recentlyHit, int lootingLevel) {
        super.onDeathDrop(recentlyHit, lootingLevel);
        BlockState state = this.getCarriedItem();

        if (state == null) {
            return;
        }

        Item item = Item.getItemFromBlock(state.getBlock());
        int meta = item.getHasSubtypes() ? state.getBlock().damageDropped(state) : 0;

        this.entityDropItem(new ItemStack(item, 1, meta), 0.0F);
    }

    @Override
    @Nullable
    protected NamespacedId getLootTable() {
        return LootTables.TELEPORTING_MOB;
    }

    public void setCarriedItem(@Nullable BlockState state) {
        this.dataManager.set(carriedItemParam, Optional.fromNullable(state));
    }

    @Nullable
    public BlockState getCarriedItem() {
        return (BlockState) ((Optional) this.dataManager.get(carriedItemParam)).orNull();
    }

    @Override
    public boolean attackEntity(DamageSource2 source, float amount) {
        if (this.isInvulnerable(source)) {
            return false;
        }

        if (source instanceof IndirectDamageSource) {
            for (int i = 0; i < 64; ++i) {
                if (this.teleportRandomly()) {
                    return true;
                }
            }

            return false;
        }

        boolean damaged = super.attackEntity(source, amount);

        if (source.isUnblockable() && this.rand.nextInt(10) != 0) {
            this.teleportRandomly();
        }

        return damaged;
    }

    public boolean isAngry() {
        return ((Boolean) this.dataManager.get(angryParam)).booleanValue();
    }

    private static String decodeString(int index, int prism) {
        index = ((index ^ 0xffff8765) & 0xffff);
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int base;
            switch (chars[0] & 0xff) {
                case 0:
                    base = 83;
                    break;
                case 1:
                    base = 250;
                    break;
                case 2:
                    base = 111;
                    break;
                case 3:
                    base = 205;
                    break;
                case 4:
                    base = 231;
                    break;
                case 5:
                    base = 184;
                    break;
                case 6:
                    base = 29;
                    break;
                case 7:
                    base = 115;
                    break;
                case 8:
                    base = 193;
                    break;
                case 9:
                    base = 32;
                    break;
                case 10:
                    base = 77;
                    break;
                case 11:
                    base = 159;
                    break;
                case 12:
                    base = 119;
                    break;
                case 13:
                    base = 174;
                    break;
                case 14:
                    base = 44;
                    break;
                case 15:
                    base = 238;
                    break;
                case 16:
                    base = 142;
                    break;
                case 17:
                    base = 71;
                    break;
                case 18:
                    base = 134;
                    break;
                case 19:
                    base = 63;
                    break;
                case 20:
                    base = 48;
                    break;
                case 21:
                    base = 141;
                    break;
                case 22:
                    base = 244;
                    break;
                case 23:
                    base = 245;
                    break;
                case 24:
                    base = 194;
                    break;
                case 25:
                    base = 20;
                    break;
                case 26:
                    base = 171;
                    break;
                case 27:
                    base = 80;
                    break;
                case 28:
                    base = 118;
                    break;
                case 29:
                    base = 58;
                    break;
                case 30:
                    base = 219;
                    break;
                case 31:
                    base = 102;
                    break;
                case 32:
                    base = 99;
                    break;
                case 33:
                    base = 152;
                    break;
                case 34:
                    base = 97;
                    break;
                case 35:
                    base = 74;
                    break;
                case 36:
                    base = 90;
                    break;
                case 37:
                    base = 121;
                    break;
                case 38:
                    base = 19;
                    break;
                case 39:
                    base = 76;
                    break;
                case 40:
                    base = 114;
                    break;
                case 41:
                    base = 157;
                    break;
                case 42:
                    base = 10;
                    break;
                case 43:
                    base = 104;
                    break;
                case 44:
                    base = 225;
                    break;
                case 45:
                    base = 8;
                    break;
                case 46:
                    base = 177;
                    break;
                case 47:
                    base = 68;
                    break;
                case 48:
                    base = 120;
                    break;
                case 49:
                    base = 195;
                    break;
                case 50:
                    base = 198;
                    break;
                case 51:
                    base = 13;
                    break;
                case 52:
                    base = 12;
                    break;
                case 53:
                    base = 188;
                    break;
                case 54:
                    base = 140;
                    break;
                case 55:
                    base = 24;
                    break;
                case 56:
                    base = 116;
                    break;
                case 57:
                    base = 154;
                    break;
                case 58:
                    base = 206;
                    break;
                case 59:
                    base = 25;
                    break;
                case 60:
                    base = 113;
                    break;
                case 61:
                    base = 65;
                    break;
                case 62:
                    base = 7;
                    break;
                case 63:
                    base = 93;
                    break;
                case 64:
                    base = 66;
                    break;
                case 65:
                    base = 170;
                    break;
                case 66:
                    base = 164;
                    break;
                case 67:
                    base = 59;
                    break;
                case 68:
                    base = 45;
                    break;
                case 69:
                    base = 112;
                    break;
                case 70:
                    base = 49;
                    break;
                case 71:
                    base = 84;
                    break;
                case 72:
                    base = 168;
                    break;
                case 73:
                    base = 208;
                    break;
                case 74:
                    base = 204;
                    break;
                case 75:
                    base = 42;
                    break;
                case 76:
                    base = 228;
                    break;
                case 77:
                    base = 147;
                    break;
                case 78:
                    base = 178;
                    break;
                case 79:
                    base = 190;
                    break;
                case 80:
                    base = 182;
                    break;
                case 81:
                    base = 150;
                    break;
                case 82:
                    base = 79;
                    break;
                case 83:
                    base = 125;
                    break;
                case 84:
                    base = 251;
                    break;
                case 85:
                    base = 64;
                    break;
                case 86:
                    base = 254;
                    break;
                case 87:
                    base = 201;
                    break;
                case 88:
                    base = 30;
                    break;
                case 89:
                    base = 86;
                    break;
                case 90:
                    base = 128;
                    break;
                case 91:
                    base = 222;
                    break;
                case 92:
                    base = 41;
                    break;
                case 93:
                    base = 248;
                    break;
                case 94:
                    base = 133;
                    break;
                case 95:
                    base = 117;
                    break;
                case 96:
                    base = 38;
                    break;
                case 97:
                    base = 82;
                    break;
                case 98:
                    base = 158;
                    break;
                case 99:
                    base = 167;
                    break;
                case 100:
                    base = 239;
                    break;
                case 101:
                    base = 75;
                    break;
                case 102:
                    base = 202;
                    break;
                case 103:
                    base = 160;
                    break;
                case 104:
                    base = 192;
                    break;
                case 105:
                    base = 165;
                    break;
                case 106:
                    base = 92;
                    break;
                case 107:
                    base = 4;
                    break;
                case 108:
                    base = 216;
                    break;
                case 109:
                    base = 237;
                    break;
                case 110:
                    base = 246;
                    break;
                case 111:
                    base = 36;
                    break;
                case 112:
                    base = 243;
                    break;
                case 113:
                    base = 215;
                    break;
                case 114:
                    base = 175;
                    break;
                case 115:
                    base = 138;
                    break;
                case 116:
                    base = 11;
                    break;
                case 117:
                    base = 213;
                    break;
                case 118:
                    base = 173;
                    break;
                case 119:
                    base = 211;
                    break;
                case 120:
                    base = 14;
                    break;
                case 121:
                    base = 108;
                    break;
                case 122:
                    base = 15;
                    break;
                case 123:
                    base = 9;
                    break;
                case 124:
                    base = 69;
                    break;
                case 125:
                    base = 255;
                    break;
                case 126:
                    base = 232;
                    break;
                case 127:
                    base = 183;
                    break;
                case 128:
                    base = 78;
                    break;
                case 129:
                    base = 2;
                    break;
                case 130:
                    base = 166;
                    break;
                case 131:
                    base = 229;
                    break;
                case 132:
                    base = 148;
                    break;
                case 133:
                    base = 249;
                    break;
                case 134:
                    base = 33;
                    break;
                case 135:
                    base = 62;
                    break;
                case 136:
                    base = 126;
                    break;
                case 137:
                    base = 180;
                    break;
                case 138:
                    base = 31;
                    break;
                case 139:
                    base = 253;
                    break;
                case 140:
                    base = 54;
                    break;
                case 141:
                    base = 5;
                    break;
                case 142:
                    base = 234;
                    break;
                case 143:
                    base = 132;
                    break;
                case 144:
                    base = 70;
                    break;
                case 145:
                    base = 218;
                    break;
                case 146:
                    base = 95;
                    break;
                case 147:
                    base = 81;
                    break;
                case 148:
                    base = 241;
                    break;
                case 149:
                    base = 0;
                    break;
                case 150:
                    base = 153;
                    break;
                case 151:
                    base = 87;
                    break;
                case 152:
                    base = 161;
                    break;
                case 153:
                    base = 176;
                    break;
                case 154:
                    base = 17;
                    break;
                case 155:
                    base = 53;
                    break;
                case 156:
                    base = 187;
                    break;
                case 157:
                    base = 127;
                    break;
                case 158:
                    base = 185;
                    break;
                case 159:
                    base = 88;
                    break;
                case 160:
                    base = 143;
                    break;
                case 161:
                    base = 89;
                    break;
                case 162:
                    base = 191;
                    break;
                case 163:
                    base = 100;
                    break;
                case 164:
                    base = 28;
                    break;
                case 165:
                    base = 236;
                    break;
                case 166:
                    base = 227;
                    break;
                case 167:
                    base = 60;
                    break;
                case 168:
                    base = 52;
                    break;
                case 169:
                    base = 145;
                    break;
                case 170:
                    base = 214;
                    break;
                case 171:
                    base = 163;
                    break;
                case 172:
                    base = 172;
                    break;
                case 173:
                    base = 221;
                    break;
                case 174:
                    base = 122;
                    break;
                case 175:
                    base = 1;
                    break;
                case 176:
                    base = 109;
                    break;
                case 177:
                    base = 212;
                    break;
                case 178:
                    base = 61;
                    break;
                case 179:
                    base = 107;
                    break;
                case 180:
                    base = 21;
                    break;
                case 181:
                    base = 181;
                    break;
                case 182:
                    base = 203;
                    break;
                case 183:
                    base = 39;
                    break;
                case 184:
                    base = 197;
                    break;
                case 185:
                    base = 57;
                    break;
                case 186:
                    base = 46;
                    break;
                case 187:
                    base = 207;
                    break;
                case 188:
                    base = 224;
                    break;
                case 189:
                    base = 85;
                    break;
                case 190:
                    base = 226;
                    break;
                case 191:
                    base = 56;
                    break;
                case 192:
                    base = 35;
                    break;
                case 193:
                    base = 96;
                    break;
                case 194:
                    base = 233;
                    break;
                case 195:
                    base = 131;
                    break;
                case 196:
                    base = 136;
                    break;
                case 197:
                    base = 220;
                    break;
                case 198:
                    base = 40;
                    break;
                case 199:
                    base = 129;
                    break;
                case 200:
                    base = 156;
                    break;
                case 201:
                    base = 101;
                    break;
                case 202:
                    base = 240;
                    break;
                case 203:
                    base = 189;
                    break;
                case 204:
                    base = 252;
                    break;
                case 205:
                    base = 50;
                    break;
                case 206:
                    base = 137;
                    break;
                case 207:
                    base = 223;
                    break;
                case 208:
                    base = 55;
                    break;
                case 209:
                    base = 26;
                    break;
                case 210:
                    base = 94;
                    break;
                case 211:
                    base = 242;
                    break;
                case 212:
                    base = 73;
                    break;
                case 213:
                    base = 6;
                    break;
                case 214:
                    base = 43;
                    break;
                case 215:
                    base = 91;
                    break;
                case 216:
                    base = 37;
                    break;
                case 217:
                    base = 209;
                    break;
                case 218:
                    base = 235;
                    break;
                case 219:
                    base = 186;
                    break;
                case 220:
                    base = 98;
                    break;
                case 221:
                    base = 18;
                    break;
                case 222:
                    base = 22;
                    break;
                case 223:
                    base = 23;
                    break;
                case 224:
                    base = 179;
                    break;
                case 225:
                    base = 169;
                    break;
                case 226:
                    base = 144;
                    break;
                case 227:
                    base = 230;
                    break;
                case 228:
                    base = 200;
                    break;
                case 229:
                    base = 210;
                    break;
                case 230:
                    base = 103;
                    break;
                case 231:
                    base = 199;
                    break;
                case 232:
                    base = 124;
                    break;
                case 233:
                    base = 130;
                    break;
                case 234:
                    base = 72;
                    break;
                case 235:
                    base = 217;
                    break;
                case 236:
                    base = 51;
                    break;
                case 237:
                    base = 139;
                    break;
                case 238:
                    base = 16;
                    break;
                case 239:
                    base = 34;
                    break;
                case 240:
                    base = 110;
                    break;
                case 241:
                    base = 123;
                    break;
                case 242:
                    base = 151;
                    break;
                case 243:
                    base = 105;
                    break;
                case 244:
                    base = 27;
                    break;
                case 245:
                    base = 247;
                    break;
                case 246:
                    base = 155;
                    break;
                case 247:
                    base = 47;
                    break;
                case 248:
                    base = 162;
                    break;
                case 249:
                    base = 149;
                    break;
                case 250:
                    base = 196;
                    break;
                case 251:
                    base = 67;
                    break;
                case 252:
                    base = 146;
                    break;
                case 253:
                    base = 106;
                    break;
                case 254:
                    base = 135;
                    break;
                default:
                    base = 3;
                    break;
            }

            int a = (prism & 0xff) - base;
            if (a < 0) a = 256 + a;
            int b = ((prism & 0xffff) >>> 8) - base;
            if (b < 0) b = 256 + b;
            for (int i = 0; i < chars.length; i++) {
                if ((i % 2) == 0) {
                    chars[i] ^= a;
                    a = (((a >>> 3) | (a << 5)) ^ chars[i]) & 0xff;
                } else {
                    chars[i] ^= b;
                    b = (((b >>> 3) | (b << 5)) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }
}
