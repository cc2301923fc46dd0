/*
 * Builds a piece of random size that spawns child pieces through openings on its four sides,
 * records the wall strip each child meets, and clears those strips when placed. addChildren fills
 * boxes, and place reads it to open the strips. setBoundsOffset moves boxes along with the piece,
 * and saveAdditional and loadAdditional store it under boxesKey. So either addChildren or a load
 * must run before place. Each method branches on a Flags check.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class BranchingPiece extends VariantPiece {

   /**
    * Wall strips in world coordinates where children join this piece; filled by addChildren or
    * loadAdditional and read by place, so they must move whenever the piece moves.
    */
   private final List boxes;
   /**
    * NBT key under which boxes is stored, built once by the static initializer.
    */
   private static final String boxesKey;

   public BranchingPiece() {
      this.boxes = Lists.newLinkedList();
   }

   public BranchingPiece(int type, Random rand, int x, int z, Variant2 style) {
      super(type, style);
      this.boxes = Lists.newLinkedList();
      this.variant = style;
      // Starts at (x,50,z) and grows 7 plus rand.nextInt(6) on x and z and 4 plus rand.nextInt(6)
      // on y, so maxX lies between x+7 and x+12 and maxY between 54 and 59.
      this.boundingBox = new BlockBounds(x, 50, z, x + 7 + rand.nextInt(6), 54 + rand.nextInt(6), z + 7 + rand.nextInt(6));
   }

   @Override
   public void addChildren(StructurePiece2 parent, List children, Random rand) {
      int type = this.getDepth();
      boolean flag = Flags.isSecondary();
      // Children start at minY plus 1..heightRange; e.g. if getYSize returns 8, heightRange is 4
      // and rand.nextInt(4)+1 gives offsets 1 to 4.
      int heightRange = this.boundingBox.getYSize() - 3 - 1;
      if(flag) {
         // with the flag the offsets only advance; one east piece is tried and not recorded
         int offset = heightRange;
         int next = 0;
         if(offset < this.boundingBox.getXSize()) {
            offset += rand.nextInt(this.boundingBox.getXSize());
            next = offset + 3;
         } else {
            offset = 0;
         }

         int limit;
         if(next < this.boundingBox.getXSize()) {
            offset += rand.nextInt(this.boundingBox.getXSize());
            next = offset + 3;
            limit = this.boundingBox.getXSize();
         } else {
            offset = 0;
            next = 0;
            limit = this.boundingBox.getZSize();
         }

         if(next < limit) {
            offset += rand.nextInt(this.boundingBox.getZSize());
            next = offset + 3;
         } else {
            offset = 0;
            next = 0;
         }

         if(next < this.boundingBox.getZSize()) {
            offset += rand.nextInt(this.boundingBox.getZSize());
            PieceHelper.tryAddPiece(parent, children, rand, this.boundingBox.maxX + 1, this.boundingBox.minY + rand.nextInt(heightRange) + 1, this.boundingBox.minZ + offset, Direction2.EAST, type);
         }

         return;
      }

      // rand.nextInt needs a positive bound, so a zero or negative heightRange would throw; with 1
      // every child starts at minY+1.
      if(heightRange <= 0) {
         heightRange = 1;
      }

      int i = 0;
      // North side: each pass skips a random distance along x, stops once a three-wide opening
      // would pass the size, then adds a four-block gap; e.g. with size 10, a roll of 2 places a
      // child at minX+2, i becomes 6, and a roll of 3 gives 9+3 > 10 and ends the loop.
      while(i < this.boundingBox.getXSize()) {
         i += rand.nextInt(this.boundingBox.getXSize());
         if(i + 3 > this.boundingBox.getXSize()) {
            break;
         }

         StructurePiece2 structurepiece = PieceHelper.tryAddPiece(parent, children, rand, this.boundingBox.minX + i, this.boundingBox.minY + rand.nextInt(heightRange) + 1, this.boundingBox.minZ - 1, Direction2.NORTH, type);
         if(structurepiece != null) {
            BlockBounds structureboundingbox1 = structurepiece.getBoundingBox();
            // Strip spans the child's x and y extent and this piece's two north wall layers
            // minZ..minZ+1.
            this.boxes.add(new BlockBounds(structureboundingbox1.minX, structureboundingbox1.minY, this.boundingBox.minZ, structureboundingbox1.maxX, structureboundingbox1.maxY, this.boundingBox.minZ + 1));
         }

         i += 4;
      }

      i = 0;
      // South side, same spacing along x, with children just beyond maxZ; the strip covers
      // maxZ-1..maxZ.
      while(i < this.boundingBox.getXSize()) {
         i += rand.nextInt(this.boundingBox.getXSize());
         if(i + 3 > this.boundingBox.getXSize()) {
            break;
         }

         StructurePiece2 structurepiece1 = PieceHelper.tryAddPiece(parent, children, rand, this.boundingBox.minX + i, this.boundingBox.minY + rand.nextInt(heightRange) + 1, this.boundingBox.maxZ + 1, Direction2.SOUTH, type);
         if(structurepiece1 != null) {
            BlockBounds structureboundingbox2 = structurepiece1.getBoundingBox();
            this.boxes.add(new BlockBounds(structureboundingbox2.minX, structureboundingbox2.minY, this.boundingBox.maxZ - 1, structureboundingbox2.maxX, structureboundingbox2.maxY, this.boundingBox.maxZ));
         }

         i += 4;
      }

      i = 0;
      // West side, stepping along z with children just beyond minX; the strip covers minX..minX+1.
      while(i < this.boundingBox.getZSize()) {
         i += rand.nextInt(this.boundingBox.getZSize());
         if(i + 3 > this.boundingBox.getZSize()) {
            break;
         }

         StructurePiece2 structurepiece2 = PieceHelper.tryAddPiece(parent, children, rand, this.boundingBox.minX - 1, this.boundingBox.minY + rand.nextInt(heightRange) + 1, this.boundingBox.minZ + i, Direction2.WEST, type);
         if(structurepiece2 != null) {
            BlockBounds structureboundingbox3 = structurepiece2.getBoundingBox();
            this.boxes.add(new BlockBounds(this.boundingBox.minX, structureboundingbox3.minY, structureboundingbox3.minZ, this.boundingBox.minX + 1, structureboundingbox3.maxY, structureboundingbox3.maxZ));
         }

         i += 4;
      }

      i = 0;
      // East side; as the last loop, the return below ends the method just as a break would, and
      // the strip covers maxX-1..maxX.
      while(i < this.boundingBox.getZSize()) {
         i += rand.nextInt(this.boundingBox.getZSize());
         if(i + 3 > this.boundingBox.getZSize()) {
            return;
         }

         StructurePiece2 structurepiece3 = PieceHelper.tryAddPiece(parent, children, rand, this.boundingBox.maxX + 1, this.boundingBox.minY + rand.nextInt(heightRange) + 1, this.boundingBox.minZ + i, Direction2.EAST, type);
         if(structurepiece3 != null) {
            BlockBounds structureboundingbox4 = structurepiece3.getBoundingBox();
            this.boxes.add(new BlockBounds(this.boundingBox.maxX - 1, structureboundingbox4.minY, structureboundingbox4.minZ, this.boundingBox.maxX, structureboundingbox4.maxY, structureboundingbox4.maxZ));
         }

         i += 4;
      }
   }

   @Override
   public boolean place(World world, Random rand, BlockBounds bounds) {
      boolean flag = Flags.isSecondary();
      // Without the flag, a true result from checkBoundsClear aborts placement, and the floor
      // layer at minY is filled with dirt first.
      if(!flag) {
         if(this.checkBoundsClear(world, bounds)) {
            return false;
         }

         this.fillBlocksWithStates(world, bounds, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ, this.boundingBox.maxX, this.boundingBox.minY, this.boundingBox.maxZ, Blocks.DIRT.defaultState(), Blocks.AIR.defaultState(), true);
      }

      // Clears up to three layers above the floor; Math.min stops at maxY when the piece is
      // shorter.
      this.fillBlocksWithStates(world, bounds, this.boundingBox.minX, this.boundingBox.minY + 1, this.boundingBox.minZ, this.boundingBox.maxX, Math.min(this.boundingBox.minY + 3, this.boundingBox.maxY), this.boundingBox.maxZ, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);
      Iterator iterator = this.boxes.iterator();

      while(iterator.hasNext()) {
         BlockBounds structureboundingbox = (BlockBounds)iterator.next();
         // Each strip is opened in its top three layers, maxY-2 to maxY.
         this.fillBlocksWithStates(world, bounds, structureboundingbox.minX, structureboundingbox.maxY - 2, structureboundingbox.minZ, structureboundingbox.maxX, structureboundingbox.maxY, structureboundingbox.maxZ, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);
         // With the flag, the method returns after the first strip and skips the sphere; with no
         // strips the sphere is still carved.
         if(flag) {
            return true;
         }

         if(!flag) {
            continue;
         }
         break;
      }

      // Upper part, minY+4 to maxY, is carved with air by fillSphere.
      this.fillSphere(world, bounds, this.boundingBox.minX, this.boundingBox.minY + 4, this.boundingBox.minZ, this.boundingBox.maxX, this.boundingBox.maxY, this.boundingBox.maxZ, Blocks.AIR.defaultState(), false);
      return true;
   }

   @Override
   public void setBoundsOffset(int dx, int dy, int dz) {
      boolean flag = Flags.isPrimary();
      // Strips hold world coordinates, so each is shifted by the same delta as the bounds; without
      // the flag the loop stops after the first.
      super.setBoundsOffset(dx, dy, dz);
      Iterator iterator = this.boxes.iterator();

      while(iterator.hasNext()) {
         BlockBounds box = (BlockBounds)iterator.next();
         box.offset(dx, dy, dz);
         if(!flag) {
            break;
         }
      }

   }

   @Override
   protected void saveAdditional(NbtCompound nbt) {
      boolean flag = Flags.isPrimary();
      super.saveAdditional(nbt);
      // Strips are written in toArray form, and the list is stored under boxesKey only when the
      // iterator runs out inside the loop; without the flag the loop ends after one strip.
      ListTag nbttaglist = new ListTag();
      Iterator iterator = this.boxes.iterator();

      do {
         if(!iterator.hasNext()) {
            nbt.put(boxesKey, nbttaglist);
            return;
         }

         BlockBounds structureboundingbox = (BlockBounds)iterator.next();
         nbttaglist.add(structureboundingbox.toArray());
      } while(flag);

   }

   @Override
   protected void loadAdditional(NbtCompound nbt, ChunkInfo info) {
      boolean flag = Flags.isPrimary();
      super.loadAdditional(nbt, info);
      // Each int array in the list becomes a new BlockBounds appended to boxes, which are added to
      // rather than replaced; without the flag only the first is read.
      ListTag nbttaglist = nbt.getTagList(boxesKey, 11);

      for(int i2 = 0; i2 < nbttaglist.size(); ++i2) {
         this.boxes.add(new BlockBounds(nbttaglist.getIntArray(i2)));
         if(!flag) {
            break;
         }
      }

   }

   static {
      // Builds boxesKey by XORing each character with key and with one of seven masks chosen by
      // index % 7, then interning the result.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int key = 61;
      // strings of at most one character are decoded before the length check
      boolean decode = length <= 1;

      while(true) {
         if(decode) {
            char c = chars[index];
            int mask;
            switch(index % 7) {
            case 0:
               mask = 103;
               break;
            case 1:
               mask = 118;
               break;
            case 2:
               mask = 15;
               break;
            case 3:
               mask = 113;
               break;
            case 4:
               mask = 124;
               break;
            case 5:
               mask = 110;
               break;
            default:
               mask = 45;
            }
            chars[index] = (char)(c ^ key ^ mask);
            ++index;
         }

         if(length <= index) {
            boxesKey = new String(chars).intern();
            break;
         }

         decode = true;
      }
   }
}
