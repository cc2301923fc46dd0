package unnamed;

import com.google.common.base.Predicate;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A thrown item that releases the effects of the item it carries on impact.
 */
public class BoltCasterEntity extends AbstractProjectile {
    private static final IndexedTarget targetKey;
    private static final Logger logger;
    public static final Predicate entityPredicate;
    private static final String[] encryptedStrings2;
    private static final String[] decryptedStrings;

    static {
        String[] strings = new String[4];
        int index = 0;
        String source = "";
        int sourceLength = ""
                .length();
        char chunkLength = '\u0006';
        int pos = -1;
        outer:
        while (true) {
            int mask = 26;
            pos++;
            String chunk = source.substring(pos, pos + chunkLength);
            int state = -1;
            while (true) {
                int currentState = state;
                char[] chars = chunk.toCharArray();
                int len = chars.length;
                int idx = 0;
                int currentMask = mask;
                boolean check;
                if (len <= 1) {
                    check = false;
                } else {
                    check = true;
                }
                while (true) {
                    if (check) {
                        if (len <= idx) {
                            String value = new String(chars).intern();
                            switch (currentState) {
                                case 0:
                                    strings[index++] = value;
                                    if ((pos += chunkLength) < sourceLength) {
                                        chunkLength = source.charAt(pos);
                                        break;
                                    }
                                    break outer;
                                default:
                                    strings[index++] = value;
                                    if ((pos += chunkLength) < sourceLength) {
                                        chunkLength = source.charAt(pos);
                                        continue outer;
                                    }
                                    source = "";
                                    sourceLength = ""
                                            .length();
                                    chunkLength = '\f';
                                    pos = -1;
                                    break;
                            }
                            mask = 124;
                            pos++;
                            chunk = source.substring(pos, pos + chunkLength);
                            state = 0;
                            break;
                        }
                        check = false;
                        continue;
                    }
                    int keyMask = currentMask;
                    int at = idx;
                    while (true) {
                        char ch = chars[at];
                        int keyByte;
                        switch (idx % 7) {
                            case 0:
                                keyByte = 92;
                                break;
                            case 1:
                                keyByte = 59;
                                break;
                            case 2:
                                keyByte = 31;
                                break;
                            case 3:
                                keyByte = 70;
                                break;
                            case 4:
                                keyByte = 29;
                                break;
                            case 5:
                                keyByte = 100;
                                break;
                            default:
                                keyByte = 124;
                                break;
                        }
                        chars[at] = (char) (ch ^ (keyMask ^ keyByte));
                        idx++;
                        if (currentMask != 0) {
                            check = true;
                            break;
                        }
                        keyMask = currentMask;
                        at = currentMask;
                    }
                }
            }
        }
        encryptedStrings2 = strings;
        decryptedStrings = new String[4];
        targetKey = EntityDataManager.register(BoltCasterEntity.class, ItemRegistry.ITEM_STACK);
        logger = LogManager.getLogger();
        entityPredicate = new EntityPredicate3();
    }

    public BoltCasterEntity(World world) {
        super(world);
    }

    public BoltCasterEntity(World world, Entity entity, ItemStack stack) {
        super(world, entity);
        this.setTarget(stack);
    }

    public BoltCasterEntity(World world, double d, double d1, double d2, ItemStack stack) {
        super(world, d, d1, d2);
        if (!stack.isEmpty()) {
            this.setTarget(stack);
        }
    }

    @Override
    protected void defineSynchedData() {
        this.getDataManager().define(targetKey, ItemStack.EMPTY);
    }

    /**
     * Returns the carried item; unexpected items are replaced by the default item.
     */
    public ItemStack getTarget() {
        int flag = (Flags.enabled() ? 1 : 0);
        ItemStack stored = (ItemStack) this.getDataManager().get(targetKey);
        if (flag == 0) {
            return stored;
        }
        if (stored.getItem() == Items.SPLASH_POTION) {
            return stored;
        }
        if (stored.getItem() == Items.LINGERING_POTION) {
            return stored;
        }
        if (this.world != null) {
            BoltCasterEntity.logger.error(BoltCasterEntity.decryptString2(-8640, 29857), this.getEntityId());
        }
        return new ItemStack(Items.SPLASH_POTION);
    }

    /**
     * Sets the carried item.
     */
    public void setTarget(ItemStack itemstack) {
        this.getDataManager().set(targetKey, itemstack);
        this.getDataManager().markDirty(targetKey);
    }

    @Override
    protected float getGravityVelocity() {
        return 0.05F;
    }

    @Override
    protected void onHit(AiContext hit) {
        int flag = (Flags.disabled() ? 1 : 0);
        if (flag == 0 && this.world.isClient) {
            return;
        }
        ItemStack stack = this.getTarget();
        Envelope envelope = EnchantmentTooltips.stackHolder(stack);
        List tooltips = EnchantmentTooltips.tooltipLines(stack);
        boolean noTooltips = (envelope == EmptyHolder.EMPTY) && tooltips.isEmpty();
        int event;
        if (flag != 0) {
            event = noTooltips ? 1 : 0;
        } else {
            if (hit.type == HitType.BLOCK && noTooltips) {
                BlockPos2 pos = hit.getBlockPos().step(hit.side);
                this.placeItem(pos, Direction2.of(hit.side));
                for (Direction2 dir : (Iterable<Direction2>) Directions.HORIZONTAL) {
                    this.placeItem(pos.step(dir), dir);
                }
            }
            if (noTooltips) {
                this.scanNearby();
            } else if (!tooltips.isEmpty()) {
                if (this.isActive()) {
                    this.spawnBolt(stack, envelope);
                } else {
                    this.applyEffects(hit, tooltips);
                }
            }
            event = envelope.isPresent() ? 2007 : 2002;
        }
        this.world.playEvent(event, new BlockPos2(this), EnchantmentTooltips.stackColor(stack));
        this.setDead();
    }

    /**
     * Damages nearby supported targets.
     */
    private void scanNearby() {
        int flag = (Flags.disabled() ? 1 : 0);
        BoundingBox sensor = this.getBoundingBox().grow(4.0, 2.0, 4.0);
        List nearby = this.world.getEntities(Entity.class, sensor, BoltCasterEntity.entityPredicate);
        if (flag == 0 && nearby.isEmpty()) {
            return;
        }
        for (Object aNearby : nearby) {
            Entity target = (Entity) aNearby;
            double distance = this.getDistanceSq(target);
            if (flag == 0 && distance < 16.0 && isSupportedTarget(target)) {
                target.attackEntity(DamageSource2.GENERIC, 1.0F);
            }
            if (flag != 0) {
                break;
            }
        }
    }

    /**
     * Spawns a lingering cloud carrying the item's effects.
     */
    private void spawnBolt(ItemStack itemstack, Envelope envelope) {
        AreaEffectCloud cloud = (new AreaEffectCloud(this.world, this.posX, this.posY, this.posZ));
        cloud.setOwner(this.getShooterEntity());
        int flag = (Flags.enabled() ? 1 : 0);
        cloud.setRadius(3.0F);
        cloud.setRadiusPerTick(-0.5F);
        int flagCopy = flag;
        cloud.setWaitTime(10);
        cloud.setRadiusChangePerTick(-cloud.getRadius() / cloud.getDuration());
        cloud.setPotion(envelope);
        for (Object aList : EnchantmentTooltips.stackEntries(itemstack)) {
            ItemStack2 itemstack1 = (ItemStack2) aList;
            cloud.addEffect((new ItemStack2(itemstack1)));
            if (flagCopy == 0) {
                break;
            }
        }
        NbtCompound tag = itemstack.getTag();
        if (flagCopy == 0) {
            return;
        }
        if (tag != null && tag.hasKey(BoltCasterEntity.decryptString2(-8638, 9957), 99)) {
            cloud.setColor(tag.getInt(BoltCasterEntity.decryptString2(-8638, 9957)));
        }
        this.world.spawnEntity(cloud);
    }

    /**
     * Affects nearby mobs with potion effects.
     */
    private void applyEffects(AiContext hit, List effects) {
        BoundingBox sensor = this.getBoundingBox().grow(4.0, 2.0, 4.0);
        int flag = (Flags.disabled() ? 1 : 0);
        List nearby = this.world.getEntitiesWithinAABB(Entity.class, sensor);
        int flagCopy = flag;
        if (flagCopy == 0 && nearby.isEmpty()) {
            return;
        }
        Iterator hits = nearby.iterator();
        boolean hasNext = hits.hasNext();
        while (hasNext) {
            Entity target = (Entity) hits.next();
            if (!target.canBeAffected() && flagCopy == 0) {
                hasNext = hits.hasNext();
                continue;
            }
            double distance = this.getDistanceSq(target);
            if (flagCopy == 0 && !(distance < 16.0D)) {
                hasNext = hits.hasNext();
                continue;
            }
            double intensity;
            if (flagCopy != 0) {
                intensity = distance - 16.0D;
            } else {
                intensity = 1.0D - Math.sqrt(distance) / 4.0D;
            }
            if (target == hit.entity) {
                intensity = 1.0D;
            }
            if (flagCopy != 0) {
                // only the first effect is looked at; it decides whether the next entity is taken
                hasNext = false;
                for (Object effect : effects) {
                    hasNext = ((ItemStack2) effect).getType().isRare();
                    break;
                }
                continue;
            }
            for (Object effect : effects) {
                ItemStack2 itemstack1 = (ItemStack2) effect;
                StatusEffect potion = itemstack1.getType();
                if (potion.isRare()) {
                    potion.applyToEntity(this, this.getShooterEntity(), target, itemstack1.getDepth(), intensity);
                } else {
                    int duration = (int) ((intensity * itemstack1.getLevel()) + 0.5D);
                    if (duration > 20) {
                        target.addEffect(new ItemStack2(potion, duration, itemstack1.getDepth(), itemstack1.isEnabled(), itemstack1.isVisible()));
                    }
                }
            }
            hasNext = hits.hasNext();
        }
    }

    /**
     * Whether the carried item is the target item.
     */
    private boolean isActive() {
        return this.getTarget().getItem() == Items.LINGERING_POTION;
    }

    /**
     * Plays the effect next to the given position when the block there matches.
     */
    private void placeItem(BlockPos2 pos, Direction2 direction) {
        int flag = (Flags.enabled() ? 1 : 0);
        if (flag != 0 && this.world.getBlockState(pos).getBlock() != Blocks.FIRE) {
            return;
        }
        this.world.extinguishFire(null, pos.step(direction), direction.getOpposite());
    }

    /**
     * Registers the data fixers of this entity.
     */
    public static void registerEntity(Registry2 registry) {
        AbstractProjectile.addInformation(registry, (BoltCasterEntity.decryptString2(-8639, -10261)));
        registry.register(DataFixTypes.ENTITY, new PathResolver(BoltCasterEntity.class, new String[]{BoltCasterEntity.decryptString2(-8637, 13732)}));
    }

    @Override
    public void readEntityFromNBT(NbtCompound nbttagcompound) {
        ItemStack itemstack;
        BoltCasterEntity bolt = null;
        int state;
        int flag = (Flags.disabled() ? 1 : 0);
        super.readEntityFromNBT(nbttagcompound);
        int flagCopy = flag;
        itemstack = new ItemStack(nbttagcompound.getCompound(BoltCasterEntity.decryptString2(-8637, 13732)));
        if (flagCopy != 0) {
            state = 1;
        } else if (!itemstack.isEmpty()) {
            state = 2;
        } else {
            bolt = this;
            state = 0;
        }
        while (true) {
            switch (state) {
                case 0:
                    bolt.setDead();
                    state = 1;
                    continue;
                case 1:
                    if (flagCopy == 0) {
                        return;
                    }
                    state = 2;
                    continue;
                default:
                    bolt = this;
                    if (flagCopy != 0) {
                        state = 0;
                        continue;
                    }
                    bolt.setTarget(itemstack);
                    return;
            }
        }
    }

    @Override
    public void writeEntityToNBT(NbtCompound nbttagcompound) {
        super.writeEntityToNBT(nbttagcompound);
        ItemStack itemstack = this.getTarget();
        if (!(itemstack.isEmpty())) {
            nbttagcompound.put(BoltCasterEntity.decryptString2(-8637, 13732), itemstack.save(new NbtCompound()));
        }
    }

    /**
     * Whether a target is one of a few supported entities.
     */
    static boolean isSupportedTarget(Entity entity) {
        int flag = (Flags.enabled() ? 1 : 0);
        boolean result = entity instanceof TeleportingMob;
        if (flag == 0) {
            return result;
        }
        if (result) {
            return true;
        }
        return entity instanceof AngryMob;
    }

    private static String decryptString2(int key, int seed) {
        int index = (key ^ 0xffffde43) & 0xFFFF;
        if (decryptedStrings[index] == null) {
            char[] chars = encryptedStrings2[index].toCharArray();
            int subKey;
            switch (chars[0] & 0xFF) {
                case 0:
                    subKey = 0;
                    break;
                case 1:
                    subKey = 0xA1;
                    break;
                case 2:
                    subKey = 0x69;
                    break;
                case 3:
                    subKey = 0x27;
                    break;
                case 4:
                    subKey = 0x20;
                    break;
                case 5:
                    subKey = 0xF6;
                    break;
                case 6:
                    subKey = 0xC8;
                    break;
                case 7:
                    subKey = 0xC9;
                    break;
                case 8:
                    subKey = 0xDE;
                    break;
                case 9:
                    subKey = 0x59;
                    break;
                case 10:
                    subKey = 0x52;
                    break;
                case 11:
                    subKey = 0x62;
                    break;
                case 12:
                    subKey = 0x10;
                    break;
                case 13:
                    subKey = 0x3F;
                    break;
                case 14:
                    subKey = 0x64;
                    break;
                case 15:
                    subKey = 0x67;
                    break;
                case 16:
                    subKey = 0xAF;
                    break;
                case 17:
                    subKey = 0xE7;
                    break;
                case 18:
                    subKey = 0x5A;
                    break;
                case 19:
                    subKey = 0xBF;
                    break;
                case 20:
                    subKey = 0x24;
                    break;
                case 21:
                    subKey = 0x30;
                    break;
                case 22:
                    subKey = 0xB9;
                    break;
                case 23:
                    subKey = 0x34;
                    break;
                case 24:
                    subKey = 0xB5;
                    break;
                case 25:
                    subKey = 0x94;
                    break;
                case 26:
                    subKey = 0xA2;
                    break;
                case 27:
                    subKey = 0x01;
                    break;
                case 28:
                    subKey = 0x3C;
                    break;
                case 29:
                    subKey = 0xA0;
                    break;
                case 30:
                    subKey = 0xBA;
                    break;
                case 31:
                    subKey = 0x98;
                    break;
                case 32:
                    subKey = 0x95;
                    break;
                case 33:
                    subKey = 0x81;
                    break;
                case 34:
                    subKey = 0x0F;
                    break;
                case 35:
                    subKey = 0xAA;
                    break;
                case 36:
                    subKey = 0xFE;
                    break;
                case 37:
                    subKey = 0x03;
                    break;
                case 38:
                    subKey = 0x5B;
                    break;
                case 39:
                    subKey = 0x0E;
                    break;
                case 40:
                    subKey = 0xA9;
                    break;
                case 41:
                    subKey = 0x84;
                    break;
                case 42:
                    subKey = 0xD3;
                    break;
                case 43:
                    subKey = 0xE3;
                    break;
                case 44:
                    subKey = 0x1E;
                    break;
                case 45:
                    subKey = 0x3A;
                    break;
                case 46:
                    subKey = 0x28;
                    break;
                case 47:
                    subKey = 0x60;
                    break;
                case 48:
                    subKey = 0xFB;
                    break;
                case 49:
                    subKey = 0xF5;
                    break;
                case 50:
                    subKey = 0xA8;
                    break;
                case 51:
                    subKey = 0xF3;
                    break;
                case 52:
                    subKey = 0x04;
                    break;
                case 53:
                    subKey = 0xF8;
                    break;
                case 54:
                    subKey = 0x61;
                    break;
                case 55:
                    subKey = 0x71;
                    break;
                case 56:
                    subKey = 0x31;
                    break;
                case 57:
                    subKey = 0xAC;
                    break;
                case 58:
                    subKey = 0x56;
                    break;
                case 59:
                    subKey = 0x63;
                    break;
                case 60:
                    subKey = 0xE5;
                    break;
                case 61:
                    subKey = 0x46;
                    break;
                case 62:
                    subKey = 0x1C;
                    break;
                case 63:
                    subKey = 0xDB;
                    break;
                case 64:
                    subKey = 0x4D;
                    break;
                case 65:
                    subKey = 0xD6;
                    break;
                case 66:
                    subKey = 0x65;
                    break;
                case 67:
                    subKey = 0x9C;
                    break;
                case 68:
                    subKey = 0x32;
                    break;
                case 69:
                    subKey = 0xB7;
                    break;
                case 70:
                    subKey = 0xC5;
                    break;
                case 71:
                    subKey = 0x4E;
                    break;
                case 72:
                    subKey = 0xB3;
                    break;
                case 73:
                    subKey = 0xE8;
                    break;
                case 74:
                    subKey = 0x0D;
                    break;
                case 75:
                    subKey = 0x97;
                    break;
                case 76:
                    subKey = 0x8E;
                    break;
                case 77:
                    subKey = 0x45;
                    break;
                case 78:
                    subKey = 0xCB;
                    break;
                case 79:
                    subKey = 0x6E;
                    break;
                case 80:
                    subKey = 0x58;
                    break;
                case 81:
                    subKey = 0x2F;
                    break;
                case 82:
                    subKey = 0x6B;
                    break;
                case 83:
                    subKey = 0x0A;
                    break;
                case 84:
                    subKey = 0x3E;
                    break;
                case 85:
                    subKey = 0x75;
                    break;
                case 86:
                    subKey = 0xCD;
                    break;
                case 87:
                    subKey = 0x70;
                    break;
                case 88:
                    subKey = 0xEE;
                    break;
                case 89:
                    subKey = 0x4C;
                    break;
                case 90:
                    subKey = 0xEA;
                    break;
                case 91:
                    subKey = 0x39;
                    break;
                case 92:
                    subKey = 0x9F;
                    break;
                case 93:
                    subKey = 0x43;
                    break;
                case 94:
                    subKey = 0x4F;
                    break;
                case 95:
                    subKey = 0x73;
                    break;
                case 96:
                    subKey = 0x83;
                    break;
                case 97:
                    subKey = 0x12;
                    break;
                case 98:
                    subKey = 0x53;
                    break;
                case 99:
                    subKey = 0x6F;
                    break;
                case 100:
                    subKey = 0xB2;
                    break;
                case 101:
                    subKey = 0xC0;
                    break;
                case 102:
                    subKey = 0xE0;
                    break;
                case 103:
                    subKey = 0xAD;
                    break;
                case 104:
                    subKey = 0x86;
                    break;
                case 105:
                    subKey = 0x47;
                    break;
                case 106:
                    subKey = 0xDD;
                    break;
                case 107:
                    subKey = 0x76;
                    break;
                case 108:
                    subKey = 0xFA;
                    break;
                case 109:
                    subKey = 0xCF;
                    break;
                case 110:
                    subKey = 0xC7;
                    break;
                case 111:
                    subKey = 0x87;
                    break;
                case 112:
                    subKey = 0x2A;
                    break;
                case 113:
                    subKey = 0x07;
                    break;
                case 114:
                    subKey = 0xB0;
                    break;
                case 115:
                    subKey = 0xD9;
                    break;
                case 116:
                    subKey = 0x93;
                    break;
                case 117:
                    subKey = 0x82;
                    break;
                case 118:
                    subKey = 0x7E;
                    break;
                case 119:
                    subKey = 0xE4;
                    break;
                case 120:
                    subKey = 0x50;
                    break;
                case 121:
                    subKey = 0xB1;
                    break;
                case 122:
                    subKey = 0xA3;
                    break;
                case 123:
                    subKey = 0x80;
                    break;
                case 124:
                    subKey = 0xE2;
                    break;
                case 125:
                    subKey = 0x7C;
                    break;
                case 126:
                    subKey = 0x79;
                    break;
                case 127:
                    subKey = 0xFF;
                    break;
                case 128:
                    subKey = 0xA6;
                    break;
                case 129:
                    subKey = 0x2D;
                    break;
                case 130:
                    subKey = 0xA7;
                    break;
                case 131:
                    subKey = 0x74;
                    break;
                case 132:
                    subKey = 0xD2;
                    break;
                case 133:
                    subKey = 0x16;
                    break;
                case 134:
                    subKey = 0xD8;
                    break;
                case 135:
                    subKey = 0x1B;
                    break;
                case 136:
                    subKey = 0xAE;
                    break;
                case 137:
                    subKey = 0x8F;
                    break;
                case 138:
                    subKey = 0x89;
                    break;
                case 139:
                    subKey = 0x08;
                    break;
                case 140:
                    subKey = 0x2C;
                    break;
                case 141:
                    subKey = 0x8B;
                    break;
                case 142:
                    subKey = 0xB8;
                    break;
                case 143:
                    subKey = 0xF2;
                    break;
                case 144:
                    subKey = 0x6C;
                    break;
                case 145:
                    subKey = 0xD0;
                    break;
                case 146:
                    subKey = 0x91;
                    break;
                case 147:
                    subKey = 0x9A;
                    break;
                case 148:
                    subKey = 0x7A;
                    break;
                case 149:
                    subKey = 0x4B;
                    break;
                case 150:
                    subKey = 0x18;
                    break;
                case 151:
                    subKey = 0x11;
                    break;
                case 152:
                    subKey = 0x44;
                    break;
                case 153:
                    subKey = 0x90;
                    break;
                case 154:
                    subKey = 0x1F;
                    break;
                case 155:
                    subKey = 0x68;
                    break;
                case 156:
                    subKey = 0x9B;
                    break;
                case 157:
                    subKey = 0xA5;
                    break;
                case 158:
                    subKey = 0xF7;
                    break;
                case 159:
                    subKey = 0xDF;
                    break;
                case 160:
                    subKey = 0x22;
                    break;
                case 161:
                    subKey = 0xEF;
                    break;
                case 162:
                    subKey = 0xC4;
                    break;
                case 163:
                    subKey = 0x14;
                    break;
                case 164:
                    subKey = 0x05;
                    break;
                case 165:
                    subKey = 0x09;
                    break;
                case 166:
                    subKey = 0x92;
                    break;
                case 167:
                    subKey = 0x4A;
                    break;
                case 168:
                    subKey = 0xCE;
                    break;
                case 169:
                    subKey = 0x85;
                    break;
                case 170:
                    subKey = 0xA4;
                    break;
                case 171:
                    subKey = 0x26;
                    break;
                case 172:
                    subKey = 0x8D;
                    break;
                case 173:
                    subKey = 0x23;
                    break;
                case 174:
                    subKey = 0x54;
                    break;
                case 175:
                    subKey = 0xEC;
                    break;
                case 176:
                    subKey = 0x66;
                    break;
                case 177:
                    subKey = 0x48;
                    break;
                case 178:
                    subKey = 0x57;
                    break;
                case 179:
                    subKey = 0xD1;
                    break;
                case 180:
                    subKey = 0x72;
                    break;
                case 181:
                    subKey = 0x02;
                    break;
                case 182:
                    subKey = 0xB6;
                    break;
                case 183:
                    subKey = 0xF1;
                    break;
                case 184:
                    subKey = 0xFD;
                    break;
                case 185:
                    subKey = 0x06;
                    break;
                case 186:
                    subKey = 0x5D;
                    break;
                case 187:
                    subKey = 0x99;
                    break;
                case 188:
                    subKey = 0xAB;
                    break;
                case 189:
                    subKey = 0xC6;
                    break;
                case 190:
                    subKey = 0xEB;
                    break;
                case 191:
                    subKey = 0xE9;
                    break;
                case 192:
                    subKey = 0xD5;
                    break;
                case 193:
                    subKey = 0x9D;
                    break;
                case 194:
                    subKey = 0xB4;
                    break;
                case 195:
                    subKey = 0x36;
                    break;
                case 196:
                    subKey = 0xF0;
                    break;
                case 197:
                    subKey = 0xBB;
                    break;
                case 198:
                    subKey = 0x42;
                    break;
                case 199:
                    subKey = 0x8A;
                    break;
                case 200:
                    subKey = 0x40;
                    break;
                case 201:
                    subKey = 0x19;
                    break;
                case 202:
                    subKey = 0xCA;
                    break;
                case 203:
                    subKey = 0xDA;
                    break;
                case 204:
                    subKey = 0x78;
                    break;
                case 205:
                    subKey = 0x33;
                    break;
                case 206:
                    subKey = 0x3B;
                    break;
                case 207:
                    subKey = 0x55;
                    break;
                case 208:
                    subKey = 0x2E;
                    break;
                case 209:
                    subKey = 0x6A;
                    break;
                case 210:
                    subKey = 0x13;
                    break;
                case 211:
                    subKey = 0x7B;
                    break;
                case 212:
                    subKey = 0x25;
                    break;
                case 213:
                    subKey = 0xC2;
                    break;
                case 214:
                    subKey = 0x37;
                    break;
                case 215:
                    subKey = 0xE6;
                    break;
                case 216:
                    subKey = 0x15;
                    break;
                case 217:
                    subKey = 0x38;
                    break;
                case 218:
                    subKey = 0x1D;
                    break;
                case 219:
                    subKey = 0x5E;
                    break;
                case 220:
                    subKey = 0x0B;
                    break;
                case 221:
                    subKey = 0xBC;
                    break;
                case 222:
                    subKey = 0x3D;
                    break;
                case 223:
                    subKey = 0x2B;
                    break;
                case 224:
                    subKey = 0x21;
                    break;
                case 225:
                    subKey = 0x9E;
                    break;
                case 226:
                    subKey = 0x41;
                    break;
                case 227:
                    subKey = 0xD4;
                    break;
                case 228:
                    subKey = 0x29;
                    break;
                case 229:
                    subKey = 0xBD;
                    break;
                case 230:
                    subKey = 0xF4;
                    break;
                case 231:
                    subKey = 0x49;
                    break;
                case 232:
                    subKey = 0x77;
                    break;
                case 233:
                    subKey = 0x17;
                    break;
                case 234:
                    subKey = 0xCC;
                    break;
                case 235:
                    subKey = 0xF9;
                    break;
                case 236:
                    subKey = 0xED;
                    break;
                case 237:
                    subKey = 0x8C;
                    break;
                case 238:
                    subKey = 0x7D;
                    break;
                case 239:
                    subKey = 0xC3;
                    break;
                case 240:
                    subKey = 0xBE;
                    break;
                case 241:
                    subKey = 0xFC;
                    break;
                case 242:
                    subKey = 0x6D;
                    break;
                case 243:
                    subKey = 0x0C;
                    break;
                case 244:
                    subKey = 0xC1;
                    break;
                case 245:
                    subKey = 0x5C;
                    break;
                case 246:
                    subKey = 0xDC;
                    break;
                case 247:
                    subKey = 0x1A;
                    break;
                case 248:
                    subKey = 0x88;
                    break;
                case 249:
                    subKey = 0x7F;
                    break;
                case 250:
                    subKey = 0x51;
                    break;
                case 251:
                    subKey = 0x5F;
                    break;
                case 252:
                    subKey = 0x35;
                    break;
                case 253:
                    subKey = 0xD7;
                    break;
                case 254:
                    subKey = 0x96;
                    break;
                default:
                    subKey = 0xE1;
                    break;
            }
            int keyA = subKey;
            int seedA = (seed & 0xFF) - keyA;
            if (seedA < 0) {
                seedA += 256;
            }
            int seedB = ((seed & 0xFFFF) >>> 8) - keyA;
            if (seedB < 0) {
                seedB += 256;
            }
            for (int n = 0; n < chars.length; n++) {
                if (n % 2 == 0) {
                    chars[n] ^= seedA;
                    seedA = ((seedA >>> 3) | (seedA << 5)) ^ (chars[n]);
                    seedA &= 0xFF;
                } else {
                    chars[n] ^= seedB;
                    seedB = ((seedB >>> 3) | (seedB << 5)) ^ (chars[n]);
                    seedB &= 0xFF;
                }
            }
            decryptedStrings[index] = new String(chars).intern();
        }
        return decryptedStrings[index];
    }
}
