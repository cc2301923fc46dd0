/*
 * Holds reusable per-block drawing state tied to an owner inventory, a block state and a
 * position-like config. Integer fields act as lazy caches, with -1 meaning "not computed", while
 * arrays, bounds and per-layer states are allocated on first request. bind swaps the target and
 * clears the integer caches and dirty bits, so callers should bind before reading cached values
 * for a new block. Arrays and lists returned by the as* helpers and setItems are shared and
 * overwritten by the next call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class DrawState {
   private ItemInventory owner;
   private BlockState host;
   private BlockPos2 config;
   // cached values, -1 means "not computed yet"
   private int layerIndex;
   private int slotIndex;
   private int pendingFlags;
   private int enabled;
   /**
    * Two floats per Direction2 value, allocated once and never cleared by bind.
    */
   private float[] weights;
   private BitSet dirtyBits;
   private FaceLighting history;
   private OctreeNode bounds;
   private boolean[] enabledSlots;
   private boolean[] visibleSlots;
   private boolean[] selectedSlots;
   private Direction2[] layers;
   private List entries;
   private List items;
   /**
    * These four arrays back asSingle to asQuad; each call overwrites the previous contents, so a
    * caller must finish with a returned array before calling the same helper again.
    */
   private CellData[] singleBuf;
   private CellData[] pairBuf;
   private CellData[] tripleBuf;
   private CellData[] quadBuf;
   private UpdateListener pipeline;
   /**
    * One slot per BlockRenderLayer, indexed by ordinal and filled on demand by getKindState.
    */
   private RenderLayerState[] kindStates;
   private boolean dirty;

   public DrawState(ItemInventory owner, BlockState host, BlockPos2 config) {
      this.layerIndex = -1;
      this.slotIndex = -1;
      this.pendingFlags = -1;
      this.enabled = -1;
      this.weights = new float[Direction2.VALUES.length * 2];
      this.dirtyBits = new BitSet(3);
      this.history = new FaceLighting();
      this.bounds = null;
      this.enabledSlots = null;
      this.visibleSlots = null;
      this.selectedSlots = null;
      this.layers = null;
      this.entries = new ArrayList();
      this.items = new ArrayList();
      this.singleBuf = new CellData[1];
      this.pairBuf = new CellData[2];
      this.tripleBuf = new CellData[3];
      this.quadBuf = new CellData[4];
      this.pipeline = null;
      this.kindStates = new RenderLayerState[BlockRenderLayer.values().length];
      this.dirty = false;
      this.owner = owner;
      this.host = host;
      this.config = config;
   }

   /**
    * Compares by identity; if any of the three objects differs, only the integer caches and
    * dirtyBits are reset, while weights, history, lists, bounds, slot arrays, pipeline, layer
    * states and the dirty flag carry over.
    */
   public void bind(ItemInventory owner, BlockState host, BlockPos2 config) {
      // nothing to reset when bound to the same objects again
      if (this.owner == owner && this.host == host && this.config == config) {
         return;
      }

      this.owner = owner;
      this.host = host;
      this.config = config;
      this.layerIndex = -1;
      this.slotIndex = -1;
      this.pendingFlags = -1;
      this.enabled = -1;
      this.dirtyBits.clear();
   }

   /**
    * An AbstractIndexedNode host supplies its count directly; otherwise the block lookup is used.
    * A negative result is not cached and is recomputed on every call.
    */
   public int getLayerIndex() {
      if (this.layerIndex < 0) {
         if (this.host instanceof AbstractIndexedNode) {
            AbstractIndexedNode node = (AbstractIndexedNode)this.host;
            this.layerIndex = node.getCount();
         } else {
            this.layerIndex = Block.getLayerIndex(this.host.getBlock());
         }
      }

      return this.layerIndex;
   }

   /**
    * Same pattern as getLayerIndex, using the node ordinal or the block's state index for the
    * host.
    */
   public int getSlotIndex() {
      if (this.slotIndex < 0) {
         if (this.host instanceof AbstractIndexedNode) {
            AbstractIndexedNode node = (AbstractIndexedNode)this.host;
            this.slotIndex = node.getOrdinal();
         } else {
            this.slotIndex = this.host.getBlock().getStateIndex(this.host);
         }
      }

      return this.slotIndex;
   }

   public float[] getWeights() {
      return this.weights;
   }

   public BitSet getDirtyBits() {
      return this.dirtyBits;
   }

   public FaceLighting getHistory() {
      return this.history;
   }

   /**
    * Shares pendingFlags with updateFlag, so whichever runs first after bind fixes the answer; a
    * later list with a different first entry does not change it.
    */
   public boolean hasFlaggedEntry(List list) {
      // only the first entry decides; an empty list leaves the flag uncomputed
      if (this.pendingFlags == -1 && list.size() > 0) {
         this.pendingFlags = list.get(0) instanceof TransformedMatrix ? 1 : 0;
      }

      return this.pendingFlags == 1;
   }

   /**
    * The flag only ever holds -1, 0 or 1, so this check matches the == -1 test in hasFlaggedEntry.
    */
   public boolean updateFlag(CellData cell) {
      if (this.pendingFlags < 0) {
         this.pendingFlags = cell instanceof TransformedMatrix ? 1 : 0;
      }

      return this.pendingFlags == 1;
   }

   /**
    * Reads without computing, so it returns false while the flag is still uncomputed.
    */
   public boolean isFlagSet() {
      return this.pendingFlags == 1;
   }

   public BlockState getHost() {
      return this.host;
   }

   /**
    * Created once at (0, 0, 0) and kept across bind calls.
    */
   public OctreeNode getBounds() {
      if (this.bounds == null) {
         this.bounds = new OctreeNode(0, 0, 0);
      }

      return this.bounds;
   }

   /**
    * Each slot array is a lazily allocated boolean[4] that survives rebinding.
    */
   public boolean[] getEnabledSlots() {
      if (this.enabledSlots == null) {
         this.enabledSlots = new boolean[4];
      }

      return this.enabledSlots;
   }

   public boolean[] getVisibleSlots() {
      if (this.visibleSlots == null) {
         this.visibleSlots = new boolean[4];
      }

      return this.visibleSlots;
   }

   public boolean[] getSelectedSlots() {
      if (this.selectedSlots == null) {
         this.selectedSlots = new boolean[4];
      }

      return this.selectedSlots;
   }

   /**
    * Computed once per binding: 1 only when Settings.isActive() is true and the host block is an
    * AbstractSpreadBlock; a later Settings change has no effect until bind resets it.
    */
   public boolean isEnabled() {
      if (this.enabled == -1) {
         this.enabled = Settings.isActive() && this.host.getBlock() instanceof AbstractSpreadBlock ? 1 : 0;
      }

      return this.enabled == 1;
   }

   public List getEntries() {
      return this.entries;
   }

   public CellData[] asSingle(CellData first) {
      this.singleBuf[0] = first;
      return this.singleBuf;
   }

   public CellData[] asPair(CellData first, CellData second) {
      this.pairBuf[0] = first;
      this.pairBuf[1] = second;
      return this.pairBuf;
   }

   public CellData[] asTriple(CellData first, CellData second, CellData third) {
      this.tripleBuf[0] = first;
      this.tripleBuf[1] = second;
      this.tripleBuf[2] = third;
      return this.tripleBuf;
   }

   public CellData[] asQuad(CellData first, CellData second, CellData third, CellData fourth) {
      this.quadBuf[0] = first;
      this.quadBuf[1] = second;
      this.quadBuf[2] = third;
      this.quadBuf[3] = fourth;
      return this.quadBuf;
   }

   /**
    * Clears and refills the same list instance; a null array yields an empty list.
    */
   public List setItems(CellData[] cells) {
      this.items.clear();
      if (cells != null) {
         for(int index = 0; index < cells.length; ++index) {
            CellData cell = cells[index];
            this.items.add(cell);
         }
      }

      return this.items;
   }

   public UpdateListener getPipeline() {
      return this.pipeline;
   }

   public void setPipeline(UpdateListener pipeline) {
      this.pipeline = pipeline;
   }

   public RenderLayerState getKindState(BlockRenderLayer layer) {
      RenderLayerState state = this.kindStates[layer.ordinal()];
      if (state == null) {
         state = new RenderLayerState();
         this.kindStates[layer.ordinal()] = state;
      }

      return state;
   }

   public boolean isDirty() {
      return this.dirty;
   }

   /**
    * Not reset by bind, so callers manage it across rebinds.
    */
   public void setDirty(boolean dirty) {
      this.dirty = dirty;
   }
}
