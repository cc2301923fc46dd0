/*
 * Groups marked blocks in a world into Village2 nodes and keeps those nodes, plus a revision
 * counter, saved and loaded as NBT. Positions queued through addPending are scanned one per tick
 * over a box around them for LeafNode blocks. Each new hit becomes a PositionTracker entry facing
 * its less sky-exposed side. flushEntries then hands each entry to the nearest node, creating a
 * node when none is close enough. tick sets the order (tick nodes, prune empty ones, drain one
 * position, flush entries), and the Flags.active() and Flags.debug() checks in each method change
 * how far these loops run.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class SpatialIndex extends NamedToggle {
   /**
    * World used for block, sky and facing lookups; stays null after the String constructor until
    * setSource is called.
    */
   private World source;
   /**
    * FIFO queue of scan centres; addPending only adds while the size is 64 or less, so it can hold
    * up to 65 positions.
    */
   private final List pending = Lists.newArrayList();
   /**
    * Trackers found by populate but not yet given to a node; flushEntries empties it after placing
    * them.
    */
   private final List entries = Lists.newArrayList();
   /**
    * The village nodes; getNodes hands out this list itself, so callers see and share later
    * changes.
    */
   private final List nodes = Lists.newArrayList();
   /**
    * Tick counter, bumped by tick, stamped on new and re-found trackers and stored under the first
    * NBT key.
    */
   private int revision;

   /**
    * Leaves source unset and does not call enable, so scanning methods need setSource before they
    * run.
    */
   public SpatialIndex(String var1) {
      super(var1);
   }

   /**
    * Named by keyOf for the world's dimension, so each dimension type gets its own name.
    */
   public SpatialIndex(World var1) {
      super(keyOf(var1.provider));
      this.source = var1;
      this.enable();
   }

   /**
    * Passes the new world on to each node; when Flags.active() is false only the first node is
    * updated.
    */
   public void setSource(World var1) {
      boolean active = Flags.active();
      this.source = var1;
      Iterator var2 = this.nodes.iterator();

      while(var2.hasNext()) {
         Village2 var3 = (Village2)var2.next();
         var3.setWorld(var1);
         if (!active) {
            break;
         }
      }

   }

   /**
    * Ignores the position when Flags.debug() is set, when more than 64 are already queued, or when
    * contains finds it queued.
    */
   public void addPending(BlockPos2 var1) {
      boolean debug = Flags.debug();
      if (debug || this.pending.size() > 64) {
         return;
      }

      if (this.contains(var1)) {
         return;
      }

      this.pending.add(var1);
   }

   public void tick() {
      // Incremented before the nodes are ticked, so every node and new tracker this tick sees the
      // new value.
      ++this.revision;
      boolean active = Flags.active();
      Iterator var1 = this.nodes.iterator();

      while(true) {
         if (var1.hasNext()) {
            Village2 var2 = (Village2)var1.next();
            var2.tick(this.revision);
            // When Flags.active() is false the loop stops after the first node, and the prune,
            // drain and flush steps are skipped for this tick.
            if (active) {
               continue;
            }
         } else {
            // Pruning first means flushEntries only searches nodes that still have content;
            // draining before flushing lets trackers found this tick be placed in the same tick.
            this.pruneNodes();
            this.drainPending();
            this.flushEntries();
         }
         break;
      }

      // Calls enable every 400 ticks while Flags.active() is true, e.g. at revision 800 but not
      // 801, and on every tick when it is false.
      if (!active || this.revision % 400 == 0) {
         this.enable();
      }

   }

   /**
    * Removes nodes reporting isEmpty through the iterator, which avoids a
    * ConcurrentModificationException, and calls enable after each removal; with Flags.debug() set
    * it calls enable once and removes nothing.
    */
   private void pruneNodes() {
      boolean debug = Flags.debug();
      Iterator var1 = this.nodes.iterator();

      while(var1.hasNext()) {
         Village2 var2 = (Village2)var1.next();
         if (debug) {
            this.enable();
            break;
         }

         if (var2.isEmpty()) {
            var1.remove();
            this.enable();
         }
      }

   }

   /**
    * Returns the live list, not a copy.
    */
   public List getNodes() {
      return this.nodes;
   }

   /** The same list as {@link #getNodes()}: the villages found. */
   public List getVillages() {
      return this.getNodes();
   }

   /** The same as {@link #findNearest}: the nearest village whose radius, widened by the distance, holds pos. */
   public Village2 getNearestVillage(BlockPos2 pos, int distance) {
      return this.findNearest(pos, distance);
   }

   /**
    * Another alias of findNearest with the same arguments.
    */
   public Village2 getVillageNear(BlockPos2 pos, int distance) {
      return this.findNearest(pos, distance);
   }

   /**
    * Keeps the node with the smallest squared centre distance whose limit, (distance + radius)
    * squared and computed as a float, covers it. Example: centre 10 away (100), radius 20,
    * distance 32 gives 52² = 2704 ≥ 100, so it qualifies. Returns null when no node qualifies or
    * the list is empty; with Flags.debug() set it returns the first node at once.
    */
   public Village2 findNearest(BlockPos2 var1, int var2) {
      boolean debug = Flags.debug();
      Village2 var3 = null;
      // Float.MAX_VALUE widened to double, so any real distance beats the starting best.
      double var4 = 3.4028234663852886E38D;
      Iterator var6 = this.nodes.iterator();

      while(var6.hasNext()) {
         Village2 var7 = (Village2)var6.next();
         if (debug) {
            return var7;
         }

         double var8 = var7.getCenter().distanceSqTo(var1);
         // Strict less-than keeps the earlier node when two are at equal distance.
         if (var8 < var4) {
            int var10 = var2 + var7.getRadius();
            float var11 = (float)var10;
            if (var8 <= (double)(var11 * var11)) {
               var3 = var7;
               var4 = var8;
            }
         }
      }

      return var3;
   }

   /**
    * Takes the oldest queued position, one per call, and scans around it.
    */
   private void drainPending() {
      if (!Flags.debug() && this.pending.isEmpty()) {
         return;
      } else {
         this.populate((BlockPos2)this.pending.remove(0));
      }
   }

   /**
    * Places each entry with a reach of 32 blocks plus the node's radius. A node created here joins
    * nodes at once, so later entries in the same pass can find it through findNearest instead of
    * making another. When Flags.active() is false it returns after the first lookup and the list
    * is not cleared.
    */
   private void flushEntries() {
      boolean active = Flags.active();

      for(int var1 = 0; var1 < this.entries.size(); ++var1) {
         PositionTracker var2 = (PositionTracker)this.entries.get(var1);
         Village2 var3 = this.findNearest(var2.getOrigin(), 32);
         if (!active) {
            return;
         }

         if (var3 == null) {
            var3 = new Village2(this.source);
            this.nodes.add(var3);
            this.enable();
         }

         var3.addDoor(var2);
      }

      // Cleared only after every entry has been placed, so nothing found in this pass is lost.
      this.entries.clear();
   }

   private void populate(BlockPos2 var1) {
      if (Flags.debug()) {
         // with the flag set the scan never advances
         while(true) {
         }
      }

      // Scans x and z from -16 to 15 and y from -4 to 3 around the centre, 32 × 8 × 32 = 8192
      // positions.
      for(int var2 = -16; var2 < 16; ++var2) {
         for(int var3 = -4; var3 < 4; ++var3) {
            for(int var4 = -16; var4 < 16; ++var4) {
               BlockPos2 var5 = var1.offset(var2, var3, var4);
               if (this.isTerminal(var5)) {
                  // A hit that already has a tracker only has its index refreshed to the current
                  // revision; only unknown hits go through addEntry.
                  PositionTracker var6 = this.findClosest(var5);
                  if (var6 == null) {
                     this.addEntry(var5);
                  } else {
                     var6.setIndex(this.revision);
                  }
               }
            }
         }
      }

   }

   /**
    * Looks first in unplaced entries, then in every node through getExistingDoor, returning the
    * first match or null.
    */
   @Nullable
   private PositionTracker findClosest(BlockPos2 var1) {
      boolean active = Flags.active();
      Iterator var2 = this.entries.iterator();

      while(var2.hasNext()) {
         PositionTracker var3 = (PositionTracker)var2.next();
         int var4 = var3.getOrigin().getX();
         if (!active) {
            // without the flag the same iterator is read on as a village
            if (var4 == 0) {
               return null;
            }

            Village2 var5 = (Village2)var2.next();
            return var5.getExistingDoor(var1);
         }

         // Same x and z with y differing by at most one counts as the same entry, so two
         // vertically adjacent hits share one tracker.
         if (var4 == var1.getX() && var3.getOrigin().getZ() == var1.getZ()
               && Math.abs(var3.getOrigin().getY() - var1.getY()) <= 1) {
            return var3;
         }
      }

      Iterator var6 = this.nodes.iterator();

      while(var6.hasNext()) {
         Village2 var7 = (Village2)var6.next();
         PositionTracker var8 = var7.getExistingDoor(var1);
         // With Flags.active() false the first node's answer is returned even when it is null.
         if (!active || var8 != null) {
            return var8;
         }
      }

      return null;
   }

   /**
    * Counts sky-visible positions up to 5 steps out on the facing side, then on the opposite side
    * capped at that count plus one, and records the side with fewer. Example: 1 on the facing side
    * and 3 opposite (stopped at 2) gives 1 < 2, so the facing direction is kept. Equal counts such
    * as 2 and 2 add nothing.
    */
   private void addEntry(BlockPos2 var1) {
      Direction2 var2 = LeafNode.getFacing(this.source, var1);
      Direction2 var3 = var2.getOpposite();
      int var4 = this.countMatches(var1, var2, 5);
      // The cap of var4 + 1 is enough, because once the opposite side passes var4 the comparison
      // is already decided.
      int var5 = this.countMatches(var1, var3, var4 + 1);
      if (var4 == var5) {
         return;
      }

      List var10000 = this.entries;
      Direction2 var6 = var4 < var5 ? var2 : var3;
      var10000.add(new PositionTracker(var1, var6, this.revision));
   }

   /**
    * Steps 1 to 5 positions along the direction and counts those under open sky, returning early
    * once the count reaches var3; with Flags.debug() set it reports only the first step as 1 or 0.
    */
   private int countMatches(BlockPos2 var1, Direction2 var2, int var3) {
      int var5 = 0;
      boolean debug = Flags.debug();

      for(int var8 = 1; var8 <= 5; ++var8) {
         boolean var9 = this.source.canSeeSky(var1.step(var2, var8));
         if (debug) {
            return var9 ? 1 : 0;
         }

         if (var9) {
            ++var5;
            if (var5 >= var3) {
               return var5;
            }
         }
      }

      return var5;
   }

   /**
    * Linear scan of the queue with equals; with Flags.active() false only the first queued
    * position is compared, and an empty queue gives false.
    */
   private boolean contains(BlockPos2 var1) {
      boolean active = Flags.active();
      Iterator var2 = this.pending.iterator();

      while(var2.hasNext()) {
         BlockPos2 var4 = (BlockPos2)var2.next();
         boolean var3 = var4.equals(var1);
         if (!active) {
            return var3;
         }

         if (var3) {
            return true;
         }
      }

      return false;
   }

   /**
    * A block counts only if it is a LeafNode whose material is FOLIAGE_OPAQUE; with Flags.debug()
    * set the instanceof test alone decides.
    */
   private boolean isTerminal(BlockPos2 var1) {
      BlockState var2 = this.source.getBlockState(var1);
      boolean debug = Flags.debug();
      Block var3 = var2.getBlock();
      boolean var4 = var3 instanceof LeafNode;
      if (debug || !var4) {
         return var4;
      } else {
         return var2.getMaterial() == BlockBehavior.FOLIAGE_OPAQUE;
      }
   }

   /**
    * Reads the revision and a list of compound tags (NBT type 10), building each node with the
    * no-argument constructor. Nodes are appended without clearing, so a second call adds
    * duplicates, and the loaded nodes get a world only through setSource. With Flags.debug() set
    * only the first node is read.
    */
   @Override
   public void handle(NbtCompound var1) {
      this.revision = var1.getInt(decodeString(-6891, -3516));
      boolean debug = Flags.debug();
      ListTag var2 = var1.getList(decodeString(-6889, -21034), 10);

      for(int var3 = 0; var3 < var2.size(); ++var3) {
         NbtCompound var4 = var2.getCompound(var3);
         Village2 var5 = new Village2();
         var5.readFromNBT(var4);
         this.nodes.add(var5);
         if (debug) {
            break;
         }
      }

   }

   /**
    * Writes the same two keys that handle reads, one compound per node. With Flags.debug() set it
    * returns after the first node, before the list tag is stored.
    */
   @Override
   public NbtCompound apply(NbtCompound var1) {
      var1.setInt(decodeString(-6891, -3516), this.revision);
      boolean debug = Flags.debug();
      ListTag var2 = new ListTag();
      Iterator var3 = this.nodes.iterator();

      while(var3.hasNext()) {
         Village2 var4 = (Village2)var3.next();
         NbtCompound var5 = new NbtCompound();
         var4.writeToNBT(var5);
         var2.add(var5);
         if (debug) {
            return var1;
         }
      }

      var1.setTag(decodeString(-6889, -21034), var2);
      return var1;
   }

   /**
    * Joins a decoded prefix with the dimension type's suffix, giving one name per dimension type.
    */
   public static String keyOf(WorldProvider var0) {
      return decodeString(-6892, 8642) + var0.getDimensionType().getSuffix();
   }

   // looks up and caches the table entry chosen by enc, decoded with key
   private static String decodeString(int enc, int key) {
      // Keeps the low 16 bits of enc after the mask as the table index; it must fall within the
      // three-entry tables or the array access throws.
      int index = (enc ^ 0xFFFFE515) & '\uffff';
      // Each entry is decoded once, interned and cached; later calls return the cached string.
      if (decodedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();

         int base;
         // The first character's low byte picks the base subtracted from both key bytes.
         switch(chars[0] & 0xFF) {
         case 0: base = 214; break;
         case 1: base = 159; break;
         case 2: base = 57; break;
         case 3: base = 211; break;
         case 4: base = 52; break;
         case 5: base = 127; break;
         case 6: base = 173; break;
         case 7: base = 195; break;
         case 8: base = 234; break;
         case 9: base = 161; break;
         case 10: base = 122; break;
         case 11: base = 88; break;
         case 12: base = 18; break;
         case 13: base = 89; break;
         case 14: base = 216; break;
         case 15: base = 49; break;
         case 16: base = 50; break;
         case 17: base = 35; break;
         case 18: base = 249; break;
         case 19: base = 96; break;
         case 20: base = 174; break;
         case 21: base = 74; break;
         case 22: base = 236; break;
         case 23: base = 21; break;
         case 24: base = 239; break;
         case 25: base = 39; break;
         case 26: base = 247; break;
         case 27: base = 56; break;
         case 28: base = 244; break;
         case 29: base = 97; break;
         case 30: base = 240; break;
         case 31: base = 169; break;
         case 32: base = 72; break;
         case 33: base = 213; break;
         case 34: base = 166; break;
         case 35: base = 117; break;
         case 36: base = 254; break;
         case 37: base = 147; break;
         case 38: base = 103; break;
         case 39: base = 150; break;
         case 40: base = 201; break;
         case 41: base = 23; break;
         case 42: base = 111; break;
         case 43: base = 194; break;
         case 44: base = 220; break;
         case 45: base = 8; break;
         case 46: base = 99; break;
         case 47: base = 197; break;
         case 48: base = 101; break;
         case 49: base = 93; break;
         case 50: base = 142; break;
         case 51: base = 130; break;
         case 52: base = 156; break;
         case 53: base = 221; break;
         case 54: base = 248; break;
         case 55: base = 59; break;
         case 56: base = 108; break;
         case 57: base = 71; break;
         case 58: base = 32; break;
         case 59: base = 231; break;
         case 60: base = 163; break;
         case 61: base = 10; break;
         case 62: base = 168; break;
         case 63: base = 136; break;
         case 64: base = 20; break;
         case 65: base = 54; break;
         case 66: base = 253; break;
         case 67: base = 209; break;
         case 68: base = 207; break;
         case 69: base = 4; break;
         case 70: base = 251; break;
         case 71: base = 167; break;
         case 72: base = 233; break;
         case 73: base = 45; break;
         case 74: base = 170; break;
         case 75: base = 227; break;
         case 76: base = 182; break;
         case 77: base = 98; break;
         case 78: base = 63; break;
         case 79: base = 44; break;
         case 80: base = 53; break;
         case 81: base = 36; break;
         case 82: base = 190; break;
         case 83: base = 245; break;
         case 84: base = 162; break;
         case 85: base = 90; break;
         case 86: base = 73; break;
         case 87: base = 203; break;
         case 88: base = 134; break;
         case 89: base = 160; break;
         case 90: base = 228; break;
         case 91: base = 200; break;
         case 92: base = 79; break;
         case 93: base = 223; break;
         case 94: base = 66; break;
         case 95: base = 94; break;
         case 96: base = 208; break;
         case 97: base = 48; break;
         case 98: base = 202; break;
         case 99: base = 129; break;
         case 100: base = 83; break;
         case 101: base = 0; break;
         case 102: base = 3; break;
         case 103: base = 17; break;
         case 104: base = 128; break;
         case 105: base = 85; break;
         case 106: base = 189; break;
         case 107: base = 149; break;
         case 108: base = 24; break;
         case 109: base = 179; break;
         case 110: base = 255; break;
         case 111: base = 110; break;
         case 112: base = 250; break;
         case 113: base = 192; break;
         case 114: base = 41; break;
         case 115: base = 77; break;
         case 116: base = 81; break;
         case 117: base = 243; break;
         case 118: base = 186; break;
         case 119: base = 217; break;
         case 120: base = 78; break;
         case 121: base = 138; break;
         case 122: base = 135; break;
         case 123: base = 14; break;
         case 124: base = 61; break;
         case 125: base = 121; break;
         case 126: base = 86; break;
         case 127: base = 155; break;
         case 128: base = 11; break;
         case 129: base = 87; break;
         case 130: base = 13; break;
         case 131: base = 238; break;
         case 132: base = 34; break;
         case 133: base = 7; break;
         case 134: base = 60; break;
         case 135: base = 235; break;
         case 136: base = 92; break;
         case 137: base = 158; break;
         case 138: base = 15; break;
         case 139: base = 68; break;
         case 140: base = 29; break;
         case 141: base = 199; break;
         case 142: base = 133; break;
         case 143: base = 164; break;
         case 144: base = 95; break;
         case 145: base = 224; break;
         case 146: base = 67; break;
         case 147: base = 215; break;
         case 148: base = 9; break;
         case 149: base = 22; break;
         case 150: base = 114; break;
         case 151: base = 188; break;
         case 152: base = 212; break;
         case 153: base = 181; break;
         case 154: base = 237; break;
         case 155: base = 185; break;
         case 156: base = 33; break;
         case 157: base = 115; break;
         case 158: base = 242; break;
         case 159: base = 75; break;
         case 160: base = 151; break;
         case 161: base = 5; break;
         case 162: base = 126; break;
         case 163: base = 104; break;
         case 164: base = 171; break;
         case 165: base = 246; break;
         case 166: base = 145; break;
         case 167: base = 131; break;
         case 168: base = 28; break;
         case 169: base = 91; break;
         case 170: base = 55; break;
         case 171: base = 123; break;
         case 172: base = 82; break;
         case 173: base = 184; break;
         case 174: base = 226; break;
         case 175: base = 143; break;
         case 176: base = 16; break;
         case 177: base = 178; break;
         case 178: base = 25; break;
         case 179: base = 187; break;
         case 180: base = 30; break;
         case 181: base = 172; break;
         case 182: base = 180; break;
         case 183: base = 51; break;
         case 184: base = 157; break;
         case 185: base = 175; break;
         case 186: base = 1; break;
         case 187: base = 120; break;
         case 188: base = 152; break;
         case 189: base = 196; break;
         case 190: base = 118; break;
         case 191: base = 191; break;
         case 192: base = 141; break;
         case 193: base = 106; break;
         case 194: base = 232; break;
         case 195: base = 69; break;
         case 196: base = 113; break;
         case 197: base = 65; break;
         case 198: base = 109; break;
         case 199: base = 210; break;
         case 200: base = 12; break;
         case 201: base = 124; break;
         case 202: base = 146; break;
         case 203: base = 37; break;
         case 204: base = 47; break;
         case 205: base = 219; break;
         case 206: base = 58; break;
         case 207: base = 102; break;
         case 208: base = 116; break;
         case 209: base = 62; break;
         case 210: base = 218; break;
         case 211: base = 183; break;
         case 212: base = 70; break;
         case 213: base = 193; break;
         case 214: base = 153; break;
         case 215: base = 31; break;
         case 216: base = 144; break;
         case 217: base = 206; break;
         case 218: base = 241; break;
         case 219: base = 132; break;
         case 220: base = 176; break;
         case 221: base = 64; break;
         case 222: base = 137; break;
         case 223: base = 76; break;
         case 224: base = 165; break;
         case 225: base = 38; break;
         case 226: base = 27; break;
         case 227: base = 112; break;
         case 228: base = 177; break;
         case 229: base = 139; break;
         case 230: base = 43; break;
         case 231: base = 205; break;
         case 232: base = 80; break;
         case 233: base = 198; break;
         case 234: base = 229; break;
         case 235: base = 19; break;
         case 236: base = 100; break;
         case 237: base = 119; break;
         case 238: base = 6; break;
         case 239: base = 140; break;
         case 240: base = 84; break;
         case 241: base = 42; break;
         case 242: base = 252; break;
         case 243: base = 154; break;
         case 244: base = 148; break;
         case 245: base = 222; break;
         case 246: base = 107; break;
         case 247: base = 125; break;
         case 248: base = 26; break;
         case 249: base = 225; break;
         case 250: base = 46; break;
         case 251: base = 40; break;
         case 252: base = 105; break;
         case 253: base = 204; break;
         case 254: base = 2; break;
         default: base = 230; break;
         }

         int keyBase = base;
         // Key bytes are the low and high bytes of key minus the base, wrapped into 0 to 255 by
         // adding 256 when negative.
         int k1 = (key & 0xFF) - keyBase;
         if (k1 < 0) k1 += 256;
         int k2 = ((key & 0xFFFF) >>> 8) - keyBase;
         if (k2 < 0) k2 += 256;

         // Even positions use k1 and odd positions k2; after each character its key is rotated
         // right by 3 within 8 bits and mixed with the new character, so each output depends on
         // everything earlier on its side.
         for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
               chars[i] ^= k1;
               k1 = ((k1 >>> 3) | (k1 << 5)) ^ chars[i];
               k1 &= 0xFF;
            } else {
               chars[i] ^= k2;
               k2 = ((k2 >>> 3) | (k2 << 5)) ^ chars[i];
               k2 &= 0xFF;
            }
         }
         decodedStrings[index] = new String(chars).intern();
      }
      return decodedStrings[index];
   }

   /**
    * Encoded table filled by the static block; decodeString indexes it.
    */
   private static final String[] encodedStrings;

   /**
    * Decode cache matching encodedStrings in length, null until decodeString fills each slot.
    */
   private static final String[] decodedStrings;

   // unpacks the length-prefixed chunks of the packed table
   static {
      // Splits the packed string into chunks: the first is 4 characters long, and each later one's
      // length is the character right after the previous chunk. Example: chunk 0 to 4, length read
      // at 4, next chunk from 5. Each character is XORed with 122 and a mask cycling through seven
      // values.
      String[] strings = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      int chunkLength = 4;
      int offset = -1;

      while (true) {
         // Steps past the length character, so it never becomes part of a chunk; starting at -1
         // makes the first chunk begin at 0.
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int i = 0;
         do {
            int mask;
            switch (i % 7) {
            case 0: mask = 120; break;
            case 1: mask = 53; break;
            case 2: mask = 84; break;
            case 3: mask = 37; break;
            case 4: mask = 98; break;
            case 5: mask = 114; break;
            default: mask = 124; break;
            }
            chars[i] = (char) (chars[i] ^ (122 ^ mask));
            ++i;
         } while (i < chars.length);

         strings[count++] = new String(chars).intern();
         // Ends once the offset reaches the packed length, after storing the chunk just read.
         if ((offset += chunkLength) >= packedLength) {
            break;
         }
         chunkLength = packed.charAt(offset);
      }

      encodedStrings = strings;
      // Sized to match the three-slot table so indexes line up with encodedStrings.
      decodedStrings = new String[3];
   }
}
