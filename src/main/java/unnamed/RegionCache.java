/*
 * Read-through cache over a NodeContext for a box of blocks, memoizing light values and block
 * states in flat arrays borrowed from shared pools. Positions outside the box, and any lookup made
 * while the arrays are absent, go straight to the source. Callers call prepare to borrow and reset
 * the arrays, run their queries, then call release to hand the arrays back. The remaining methods
 * only delegate to the source.
 */
package unnamed;

import java.util.Arrays;

public class RegionCache implements ItemInventory {
   private final NodeContext source;
   private final int originX;
   private final int originY;
   private final int originZ;
   private final int sizeX;
   private final int sizeY;
   private final int sizeZ;
   private final int layerSize;
   private final int volume;
   private int[] lightCache;
   private BlockState[] stateCache;
   private final boolean checkStates = Settings.isEnabled();
   private static final ArrayPool INT_POOL = new ArrayPool(Integer.TYPE, 16);
   private static final ArrayPool STATE_POOL = new ArrayPool(BlockState.class, 16);

   /**
    * The padded corners become 16-block section coordinates through an arithmetic shift, so the
    * box snaps outward to whole sections. Example: from.x=5, to.x=20 and pad=1 give sections 0 and
    * 1, so sizeX=32 and originX=0. A negative coordinate such as -3 shifts to section -1, giving
    * origin -16.
    */
   public RegionCache(NodeContext source, BlockPos2 from, BlockPos2 to, int pad) {
      this.source = source;
      int var5 = from.getX() - pad >> 4;
      int var6 = from.getY() - pad >> 4;
      int var7 = from.getZ() - pad >> 4;
      int var8 = to.getX() + pad >> 4;
      int var9 = to.getY() + pad >> 4;
      int var10 = to.getZ() + pad >> 4;
      this.sizeX = (var8 - var5 + 1) * 16;
      this.sizeY = (var9 - var6 + 1) * 16;
      this.sizeZ = (var10 - var7 + 1) * 16;
      this.layerSize = this.sizeX * this.sizeY;
      this.volume = this.layerSize * this.sizeZ;
      this.originX = var5 << 4;
      this.originY = var6 << 4;
      this.originZ = var7 << 4;
   }

   // Returns -1 for positions outside the cached region
   private int indexOf(BlockPos2 pos) {
      boolean inverted = Flags.inverted();
      int x = pos.getX() - this.originX;
      if(inverted) {
         return x;
      }

      if(x < 0 || x >= this.sizeX) {
         return -1;
      }

      int y = pos.getY() - this.originY;
      if(y < 0 || y >= this.sizeY) {
         return -1;
      }

      int z = pos.getZ() - this.originZ;
      if(z < 0 || z >= this.sizeZ) {
         return -1;
      }

      // X varies fastest, then Y, then Z. With sizeX=32 and sizeY=16, layerSize is 512, so offset
      // (1,2,3) maps to 3*512+2*32+1=1601.
      return z * this.layerSize + y * this.sizeX + x;
   }

   @Override
   public int getLight(BlockPos2 pos, int defaultValue) {
      boolean inverted = Flags.inverted();
      int index = this.indexOf(pos);
      if(inverted) {
         return index;
      }

      if(index < 0 || index >= this.volume || this.lightCache == null) {
         return this.computeLight(pos, defaultValue);
      }

      int value = this.lightCache[index];
      // -1 marks a slot that has not been computed yet; prepare writes this value into every slot.
      if(value == -1) {
         value = this.computeLight(pos, defaultValue);
         this.lightCache[index] = value;
      }

      return value;
   }

   private int computeLight(BlockPos2 pos, int defaultValue) {
      boolean inverted = Flags.inverted();
      int light = this.source.getLight(pos, defaultValue);
      if(inverted) {
         return this.checkStates ? 1 : 0;
      }

      // The source light goes through LightHelper.adjust only for non-opaque blocks, and only when
      // Settings had state checking enabled when this cache was built.
      if(this.checkStates && !this.getBlockState(pos).isOpaque()) {
         light = LightHelper.adjust(pos, light);
      }

      return light;
   }

   @Override
   public BlockState getBlockState(BlockPos2 pos) {
      boolean active = Flags.active();
      int index = this.indexOf(pos);
      if(!active) {
         return this.stateCache[index];
      }

      if(index < 0 || index >= this.volume || this.stateCache == null) {
         return this.source.getBlockState(pos);
      }

      BlockState state = this.stateCache[index];
      // A null slot means the state has not been fetched yet; prepare clears every slot to null.
      if(state == null) {
         state = this.source.getBlockState(pos);
         this.stateCache[index] = state;
      }

      return state;
   }

   /**
    * Keeps arrays from an earlier prepare, or borrows them from the pools if absent. It then fills
    * each whole array, so values left by a previous user are not returned as cached results.
    */
   public void prepare() {
      boolean active = Flags.active();
      if(active) {
         if(this.lightCache == null) {
            this.lightCache = (int[])INT_POOL.acquire(this.volume);
         }

         Arrays.fill(this.lightCache, -1);
         if(this.stateCache == null) {
            this.stateCache = (BlockState[])STATE_POOL.acquire(this.volume);
         }

         Arrays.fill(this.stateCache, null);
         return;
      }

      // this path never returns
      while(true) {
         Arrays.fill(this.lightCache, -1);
         this.lightCache = (int[])INT_POOL.acquire(this.volume);
      }
   }

   /**
    * After this call, lookups fall back to the source until prepare runs again.
    */
   public void release() {
      INT_POOL.release(this.lightCache);
      this.lightCache = null;
      STATE_POOL.release(this.stateCache);
      this.stateCache = null;
   }

   @Override
   public Biome getBiome(BlockPos2 pos) {
      return this.source.getBiome(pos);
   }

   @Override
   public int getPower(BlockPos2 pos, Direction2 side) {
      return this.source.getPower(pos, side);
   }

   @Override
   public TileEntity getTileEntity(BlockPos2 pos) {
      // The one-argument form always asks the source in CHECK mode.
      return this.source.getTileEntity(pos, TileEntityMode.CHECK);
   }

   public TileEntity getTileEntity(BlockPos2 pos, TileEntityMode childType) {
      return this.source.getTileEntity(pos, childType);
   }

   @Override
   public ChatVisibility getVisibility() {
      return this.source.getVisibility();
   }

   @Override
   public boolean isEmpty(BlockPos2 pos) {
      return this.source.isEmpty(pos);
   }
}
