/*
 * Simulates a block that has left the world and falls as an entity, then settles back into a
 * block, becomes a dropped item, or expires. The constructor places it and stores its spawn cell
 * in synced entity data; each onUpdate tick removes the source block on the first tick, applies
 * gravity, moves, and on the server decides whether to place, drop or discard. fall deals landing
 * damage to overlapped entities and can wear an anvil state down until placement is cancelled
 * through railFlag. The NBT methods persist the state and tuning fields, and extraData is merged
 * into the tile entity of a placed block; every NBT key comes from decode, which fills a cache
 * lazily from a static table.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class EntityBlockMinecart extends Entity2 {

    /**
     * When false, neither the timeout path nor a failed placement drops an item; the entity simply
     * dies. It is saved and only overwritten on load when the tag holds the key, so it defaults to
     * true.
     */
    public boolean canDrop = true;
    /**
     * The block this entity carries and later places; it stays null after the world-only
     * constructor until readEntityFromNBT sets it.
     */
    private BlockState blockState;
    /**
     * Set by fall once an anvil's damage would pass 2; when true, landing places nothing and only
     * notifies a PortalBlock of removal.
     */
    private boolean railFlag;
    /**
     * Counts ticks lived: onUpdate tests it before incrementing, so the value 0 marks the first
     * tick, and 100 and 600 are the timeout thresholds.
     */
    public int displayOffset;
    /**
     * Enables fall damage in fall; readEntityFromNBT turns it on for anvils when the tag does not
     * say otherwise.
     */
    private boolean boosted;
    /**
     * Upper bound on the damage one landing deals to each entity in fall.
     */
    private int maxSpeed = 40;
    /**
     * Damage dealt per block fallen beyond the first, before flooring and the maxSpeed cap.
     */
    private float speedMultiplier = 2.0f;
    /**
     * Tag keys copied onto the tile entity of the placed block after landing; null means no merge
     * and nothing saved.
     */
    public NbtCompound extraData;
    /**
     * Synced data key holding a BlockPos2; it is created at the end of the static initializer and
     * registered with a default in entityInit.
     */
    protected static final IndexedTarget riderKey;

    public EntityBlockMinecart(final World world) {
        super(world);
    }

    /**
     * Builds a falling entity for blockstate at the given spot with no starting motion. With
     * height 0.98 the y offset is (1 - 0.98) / 2 = 0.01, which centres the box vertically in the
     * cell, while the previous position keeps the unshifted y.
     */
    public EntityBlockMinecart(final World world, final double x, final double y, final double z, final BlockState blockstate) {
        super(world);
        this.blockState = blockstate;
        // Blocks other entities from being spawned inside this one.
        this.preventEntitySpawning = true;
        this.setSize(0.98f, 0.98f);
        this.setPosition(x, y + (1.0f - this.height) / 2.0f, z);
        this.motionX = 0.0;
        this.motionY = 0.0;
        this.motionZ = 0.0;
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        // Records the cell the entity starts in as synced data, readable through getRider.
        this.setRider(new BlockPos2(this));
    }

    @Override
    public boolean canBeCollided() {
        return false;
    }

    /**
     * Writes through the data manager, so the key must already be registered by entityInit.
     */
    public void setRider(final BlockPos2 pos) {
        this.dataManager.set(EntityBlockMinecart.riderKey, pos);
    }

    /**
     * The cast holds because the key was created for the BLOCK_POS serializer.
     */
    public BlockPos2 getRider() {
        return (BlockPos2) this.dataManager.get(EntityBlockMinecart.riderKey);
    }

    /**
     * Returning false keeps walking-based effects from firing while the entity moves.
     */
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    protected void entityInit() {
        // Registers the synced position with BlockPos2.ZERO2 as its default until setRider
        // overwrites it.
        this.dataManager.register(EntityBlockMinecart.riderKey, BlockPos2.ZERO2);
    }

    @Override
    public boolean canBeCollidedWith() {
        // Others can collide with it only while alive.
        return !this.isDead;
    }

    /**
     * Runs one tick: removal of the source block, gravity and movement on both sides, then
     * server-only landing, placement and timeout logic, and finally drag on all three axes.
     */
    @Override
    public void onUpdate() {
        final Block block = this.blockState.getBlock();
        // A carried block whose material is OPAQUE_SIMPLE is never simulated; the entity removes
        // itself at once.
        if (this.blockState.getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
            this.setDead();
            return;
        }
        // Previous position is saved before moving so the water ray trace below can span this
        // tick's travel.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // Only on the very first tick: the source block is cleared if it still matches, otherwise
        // the server kills the entity so no block is duplicated; a client leaves it alive and
        // waits for the server.
        if (this.displayOffset++ == 0) {
            final BlockPos2 blockpos = new BlockPos2(this);
            if (this.world.getBlockState(blockpos).getBlock() == block) {
                this.world.setBlockToAir(blockpos);
            } else if (!this.world.isRemote) {
                this.setDead();
                return;
            }
        }
        if (!this.hasNoGravity()) {
            // Gravity of about 0.04 per tick; combined with the 0.98 drag at the end, the first
            // tick leaves motionY at -0.04 * 0.98 = -0.0392.
            this.motionY -= 0.03999999910593033;
        }
        this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);
        if (!this.world.isRemote) {
            BlockPos2 blockpos2 = new BlockPos2(this);
            // Only concrete powder takes part in the water checks below.
            final boolean hasBlockPowerEnabled = this.blockState.getBlock() == Blocks.CONCRETE_POWDER;
            // True when concrete powder is already inside a water block at its current cell.
            boolean hasRecalcBlockColor = hasBlockPowerEnabled && this.world.getBlockState(blockpos2).getMaterial() == BlockBehavior.WATER;
            // Squared speed in blocks per tick; comparing with 1.0 avoids a square root and means
            // moving faster than one block per tick.
            final double speedSq = this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ;
            // At that speed the entity may pass through water within one tick, so a ray trace from
            // the previous to the current position looks for a water block on the way.
            if (hasBlockPowerEnabled && speedSq > 1.0) {
                final AiContext movingobjectposition = this.world.rayTraceBlocks(new Vec3(this.prevPosX, this.prevPosY, this.prevPosZ), new Vec3(this.posX, this.posY, this.posZ), true, false, false);
                if (movingobjectposition != null && this.world.getBlockState(movingobjectposition.getBlockPos()).getMaterial() == BlockBehavior.WATER) {
                    // The hit water block becomes the landing cell, so powder settles where it met
                    // the water rather than where movement ended.
                    blockpos2 = new BlockPos2(movingobjectposition.getBlockPos());
                    hasRecalcBlockColor = true;
                }
            }
            // Still airborne and not in water, so only the timeout applies.
            if (!this.onGround && !hasRecalcBlockColor) {
                // fell too long or left the valid height range
                if (this.displayOffset > 100 && !this.world.isRemote && (blockpos2.getY() < 1 || blockpos2.getY() > 256) || this.displayOffset > 600) {
                    // The drop also depends on a boolean game rule looked up with a decoded key.
                    if (this.canDrop && this.world.getGameRules().getBoolean(decode(-26464, -5115))) {
                        // The item keeps the block's dropped damage value so its variant survives
                        // the drop.
                        this.dropItemStack(new ItemStack(block, 1, block.damageDropped(this.blockState)), 0.0f);
                    }
                    this.setDead();
                }
            } else {
                // Reached on ground, or in water for concrete powder.
                final BlockState blockstate2 = this.world.getBlockState(blockpos2);
                if (!hasRecalcBlockColor) {
                    // Looks at the block just under the entity, 0.01 below its feet, to test for a
                    // portal frame.
                    final BlockState below = this.world.getBlockState(new BlockPos2(this.posX, this.posY - 0.009999999776482582, this.posZ));
                    if (PortalBlock.isPortalFrame(below)) {
                        // Resting on a portal frame counts as airborne, and returning here skips
                        // placement and also this tick's 0.98 drag.
                        this.onGround = false;
                        return;
                    }
                }
                // Landing friction keeps 70 percent of horizontal speed, and the vertical speed is
                // reversed and halved, so -0.4 becomes 0.2.
                this.motionX *= 0.699999988079071;
                this.motionZ *= 0.699999988079071;
                this.motionY *= -0.5;
                // Over a moving piston the entity neither dies nor places, so it survives and
                // tries again on a later tick.
                if (blockstate2.getBlock() != Blocks.MOVING_PISTON) {
                    this.setDead();
                    if (!this.railFlag) {
                        // Placement needs three things in order: the block may be placed there,
                        // the cell below is not a portal frame unless this is the water case, and
                        // setBlockState succeeds. Any failure falls to the drop branch.
                        if (this.world.mayPlace(block, blockpos2, true, Direction.UP, (Entity2) null)
                                && (hasRecalcBlockColor || !PortalBlock.isPortalFrame(this.world.getBlockState(blockpos2.down())))
                                && this.world.setBlockState(blockpos2, this.blockState, 3)) {
                            // A PortalBlock is told it was added, with the previous state of the
                            // cell passed along.
                            if (block instanceof PortalBlock) {
                                ((PortalBlock) block).onBlockAdded(this.world, blockpos2, this.blockState, blockstate2);
                            }
                            // Merge works on the tile entity's full tag: write it out, overlay
                            // copies of extraData's entries, then read it back and mark it dirty
                            // so the change is saved.
                            if (this.extraData != null && block.hasTileEntity()) {
                                final TileEntity tileentity = this.world.getTileEntity(blockpos2);
                                if (tileentity != null) {
                                    final NbtCompound nbttagcompound = tileentity.writeToNBT(new NbtCompound());
                                    final Iterator iterator = this.extraData.getKeySet().iterator();
                                    while (iterator.hasNext()) {
                                        final String s = (String) iterator.next();
                                        final NbtBase nbtbase = this.extraData.getTag(s);
                                        if (!"".equals(s) && !"".equals(s) && !"".equals(s)) {
                                            // Copying each tag keeps later edits to the tile
                                            // entity from reaching extraData.
                                            nbttagcompound.setTag(s, nbtbase.copy());
                                        }
                                    }
                                    tileentity.readFromNBT(nbttagcompound);
                                    tileentity.markDirty();
                                }
                            }
                        } else if (this.canDrop && this.world.getGameRules().getBoolean(decode(-26464, -5115))) {
                            this.dropItemStack(new ItemStack(block, 1, block.damageDropped(this.blockState)), 0.0f);
                        }
                    } else if (block instanceof PortalBlock) {
                        ((PortalBlock) block).onBlockRemoved(this.world, blockpos2);
                    }
                }
            }
        }
        // Drag of 2 percent per tick on every axis, applied on both client and server.
        this.motionX *= 0.9800000190734863;
        this.motionY *= 0.9800000190734863;
        this.motionZ *= 0.9800000190734863;
    }

    @Override
    public void fall(float distance, final float damageMultiplier) {
        final Block block = this.blockState.getBlock();
        if (this.boosted) {
            // Damage counts blocks fallen beyond the first; distance 3.5 gives ceil(2.5) = 3, and
            // a fall of one block or less gives 0 and does nothing.
            final int i = MathUtil2.ceil(distance - 1.0f);
            if (i > 0) {
                // The entities are copied into a new list before being hurt, so changes to the
                // world during the loop do not touch the list being walked.
                final List list = Lists.newArrayList(this.world.getEntitiesWithinAABBExcludingEntity(this, this.getEntityBoundingBox()));
                final boolean flag = block instanceof AnvilBlock;
                // Anvils use the anvil damage source, all other blocks the falling-block source.
                final DamageSource2 damagesource = flag ? DamageSource2.ANVIL : DamageSource2.FALLING_BLOCK;
                for (final Object aList : list) {
                    final Entity2 entity = (Entity2) aList;
                    // Damage is floor(i * speedMultiplier) capped at maxSpeed; with i 3 and the
                    // defaults that is min(floor(6.0), 40) = 6.
                    entity.attackEntityFrom(damagesource, Math.min(MathUtil2.floor(i * this.speedMultiplier), this.maxSpeed));
                }
                // The chance to wear an anvil grows with height: 0.05 + i * 0.05, so i 3 gives
                // 0.2.
                if (flag && (double) this.random.nextFloat() < 0.05000000074505806 + i * 0.05) {
                    int damage = this.blockState.getValue(AnvilBlock.DAMAGE);
                    ++damage;
                    // Once damage would pass 2 the anvil is not changed any further; railFlag
                    // stops it from being placed on landing.
                    if (damage > 2) {
                        this.railFlag = true;
                    } else {
                        // Otherwise the carried state moves one damage step, which later placement
                        // or a drop will use.
                        this.blockState = this.blockState.withProperty(AnvilBlock.DAMAGE, Integer.valueOf(damage));
                    }
                }
            }
        }
    }

    public static void noOp(final Registry2 handler) {
    }

    @Override
    protected void writeEntityToNBT(final NbtCompound tagCompound) {
        // A null state is written as air, so the name lookup has a block to work with.
        final Block block = (this.blockState != null) ? this.blockState.getBlock() : Blocks.AIR;
        final NamespacedId resourcelocation = Block.REGISTRY.getKey(block);
        final String s = decode(-26461, 10292);
        String string;
        if (resourcelocation == null) {
            string = "";
        } else {
            string = resourcelocation.toString();
        }
        tagCompound.setString(s, string);
        // The meta is stored as a byte; readEntityFromNBT masks it with 0xFF, so values up to 255
        // come back unsigned.
        tagCompound.setByte(decode(-26462, 13325), (byte) block.getMeta(this.blockState));
        tagCompound.setInteger(decode(-26463, 30107), this.displayOffset);
        tagCompound.setBoolean(decode(-26454, 13937), this.canDrop);
        tagCompound.setBoolean(decode(-26451, -30580), this.boosted);
        tagCompound.putFloat(decode(-26453, 12287), this.speedMultiplier);
        tagCompound.setInteger(decode(-26459, -29479), this.maxSpeed);
        // extraData is left out when null, so a reload keeps it null.
        if (this.extraData != null) {
            tagCompound.setTag(decode(-26460, -9044), this.extraData);
        }
    }

    @Override
    protected void readEntityFromNBT(final NbtCompound tagCompound) {
        // Masking with 0xFF turns the signed byte back into 0 to 255, so a stored -1 reads as 255.
        final int i = tagCompound.getByte(decode(-26462, 13325)) & 0xFF;
        // Block lookup prefers the registry name, then a numeric id under another key, then an id
        // byte under a third key, each given the same meta.
        if (tagCompound.hasKey(decode(-26461, 10292), 8)) {
            this.blockState = Block.byName(tagCompound.getString(decode(-26461, 10292))).getStateFromMeta(i);
        } else if (tagCompound.hasKey(decode(-26455, -24660), 99)) {
            this.blockState = Block.byId(tagCompound.getInteger(decode(-26455, -24660))).getStateFromMeta(i);
        } else {
            this.blockState = Block.byId(tagCompound.getByte(decode(-26456, -21091)) & 0xFF).getStateFromMeta(i);
        }
        this.displayOffset = tagCompound.getInteger(decode(-26463, 30107));
        final Block block = this.blockState.getBlock();
        // The presence of the boosted key decides whether all three damage settings are read;
        // otherwise they keep their field defaults.
        if (tagCompound.hasKey(decode(-26451, -30580), 99)) {
            this.boosted = tagCompound.getBoolean(decode(-26451, -30580));
            this.speedMultiplier = tagCompound.getFloat(decode(-26453, 12287));
            this.maxSpeed = tagCompound.getInteger(decode(-26459, -29479));
        } else if (block instanceof AnvilBlock) {
            this.boosted = true;
        }
        if (tagCompound.hasKey(decode(-26454, 13937), 99)) {
            this.canDrop = tagCompound.getBoolean(decode(-26454, 13937));
        }
        if (tagCompound.hasKey(decode(-26460, -9044), 10)) {
            this.extraData = tagCompound.getCompoundTag(decode(-26460, -9044));
        }
        // A missing block, or one whose default material is OPAQUE_SIMPLE, is replaced by sand,
        // since onUpdate would kill such an entity on its first tick.
        if (block == null || block.getDefaultState().getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
            this.blockState = Blocks.SAND.getDefaultState();
        }
    }

    public World getWorld() {
        return this.world;
    }

    public void setBoosted(final boolean boosted) {
        this.boosted = boosted;
    }

    public boolean canBeRidden() {
        return false;
    }

    @Override
    public void addEntityCrashInfo(final ReportCategory category) {
        super.addEntityCrashInfo(category);
        if (this.blockState != null) {
            final Block block = this.blockState.getBlock();
            category.addDetail(decode(-26458, -4098), Integer.valueOf(Block.getId(block)));
            category.addDetail(decode(-26457, 9553), Integer.valueOf(block.getMeta(this.blockState)));
        }
    }

    @Nullable
    public BlockState getBlockState() {
        return this.blockState;
    }

    public boolean isAirborneOnRail() {
        return true;
    }


    /**
     * Table the static initializer builds; decode reads entry i from it only the first time that
     * entry is asked for.
     */
    private static final String[] encodedStrings;
    /**
     * Cache of decode results with the same 13 slots; a null slot means the entry has not been
     * asked for yet.
     */
    private static final String[] decodedStrings;

    // builds the encrypted string table and the data key
    static {
        // Sized to 13 to match the cache allocated after the loop.
        String[] strArray = new String[13];
        int strArrayIndex = 0;
        String toEncrypt = "";
        int substrLen = "".length();
        int substrEnd = 4;
        int substrIndex = -1;
        decoding:
        while (true) {
            int caesarKey = 63;
            substrIndex++;
            String workingSubstring = toEncrypt.substring(substrIndex, substrIndex + substrEnd);
            int cipherKey = -1;
            while (true) {
                char[] charToCrypt = workingSubstring.toCharArray();
                int i = 0;
                // the first char is always processed
                do {
                    int roundKey;
                    switch (i % 7) {
                        case 0:
                            roundKey = 114;
                            break;
                        case 1:
                            roundKey = 93;
                            break;
                        case 2:
                            roundKey = 74;
                            break;
                        case 3:
                            roundKey = 50;
                            break;
                        case 4:
                            roundKey = 102;
                            break;
                        case 5:
                            roundKey = 12;
                            break;
                        default:
                            roundKey = 72;
                            break;
                    }
                    charToCrypt[i] = (char) (charToCrypt[i] ^ (caesarKey ^ roundKey));
                    i++;
                } while (i < charToCrypt.length);

                String cryptedStr = new String(charToCrypt).intern();
                switch (cipherKey) {
                    default:
                        strArray[strArrayIndex++] = cryptedStr;
                        substrIndex += substrEnd;
                        if (substrIndex < substrLen) {
                            substrEnd = toEncrypt.charAt(substrIndex);
                            continue decoding;
                        }
                        toEncrypt = "";
                        substrLen = "".length();
                        substrEnd = 8;
                        substrIndex = -1;
                        break;
                    case 0:
                        strArray[strArrayIndex++] = cryptedStr;
                        substrIndex += substrEnd;
                        if (substrIndex < substrLen) {
                            substrEnd = toEncrypt.charAt(substrIndex);
                            break;
                        }
                        break decoding;
                }
                caesarKey = 1;
                substrIndex++;
                workingSubstring = toEncrypt.substring(substrIndex, substrIndex + substrEnd);
                cipherKey = 0;
            }
        }
        // The finished table is published only after the loop finishes.
        encodedStrings = strArray;
        decodedStrings = new String[13];
        // The key is created last in the initializer, so riderKey is ready before any instance can
        // register or use it.
        riderKey = EntityDataManager.createKey(EntityBlockMinecart.class, ItemRegistry.BLOCK_POS);
    }

    /**
     * Maps an encoded id and a key to a string, caching each result so later calls return the same
     * interned instance without repeating the work.
     */
    private static String decode(int i, int xorKey) {
        // XOR with a constant then masking to 16 bits turns the id into the array index, which
        // must land within the 13 slots.
        i = (i ^ 0xFFFF98A1) & 0xFFFF;
        String result = decodedStrings[i];
        if (result == null) {
            String encryptedStr = encodedStrings[i];
            char[] charArr = encryptedStr.toCharArray();

            int cipherKey;
            // The low byte of the first stored char picks one value from a fixed substitution
            // table; 0 to 254 have their own case and 255 reaches the default.
            switch (charArr[0] & 0xFF) {
                case 0:
                    cipherKey = 7;
                    break;
                case 1:
                    cipherKey = 81;
                    break;
                case 2:
                    cipherKey = 181;
                    break;
                case 3:
                    cipherKey = 75;
                    break;
                case 4:
                    cipherKey = 220;
                    break;
                case 5:
                    cipherKey = 195;
                    break;
                case 6:
                    cipherKey = 146;
                    break;
                case 7:
                    cipherKey = 160;
                    break;
                case 8:
                    cipherKey = 8;
                    break;
                case 9:
                    cipherKey = 139;
                    break;
                case 10:
                    cipherKey = 78;
                    break;
                case 11:
                    cipherKey = 138;
                    break;
                case 12:
                    cipherKey = 59;
                    break;
                case 13:
                    cipherKey = 178;
                    break;
                case 14:
                    cipherKey = 153;
                    break;
                case 15:
                    cipherKey = 145;
                    break;
                case 16:
                    cipherKey = 68;
                    break;
                case 17:
                    cipherKey = 49;
                    break;
                case 18:
                    cipherKey = 193;
                    break;
                case 19:
                    cipherKey = 5;
                    break;
                case 20:
                    cipherKey = 33;
                    break;
                case 21:
                    cipherKey = 129;
                    break;
                case 22:
                    cipherKey = 173;
                    break;
                case 23:
                    cipherKey = 223;
                    break;
                case 24:
                    cipherKey = 98;
                    break;
                case 25:
                    cipherKey = 237;
                    break;
                case 26:
                    cipherKey = 135;
                    break;
                case 27:
                    cipherKey = 41;
                    break;
                case 28:
                    cipherKey = 147;
                    break;
                case 29:
                    cipherKey = 117;
                    break;
                case 30:
                    cipherKey = 63;
                    break;
                case 31:
                    cipherKey = 222;
                    break;
                case 32:
                    cipherKey = 87;
                    break;
                case 33:
                    cipherKey = 234;
                    break;
                case 34:
                    cipherKey = 60;
                    break;
                case 35:
                    cipherKey = 242;
                    break;
                case 36:
                    cipherKey = 131;
                    break;
                case 37:
                    cipherKey = 56;
                    break;
                case 38:
                    cipherKey = 6;
                    break;
                case 39:
                    cipherKey = 229;
                    break;
                case 40:
                    cipherKey = 122;
                    break;
                case 41:
                    cipherKey = 91;
                    break;
                case 42:
                    cipherKey = 166;
                    break;
                case 43:
                    cipherKey = 16;
                    break;
                case 44:
                    cipherKey = 119;
                    break;
                case 45:
                    cipherKey = 143;
                    break;
                case 46:
                    cipherKey = 132;
                    break;
                case 47:
                    cipherKey = 144;
                    break;
                case 48:
                    cipherKey = 236;
                    break;
                case 49:
                    cipherKey = 72;
                    break;
                case 50:
                    cipherKey = 46;
                    break;
                case 51:
                    cipherKey = 29;
                    break;
                case 52:
                    cipherKey = 95;
                    break;
                case 53:
                    cipherKey = 61;
                    break;
                case 54:
                    cipherKey = 177;
                    break;
                case 55:
                    cipherKey = 255;
                    break;
                case 56:
                    cipherKey = 127;
                    break;
                case 57:
                    cipherKey = 183;
                    break;
                case 58:
                    cipherKey = 253;
                    break;
                case 59:
                    cipherKey = 243;
                    break;
                case 60:
                    cipherKey = 170;
                    break;
                case 61:
                    cipherKey = 124;
                    break;
                case 62:
                    cipherKey = 102;
                    break;
                case 63:
                    cipherKey = 216;
                    break;
                case 64:
                    cipherKey = 187;
                    break;
                case 65:
                    cipherKey = 246;
                    break;
                case 66:
                    cipherKey = 25;
                    break;
                case 67:
                    cipherKey = 18;
                    break;
                case 68:
                    cipherKey = 189;
                    break;
                case 69:
                    cipherKey = 162;
                    break;
                case 70:
                    cipherKey = 100;
                    break;
                case 71:
                    cipherKey = 238;
                    break;
                case 72:
                    cipherKey = 141;
                    break;
                case 73:
                    cipherKey = 235;
                    break;
                case 74:
                    cipherKey = 155;
                    break;
                case 75:
                    cipherKey = 17;
                    break;
                case 76:
                    cipherKey = 203;
                    break;
                case 77:
                    cipherKey = 92;
                    break;
                case 78:
                    cipherKey = 214;
                    break;
                case 79:
                    cipherKey = 38;
                    break;
                case 80:
                    cipherKey = 128;
                    break;
                case 81:
                    cipherKey = 228;
                    break;
                case 82:
                    cipherKey = 52;
                    break;
                case 83:
                    cipherKey = 51;
                    break;
                case 84:
                    cipherKey = 0;
                    break;
                case 85:
                    cipherKey = 218;
                    break;
                case 86:
                    cipherKey = 224;
                    break;
                case 87:
                    cipherKey = 204;
                    break;
                case 88:
                    cipherKey = 211;
                    break;
                case 89:
                    cipherKey = 251;
                    break;
                case 90:
                    cipherKey = 96;
                    break;
                case 91:
                    cipherKey = 150;
                    break;
                case 92:
                    cipherKey = 89;
                    break;
                case 93:
                    cipherKey = 192;
                    break;
                case 94:
                    cipherKey = 74;
                    break;
                case 95:
                    cipherKey = 165;
                    break;
                case 96:
                    cipherKey = 40;
                    break;
                case 97:
                    cipherKey = 10;
                    break;
                case 98:
                    cipherKey = 233;
                    break;
                case 99:
                    cipherKey = 140;
                    break;
                case 100:
                    cipherKey = 115;
                    break;
                case 101:
                    cipherKey = 50;
                    break;
                case 102:
                    cipherKey = 79;
                    break;
                case 103:
                    cipherKey = 156;
                    break;
                case 104:
                    cipherKey = 174;
                    break;
                case 105:
                    cipherKey = 111;
                    break;
                case 106:
                    cipherKey = 198;
                    break;
                case 107:
                    cipherKey = 26;
                    break;
                case 108:
                    cipherKey = 210;
                    break;
                case 109:
                    cipherKey = 55;
                    break;
                case 110:
                    cipherKey = 185;
                    break;
                case 111:
                    cipherKey = 197;
                    break;
                case 112:
                    cipherKey = 105;
                    break;
                case 113:
                    cipherKey = 123;
                    break;
                case 114:
                    cipherKey = 15;
                    break;
                case 115:
                    cipherKey = 45;
                    break;
                case 116:
                    cipherKey = 125;
                    break;
                case 117:
                    cipherKey = 205;
                    break;
                case 118:
                    cipherKey = 69;
                    break;
                case 119:
                    cipherKey = 62;
                    break;
                case 120:
                    cipherKey = 106;
                    break;
                case 121:
                    cipherKey = 244;
                    break;
                case 122:
                    cipherKey = 148;
                    break;
                case 123:
                    cipherKey = 190;
                    break;
                case 124:
                    cipherKey = 3;
                    break;
                case 125:
                    cipherKey = 73;
                    break;
                case 126:
                    cipherKey = 250;
                    break;
                case 127:
                    cipherKey = 175;
                    break;
                case 128:
                    cipherKey = 32;
                    break;
                case 129:
                    cipherKey = 76;
                    break;
                case 130:
                    cipherKey = 57;
                    break;
                case 131:
                    cipherKey = 108;
                    break;
                case 132:
                    cipherKey = 149;
                    break;
                case 133:
                    cipherKey = 231;
                    break;
                case 134:
                    cipherKey = 85;
                    break;
                case 135:
                    cipherKey = 113;
                    break;
                case 136:
                    cipherKey = 118;
                    break;
                case 137:
                    cipherKey = 67;
                    break;
                case 138:
                    cipherKey = 13;
                    break;
                case 139:
                    cipherKey = 64;
                    break;
                case 140:
                    cipherKey = 53;
                    break;
                case 141:
                    cipherKey = 191;
                    break;
                case 142:
                    cipherKey = 245;
                    break;
                case 143:
                    cipherKey = 90;
                    break;
                case 144:
                    cipherKey = 30;
                    break;
                case 145:
                    cipherKey = 34;
                    break;
                case 146:
                    cipherKey = 212;
                    break;
                case 147:
                    cipherKey = 22;
                    break;
                case 148:
                    cipherKey = 116;
                    break;
                case 149:
                    cipherKey = 208;
                    break;
                case 150:
                    cipherKey = 221;
                    break;
                case 151:
                    cipherKey = 31;
                    break;
                case 152:
                    cipherKey = 209;
                    break;
                case 153:
                    cipherKey = 200;
                    break;
                case 154:
                    cipherKey = 215;
                    break;
                case 155:
                    cipherKey = 9;
                    break;
                case 156:
                    cipherKey = 97;
                    break;
                case 157:
                    cipherKey = 247;
                    break;
                case 158:
                    cipherKey = 83;
                    break;
                case 159:
                    cipherKey = 239;
                    break;
                case 160:
                    cipherKey = 121;
                    break;
                case 161:
                    cipherKey = 163;
                    break;
                case 162:
                    cipherKey = 112;
                    break;
                case 163:
                    cipherKey = 1;
                    break;
                case 164:
                    cipherKey = 226;
                    break;
                case 165:
                    cipherKey = 84;
                    break;
                case 166:
                    cipherKey = 172;
                    break;
                case 167:
                    cipherKey = 184;
                    break;
                case 168:
                    cipherKey = 217;
                    break;
                case 169:
                    cipherKey = 80;
                    break;
                case 170:
                    cipherKey = 99;
                    break;
                case 171:
                    cipherKey = 157;
                    break;
                case 172:
                    cipherKey = 254;
                    break;
                case 173:
                    cipherKey = 82;
                    break;
                case 174:
                    cipherKey = 54;
                    break;
                case 175:
                    cipherKey = 93;
                    break;
                case 176:
                    cipherKey = 86;
                    break;
                case 177:
                    cipherKey = 186;
                    break;
                case 178:
                    cipherKey = 207;
                    break;
                case 179:
                    cipherKey = 65;
                    break;
                case 180:
                    cipherKey = 114;
                    break;
                case 181:
                    cipherKey = 107;
                    break;
                case 182:
                    cipherKey = 71;
                    break;
                case 183:
                    cipherKey = 232;
                    break;
                case 184:
                    cipherKey = 219;
                    break;
                case 185:
                    cipherKey = 20;
                    break;
                case 186:
                    cipherKey = 171;
                    break;
                case 187:
                    cipherKey = 227;
                    break;
                case 188:
                    cipherKey = 58;
                    break;
                case 189:
                    cipherKey = 196;
                    break;
                case 190:
                    cipherKey = 182;
                    break;
                case 191:
                    cipherKey = 201;
                    break;
                case 192:
                    cipherKey = 77;
                    break;
                case 193:
                    cipherKey = 19;
                    break;
                case 194:
                    cipherKey = 161;
                    break;
                case 195:
                    cipherKey = 158;
                    break;
                case 196:
                    cipherKey = 202;
                    break;
                case 197:
                    cipherKey = 39;
                    break;
                case 198:
                    cipherKey = 42;
                    break;
                case 199:
                    cipherKey = 151;
                    break;
                case 200:
                    cipherKey = 104;
                    break;
                case 201:
                    cipherKey = 176;
                    break;
                case 202:
                    cipherKey = 213;
                    break;
                case 203:
                    cipherKey = 248;
                    break;
                case 204:
                    cipherKey = 133;
                    break;
                case 205:
                    cipherKey = 101;
                    break;
                case 206:
                    cipherKey = 35;
                    break;
                case 207:
                    cipherKey = 188;
                    break;
                case 208:
                    cipherKey = 142;
                    break;
                case 209:
                    cipherKey = 159;
                    break;
                case 210:
                    cipherKey = 21;
                    break;
                case 211:
                    cipherKey = 12;
                    break;
                case 212:
                    cipherKey = 120;
                    break;
                case 213:
                    cipherKey = 28;
                    break;
                case 214:
                    cipherKey = 2;
                    break;
                case 215:
                    cipherKey = 24;
                    break;
                case 216:
                    cipherKey = 136;
                    break;
                case 217:
                    cipherKey = 152;
                    break;
                case 218:
                    cipherKey = 206;
                    break;
                case 219:
                    cipherKey = 66;
                    break;
                case 220:
                    cipherKey = 23;
                    break;
                case 221:
                    cipherKey = 47;
                    break;
                case 222:
                    cipherKey = 179;
                    break;
                case 223:
                    cipherKey = 103;
                    break;
                case 224:
                    cipherKey = 4;
                    break;
                case 225:
                    cipherKey = 249;
                    break;
                case 226:
                    cipherKey = 110;
                    break;
                case 227:
                    cipherKey = 225;
                    break;
                case 228:
                    cipherKey = 88;
                    break;
                case 229:
                    cipherKey = 137;
                    break;
                case 230:
                    cipherKey = 70;
                    break;
                case 231:
                    cipherKey = 109;
                    break;
                case 232:
                    cipherKey = 134;
                    break;
                case 233:
                    cipherKey = 230;
                    break;
                case 234:
                    cipherKey = 164;
                    break;
                case 235:
                    cipherKey = 168;
                    break;
                case 236:
                    cipherKey = 48;
                    break;
                case 237:
                    cipherKey = 11;
                    break;
                case 238:
                    cipherKey = 37;
                    break;
                case 239:
                    cipherKey = 130;
                    break;
                case 240:
                    cipherKey = 180;
                    break;
                case 241:
                    cipherKey = 126;
                    break;
                case 242:
                    cipherKey = 167;
                    break;
                case 243:
                    cipherKey = 194;
                    break;
                case 244:
                    cipherKey = 252;
                    break;
                case 245:
                    cipherKey = 43;
                    break;
                case 246:
                    cipherKey = 36;
                    break;
                case 247:
                    cipherKey = 241;
                    break;
                case 248:
                    cipherKey = 154;
                    break;
                case 249:
                    cipherKey = 44;
                    break;
                case 250:
                    cipherKey = 94;
                    break;
                case 251:
                    cipherKey = 14;
                    break;
                case 252:
                    cipherKey = 27;
                    break;
                case 253:
                    cipherKey = 199;
                    break;
                case 254:
                    cipherKey = 240;
                    break;
                default:
                    cipherKey = 169;
                    break;
            }
            // Start key for even positions: the low byte of xorKey minus the table value, wrapped
            // into 0 to 255; for example 10 - 20 = -10 becomes 246.
            int i2 = (xorKey & 0xFF) - cipherKey;
            if (i2 < 0) {
                i2 += 256;
            }
            // Start key for odd positions, formed the same way from bits 8 to 15 of xorKey.
            int xorKeyHi = (xorKey & 0xFFFF) >>> 8;
            int i3 = xorKeyHi - cipherKey;
            if (i3 < 0) {
                i3 += 256;
            }
            // Even and odd chars use separate running keys, so each key depends only on the chars
            // at its own parity.
            for (int i4 = 0; i4 < charArr.length; i4++) {
                int enumIndex = i4 % 2;
                char encChar = charArr[i4];
                if (enumIndex == 0) {
                    charArr[i4] = (char) (encChar ^ i2);
                    // After each char the key is rotated right by 3 within 8 bits and XORed with
                    // the char just produced; 1 rotates to 32, for example, so each output feeds
                    // the key for the next char of that parity.
                    i2 = ((i2 >>> 3 | i2 << 5) ^ charArr[i4]) & 0xFF;
                } else {
                    charArr[i4] = (char) (encChar ^ i3);
                    i3 = ((i3 >>> 3 | i3 << 5) ^ charArr[i4]) & 0xFF;
                }
            }
            // Interning plus storing in the cache means later calls for this index skip all of the
            // above.
            result = new String(charArr).intern();
            decodedStrings[i] = result;
        }
        return decodedStrings[i];
    }
}
