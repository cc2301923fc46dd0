package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class Village2 {
    /** The world in which this village resides. */
    private World world;
    /** The doors that belong to this village. */
    private final List doorInfos = Lists.newArrayList();
    /** Sum of the positions of all doors, used to compute the center. */
    private BlockPos2 bounds;
    /** The center position of this village. */
    private BlockPos2 center;
    /** The radius of this village. */
    private int radius;
    /** The activity timestamp of the door that was added last. */
    private int lastDoorTick;
    /** The current tick counter. */
    private int tick;
    private int villagerCount;
    /** Tick counter value at the last call to markLastUpdate(). */
    private int lastUpdate;
    private final Map reputations;
    private final List aggressors;
    private int nearbyGolemCount;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    public Village2() {
        this.bounds = BlockPos2.ZERO2;
        this.center = BlockPos2.ZERO2;
        this.reputations = Maps.newHashMap();
        this.aggressors = Lists.newArrayList();
    }

    public Village2(final World world) {
        this.bounds = BlockPos2.ZERO2;
        this.center = BlockPos2.ZERO2;
        this.reputations = Maps.newHashMap();
        this.aggressors = Lists.newArrayList();
        this.world = world;
    }

    public void setWorld(final World world) {
        this.world = world;
    }

    public void tick(final int tick) {
        this.tick = tick;
        this.removeDeadAndOldDoors();
        this.removeDeadAndOutOfRangeAggressors();
        if (tick % 20 == 0) {
            this.updateVillagerCount();
        }
        if (tick % 30 == 0) {
            this.updateGolemCount();
        }
        final int golemLimit = this.villagerCount / 10;
        if (this.nearbyGolemCount >= golemLimit) {
            return;
        }
        if (this.doorInfos.size() <= 20) {
            return;
        }
        if (this.world.rand.nextInt(7000) != 0) {
            return;
        }
        final Vec3 spawnPos = this.findRandomSpawnPos(this.center, 2, 4, 2);
        if (spawnPos != null) {
            final IgnitingMonster stoker = new IgnitingMonster(this.world);
            stoker.setPosition(spawnPos.x, spawnPos.y, spawnPos.z);
            this.world.spawnEntity(stoker);
            ++this.nearbyGolemCount;
        }
    }

    private Vec3 findRandomSpawnPos(final BlockPos2 origin, final int sizeX, final int sizeY, final int sizeZ) {
        for (int i = 0; i < 10; ++i) {
            final BlockPos2 candidate = origin.add(this.world.rand.nextInt(16) - 8, this.world.rand.nextInt(6) - 3, this.world.rand.nextInt(16) - 8);
            if (this.isInside(candidate) && this.isAreaClearAround(new BlockPos2(sizeX, sizeY, sizeZ), candidate)) {
                return new Vec3(candidate.getX(), candidate.getY(), candidate.getZ());
            }
        }
        return null;
    }

    private boolean isAreaClearAround(final BlockPos2 size, final BlockPos2 pos) {
        if (!this.world.getBlockState(pos.down()).isTopSolid()) {
            return false;
        }
        final int startX = pos.getX() - size.getX() / 2;
        final int startZ = pos.getZ() - size.getZ() / 2;
        for (int j = startX; j < startX + size.getX(); ++j) {
            for (int k = pos.getY(); k < pos.getY() + size.getY(); ++k) {
                for (int l = startZ; l < startZ + size.getZ(); ++l) {
                    if (this.world.getBlockState(new BlockPos2(j, k, l)).isNormalCube()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void updateGolemCount() {
        final List golems = this.world.getEntitiesWithinAABB(IgnitingMonster.class, new BoundingBox(center.getX() - radius, center.getY() - 4, center.getZ() - radius, center.getX() + radius, center.getY() + 4, center.getZ() + radius));
        this.nearbyGolemCount = golems.size();
    }

    private void updateVillagerCount() {
        final List villagers = this.world.getEntitiesWithinAABB(Entry.class, new BoundingBox(center.getX() - radius, center.getY() - 4, center.getZ() - radius, center.getX() + radius, center.getY() + 4, center.getZ() + radius));
        this.villagerCount = villagers.size();
        if (this.villagerCount == 0) {
            this.reputations.clear();
        }
    }

    public BlockPos2 getCenter() {
        return this.center;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getDoorCount() {
        return this.doorInfos.size();
    }

    public int getTicksSinceLastDoor() {
        return this.tick - this.lastDoorTick;
    }

    public int getVillagerCount() {
        return this.villagerCount;
    }

    public boolean isInside(final BlockPos2 pos) {
        return this.center.distanceSqTo(pos) < this.radius * this.radius;
    }

    public List getDoors() {
        return this.doorInfos;
    }

    public PositionTracker getNearestDoor(final BlockPos2 pos) {
        PositionTracker positionTracker = null;
        int best = Integer.MAX_VALUE;
        for (final PositionTracker door : (List<PositionTracker>) this.doorInfos) {
            final int distance = door.distanceTo(pos);
            if (distance >= best) {
                continue;
            }
            best = distance;
            positionTracker = door;
        }
        return positionTracker;
    }

    public PositionTracker getDoorInfo(final BlockPos2 pos) {
        PositionTracker positionTracker = null;
        int best = Integer.MAX_VALUE;
        for (final PositionTracker door : (List<PositionTracker>) this.doorInfos) {
            int distance = door.distanceTo(pos);
            if (distance > 256) {
                distance *= 1000;
            }
            else {
                distance = door.getTicks();
            }
            if (distance >= best) {
                continue;
            }
            final BlockPos2 doorPos = door.getOrigin();
            final Direction2 facing = door.getSize();
            // the door only counts if both sides are passable on both levels
            if (!this.world.getBlockState(doorPos.offset(facing, 1)).getBlock().isPassable(this.world, doorPos.offset(facing, 1)) || !this.world.getBlockState(doorPos.offset(facing, -1)).getBlock().isPassable(this.world, doorPos.offset(facing, -1)) || !this.world.getBlockState(doorPos.up().offset(facing, 1)).getBlock().isPassable(this.world, doorPos.up().offset(facing, 1)) || !this.world.getBlockState(doorPos.up().offset(facing, -1)).getBlock().isPassable(this.world, doorPos.up().offset(facing, -1))) {
                continue;
            }
            best = distance;
            positionTracker = door;
        }
        return positionTracker;
    }

    @Nullable
    public PositionTracker getExistingDoor(final BlockPos2 pos) {
        if (this.center.distanceSqTo(pos) > this.radius * this.radius) {
            return null;
        }
        for (final PositionTracker door : (List<PositionTracker>) this.doorInfos) {
            if (door.getOrigin().getX() == pos.getX() && door.getOrigin().getZ() == pos.getZ() && Math.abs(door.getOrigin().getY() - pos.getY()) <= 1) {
                return door;
            }
        }
        return null;
    }

    public void addDoor(final PositionTracker door) {
        this.doorInfos.add(door);
        this.bounds = this.bounds.add(door.getOrigin());
        this.updateCenterAndRadius();
        this.lastDoorTick = door.getIndex();
    }

    public boolean isEmpty() {
        return this.doorInfos.isEmpty();
    }

    public void addOrRenewAggressor(final Entity entity) {
        for (final VillageAggressor aggressor : (List<VillageAggressor>) this.aggressors) {
            if (aggressor.entity == entity) {
                aggressor.time = this.tick;
                return;
            }
        }
        this.aggressors.add(new VillageAggressor(this, entity, this.tick));
    }

    @Nullable
    public Entity findNearestAggressor(final Entity entity) {
        double max = Double.MAX_VALUE;
        VillageAggressor nearest = null;
        for (int i = 0; i < this.aggressors.size(); ++i) {
            final VillageAggressor candidate = (VillageAggressor) this.aggressors.get(i);
            final double distance = candidate.entity.getDistanceSq(entity);
            if (distance > max) {
                continue;
            }
            max = distance;
            nearest = candidate;
        }
        return (nearest == null) ? null : nearest.entity;
    }

    public EntityPlayer getNearestTargetPlayer(final Entity entity) {
        double best = Double.MAX_VALUE;
        EntityPlayer nearest = null;
        for (final String s : (Set<String>) this.reputations.keySet()) {
            if (this.isPlayerReputationTooLow(s)) {
                final EntityPlayer player = this.world.getPlayerByName(s);
                if (player == null) {
                    continue;
                }
                final double distance = player.getDistanceSq(entity);
                if (distance > best) {
                    continue;
                }
                best = distance;
                nearest = player;
            }
        }
        return nearest;
    }

    private void removeDeadAndOutOfRangeAggressors() {
        final Iterator<VillageAggressor> iterator = (Iterator<VillageAggressor>) this.aggressors.iterator();
        while (iterator.hasNext()) {
            final VillageAggressor aggressor = iterator.next();
            if (!aggressor.entity.isAlive() || Math.abs(this.tick - aggressor.time) > 300) {
                iterator.remove();
            }
        }
    }

    private void removeDeadAndOldDoors() {
        boolean removed = false;
        final boolean resetCounters = this.world.rand.nextInt(50) == 0;
        final Iterator<PositionTracker> iterator = (Iterator<PositionTracker>) this.doorInfos.iterator();
        while (iterator.hasNext()) {
            final PositionTracker door = iterator.next();
            if (resetCounters) {
                door.reset();
            }
            if (!this.isValidDoor(door.getOrigin()) || Math.abs(this.tick - door.getIndex()) > 1200) {
                this.bounds = this.bounds.subtract(door.getOrigin());
                removed = true;
                door.setDirty(true);
                iterator.remove();
            }
        }
        if (removed) {
            this.updateCenterAndRadius();
        }
    }

    private boolean isValidDoor(final BlockPos2 pos) {
        return this.world.getBlockState(pos).getBlock() instanceof LeafNode && this.world.getBlockState(pos).getMaterial() == BlockBehavior.FOLIAGE_OPAQUE;
    }

    private void updateCenterAndRadius() {
        final int size = this.doorInfos.size();
        if (size == 0) {
            this.center = BlockPos2.ZERO2;
            this.radius = 0;
            return;
        }
        this.center = new BlockPos2(this.bounds.getX() / size, this.bounds.getY() / size, this.bounds.getZ() / size);
        int maxDistance = 0;
        for (final PositionTracker door : (List<PositionTracker>) this.doorInfos) {
            maxDistance = Math.max(door.distanceTo(this.center), maxDistance);
        }
        this.radius = Math.max(32, (int)Math.sqrt(maxDistance) + 1);
    }

    public int getPlayerReputation(final String s) {
        final Integer reputation = (Integer) this.reputations.get(s);
        return (reputation != null) ? reputation : 0;
    }

    public int modifyPlayerReputation(final String s, final int n) {
        final int sum = this.getPlayerReputation(s) + n;
        final int clamped = MathUtil2.clamp(sum, -30, 10);
        this.reputations.put(s, clamped);
        return clamped;
    }

    public boolean isPlayerReputationTooLow(final String s) {
        return this.getPlayerReputation(s) <= -15;
    }

    public void readFromNBT(final NbtCompound compoundTag) {
        this.villagerCount = compoundTag.getInt(decodeString(30428, 16228));
        this.radius = compoundTag.getInt(decodeString(30424, 19388));
        this.nearbyGolemCount = compoundTag.getInt(decodeString(30418, -3338));
        this.lastDoorTick = compoundTag.getInt(decodeString(30417, 29642));
        this.tick = compoundTag.getInt(decodeString(30423, -12586));
        this.lastUpdate = compoundTag.getInt(decodeString(30421, -29955));
        this.center = new BlockPos2(compoundTag.getInt(decodeString(30419, 23485)), compoundTag.getInt(decodeString(30422, 14545)), compoundTag.getInt(decodeString(30425, -11132)));
        this.bounds = new BlockPos2(compoundTag.getInt(decodeString(30427, 1963)), compoundTag.getInt(decodeString(30429, 20957)), compoundTag.getInt(decodeString(30420, -10599)));
        final ListTag doorList = compoundTag.getList(decodeString(30430, 12653), 10);
        for (int i = 0; i < doorList.size(); ++i) {
            final NbtCompound doorTag = doorList.getCompound(i);
            final PositionTracker positionTracker = new PositionTracker(new BlockPos2(doorTag.getInt(""), doorTag.getInt(""), doorTag.getInt("")), doorTag.getInt(decodeString(30426, -13364)), doorTag.getInt(decodeString(30416, -3817)), doorTag.getInt(decodeString(30402, -2098)));
            this.doorInfos.add(positionTracker);
        }
        final ListTag reputationList = compoundTag.getList(decodeString(30431, -16379), 10);
        for (int j = 0; j < reputationList.size(); ++j) {
            final NbtCompound reputationTag = reputationList.getCompound(j);
            if (reputationTag.hasKey(decodeString(30400, 19589))) {
                final World world = this.world;
                if (world != null) {
                    final MinecraftServer server = this.world.getMinecraftServer();
                    if (server != null) {
                        final GameProfile profile = this.world.getMinecraftServer().getUserCache().getProfileByUuid(UUID.fromString(reputationTag.getString(decodeString(30400, 19589))));
                        if (profile != null) {
                            this.reputations.put(profile.getName(), reputationTag.getInt(""));
                        }
                        continue;
                    }
                }
            }
            this.reputations.put(reputationTag.getString(decodeString(30403, -28549)), reputationTag.getInt(""));
        }
    }

    public void writeToNBT(final NbtCompound compoundTag) {
        compoundTag.setInt(decodeString(30428, 16228), this.villagerCount);
        compoundTag.setInt(decodeString(30424, 19388), this.radius);
        compoundTag.setInt(decodeString(30418, -3338), this.nearbyGolemCount);
        compoundTag.setInt(decodeString(30417, 29642), this.lastDoorTick);
        compoundTag.setInt(decodeString(30423, -12586), this.tick);
        compoundTag.setInt(decodeString(30421, -29955), this.lastUpdate);
        compoundTag.setInt(decodeString(30419, 23485), this.center.getX());
        compoundTag.setInt(decodeString(30422, 14545), this.center.getY());
        compoundTag.setInt(decodeString(30425, -11132), this.center.getZ());
        compoundTag.setInt(decodeString(30427, 1963), this.bounds.getX());
        compoundTag.setInt(decodeString(30429, 20957), this.bounds.getY());
        compoundTag.setInt(decodeString(30420, -10599), this.bounds.getZ());
        final ListTag listTag = new ListTag();
        for (final PositionTracker door : (List<PositionTracker>) this.doorInfos) {
            final NbtCompound compoundTag2 = new NbtCompound();
            compoundTag2.setInt("", door.getOrigin().getX());
            compoundTag2.setInt("", door.getOrigin().getY());
            compoundTag2.setInt("", door.getOrigin().getZ());
            compoundTag2.setInt(decodeString(30426, -13364), door.getWidth());
            compoundTag2.setInt(decodeString(30416, -3817), door.getHeight());
            compoundTag2.setInt(decodeString(30402, -2098), door.getIndex());
            listTag.append(compoundTag2);
        }
        compoundTag.setTag(decodeString(30430, 12653), listTag);
        final ListTag listTag2 = new ListTag();
        for (final String s : (Set<String>) this.reputations.keySet()) {
            final NbtCompound compoundTag3 = new NbtCompound();
            final UserCache profileCache = this.world.getMinecraftServer().getUserCache();
            try {
                final GameProfile profile = profileCache.getProfileByName(s);
                if (profile != null) {
                    compoundTag3.setString(decodeString(30400, 19589), profile.getId().toString());
                    compoundTag3.setInt("", ((Integer) this.reputations.get(s)).intValue());
                    listTag2.append(compoundTag3);
                }
            }
            catch (RuntimeException ignored) {}
        }
        compoundTag.setTag(decodeString(30431, -16379), listTag2);
    }

    public void markLastUpdate() {
        this.lastUpdate = this.tick;
    }

    public boolean isUpdateDue() {
        return this.lastUpdate == 0 || this.tick - this.lastUpdate >= 3600;
    }

    public void modifyAllReputations(final int n) {
        for (final String s : (Set<String>) this.reputations.keySet()) {
            this.modifyPlayerReputation(s, n);
        }
    }

    private static String decodeString(final int id, final int seed) {
        final int index = (id ^ 0x76D2) & 0xFFFF;
        if (Village2.decodedStrings[index] == null) {
            final char[] chars = Village2.encodedStrings[index].toCharArray();
            int mask;
            switch (chars[0] & 0xFF) {
            case 0: {
                mask = 123;
                break;
            }
            case 1: {
                mask = 113;
                break;
            }
            case 2: {
                mask = 100;
                break;
            }
            case 3: {
                mask = 20;
                break;
            }
            case 4: {
                mask = 82;
                break;
            }
            case 5: {
                mask = 180;
                break;
            }
            case 6: {
                mask = 201;
                break;
            }
            case 7: {
                mask = 144;
                break;
            }
            case 8: {
                mask = 199;
                break;
            }
            case 9: {
                mask = 48;
                break;
            }
            case 10: {
                mask = 115;
                break;
            }
            case 11: {
                mask = 229;
                break;
            }
            case 12: {
                mask = 16;
                break;
            }
            case 13: {
                mask = 213;
                break;
            }
            case 14: {
                mask = 167;
                break;
            }
            case 15: {
                mask = 146;
                break;
            }
            case 16: {
                mask = 27;
                break;
            }
            case 17: {
                mask = 217;
                break;
            }
            case 18: {
                mask = 34;
                break;
            }
            case 19: {
                mask = 178;
                break;
            }
            case 20: {
                mask = 162;
                break;
            }
            case 21: {
                mask = 119;
                break;
            }
            case 22: {
                mask = 206;
                break;
            }
            case 23: {
                mask = 5;
                break;
            }
            case 24: {
                mask = 41;
                break;
            }
            case 25: {
                mask = 65;
                break;
            }
            case 26: {
                mask = 109;
                break;
            }
            case 27: {
                mask = 112;
                break;
            }
            case 28: {
                mask = 49;
                break;
            }
            case 29: {
                mask = 236;
                break;
            }
            case 30: {
                mask = 190;
                break;
            }
            case 31: {
                mask = 182;
                break;
            }
            case 32: {
                mask = 248;
                break;
            }
            case 33: {
                mask = 216;
                break;
            }
            case 34: {
                mask = 13;
                break;
            }
            case 35: {
                mask = 78;
                break;
            }
            case 36: {
                mask = 246;
                break;
            }
            case 37: {
                mask = 218;
                break;
            }
            case 38: {
                mask = 40;
                break;
            }
            case 39: {
                mask = 71;
                break;
            }
            case 40: {
                mask = 200;
                break;
            }
            case 41: {
                mask = 90;
                break;
            }
            case 42: {
                mask = 46;
                break;
            }
            case 43: {
                mask = 231;
                break;
            }
            case 44: {
                mask = 151;
                break;
            }
            case 45: {
                mask = 75;
                break;
            }
            case 46: {
                mask = 242;
                break;
            }
            case 47: {
                mask = 183;
                break;
            }
            case 48: {
                mask = 17;
                break;
            }
            case 49: {
                mask = 52;
                break;
            }
            case 50: {
                mask = 43;
                break;
            }
            case 51: {
                mask = 3;
                break;
            }
            case 52: {
                mask = 69;
                break;
            }
            case 53: {
                mask = 33;
                break;
            }
            case 54: {
                mask = 245;
                break;
            }
            case 55: {
                mask = 224;
                break;
            }
            case 56: {
                mask = 160;
                break;
            }
            case 57: {
                mask = 59;
                break;
            }
            case 58: {
                mask = 84;
                break;
            }
            case 59: {
                mask = 61;
                break;
            }
            case 60: {
                mask = 203;
                break;
            }
            case 61: {
                mask = 47;
                break;
            }
            case 62: {
                mask = 32;
                break;
            }
            case 63: {
                mask = 117;
                break;
            }
            case 64: {
                mask = 60;
                break;
            }
            case 65: {
                mask = 158;
                break;
            }
            case 66: {
                mask = 0;
                break;
            }
            case 67: {
                mask = 234;
                break;
            }
            case 68: {
                mask = 81;
                break;
            }
            case 69: {
                mask = 136;
                break;
            }
            case 70: {
                mask = 133;
                break;
            }
            case 71: {
                mask = 10;
                break;
            }
            case 72: {
                mask = 147;
                break;
            }
            case 73: {
                mask = 62;
                break;
            }
            case 74: {
                mask = 77;
                break;
            }
            case 75: {
                mask = 185;
                break;
            }
            case 76: {
                mask = 168;
                break;
            }
            case 77: {
                mask = 154;
                break;
            }
            case 78: {
                mask = 138;
                break;
            }
            case 79: {
                mask = 107;
                break;
            }
            case 80: {
                mask = 85;
                break;
            }
            case 81: {
                mask = 176;
                break;
            }
            case 82: {
                mask = 122;
                break;
            }
            case 83: {
                mask = 95;
                break;
            }
            case 84: {
                mask = 164;
                break;
            }
            case 85: {
                mask = 89;
                break;
            }
            case 86: {
                mask = 166;
                break;
            }
            case 87: {
                mask = 26;
                break;
            }
            case 88: {
                mask = 135;
                break;
            }
            case 89: {
                mask = 12;
                break;
            }
            case 90: {
                mask = 208;
                break;
            }
            case 91: {
                mask = 96;
                break;
            }
            case 92: {
                mask = 155;
                break;
            }
            case 93: {
                mask = 189;
                break;
            }
            case 94: {
                mask = 80;
                break;
            }
            case 95: {
                mask = 169;
                break;
            }
            case 96: {
                mask = 88;
                break;
            }
            case 97: {
                mask = 215;
                break;
            }
            case 98: {
                mask = 235;
                break;
            }
            case 99: {
                mask = 7;
                break;
            }
            case 100: {
                mask = 92;
                break;
            }
            case 101: {
                mask = 207;
                break;
            }
            case 102: {
                mask = 134;
                break;
            }
            case 103: {
                mask = 173;
                break;
            }
            case 104: {
                mask = 188;
                break;
            }
            case 105: {
                mask = 152;
                break;
            }
            case 106: {
                mask = 191;
                break;
            }
            case 107: {
                mask = 225;
                break;
            }
            case 108: {
                mask = 230;
                break;
            }
            case 109: {
                mask = 214;
                break;
            }
            case 110: {
                mask = 50;
                break;
            }
            case 111: {
                mask = 15;
                break;
            }
            case 112: {
                mask = 174;
                break;
            }
            case 113: {
                mask = 177;
                break;
            }
            case 114: {
                mask = 121;
                break;
            }
            case 115: {
                mask = 86;
                break;
            }
            case 116: {
                mask = 83;
                break;
            }
            case 117: {
                mask = 161;
                break;
            }
            case 118: {
                mask = 156;
                break;
            }
            case 119: {
                mask = 142;
                break;
            }
            case 120: {
                mask = 39;
                break;
            }
            case 121: {
                mask = 74;
                break;
            }
            case 122: {
                mask = 102;
                break;
            }
            case 123: {
                mask = 163;
                break;
            }
            case 124: {
                mask = 143;
                break;
            }
            case 125: {
                mask = 153;
                break;
            }
            case 126: {
                mask = 172;
                break;
            }
            case 127: {
                mask = 99;
                break;
            }
            case 128: {
                mask = 51;
                break;
            }
            case 129: {
                mask = 31;
                break;
            }
            case 130: {
                mask = 145;
                break;
            }
            case 131: {
                mask = 108;
                break;
            }
            case 132: {
                mask = 150;
                break;
            }
            case 133: {
                mask = 219;
                break;
            }
            case 134: {
                mask = 157;
                break;
            }
            case 135: {
                mask = 223;
                break;
            }
            case 136: {
                mask = 6;
                break;
            }
            case 137: {
                mask = 132;
                break;
            }
            case 138: {
                mask = 54;
                break;
            }
            case 139: {
                mask = 42;
                break;
            }
            case 140: {
                mask = 186;
                break;
            }
            case 141: {
                mask = 79;
                break;
            }
            case 142: {
                mask = 91;
                break;
            }
            case 143: {
                mask = 87;
                break;
            }
            case 144: {
                mask = 38;
                break;
            }
            case 145: {
                mask = 110;
                break;
            }
            case 146: {
                mask = 252;
                break;
            }
            case 147: {
                mask = 149;
                break;
            }
            case 148: {
                mask = 35;
                break;
            }
            case 149: {
                mask = 30;
                break;
            }
            case 150: {
                mask = 25;
                break;
            }
            case 151: {
                mask = 45;
                break;
            }
            case 152: {
                mask = 103;
                break;
            }
            case 153: {
                mask = 105;
                break;
            }
            case 154: {
                mask = 251;
                break;
            }
            case 155: {
                mask = 228;
                break;
            }
            case 156: {
                mask = 98;
                break;
            }
            case 157: {
                mask = 165;
                break;
            }
            case 158: {
                mask = 170;
                break;
            }
            case 159: {
                mask = 196;
                break;
            }
            case 160: {
                mask = 76;
                break;
            }
            case 161: {
                mask = 55;
                break;
            }
            case 162: {
                mask = 204;
                break;
            }
            case 163: {
                mask = 118;
                break;
            }
            case 164: {
                mask = 140;
                break;
            }
            case 165: {
                mask = 106;
                break;
            }
            case 166: {
                mask = 93;
                break;
            }
            case 167: {
                mask = 244;
                break;
            }
            case 168: {
                mask = 9;
                break;
            }
            case 169: {
                mask = 254;
                break;
            }
            case 170: {
                mask = 194;
                break;
            }
            case 171: {
                mask = 114;
                break;
            }
            case 172: {
                mask = 193;
                break;
            }
            case 173: {
                mask = 192;
                break;
            }
            case 174: {
                mask = 243;
                break;
            }
            case 175: {
                mask = 14;
                break;
            }
            case 176: {
                mask = 212;
                break;
            }
            case 177: {
                mask = 233;
                break;
            }
            case 178: {
                mask = 22;
                break;
            }
            case 179: {
                mask = 128;
                break;
            }
            case 180: {
                mask = 116;
                break;
            }
            case 181: {
                mask = 64;
                break;
            }
            case 182: {
                mask = 68;
                break;
            }
            case 183: {
                mask = 124;
                break;
            }
            case 184: {
                mask = 159;
                break;
            }
            case 185: {
                mask = 195;
                break;
            }
            case 186: {
                mask = 241;
                break;
            }
            case 187: {
                mask = 44;
                break;
            }
            case 188: {
                mask = 120;
                break;
            }
            case 189: {
                mask = 1;
                break;
            }
            case 190: {
                mask = 139;
                break;
            }
            case 191: {
                mask = 129;
                break;
            }
            case 192: {
                mask = 8;
                break;
            }
            case 193: {
                mask = 24;
                break;
            }
            case 194: {
                mask = 73;
                break;
            }
            case 195: {
                mask = 179;
                break;
            }
            case 196: {
                mask = 125;
                break;
            }
            case 197: {
                mask = 127;
                break;
            }
            case 198: {
                mask = 247;
                break;
            }
            case 199: {
                mask = 221;
                break;
            }
            case 200: {
                mask = 175;
                break;
            }
            case 201: {
                mask = 130;
                break;
            }
            case 202: {
                mask = 253;
                break;
            }
            case 203: {
                mask = 222;
                break;
            }
            case 204: {
                mask = 131;
                break;
            }
            case 205: {
                mask = 66;
                break;
            }
            case 206: {
                mask = 126;
                break;
            }
            case 207: {
                mask = 94;
                break;
            }
            case 208: {
                mask = 137;
                break;
            }
            case 209: {
                mask = 36;
                break;
            }
            case 210: {
                mask = 97;
                break;
            }
            case 211: {
                mask = 232;
                break;
            }
            case 212: {
                mask = 4;
                break;
            }
            case 213: {
                mask = 210;
                break;
            }
            case 214: {
                mask = 250;
                break;
            }
            case 215: {
                mask = 29;
                break;
            }
            case 216: {
                mask = 63;
                break;
            }
            case 217: {
                mask = 19;
                break;
            }
            case 218: {
                mask = 181;
                break;
            }
            case 219: {
                mask = 37;
                break;
            }
            case 220: {
                mask = 239;
                break;
            }
            case 221: {
                mask = 237;
                break;
            }
            case 222: {
                mask = 56;
                break;
            }
            case 223: {
                mask = 205;
                break;
            }
            case 224: {
                mask = 197;
                break;
            }
            case 225: {
                mask = 57;
                break;
            }
            case 226: {
                mask = 148;
                break;
            }
            case 227: {
                mask = 184;
                break;
            }
            case 228: {
                mask = 53;
                break;
            }
            case 229: {
                mask = 249;
                break;
            }
            case 230: {
                mask = 104;
                break;
            }
            case 231: {
                mask = 171;
                break;
            }
            case 232: {
                mask = 111;
                break;
            }
            case 233: {
                mask = 70;
                break;
            }
            case 234: {
                mask = 141;
                break;
            }
            case 235: {
                mask = 238;
                break;
            }
            case 236: {
                mask = 227;
                break;
            }
            case 237: {
                mask = 72;
                break;
            }
            case 238: {
                mask = 198;
                break;
            }
            case 239: {
                mask = 21;
                break;
            }
            case 240: {
                mask = 18;
                break;
            }
            case 241: {
                mask = 11;
                break;
            }
            case 242: {
                mask = 187;
                break;
            }
            case 243: {
                mask = 209;
                break;
            }
            case 244: {
                mask = 67;
                break;
            }
            case 245: {
                mask = 23;
                break;
            }
            case 246: {
                mask = 2;
                break;
            }
            case 247: {
                mask = 211;
                break;
            }
            case 248: {
                mask = 220;
                break;
            }
            case 249: {
                mask = 202;
                break;
            }
            case 250: {
                mask = 28;
                break;
            }
            case 251: {
                mask = 226;
                break;
            }
            case 252: {
                mask = 240;
                break;
            }
            case 253: {
                mask = 255;
                break;
            }
            case 254: {
                mask = 101;
                break;
            }
            default: {
                mask = 58;
                break;
            }
            }
            int evenKey = (seed & 0xFF) - mask;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xFFFF) >>> 8) - mask;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; ++position) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xFF;
                }
                else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xFF;
                }
            }
            Village2.decodedStrings[index] = new String(chars).intern();
        }
        return Village2.decodedStrings[index];
    }

    static {
        final String[] strings = new String[19];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0006';
        int offset = -1;
        int seed = 51;
        boolean lastBlock = false;
        while (true) {
            offset++;
            final char[] chars = packed.substring(offset, offset + partLength).toCharArray();
            int index = 0;
            do {
                final int mask;
                switch (index % 7) {
                    case 0: {
                        mask = 92;
                        break;
                    }
                    case 1: {
                        mask = 65;
                        break;
                    }
                    case 2: {
                        mask = 87;
                        break;
                    }
                    case 3: {
                        mask = 64;
                        break;
                    }
                    case 4: {
                        mask = 9;
                        break;
                    }
                    case 5: {
                        mask = 24;
                        break;
                    }
                    default: {
                        mask = 18;
                        break;
                    }
                }
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            if ((offset += partLength) < packedLength) {
                partLength = packed.charAt(offset);
                continue;
            }
            if (lastBlock) {
                break;
            }
            // the second packed block uses its own seed
            packed = "";
            packedLength = "".length();
            partLength = '\u0004';
            offset = -1;
            seed = 63;
            lastBlock = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[19];
    }
}
