/*
 * Keeps loaded chunks in a map keyed by ChunkPos.toLong and answers chunk lookups from it, falling
 * back first to the loader's storage and then to the generator. A chunk that enters the map gets
 * onLoad and then populate with this provider and the generator. Unloading has two phases:
 * queueUnload marks a chunk and records its key, getChunk clears that mark on access, and
 * unloadTick later writes and drops only chunks still marked, at most 100 per tick.
 * tryUnloadChunks writes modified chunks in batches, and log and report texts come from a string
 * table decoded lazily.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkCache2 implements ChunkProvider2 {

    private static final Logger LOGGER;
    /**
     * Packed coordinate keys of chunks queued for unload. A key can stay here after its chunk was
     * accessed again; unloadTick simply discards such keys.
     */
    private final Set pendingUnload = Sets.newHashSet();
    private final ChunkProvider generator;
    private final ChunkLoader loader;
    /**
     * Loaded chunks keyed by the same packed long as pendingUnload, created with room for 8192
     * entries before the map must grow.
     */
    private final Long2ObjectMap chunks = new Long2ObjectOpenHashMap(8192);
    private final World world;
    /**
     * Twelve encoded entries filled by the static block. decodeString indexes this array and
     * decodedStrings with the same slot number.
     */
    private static final String[] encodedStrings;
    /**
     * Lazily filled cache of decoded entries; a slot stays null until decodeString first decodes
     * it.
     */
    private static final String[] decodedStrings;

    public ChunkCache2(World world, ChunkLoader loader, ChunkProvider generator) {
        this.world = world;
        this.loader = loader;
        this.generator = generator;
    }

    public Collection getChunks() {
        return chunks.values();
    }

    /**
     * Queues the chunk only when the dimension allows dropping it at these coordinates; otherwise
     * nothing is recorded. Queuing an already queued chunk adds no second key, since the set
     * ignores repeats.
     */
    public void queueUnload(Chunk chunk) {
        if (world.dimension.canDropChunk(chunk.x, chunk.z)) {
            pendingUnload.add(ChunkPos.toLong(chunk.x, chunk.z));
            chunk.unloadQueued = true;
        }
    }

    /**
     * Runs every loaded chunk through queueUnload, so chunks the dimension refuses to drop are
     * skipped. Nothing is removed here; removal happens later in unloadTick.
     */
    public void unloadAll() {
        for (Object ichunk : chunks.values()) {
            queueUnload((Chunk) ichunk);
        }
    }

    /**
     * Returns only what is already in the map and never loads or generates. A hit clears
     * unloadQueued, which cancels a pending unload: unloadTick skips a chunk whose flag is false
     * and just drops its key.
     */
    @Override
    @Nullable
    public Chunk getChunk(int x, int z)
    {
        long i = ChunkPos.toLong(x, z);
        Chunk chunk = (Chunk)this.chunks.get(i);

        if (chunk != null) {
            chunk.unloadQueued = false;
        }

        return chunk;
    }

    /**
     * Checks the map, then storage. Returns null when the chunk is neither loaded nor stored, or
     * when reading it failed, because loadChunkFromStorage turns exceptions into null.
     */
    @Nullable
    public Chunk getOrLoadChunk(int x, int z) {
        Chunk chunk = this.getChunk(x, z);

        if (chunk == null) {
            chunk = this.loadChunkFromStorage(x, z);

            if (chunk != null) {
                // The chunk goes into the map before onLoad and populate. If populate, which
                // receives this provider, looks up these same coordinates, it finds the chunk
                // instead of loading it again.
                this.chunks.put(ChunkPos.toLong(x, z), chunk);
                chunk.onLoad();
                chunk.populate(this, this.generator);
            }
        }

        return chunk;
    }

    /**
     * A miss in both the map and storage makes the generator build the chunk, which then goes
     * through the same put, onLoad and populate sequence as a stored one. A stored chunk whose
     * read threw an exception is therefore regenerated here.
     */
    @Override
    public Chunk provideChunk(int x, int z) {
        Chunk chunk = this.getOrLoadChunk(x, z);

        if (chunk == null) {
            long i = ChunkPos.toLong(x, z);

            // Any Throwable from generation, errors included, becomes an error report. Its
            // category lists the coordinates formatted with String.format, the packed key and the
            // generator, and it is rethrown as ErrorWrapper, so the chunk is never added to the
            // map.
            try {
                chunk = this.generator.getCell(x, z);
            } catch (Throwable throwable) {
                ErrorReport crashreport = ErrorReport.create(throwable, decodeString(31613, 25612));
                ReportCategory crashreportcategory = crashreport.makeCategory(decodeString(31604, -12090));
                crashreportcategory.addDetail(decodeString(31605, 22837), String.format(decodeString(31612, -22018), Integer.valueOf(x), Integer.valueOf(z)));
                crashreportcategory.addDetail(decodeString(31614, -797), Long.valueOf(i));
                crashreportcategory.addDetail(decodeString(31601, 22168), this.generator);
                throw new ErrorWrapper(crashreport);
            }

            this.chunks.put(i, chunk);
            chunk.onLoad();
            chunk.populate(this, this.generator);
        }

        return chunk;
    }

    /**
     * Reads a chunk through the loader. Any Exception is logged and reported as null, so callers
     * cannot tell a read failure from a chunk that was never stored.
     */
    @Nullable
    private Chunk loadChunkFromStorage(int x, int z) {
        try {
            Chunk chunk = this.loader.loadChunk(this.world, x, z);

            if (chunk != null) {
                // Stamps the freshly read chunk with the world's total time as its last save time,
                // then lets the generator's placeCell act on it before it is returned for caching.
                chunk.setLastSaveTime(this.world.getTotalWorldTime());
                this.generator.placeCell(chunk, x, z);
            }

            return chunk;
        } catch (Exception exception) {
            LOGGER.error(decodeString(31606, 15240), exception);
            return null;
        }
    }

    /**
     * Hands the chunk to the loader's unloadChunk. Any Exception is logged and swallowed, so the
     * caller continues with its next step either way.
     */
    private void saveChunk(Chunk chunkIn) {
        try {
            this.loader.unloadChunk(this.world, chunkIn);
        } catch (Exception exception) {
            LOGGER.error(decodeString(31615, -14965), exception);
        }
    }

    /**
     * Sets the last save time before calling loader.saveChunk, so the stamp is updated even if the
     * write then fails. Only IOException and IOFault are caught and logged; any other exception
     * reaches the caller.
     */
    private void writeChunk(Chunk chunkIn) {
        try {
            chunkIn.setLastSaveTime(this.world.getTotalWorldTime());
            this.loader.saveChunk(this.world, chunkIn);
        } catch (IOException ioexception) {
            LOGGER.error(decodeString(31607, -12969), ioexception);
        } catch (IOFault ioexception) {
            LOGGER.error(decodeString(31603, 1312), ioexception);
        }
    }

    /**
     * Visits all loaded chunks. When saveAll is set, each one goes to saveChunk; each one whose
     * needsSaving(saveAll) is true is also written and has its modified flag cleared. Returns
     * false when it stops early at the batch limit and true after a full pass. Example: 30 chunks
     * need saving and saveAll is false, so the first 24 in list order are written, the call
     * returns false, and the other 6 wait for a later call.
     */
    public boolean tryUnloadChunks(boolean saveAll) {
        int saved = 0;
        // The map's values are copied before any chunk is processed, so the loop covers exactly
        // the chunks that were loaded when the call began.
        List list = Lists.newArrayList(this.chunks.values());

        for (int i = 0; i < list.size(); ++i) {

            Chunk chunk = (Chunk)list.get(i);

            if (saveAll) {
                this.saveChunk(chunk);
            }

            if (chunk.needsSaving(saveAll)) {
                this.writeChunk(chunk);
                // Cleared right after the write, even when writeChunk only logged a failure. The
                // chunk is therefore not picked up by the next call unless needsSaving reports it
                // again.
                chunk.setModified(false);
                ++saved;

                // without a full save, at most 24 chunks are written per call
                if (saved == 24 && !saveAll) {
                    return false;
                }
            }
        }

        // Reached after every chunk was visited. With saveAll set this is always the outcome,
        // because the early return requires saveAll to be false.
        return true;
    }

    public void flushStorage() {
        this.loader.saveAll();
    }

    /**
     * Does nothing while the world's savingDisabled flag is set. Otherwise it drains pendingUnload
     * until the set is empty or 100 chunks have been unloaded, then calls the loader's tick. The
     * return value is false on every path.
     */
    @Override
    public boolean unloadTick() {
        boolean flag = !this.world.savingDisabled;

        if (flag) {
            flag = !this.pendingUnload.isEmpty();

            // at most 100 chunks are unloaded per tick
            for (int i = 0; flag && i < 100;) {
                // Takes whichever key the hash set yields first, so unloads follow the set's
                // iteration order, not the order in which chunks were queued.
                Long olong = (Long)this.pendingUnload.iterator().next();
                Chunk chunk = (Chunk)this.chunks.get(olong);

                // Keys whose chunk is gone, or whose chunk was accessed since queuing (getChunk
                // cleared the flag), are discarded without counting toward the limit of 100; only
                // real unloads increment i. Each real unload runs onUnload, then the write, then
                // loader.unloadChunk through saveChunk, then removal from the map.
                if (chunk != null && chunk.unloadQueued) {
                    chunk.onUnload();
                    this.writeChunk(chunk);
                    this.saveChunk(chunk);
                    this.chunks.remove(olong);
                    ++i;
                }

                // Removing the key on every pass, whether or not the chunk was unloaded, is what
                // moves the loop forward; otherwise iterator().next() would keep yielding the same
                // key.
                this.pendingUnload.remove(olong);
                flag = !this.pendingUnload.isEmpty();
            }

            // The loader's tick runs on every call where saving is not disabled, even when nothing
            // was queued.
            this.loader.tick();
        }

        return false;
    }

    public boolean isSavingDisabled() {
        return !this.world.savingDisabled;
    }

    @Override
    public String debugString() {
        // Joins two decoded table entries with the number of loaded chunks and the number of
        // queued keys. The second count can include keys of chunks that were accessed again after
        // being queued.
        return decodeString(31600, 18566) + this.chunks.size() + decodeString(31602, -10348) + this.pendingUnload.size();
    }

    /**
     * Passes straight to the generator's findMatches; applyBlockChange and isBlockValid below
     * likewise delegate to resolve and canResolve, and none of the three reads the cached chunks.
     */
    public List getEntities(EnumCreatureType creatureType, BlockPos2 pos)
    {
        return this.generator.findMatches(creatureType, pos);
    }

    @Nullable
    public BlockPos2 applyBlockChange(World world, String block, BlockPos2 pos, boolean flag) {
        return this.generator.resolve(world, block, pos, flag);
    }

    public boolean isBlockValid(World world, String block, BlockPos2 pos) {
        return this.generator.canResolve(world, block, pos);
    }

    public int getChunkCount() {
        return this.chunks.size();
    }

    public boolean isChunkLoaded(int x, int z) {
        return this.chunks.containsKey(ChunkPos.toLong(x, z));
    }

    /**
     * Answers from the map first and asks the loader's hasChunk only for chunks that are not
     * loaded, so this check never reads or generates a chunk.
     */
    @Override
    public boolean chunkExists(int x, int z) {

        if (isChunkLoaded(x, z)) {
            return true;
        } else {
            return this.loader.hasChunk(x, z);

        }
    }

    // Decodes the string table entry for the given id, caching the result.
    private static String decodeString(int encoded, int chars) {
        // Slot number derived from the id: XOR with 0x7B75, keeping the low 16 bits. Example:
        // 31600 is 0x7B70, and 0x7B70 ^ 0x7B75 gives slot 5; 31615 gives slot 10. The ids used in
        // this class map onto slots 0 through 11, one for each table entry.
        final int k = (encoded ^ 0x7B75) & 0xFFFF;

        // A filled slot is returned at once; only the first call for a slot does the decoding
        // work.
        if (decodedStrings[k] == null) {
            final char[] local = encodedStrings[k].toCharArray();
            byte b;

            // The low byte of the entry's first character selects a seed byte from this 256-way
            // table; the default arm covers the value 255.
            switch (local[0] & 0xFF) {
                case 0 : b = -36; break;
                case 1 : b = -119; break;
                case 2 : b = -61; break;
                case 3 : b = -86; break;
                case 4 : b = -53; break;
                case 5 : b = -116; break;
                case 6 : b = 36; break;
                case 7 : b = -39; break;
                case 8 : b = 119; break;
                case 9 : b = -14; break;
                case 10 : b = -77; break;
                case 11 : b = -117; break;
                case 12 : b = 50; break;
                case 13 : b = -76; break;
                case 14 : b = -46; break;
                case 15 : b = -7; break;
                case 16 : b = -44; break;
                case 17 : b = 99; break;
                case 18 : b = -65; break;
                case 19 : b = 102; break;
                case 20 : b = 86; break;
                case 21 : b = 118; break;
                case 22 : b = -78; break;
                case 23 : b = -48; break;
                case 24 : b = -120; break;
                case 25 : b = -26; break;
                case 26 : b = 113; break;
                case 27 : b = 110; break;
                case 28 : b = 85; break;
                case 29 : b = -20; break;
                case 30 : b = 4; break;
                case 31 : b = 1; break;
                case 32 : b = -51; break;
                case 33 : b = -125; break;
                case 34 : b = 112; break;
                case 35 : b = -37; break;
                case 36 : b = 80; break;
                case 37 : b = 54; break;
                case 38 : b = 56; break;
                case 39 : b = 0; break;
                case 40 : b = 58; break;
                case 41 : b = -128; break;
                case 42 : b = -110; break;
                case 43 : b = -71; break;
                case 44 : b = 92; break;
                case 45 : b = 70; break;
                case 46 : b = -108; break;
                case 47 : b = 98; break;
                case 48 : b = 57; break;
                case 49 : b = -29; break;
                case 50 : b = 82; break;
                case 51 : b = -1; break;
                case 52 : b = -97; break;
                case 53 : b = -90; break;
                case 54 : b = -24; break;
                case 55 : b = -43; break;
                case 56 : b = -15; break;
                case 57 : b = -31; break;
                case 58 : b = -94; break;
                case 59 : b = -18; break;
                case 60 : b = 121; break;
                case 61 : b = 116; break;
                case 62 : b = 108; break;
                case 63 : b = -27; break;
                case 64 : b = 71; break;
                case 65 : b = -102; break;
                case 66 : b = -5; break;
                case 67 : b = 126; break;
                case 68 : b = -4; break;
                case 69 : b = 3; break;
                case 70 : b = 15; break;
                case 71 : b = -123; break;
                case 72 : b = -127; break;
                case 73 : b = 67; break;
                case 74 : b = 88; break;
                case 75 : b = 77; break;
                case 76 : b = 100; break;
                case 77 : b = 107; break;
                case 78 : b = 69; break;
                case 79 : b = 43; break;
                case 80 : b = 123; break;
                case 81 : b = -68; break;
                case 82 : b = 34; break;
                case 83 : b = -74; break;
                case 84 : b = 109; break;
                case 85 : b = -34; break;
                case 86 : b = 45; break;
                case 87 : b = -16; break;
                case 88 : b = -82; break;
                case 89 : b = -57; break;
                case 90 : b = -52; break;
                case 91 : b = 95; break;
                case 92 : b = -41; break;
                case 93 : b = -69; break;
                case 94 : b = -122; break;
                case 95 : b = 115; break;
                case 96 : b = 9; break;
                case 97 : b = -118; break;
                case 98 : b = 106; break;
                case 99 : b = 10; break;
                case 100 : b = -66; break;
                case 101 : b = -95; break;
                case 102 : b = 22; break;
                case 103 : b = -87; break;
                case 104 : b = 31; break;
                case 105 : b = 27; break;
                case 106 : b = -70; break;
                case 107 : b = -32; break;
                case 108 : b = 75; break;
                case 109 : b = -73; break;
                case 110 : b = 38; break;
                case 111 : b = 60; break;
                case 112 : b = 111; break;
                case 113 : b = -28; break;
                case 114 : b = 73; break;
                case 115 : b = -114; break;
                case 116 : b = -98; break;
                case 117 : b = 79; break;
                case 118 : b = -45; break;
                case 119 : b = 44; break;
                case 120 : b = 13; break;
                case 121 : b = 94; break;
                case 122 : b = -100; break;
                case 123 : b = -10; break;
                case 124 : b = -105; break;
                case 125 : b = -54; break;
                case 126 : b = 2; break;
                case 127 : b = -99; break;
                case 128 : b = -121; break;
                case 129 : b = 49; break;
                case 130 : b = 46; break;
                case 131 : b = 16; break;
                case 132 : b = -67; break;
                case 133 : b = -72; break;
                case 134 : b = 53; break;
                case 135 : b = 8; break;
                case 136 : b = -33; break;
                case 137 : b = -23; break;
                case 138 : b = 14; break;
                case 139 : b = 117; break;
                case 140 : b = 12; break;
                case 141 : b = -96; break;
                case 142 : b = 55; break;
                case 143 : b = -83; break;
                case 144 : b = 25; break;
                case 145 : b = 42; break;
                case 146 : b = -84; break;
                case 147 : b = 87; break;
                case 148 : b = 41; break;
                case 149 : b = -64; break;
                case 150 : b = -25; break;
                case 151 : b = 5; break;
                case 152 : b = 20; break;
                case 153 : b = 24; break;
                case 154 : b = -112; break;
                case 155 : b = 26; break;
                case 156 : b = -30; break;
                case 157 : b = -13; break;
                case 158 : b = 7; break;
                case 159 : b = -56; break;
                case 160 : b = 124; break;
                case 161 : b = 78; break;
                case 162 : b = -79; break;
                case 163 : b = -115; break;
                case 164 : b = 30; break;
                case 165 : b = 62; break;
                case 166 : b = 6; break;
                case 167 : b = 51; break;
                case 168 : b = 32; break;
                case 169 : b = 21; break;
                case 170 : b = -126; break;
                case 171 : b = -59; break;
                case 172 : b = -35; break;
                case 173 : b = 37; break;
                case 174 : b = -103; break;
                case 175 : b = -111; break;
                case 176 : b = 23; break;
                case 177 : b = 76; break;
                case 178 : b = 101; break;
                case 179 : b = 68; break;
                case 180 : b = 103; break;
                case 181 : b = 91; break;
                case 182 : b = 104; break;
                case 183 : b = -107; break;
                case 184 : b = 84; break;
                case 185 : b = -89; break;
                case 186 : b = -109; break;
                case 187 : b = 40; break;
                case 188 : b = -17; break;
                case 189 : b = 64; break;
                case 190 : b = 18; break;
                case 191 : b = 66; break;
                case 192 : b = 97; break;
                case 193 : b = -88; break;
                case 194 : b = -93; break;
                case 195 : b = -58; break;
                case 196 : b = -85; break;
                case 197 : b = -81; break;
                case 198 : b = 90; break;
                case 199 : b = -11; break;
                case 200 : b = -8; break;
                case 201 : b = -50; break;
                case 202 : b = 105; break;
                case 203 : b = 39; break;
                case 204 : b = -91; break;
                case 205 : b = -49; break;
                case 206 : b = 63; break;
                case 207 : b = 29; break;
                case 208 : b = -19; break;
                case 209 : b = -3; break;
                case 210 : b = -62; break;
                case 211 : b = 127; break;
                case 212 : b = 96; break;
                case 213 : b = -104; break;
                case 214 : b = 125; break;
                case 215 : b = -12; break;
                case 216 : b = -38; break;
                case 217 : b = -6; break;
                case 218 : b = -2; break;
                case 219 : b = -47; break;
                case 220 : b = -80; break;
                case 221 : b = 72; break;
                case 222 : b = -63; break;
                case 223 : b = -42; break;
                case 224 : b = -21; break;
                case 225 : b = -75; break;
                case 226 : b = -60; break;
                case 227 : b = -55; break;
                case 228 : b = -124; break;
                case 229 : b = 19; break;
                case 230 : b = -40; break;
                case 231 : b = 59; break;
                case 232 : b = 47; break;
                case 233 : b = 11; break;
                case 234 : b = 33; break;
                case 235 : b = 35; break;
                case 236 : b = 17; break;
                case 237 : b = -101; break;
                case 238 : b = -9; break;
                case 239 : b = -92; break;
                case 240 : b = -113; break;
                case 241 : b = 48; break;
                case 242 : b = 74; break;
                case 243 : b = 122; break;
                case 244 : b = 120; break;
                case 245 : b = 83; break;
                case 246 : b = 65; break;
                case 247 : b = 81; break;
                case 248 : b = 52; break;
                case 249 : b = -106; break;
                case 250 : b = 61; break;
                case 251 : b = 114; break;
                case 252 : b = 28; break;
                case 253 : b = 93; break;
                case 254 : b = 89; break;
                default: b = -22; break;
            }

            // Both rolling keys start from the second argument minus the seed, wrapped into
            // 0..255. Example: chars 25612 is 0x640C, so x starts at (12 - seed) mod 256 and y at
            // (100 - seed) mod 256. A negative argument works the same way after masking to 16
            // bits: -12090 becomes 0xD0C6.
            int seed = b & 0xFF;
            int x = (chars & 0xFF) - seed;
            if (x < 0) {
                x += 256;
            }
            int y = ((chars & 0xFFFF) >>> 8) - seed;
            if (y < 0) {
                y += 256;
            }

            // even positions use the low key byte, odd positions the high one; each key rolls with the decoded char
            for (int m = 0; m < local.length; m++) {
                if (m % 2 == 0) {
                    local[m] = (char) (local[m] ^ x);
                    // Rotates the 8-bit key right by three and mixes in the character just
                    // decoded, so each key depends on every earlier character decoded at the same
                    // parity.
                    x = ((x >>> 3 | x << 5) ^ local[m]) & 0xFF;
                } else {
                    local[m] = (char) (local[m] ^ y);
                    y = ((y >>> 3 | y << 5) ^ local[m]) & 0xFF;
                }
            }

            // The first character is decoded as well, even though its raw value already chose the
            // seed. The result is interned and cached in the slot.
            decodedStrings[k] = new String(local).intern();
        }

        return decodedStrings[k];
    }

    static {
        // Builds the twelve encoded entries from two packed blobs. The first part of each blob has
        // a fixed length: 8 for the first blob and 22 for the second. After each part, the
        // character at the new position gives the next part's length, and the ++k at the top of
        // the loop steps past it.
        String[] strings = new String[12];
        int count = 0;
        // two packed blobs; each part is preceded by its length and masked with the blob's key
        String k2 = "";
        int k3 = k2.length();
        int k4 = 8;
        int k = -1;
        // Blob key: 51 for the first blob and 113 for the second. Each character is XORed with
        // this key XOR a mask that cycles through seven values by the character's position within
        // its part.
        int key = 51;
        boolean secondBlob = false;
        while (true) {
            ++k;
            String k6 = k2.substring(k, k + k4);
            char[] local = k6.toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0 : {
                        mask = 27;
                        break;
                    }
                    case 1 : {
                        mask = 64;
                        break;
                    }
                    case 2 : {
                        mask = 79;
                        break;
                    }
                    case 3 : {
                        mask = 46;
                        break;
                    }
                    case 4 : {
                        mask = 48;
                        break;
                    }
                    case 5 : {
                        mask = 109;
                        break;
                    }
                    default : {
                        mask = 127;
                        break;
                    }
                }
                // Example: a character at position 8 of a part in the first blob uses mask 64,
                // because 8 % 7 is 1, so it is XORed with 51 ^ 64, which is 115.
                local[index] = (char) (local[index] ^ (key ^ mask));
                ++index;
            } while (index < local.length);
            strings[count++] = new String(local).intern();

            // Moves k onto the length character of the next part. When that position is past the
            // end of the blob, the blob is finished.
            k += k4;
            if (k < k3) {
                k4 = k2.charAt(k);
                continue;
            }
            // The loop exits after the second blob ends. After the first blob it switches to the
            // second blob's data, first-part length and key.
            if (secondBlob) {
                break;
            }
            k2 = "";
            k3 = k2.length();
            k4 = 22;
            k = -1;
            key = 113;
            secondBlob = true;
        }
        // Assigned only after both blobs are unpacked; decodedStrings is given the matching size
        // of 12.
        encodedStrings = strings;
        decodedStrings = new String[12];
        // LOGGER is assigned last in the static block. Only instance methods use it, and they
        // cannot run before class initialization completes.
        LOGGER = LogManager.getLogger();
    }


}
