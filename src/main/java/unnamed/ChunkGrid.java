/*
 * Keeps a fixed box of render chunks, each 16 blocks on a side, in one flat array whose slots wrap
 * in X and Z, so the box can follow a moving point without reallocating. The constructor sizes the
 * box from a radius, then initChunks creates the chunks and links each to its neighbours through
 * getChunk. tickAt later rewrites chunk origins around a new centre, markDirty flags the chunks
 * covering a block range, and saveAll frees the chunks and then the per-region caches that
 * registerChunk fills.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class ChunkGrid {
    protected final Renderer renderer;
    protected final World world;
    protected int height;
    protected int width;
    protected int depth;
    /**
     * Indexed (z * height + y) * width + x, so x varies fastest; with radius 2 the chunk at (1, 2,
     * 3) sits at (3*16+2)*5+1 = 251.
     */
    public ItemStack3[] chunks;
    /**
     * Maps a 256-block-aligned ChunkPos to one ChunkCache per BlockRenderLayer, in values() order.
     */
    private Map cache = new HashMap();

    public ChunkGrid(World world, int radius, Renderer renderer, TaskFactory factory) {
        this.renderer = renderer;
        this.world = world;
        this.setRadius(radius);
        this.initChunks(factory);
    }

    /**
     * Slots are filled first and neighbours linked only in the second pass, because getChunk must
     * find each neighbour already created. taskIndex counts in x, y, z loop order, which differs
     * from the array's slot order.
     */
    protected void initChunks(TaskFactory factory) {
        boolean flag = Flags.isEnabled();
        int count = this.width * this.height * this.depth;
        this.chunks = new ItemStack3[count];
        int taskIndex = 0;

        for(int x = 0; x < this.width; ++x) {
            if (!flag) {
                break;
            }

            for(int y = 0; y < this.height; ++y) {
                for(int z = 0; z < this.depth; ++z) {
                    int index = (z * this.height + y) * this.width + x;
                    this.chunks[index] = factory.createTask(this.world, this.renderer, taskIndex++);
                    this.chunks[index].setOrigin(x * 16, y * 16, z * 16);
                    if (Log.isActive() && Log.isVerbose()) {
                        this.registerChunk(this.chunks[index]);
                    }
                }
            }
        }

        ItemStack3[] allChunks = this.chunks;
        int chunkCount = allChunks.length;

        for(int i = 0; i < chunkCount; ++i) {
            ItemStack3 chunk = allChunks[i];
            Direction2[] directions = Direction2.VALUES;
            int directionCount = directions.length;

            for(int j = 0; j < directionCount; ++j) {
                Direction2 direction = directions[j];
                BlockPos2 neighborPos = chunk.getNeighbor(direction);
                // getChunk wraps X and Z but returns null above or below the grid, so top and
                // bottom chunks get null neighbours there.
                ItemStack3 neighbor = this.getChunk(neighborPos);
                chunk.setNeighbor(direction, neighbor);
                if (!flag) {
                    break;
                }
            }

            if (!flag) {
                break;
            }
        }

    }

    public void saveAll() {
        boolean flag = Flags.isEnabled();
        ItemStack3[] allChunks = this.chunks;
        int chunkCount = allChunks.length;

        for(int i = 0; i < chunkCount; ++i) {
            ItemStack3 chunk = allChunks[i];
            chunk.deleteResources();
            if (!flag) {
                return;
            }
        }

        // Region caches are released only after the chunks have dropped their resources.
        this.clearCache();
    }

    /**
     * Width and depth are always odd, e.g. radius 2 gives 5; height is fixed at 16 chunks.
     */
    protected void setRadius(int radius) {
        this.width = radius * 2 + 1;
        this.height = 16;
        this.depth = this.width;
    }

    /**
     * Chunks never change slots; only their origins are rewritten. The centre is shifted back 8
     * blocks before wrapping, and each column keeps Y at j * 16.
     */
    public void tickAt(double x, double z) {
        int originX = MathUtil2.floor(x) - 8;
        boolean flag = Flags.isEnabled();
        int originZ = MathUtil2.floor(z) - 8;
        int span = this.width * 16;

        for(int i = 0; i < this.width; ++i) {
            int chunkX = this.wrapCoord(originX, span, i);

            for(int k = 0; k < this.depth; ++k) {
                int chunkZ = this.wrapCoord(originZ, span, k);
                if (!flag) {
                    break;
                }

                for(int j = 0; j < this.height; ++j) {
                    int chunkY = j * 16;
                    ItemStack3 chunk = this.chunks[(k * this.height + j) * this.width + i];
                    chunk.setOrigin(chunkX, chunkY, chunkZ);
                }
            }

            if (!flag) {
                break;
            }
        }

    }

    /**
     * Returns the value congruent to index * 16 modulo span that lies in [center - span/2, center
     * + span/2), so each slot keeps its position modulo span while the box follows the centre.
     * With width 5, span 80 and center 92: index 0 gives offset -52, adjusted to -131, quotient
     * -1, result 80; index 4 gives offset 12, quotient 0, result 64; the five slots cover 64 to
     * 128.
     */
    private int wrapCoord(int center, int span, int index) {
        int base = index * 16;
        int offset = base - center + span / 2;
        boolean flag = Flags.isEnabled();
        if (!flag) {
            return offset;
        }

        // round the division towards negative infinity
        if (offset < 0) {
            // Subtracting span - 1 makes the truncating division below yield the floor, e.g. -4
            // becomes -83 and -83 / 80 = -1.
            offset -= span - 1;
        }

        return base - offset / span * span;
    }

    /**
     * Inclusive block bounds become chunk coordinates by floor division, then every axis wraps
     * into the grid, Y included, unlike getChunk. Java's % keeps the dividend's sign, hence the +=
     * fixes: block -1 gives chunk -1, and -1 % 5 = -1 becomes slot 4.
     */
    public void markDirty(int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean immediate) {
        int fromX = MathUtil2.floorDivInt(minX, 16);
        int fromY = MathUtil2.floorDivInt(minY, 16);
        boolean flag = Flags.isEnabled();
        int fromZ = MathUtil2.floorDivInt(minZ, 16);
        int toX = MathUtil2.floorDivInt(maxX, 16);
        int toY = MathUtil2.floorDivInt(maxY, 16);
        int toZ = MathUtil2.floorDivInt(maxZ, 16);

        for(int x = fromX; x <= toX; ++x) {
            int wrappedX = x % this.width;
            if (wrappedX < 0) {
                wrappedX += this.width;
            }

            for(int y = fromY; y <= toY; ++y) {
                int wrappedY = y % this.height;
                if (!flag) {
                    break;
                }

                if (wrappedY < 0) {
                    wrappedY += this.height;
                }

                for(int z = fromZ; z <= toZ; ++z) {
                    int wrappedZ = z % this.depth;
                    if (wrappedZ < 0) {
                        wrappedZ += this.depth;
                    }

                    int index = (wrappedZ * this.height + wrappedY) * this.width + wrappedX;
                    ItemStack3 chunk = this.chunks[index];
                    chunk.setDirty(immediate);
                    if (!flag) {
                        break;
                    }
                }

                if (!flag) {
                    break;
                }
            }

            if (!flag) {
                break;
            }
        }

    }

    @Nullable
    public ItemStack3 getChunk(BlockPos2 pos) {
        // Arithmetic shift by 4 is floor division by 16, so block -1 maps to chunk -1 rather than
        // 0.
        int chunkX = pos.getX() >> 4;
        boolean flag = Flags.isSet();
        int chunkY = pos.getY() >> 4;
        int chunkZ = pos.getZ() >> 4;
        if (flag) {
            return this.chunks[chunkY % this.height];
        }

        if (chunkY < 0) {
            return null;
        }

        if (chunkY >= this.height) {
            return null;
        }

        chunkX %= this.width;
        if (chunkX < 0) {
            chunkX += this.width;
        }

        chunkZ %= this.depth;
        if (chunkZ < 0) {
            chunkZ += this.depth;
        }

        int index = (chunkZ * this.height + chunkY) * this.width + chunkX;
        return this.chunks[index];
    }

    private void registerChunk(ItemStack3 chunk) {
        boolean flag = Flags.isEnabled();
        BlockPos2 origin = chunk.getOrigin();
        // Shifting right then left by 8 rounds down to a multiple of 256, e.g. -20 becomes -256,
        // so chunks in the same 16-by-16-chunk column share one cache array.
        int regionX = origin.getX() >> 8 << 8;
        int regionZ = origin.getZ() >> 8 << 8;
        ChunkPos key = new ChunkPos(regionX, regionZ);
        BlockRenderLayer[] layers = BlockRenderLayer.values();
        ChunkCache[] caches = (ChunkCache[])this.cache.get(key);
        // The array is created on the first chunk of a region and reused by later chunks there.
        if (caches == null) {
            caches = new ChunkCache[layers.length];

            for(int i = 0; i < layers.length; ++i) {
                caches[i] = new ChunkCache(layers[i]);
                if (!flag) {
                    break;
                }
            }

            this.cache.put(key, caches);
        }

        for(int i = 0; i < layers.length; ++i) {
            ChunkCache layerCache = caches[i];
            if (layerCache != null) {
                chunk.getLayer(i).setVertexArray(layerCache);
            }

            if (!flag) {
                break;
            }
        }

    }

    /**
     * Each cache is released and its slot nulled in the shared array before the map is emptied.
     */
    public void clearCache() {
        boolean flag = Flags.isEnabled();
        Set keys = this.cache.keySet();
        Iterator iterator = keys.iterator();

        while(iterator.hasNext()) {
            ChunkPos key = (ChunkPos)iterator.next();
            ChunkCache[] caches = (ChunkCache[])this.cache.get(key);
            if (!flag) {
                return;
            }

            for(int i = 0; i < caches.length; ++i) {
                ChunkCache layerCache = caches[i];
                if (layerCache != null) {
                    layerCache.release();
                }

                caches[i] = null;
            }
        }

        this.cache.clear();
    }
}
