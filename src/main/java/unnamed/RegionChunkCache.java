/*
 * Turns saved chunk data into live Chunk objects and back again. Loading first checks the map of
 * pending writes, then reads the region file. Disk data goes through the provider's transform
 * before readChunk and decodeChunk rebuild the sections, entities, tile entities and scheduled
 * ticks. Saving works the other way: writeChunk builds a compound, writeRegion puts it in the
 * pending map and queues this object on BackgroundTaskQueue, and each needsSave call writes one
 * pending entry to disk. Tag keys and log messages come from decodeString, which reads tables the
 * static initializer fills. The static helpers rebuild entities with their passengers for callers
 * that pass in a world.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Loads chunks from region files and queues saved chunks for writing back to them.
 */
public class RegionChunkCache implements ChunkLoader, ChunkSaver {
    private static final Logger logger = LogManager.getLogger();
    /**
     * Filled once by the static initializer with 25 entries; decodeString reads one entry per slot
     * and never changes the table.
     */
    private static final String[] stringTable;
    /**
     * Holds decodeString's finished result for each slot, the same size as stringTable; a null
     * entry means that slot has not been asked for yet.
     */
    private static final String[] stringCache;

    /**
     * Holds compounds that have been saved but not yet written to disk, keyed by ChunkPos. It is a
     * concurrent map, so saves, loads and the background writer can reach it without outside
     * locking. There is at most one entry per position, and the newest save wins.
     */
    private final Map cache = Maps.newConcurrentMap();
    /**
     * Holds the position that needsSave is writing, from just before the entry is removed until
     * the write attempt ends; the finally block in needsSave removes it even if the write throws.
     */
    private final Set locked = Collections.newSetFromMap(Maps.newConcurrentMap());
    private final File directory;
    private final Registry2 provider;
    /**
     * True only while saveAll is running, so needsSave logs the directory name once the pending
     * map has been emptied during a full save.
     */
    private boolean saving;

    static {
        // Fills a 25-slot table by walking a packed string in chunks. The first chunk is 6
        // characters long, and each later length is read from the character just after the
        // previous chunk. Each character is XORed with xorKey ^ salt, where the salt depends on
        // the character's position mod 7. When the first block runs out, the loop switches once to
        // a second block with its own key and stops when that block ends.
        String[] table = new String[25];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 6;
        int xorKey = 1;
        boolean lastBlock = false;
        int index = -1;
        while (true) {
            index++;
            // The start index was raised by one at the top of the loop, so the length character is
            // skipped and only the chunk's own characters are taken.
            char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            int position = 0;
            do {
                int salt;
                // The salt repeats every seven positions. For example, position 9 gives 9 % 7 = 2,
                // so the salt is 41; with xorKey 1 the character is XORed with 1 ^ 41 = 40.
                switch (position % 7) {
                    case 0:
                        salt = 14;
                        break;
                    case 1:
                        salt = 10;
                        break;
                    case 2:
                        salt = 41;
                        break;
                    case 3:
                        salt = 2;
                        break;
                    case 4:
                        salt = 100;
                        break;
                    case 5:
                        salt = 8;
                        break;
                    default:
                        salt = 100;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (xorKey ^ salt));
                position++;
            } while (position < chars.length);
            // The entries are interned, and count grows by one per chunk, so the two blocks
            // together must yield exactly the 25 slots allocated above.
            table[count++] = new String(chars).intern();
            index += chunkLength;
            if (index < packedLength) {
                // The character at the new index is read as a number and becomes the length of the
                // next chunk.
                chunkLength = packed.charAt(index);
            } else if (lastBlock) {
                break;
            } else {
                // the remaining entries come from a second block with its own key
                packed = "";
                packedLength = packed.length();
                chunkLength = 4;
                index = -1;
                xorKey = 29;
                lastBlock = true;
            }
        }
        stringTable = table;
        // Starts empty; decodeString fills each slot the first time that slot is requested.
        stringCache = new String[25];
    }

    /**
     * Only stores the directory and the transform provider; no file is touched until a chunk is
     * loaded or written.
     */
    public RegionChunkCache(File directory, Registry2 provider) {
        this.directory = directory;
        this.provider = provider;
    }

    @Override
    @Nullable
    public Chunk loadChunk(World world, int x, int z) throws IOException {
        // Checks the pending map first, so a chunk that was saved but not yet written is read back
        // from memory instead of from older data on disk.
        ChunkPos pos = new ChunkPos(x, z);
        NbtCompound data = (NbtCompound) this.cache.get(pos);

        if (data != null) {
            // Pending entries skip the provider transform because they were built by saveChunk in
            // this class.
            return this.readChunk(world, x, z, data);
        } else {
            DataInputStream stream = RegionFile.readStream(this.directory, x, z);

            // A null stream means the region file has no data for this chunk, so the caller gets
            // null rather than an exception.
            if (stream == null) {
                return null;
            } else {
                NbtCompound saved = TagIO.read(stream);
                // The saved compound's version number is read under the same key that saveChunk
                // stamps, and data is replaced by whatever the provider returns for that version.
                data = this.provider.transform(DataFixTypes.CHUNK, saved, saved.getInt(decodeString(6993, 18902)));
                return this.readChunk(world, x, z, data);
            }
        }
    }

    @Override
    public boolean hasChunk(int x, int z) {
        ChunkPos pos = new ChunkPos(x, z);
        NbtCompound data = (NbtCompound) this.cache.get(pos);
        // A pending entry counts as present even if it has never reached disk; otherwise the
        // answer comes from the region file.
        return data != null ? true : RegionFile.hasChunk(this.directory, x, z);
    }

    @Nullable
    protected Chunk readChunk(World world, int x, int z, NbtCompound data) {
        if (!data.hasKey(decodeString(6981, 2220), 10)) {
            logger.error(decodeString(6982, 17597), x, z);
            return null;
        } else {
            NbtCompound level = data.getCompound(decodeString(6981, 2220));
            if (!level.hasKey(decodeString(6976, 14553), 9)) {
                logger.error(decodeString(7006, -7579), x, z);
                return null;
            } else {
                Chunk chunk = decodeChunk(world, level);
                if (!chunk.isAt(x, z)) {
                    logger.error(decodeString(6984, -15242), x, z, x, z, chunk.posX, chunk.posZ);
                    // The coordinates are rewritten in the level compound itself, so the second
                    // decodeChunk call reads the requested position.
                    level.putInt(decodeString(6983, 8189), x);
                    level.putInt(decodeString(7000, 7800), z);
                    chunk = decodeChunk(world, level);
                }

                return chunk;
            }
        }
    }

    @Override
    public void saveChunk(World world, Chunk chunk) throws IOException, IOFault {
        // The session lock check runs outside the try block, so a failure there reaches the
        // caller, while failures during serialisation are only logged.
        world.checkSessionLock();

        try {
            // The root holds the level compound plus the version number that loadChunk later
            // passes to the provider transform.
            NbtCompound root = new NbtCompound();
            NbtCompound levelTag = new NbtCompound();
            root.put(decodeString(6981, 2220), levelTag);
            root.putInt(decodeString(6993, 18902), 1343);
            // The level compound is filled in place after it has already been attached to the
            // root, so writeRegion receives the complete tree.
            this.writeChunk(chunk, world, levelTag);
            this.writeRegion(chunk.getPos(), root);
        } catch (Exception exception) {
            // Any exception here is logged and swallowed, so the caller cannot tell the chunk was
            // not queued.
            logger.error(decodeString(7005, -20262), exception);
        }
    }

    protected void writeRegion(ChunkPos pos, NbtCompound root) {
        // Replaces any earlier pending compound for the same position, so only the latest save of
        // a chunk is written.
        this.cache.put(pos, root);

        // Queues this cache on every save; the queue's later needsSave calls drain the pending map
        // one entry at a time.
        BackgroundTaskQueue.getInstance().addTask(this);
    }

    @Override
    public boolean needsSave() {
        if (!this.cache.isEmpty()) {
            // Takes whichever key the concurrent map's iteration yields first, so entries are not
            // written in any promised order.
            ChunkPos pos = (ChunkPos) this.cache.keySet().iterator().next();

            boolean data;
            try {
                this.locked.add(pos);
                // The remove can return null if another caller removed this entry in the meantime.
                // In that case nothing is written, but the method still returns true.
                NbtCompound data2 = (NbtCompound) this.cache.remove(pos);
                if (data2 != null) {
                    try {
                        this.writeChunkData(pos, data2);
                    } catch (Exception exception) {
                        // A failed write is logged and the entry has already been removed from the
                        // map, so that data is not retried.
                        logger.error(decodeString(7005, -20262), exception);
                    }
                }

                data = true;
            } finally {
                this.locked.remove(pos);
            }

            return data;
        } else {
            if (this.saving) {
                // Reached only when the map is empty; during saveAll this logs the directory name
                // once draining has finished.
                logger.info(decodeString(6995, -31481), this.directory.getName());
            }

            return false;
        }
    }

    private void writeChunkData(ChunkPos pos, NbtCompound data) throws IOException {
        // Opens the region file's stream for this position, writes the whole compound to it and
        // closes it.
        DataOutputStream stream = RegionFile.writeStream(this.directory, pos.x, pos.z);
        TagIO.write(data, (DataOutput) stream);
        stream.close();
    }

    @Override
    public void unloadChunk(World world, Chunk chunk) throws IOException {
    }

    @Override
    public void tick() {
    }

    @Override
    public void saveAll() {
        this.saving = true;

        try {
            while (this.needsSave()) {
            }
        } finally {
            this.saving = false;
        }
    }

    public static void registerStorage(Registry2 registry) {
        // Registers a ChunkDataConverter for chunk data on the given registry, not on this
        // instance's provider field.
        registry.register(DataFixTypes.CHUNK, new ChunkDataConverter());
    }

    /** Passes the entities and block entities a saved chunk holds through the transformer (ChunkDataConverter's walk). */
    static NbtCompound walkChunk(Transformer transformer, NbtCompound data, int version) {
        // The entity and block entity lists are replaced element by element inside the level
        // compound, so the caller gets back the same data object, changed in place.
        NbtCompound level = data.getCompound(decodeString(6981, 2220));
        walkList(transformer, level.getList(decodeString(7002, 29926), 10), DataFixTypes.ENTITY, version);
        walkList(transformer, level.getList(decodeString(7004, 6292), 10), DataFixTypes.BLOCK_ENTITY, version);
        return data;
    }

    private static void walkList(Transformer transformer, ListTag list, DataFixTypes type, int version) {
        // Each element is replaced at the same index by the transformer's result, so the list
        // keeps its size and order.
        for (int i = 0; i < list.size(); ++i) {
            list.set(i, transformer.transform(type, list.getCompound(i), version));
        }
    }

    private void writeChunk(Chunk chunk, World world, NbtCompound root) {
        // Fills the level compound with the position, world time, inhabited time, height map and
        // light arrays. Then come the non-empty sections, biomes, entities, tile entities and, if
        // the world has any for this chunk, the pending ticks. decodeChunk reads the same keys
        // back.
        root.putInt(decodeString(6983, 8189), chunk.posX);
        root.putInt(decodeString(7000, 7800), chunk.posZ);
        root.put(decodeString(6999, 28519), world.getWorldTime());
        root.put(decodeString(6980, -3766), chunk.getInhabitedTime());
        root.put(decodeString(7007, -10749), chunk.getHeightMap());
        root.put(decodeString(6997, 3577), chunk.getBlockLightData());
        root.put(decodeString(7003, -20572), chunk.getSkyLightData());
        ChunkSection[] sections = chunk.getSections();
        ListTag sectionList = new ListTag();
        boolean hasSkylight = world.provider.hasSkylight();
        ChunkSection[] sectionArray = sections;
        int length = sections.length;

        byte[] blockIds;
        NibbleArray blockMeta;
        int i;
        NibbleArray compressed;
        for (i = 0; i < length; ++i) {
            ChunkSection section = sectionArray[i];
            // Empty sections are left out of the list, so decodeChunk leaves those slots null.
            if (section != Chunk.EMPTY_SECTION) {
                NbtCompound sectionTag = new NbtCompound();
                // The section's Y index is its id shifted down by four and kept to one byte; for
                // example, an id of 48 gives 3.
                sectionTag.put("", (byte) (section.getId() >> 4 & 255));
                blockIds = new byte[4096];
                blockMeta = new NibbleArray();
                // readNibbles fills the 4096-byte id array and the nibble array, and returns an
                // extra nibble array only when the section needs one. That extra array is written
                // only if it is non-null.
                compressed = section.getTree().readNibbles(blockIds, blockMeta);
                sectionTag.put(decodeString(6992, 23494), blockIds);
                sectionTag.put(decodeString(6996, -22829), blockMeta.getData());
                if (compressed != null) {
                    sectionTag.put(decodeString(6979, -13903), compressed.getData());
                }

                sectionTag.put(decodeString(6998, -7701), section.getPrimary().getData());
                // Without skylight, a zero-filled array the size of the primary data is stored, so
                // every section tag has the same set of keys.
                if (hasSkylight) {
                    sectionTag.put(decodeString(6994, 22161), section.getSecondary().getData());
                } else {
                    sectionTag.put(decodeString(6994, 22161), new byte[section.getPrimary().getData().length]);
                }

                sectionList.add(sectionTag);
            }
        }

        root.put(decodeString(6976, 14553), sectionList);
        root.put(decodeString(6977, 2637), chunk.getBiomes());
        // Dirty is cleared here and set again only if an entity is written below, so after saving
        // the flag shows whether any entity was stored.
        chunk.setDirty(false);
        ListTag entityList = new ListTag();
        i = 0;

        for (int sectionCount = chunk.getEntitySections().length; i < sectionCount; ++i) {
            Iterator iterator = chunk.getEntitySections()[i].iterator();

            while (iterator.hasNext()) {
                Entity2 entity = (Entity2) iterator.next();
                NbtCompound tile = new NbtCompound();
                // Entities whose writeToNbt returns false are left out of the list and do not mark
                // the chunk dirty.
                if (entity.writeToNbt(tile)) {
                    chunk.setDirty(true);
                    entityList.add(tile);
                }
            }
        }

        root.put(decodeString(7002, 29926), entityList);
        ListTag tileEntityList = new ListTag();
        Iterator tileIterator = chunk.getTileEntityMap().values().iterator();

        NbtCompound tileTag;
        while (tileIterator.hasNext()) {
            TileEntity tileEntity = (TileEntity) tileIterator.next();
            // Every tile entity in the chunk's map is written, with no filtering.
            tileTag = tileEntity.writeToNbt(new NbtCompound());
            tileEntityList.add(tileTag);
        }

        root.put(decodeString(7004, 6292), tileEntityList);
        List pendingTicks = world.getPendingTicks(chunk, false);
        // A null result means no ticks are pending, and then no tick list key is written at all.
        if (pendingTicks != null) {
            long worldTime = world.getWorldTime();
            ListTag tickList = new ListTag();
            Iterator tickIterator = pendingTicks.iterator();

            while (tickIterator.hasNext()) {
                ScheduledTick tick = (ScheduledTick) tickIterator.next();
                NbtCompound tag = new NbtCompound();
                NamespacedId id = Block.registry.getKey(tick.getTypeId());
                // A block with no registry key is written with an empty id string.
                tag.put("", id == null ? "" : id.toString());
                tag.putInt("", tick.pos.getX());
                tag.putInt("", tick.pos.getY());
                tag.putInt("", tick.pos.getZ());
                // The delay is stored relative to the current world time, narrowed to int. For
                // example, a tick due at 1050 when the world time is 1000 is stored as 50.
                tag.putInt("", (int) (tick.scheduledTime - worldTime));
                tag.putInt("", tick.priority);
                tickList.add(tag);
            }

            root.put(decodeString(6978, 13004), tickList);
        }
    }

    private Chunk decodeChunk(World world, NbtCompound level) {
        // Builds a Chunk at the stored coordinates and applies the saved arrays. It places each
        // stored section at its Y index and attaches biomes if present. It then loads entities and
        // tile entities into the chunk and schedules the saved ticks on the world.
        int xPos = level.getInt(decodeString(6983, 8189));
        int zPos = level.getInt(decodeString(7000, 7800));
        Chunk chunk = new Chunk(world, xPos, zPos);
        chunk.setInhabitedTime(level.getLong(decodeString(6980, -3766)));
        chunk.setHeightMap(level.getIntArray(decodeString(7007, -10749)));
        chunk.setBlockLightData(level.getIntArray(decodeString(6997, 3577)));
        chunk.setSkyLightData(level.getByte(decodeString(7003, -20572)));
        ListTag sectionList = level.getList(decodeString(6976, 14553), 10);
        // There are sixteen slots indexed by the stored Y, so a Y outside 0–15 throws
        // ArrayIndexOutOfBoundsException. Slots with no stored section stay null.
        ChunkSection[] sectionArray = new ChunkSection[16];
        boolean hasSkylight = world.provider.hasSkylight();

        for (int sectionIndex = 0; sectionIndex < sectionList.size(); ++sectionIndex) {
            NbtCompound sectionTag = sectionList.getCompound(sectionIndex);
            int sectionY = sectionTag.getSectionY("");
            // The stored Y index is shifted back up by four, the reverse of writeChunk; for
            // example, 3 gives a base of 48.
            ChunkSection section = new ChunkSection(sectionY << 4, hasSkylight);
            byte[] blockIds = sectionTag.getByteArray(decodeString(6992, 23494));
            NibbleArray blockMeta = new NibbleArray(sectionTag.getByteArray(decodeString(6996, -22829)));
            // The extra nibble array is optional, matching writeChunk, which writes it only when
            // readNibbles returned one.
            NibbleArray blockMetaExt = sectionTag.hasKey(decodeString(6979, -13903), 7) ? new NibbleArray(sectionTag.getByteArray(decodeString(6979, -13903))) : null;
            section.getTree().writeNibbles(blockIds, blockMeta, blockMetaExt);
            section.setPrimary(new NibbleArray(sectionTag.getByteArray(decodeString(6998, -7701))));
            // Without skylight, the secondary data is not read at all, even though writeChunk
            // always stores a zero-filled array.
            if (hasSkylight) {
                section.setSecondary(new NibbleArray(sectionTag.getByteArray(decodeString(6994, 22161))));
            }

            // Counts are refreshed only after the block and light data are in place, so they
            // reflect the loaded contents.
            section.refreshCounts();
            sectionArray[sectionY] = section;
        }

        chunk.setSections(sectionArray);
        // Biomes are applied only when the key holds the expected type; otherwise the chunk keeps
        // its own biome data.
        if (level.hasKey(decodeString(6977, 2637), 7)) {
            chunk.setBiomes(level.getByteArray(decodeString(6977, 2637)));
        }

        ListTag entityTags = level.getList(decodeString(7002, 29926), 10);

        for (int entityIndex = 0; entityIndex < entityTags.size(); ++entityIndex) {
            NbtCompound entityTag = entityTags.getCompound(entityIndex);
            loadEntity(entityTag, world, chunk);
            // Any loaded entity entry marks the chunk dirty, matching writeChunk's rule that a
            // chunk holding entities stays dirty.
            chunk.setDirty(true);
        }

        ListTag tileEntityTags = level.getList(decodeString(7004, 6292), 10);

        for (int tileIndex = 0; tileIndex < tileEntityTags.size(); ++tileIndex) {
            NbtCompound tileTag = tileEntityTags.getCompound(tileIndex);
            TileEntity tileEntity = TileEntity.create(world, tileTag);
            // Tile entities that create cannot build are skipped without a log message.
            if (tileEntity != null) {
                chunk.addTileEntity(tileEntity);
            }
        }

        // Ticks are read only if the list is present, since writeChunk leaves it out when nothing
        // was pending.
        if (level.hasKey(decodeString(6978, 13004), 9)) {
            ListTag tickTags = level.getList(decodeString(6978, 13004), 10);

            for (int tickIndex = 0; tickIndex < tickTags.size(); ++tickIndex) {
                NbtCompound tickTag = tickTags.getCompound(tickIndex);
                Block block;
                // ticks name their block either by string id or by numeric id
                if (tickTag.hasKey("", 8)) {
                    block = Block.byName(tickTag.getString(""));
                } else {
                    block = Block.byId(tickTag.getInt(""));
                }

                world.scheduleTick(new BlockPos2(tickTag.getInt(""), tickTag.getInt(""), tickTag.getInt("")), block, tickTag.getInt(""), tickTag.getInt(""));
            }
        }

        return chunk;
    }

    @Nullable
    public static Entity2 loadEntity(NbtCompound data, World world, Chunk chunk) {
        Entity2 entity = readEntity(data, world);
        if (entity == null) {
            return null;
        } else {
            chunk.addEntity(entity);
            if (data.hasKey(decodeString(7001, -14217), 9)) {
                ListTag passengers = data.getList(decodeString(7001, -14217), 10);

                for (int passengerIndex = 0; passengerIndex < passengers.size(); ++passengerIndex) {
                    Entity2 passenger = loadEntity(passengers.getCompound(passengerIndex), world, chunk);
                    if (passenger != null) {
                        passenger.startRiding(entity);
                    }
                }
            }

            return entity;
        }
    }

    @Nullable
    public static Entity2 loadEntityAt(NbtCompound data, World world, double x, double y, double z, boolean allowOverlapping) {
        Entity2 entity = readEntity(data, world);
        if (entity == null) {
            return null;
        } else {
            entity.setPositionAndRotation(x, y, z, entity.rotationYaw, entity.rotationPitch);
            // When allowOverlapping is false, the entity is positioned but never handed to
            // world.spawnEntity.
            if (allowOverlapping && !world.spawnEntity(entity)) {
                return null;
            } else {
                if (data.hasKey(decodeString(7001, -14217), 9)) {
                    ListTag passengers = data.getList(decodeString(7001, -14217), 10);

                    for (int passengerIndex = 0; passengerIndex < passengers.size(); ++passengerIndex) {
                        Entity2 passenger = loadEntityAt(passengers.getCompound(passengerIndex), world, x, y, z, allowOverlapping);
                        if (passenger != null) {
                            passenger.startRiding(entity);
                        }
                    }
                }

                return entity;
            }
        }
    }

    @Nullable
    protected static Entity2 readEntity(NbtCompound data, World world) {
        try {
            Entity2 e = ClassResolver.read(data, world);
            return e;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void saveEntity(Entity2 entity, World world) {
        // Spawns the entity in the world, then its passengers recursively, but only when the spawn
        // succeeded and the entity has riders.
        boolean flag = world.spawnEntity(entity);
        if (flag && entity.isBeingRidden()) {
            for (Entity2 passenger : entity.getPassengers()) {
                saveEntity(passenger, world);
            }
        }

    }

    @Nullable
    public static Entity2 loadEntityIf(NbtCompound data, World world, boolean allowOverlapping) {
        Entity2 entity = readEntity(data, world);
        if (entity == null) {
            return null;
        } else {
            if (!allowOverlapping || world.spawnEntity(entity)) {
                if (data.hasKey(decodeString(7001, -14217), 9)) {
                    ListTag passengers = data.getList(decodeString(7001, -14217), 10);

                    for (int passengerIndex = 0; passengerIndex < passengers.size(); ++passengerIndex) {
                        Entity2 passenger = loadEntityIf(passengers.getCompound(passengerIndex), world, allowOverlapping);
                        if (passenger != null) {
                            passenger.startRiding(entity);
                        }
                    }
                }

                return entity;
            } else {
                return null;
            }
        }
    }

    private static Exception passThrough(Exception exception) {
        // Returns the given exception unchanged.
        return exception;
    }

    private static String decodeString(int id, int seed) {
        // Turns an id into a table slot by XORing it with 0x1b50 (6992) and keeping 16 bits. For
        // example, 6993 gives slot 1, 6976 gives slot 16 and 6984 gives slot 24, which stays
        // within the 25 entries.
        int slot = id ^ '\u1b50';
        slot &= 65535;
        // Once a slot has been filled, later calls return the cached string, whatever seed they
        // pass.
        if (stringCache[slot] == null) {
            char[] chars = stringTable[slot].toCharArray();
            short key = 0;

            // The starting key is looked up from the low byte of the first stored character.
            // Values 0–254 each map to a listed key, and only 255 falls through to the default.
            switch(chars[0] & 255) {
                case 0:
                    key = 64;
                    break;
                case 1:
                    key = 249;
                    break;
                case 2:
                    key = 137;
                    break;
                case 3:
                    key = 101;
                    break;
                case 4:
                    key = 165;
                    break;
                case 5:
                    key = 119;
                    break;
                case 6:
                    key = 114;
                    break;
                case 7:
                    key = 150;
                    break;
                case 8:
                    key = 183;
                    break;
                case 9:
                    key = 204;
                    break;
                case 10:
                    key = 20;
                    break;
                case 11:
                    key = 166;
                    break;
                case 12:
                    key = 79;
                    break;
                case 13:
                    key = 156;
                    break;
                case 14:
                    key = 243;
                    break;
                case 15:
                    key = 41;
                    break;
                case 16:
                    key = 188;
                    break;
                case 17:
                    key = 59;
                    break;
                case 18:
                    key = 155;
                    break;
                case 19:
                    key = 67;
                    break;
                case 20:
                    key = 199;
                    break;
                case 21:
                    key = 218;
                    break;
                case 22:
                    key = 180;
                    break;
                case 23:
                    key = 113;
                    break;
                case 24:
                    key = 24;
                    break;
                case 25:
                    key = 74;
                    break;
                case 26:
                    key = 181;
                    break;
                case 27:
                    key = 154;
                    break;
                case 28:
                    key = 100;
                    break;
                case 29:
                    key = 202;
                    break;
                case 30:
                    key = 254;
                    break;
                case 31:
                    key = 43;
                    break;
                case 32:
                    key = 19;
                    break;
                case 33:
                    key = 30;
                    break;
                case 34:
                    key = 227;
                    break;
                case 35:
                    key = 153;
                    break;
                case 36:
                    key = 98;
                    break;
                case 37:
                    key = 18;
                    break;
                case 38:
                    key = 158;
                    break;
                case 39:
                    key = 72;
                    break;
                case 40:
                    key = 152;
                    break;
                case 41:
                    key = 205;
                    break;
                case 42:
                    key = 65;
                    break;
                case 43:
                    key = 176;
                    break;
                case 44:
                    key = 223;
                    break;
                case 45:
                    key = 200;
                    break;
                case 46:
                    key = 62;
                    break;
                case 47:
                    key = 4;
                    break;
                case 48:
                    key = 142;
                    break;
                case 49:
                    key = 85;
                    break;
                case 50:
                    key = 220;
                    break;
                case 51:
                    key = 196;
                    break;
                case 52:
                    key = 102;
                    break;
                case 53:
                    key = 111;
                    break;
                case 54:
                    key = 31;
                    break;
                case 55:
                    key = 128;
                    break;
                case 56:
                    key = 56;
                    break;
                case 57:
                    key = 17;
                    break;
                case 58:
                    key = 236;
                    break;
                case 59:
                    key = 211;
                    break;
                case 60:
                    key = 125;
                    break;
                case 61:
                    key = 149;
                    break;
                case 62:
                    key = 193;
                    break;
                case 63:
                    key = 71;
                    break;
                case 64:
                    key = 151;
                    break;
                case 65:
                    key = 245;
                    break;
                case 66:
                    key = 228;
                    break;
                case 67:
                    key = 234;
                    break;
                case 68:
                    key = 159;
                    break;
                case 69:
                    key = 213;
                    break;
                case 70:
                    key = 208;
                    break;
                case 71:
                    key = 69;
                    break;
                case 72:
                    key = 203;
                    break;
                case 73:
                    key = 109;
                    break;
                case 74:
                    key = 147;
                    break;
                case 75:
                    key = 35;
                    break;
                case 76:
                    key = 127;
                    break;
                case 77:
                    key = 157;
                    break;
                case 78:
                    key = 210;
                    break;
                case 79:
                    key = 224;
                    break;
                case 80:
                    key = 215;
                    break;
                case 81:
                    key = 89;
                    break;
                case 82:
                    key = 185;
                    break;
                case 83:
                    key = 209;
                    break;
                case 84:
                    key = 73;
                    break;
                case 85:
                    key = 33;
                    break;
                case 86:
                    key = 77;
                    break;
                case 87:
                    key = 235;
                    break;
                case 88:
                    key = 221;
                    break;
                case 89:
                    key = 121;
                    break;
                case 90:
                    key = 148;
                    break;
                case 91:
                    key = 172;
                    break;
                case 92:
                    key = 60;
                    break;
                case 93:
                    key = 186;
                    break;
                case 94:
                    key = 179;
                    break;
                case 95:
                    key = 88;
                    break;
                case 96:
                    key = 7;
                    break;
                case 97:
                    key = 207;
                    break;
                case 98:
                    key = 226;
                    break;
                case 99:
                    key = 115;
                    break;
                case 100:
                    key = 164;
                    break;
                case 101:
                    key = 52;
                    break;
                case 102:
                    key = 134;
                    break;
                case 103:
                    key = 120;
                    break;
                case 104:
                    key = 70;
                    break;
                case 105:
                    key = 0;
                    break;
                case 106:
                    key = 143;
                    break;
                case 107:
                    key = 14;
                    break;
                case 108:
                    key = 191;
                    break;
                case 109:
                    key = 90;
                    break;
                case 110:
                    key = 53;
                    break;
                case 111:
                    key = 37;
                    break;
                case 112:
                    key = 146;
                    break;
                case 113:
                    key = 171;
                    break;
                case 114:
                    key = 132;
                    break;
                case 115:
                    key = 12;
                    break;
                case 116:
                    key = 48;
                    break;
                case 117:
                    key = 198;
                    break;
                case 118:
                    key = 46;
                    break;
                case 119:
                    key = 187;
                    break;
                case 120:
                    key = 5;
                    break;
                case 121:
                    key = 92;
                    break;
                case 122:
                    key = 11;
                    break;
                case 123:
                    key = 84;
                    break;
                case 124:
                    key = 192;
                    break;
                case 125:
                    key = 105;
                    break;
                case 126:
                    key = 103;
                    break;
                case 127:
                    key = 219;
                    break;
                case 128:
                    key = 21;
                    break;
                case 129:
                    key = 32;
                    break;
                case 130:
                    key = 214;
                    break;
                case 131:
                    key = 8;
                    break;
                case 132:
                    key = 238;
                    break;
                case 133:
                    key = 144;
                    break;
                case 134:
                    key = 63;
                    break;
                case 135:
                    key = 217;
                    break;
                case 136:
                    key = 10;
                    break;
                case 137:
                    key = 122;
                    break;
                case 138:
                    key = 58;
                    break;
                case 139:
                    key = 133;
                    break;
                case 140:
                    key = 138;
                    break;
                case 141:
                    key = 108;
                    break;
                case 142:
                    key = 40;
                    break;
                case 143:
                    key = 116;
                    break;
                case 144:
                    key = 36;
                    break;
                case 145:
                    key = 177;
                    break;
                case 146:
                    key = 145;
                    break;
                case 147:
                    key = 222;
                    break;
                case 148:
                    key = 96;
                    break;
                case 149:
                    key = 182;
                    break;
                case 150:
                    key = 141;
                    break;
                case 151:
                    key = 162;
                    break;
                case 152:
                    key = 168;
                    break;
                case 153:
                    key = 197;
                    break;
                case 154:
                    key = 135;
                    break;
                case 155:
                    key = 94;
                    break;
                case 156:
                    key = 178;
                    break;
                case 157:
                    key = 170;
                    break;
                case 158:
                    key = 140;
                    break;
                case 159:
                    key = 6;
                    break;
                case 160:
                    key = 27;
                    break;
                case 161:
                    key = 107;
                    break;
                case 162:
                    key = 91;
                    break;
                case 163:
                    key = 124;
                    break;
                case 164:
                    key = 99;
                    break;
                case 165:
                    key = 239;
                    break;
                case 166:
                    key = 51;
                    break;
                case 167:
                    key = 212;
                    break;
                case 168:
                    key = 118;
                    break;
                case 169:
                    key = 184;
                    break;
                case 170:
                    key = 42;
                    break;
                case 171:
                    key = 246;
                    break;
                case 172:
                    key = 117;
                    break;
                case 173:
                    key = 160;
                    break;
                case 174:
                    key = 189;
                    break;
                case 175:
                    key = 231;
                    break;
                case 176:
                    key = 39;
                    break;
                case 177:
                    key = 81;
                    break;
                case 178:
                    key = 45;
                    break;
                case 179:
                    key = 28;
                    break;
                case 180:
                    key = 78;
                    break;
                case 181:
                    key = 229;
                    break;
                case 182:
                    key = 201;
                    break;
                case 183:
                    key = 47;
                    break;
                case 184:
                    key = 174;
                    break;
                case 185:
                    key = 3;
                    break;
                case 186:
                    key = 110;
                    break;
                case 187:
                    key = 255;
                    break;
                case 188:
                    key = 104;
                    break;
                case 189:
                    key = 57;
                    break;
                case 190:
                    key = 13;
                    break;
                case 191:
                    key = 230;
                    break;
                case 192:
                    key = 123;
                    break;
                case 193:
                    key = 50;
                    break;
                case 194:
                    key = 233;
                    break;
                case 195:
                    key = 25;
                    break;
                case 196:
                    key = 82;
                    break;
                case 197:
                    key = 237;
                    break;
                case 198:
                    key = 175;
                    break;
                case 199:
                    key = 161;
                    break;
                case 200:
                    key = 216;
                    break;
                case 201:
                    key = 247;
                    break;
                case 202:
                    key = 1;
                    break;
                case 203:
                    key = 139;
                    break;
                case 204:
                    key = 44;
                    break;
                case 205:
                    key = 55;
                    break;
                case 206:
                    key = 16;
                    break;
                case 207:
                    key = 61;
                    break;
                case 208:
                    key = 250;
                    break;
                case 209:
                    key = 206;
                    break;
                case 210:
                    key = 129;
                    break;
                case 211:
                    key = 68;
                    break;
                case 212:
                    key = 15;
                    break;
                case 213:
                    key = 106;
                    break;
                case 214:
                    key = 253;
                    break;
                case 215:
                    key = 173;
                    break;
                case 216:
                    key = 54;
                    break;
                case 217:
                    key = 2;
                    break;
                case 218:
                    key = 22;
                    break;
                case 219:
                    key = 66;
                    break;
                case 220:
                    key = 93;
                    break;
                case 221:
                    key = 251;
                    break;
                case 222:
                    key = 26;
                    break;
                case 223:
                    key = 240;
                    break;
                case 224:
                    key = 232;
                    break;
                case 225:
                    key = 97;
                    break;
                case 226:
                    key = 167;
                    break;
                case 227:
                    key = 163;
                    break;
                case 228:
                    key = 130;
                    break;
                case 229:
                    key = 87;
                    break;
                case 230:
                    key = 83;
                    break;
                case 231:
                    key = 131;
                    break;
                case 232:
                    key = 195;
                    break;
                case 233:
                    key = 190;
                    break;
                case 234:
                    key = 95;
                    break;
                case 235:
                    key = 248;
                    break;
                case 236:
                    key = 9;
                    break;
                case 237:
                    key = 75;
                    break;
                case 238:
                    key = 86;
                    break;
                case 239:
                    key = 126;
                    break;
                case 240:
                    key = 169;
                    break;
                case 241:
                    key = 241;
                    break;
                case 242:
                    key = 80;
                    break;
                case 243:
                    key = 23;
                    break;
                case 244:
                    key = 136;
                    break;
                case 245:
                    key = 38;
                    break;
                case 246:
                    key = 242;
                    break;
                case 247:
                    key = 252;
                    break;
                case 248:
                    key = 34;
                    break;
                case 249:
                    key = 76;
                    break;
                case 250:
                    key = 112;
                    break;
                case 251:
                    key = 29;
                    break;
                case 252:
                    key = 49;
                    break;
                case 253:
                    key = 225;
                    break;
                case 254:
                    key = 244;
                    break;
                default:
                    key = 194;
            }

            int offset = key;
            // Both running keys start from a byte of the seed minus the table key, wrapped into
            // 0–255. For example, seed -7579 masks to 0xE265, giving bytes 101 and 226; with key
            // 64 that makes low 37 and high 162.
            int low = seed & 255;
            int high = seed & '\uffff';
            low -= offset;
            if (low < 0) {
                low += 256;
            }

            high = (high >>> 8) - offset;
            if (high < 0) {
                high += 256;
            }

            // Even positions use the low key and odd positions the high key. After each character,
            // that key is rotated right by three bits within a byte and XORed with the character
            // just produced, so every character depends on the ones before it.
            for(int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char)(chars[i] ^ low);
                    // For example, a key of 1 rotates to 32, since 1 >>> 3 is 0 and 1 << 5 is 32,
                    // before being XORed with the new character.
                    low = (low >>> 3 | low << 5) ^ chars[i];
                    low &= 255;
                } else {
                    chars[i] = (char)(chars[i] ^ high);
                    high = (high >>> 3 | high << 5) ^ chars[i];
                    high &= 255;
                }
            }

            // The result is interned and cached, so later lookups of the same slot return the same
            // String instance.
            stringCache[slot] = (new String(chars)).intern();
        }

        return stringCache[slot];
    }
}
