/*
 * Defines an abstract slab block whose subclasses decide through isDouble whether it is a full
 * double slab or a single half slab, with the HALF property choosing the upper or lower half.
 * Collision box, top solidity, face shape, placement, drop count and side culling all check
 * isDouble first. Several of them also branch on the primary or secondary flag from Flags, so the
 * same block can behave differently depending on those flags. Side rendering shares matchesSlab to
 * decide whether a neighbouring state counts as a slab.
 */
package unnamed;

import java.util.Random;

public abstract class BlockSlab extends Block {
   /**
    * Property built from an unmasked name over the Flag values; every half lookup in this class
    * reads it.
    */
   public static final NamedEnumLookup HALF = NamedEnumLookup.createAll(unmask(""), Flag.class);
   protected static final BoundingBox AABB_BOTTOM_HALF = new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
   protected static final BoundingBox AABB_TOP_HALF = new BoundingBox(0.0D, 0.5D, 0.0D, 1.0D, 1.0D, 1.0D);

   public BlockSlab(BlockBehavior behavior) {
      this(behavior, behavior.getMaterial());
   }

   public BlockSlab(BlockBehavior behavior, ColorPalette palette) {
      super(behavior, palette);
      // isDouble is called here during construction, before any subclass fields are initialised,
      // so subclass implementations must not depend on their own instance state.
      this.fullBlock = this.isDouble();
      this.setLightOpacity(255);
   }

   // XORs each character with a position-dependent mask; always touches the first character.
   private static String unmask(String encoded) {
      char[] chars = encoded.toCharArray();
      int i = 0;
      do {
         int mask;
         switch (i % 7) {
            case 0:
               mask = 127;
               break;
            case 1:
               mask = 51;
               break;
            case 2:
               mask = 68;
               break;
            case 3:
               mask = 69;
               break;
            case 4:
               mask = 54;
               break;
            case 5:
               mask = 9;
               break;
            default:
               mask = 72;
               break;
         }
         // The effective key is 113 XORed with a mask that cycles every seven characters, so the
         // same input always yields the same output.
         chars[i] = (char) (chars[i] ^ (113 ^ mask));
         i++;
      } while (i < chars.length);
      // Interning makes equal results share one String instance.
      return new String(chars).intern();
   }

   @Override
   protected boolean canSilkHarvest() {
      return false;
   }

   @Override
   public BoundingBox getBoundingBox(BlockState state, ItemInventory source, BlockPos2 pos) {
      try {
         if(this.isDouble()) {
            return FULL_BLOCK_AABB;
         }
      } catch (ErrorWrapper e) {
         // The wrapped error is rethrown unchanged; rethrow only returns its argument so the call
         // can sit in a throw statement.
         throw rethrow(e);
      }

      // Any value other than TOP falls through to the lower box.
      if(state.getValue(HALF) == Flag.TOP) {
         return AABB_TOP_HALF;
      } else {
         return AABB_BOTTOM_HALF;
      }
   }

   @Override
   public boolean isTopSolid(BlockState state) {
      boolean secondary = Flags.secondaryFlag();
      // with the secondary flag set only the half is checked
      if(!secondary && ((BlockSlab)state.getBlock()).isDouble()) {
         return true;
      }

      // A single slab is top-solid only when it occupies the upper half.
      return state.getValue(HALF) == Flag.TOP;
   }

   @Override
   public BlockFaceShape getBlockFaceShape(ItemInventory world, BlockState state, BlockPos2 pos, Direction2 face) {
      boolean primary = Flags.primaryFlag();
      if(((BlockSlab)state.getBlock()).isDouble()) {
         return BlockFaceShape.SOLID;
      }

      // With the primary flag, an upper slab's UP face and a lower slab's DOWN face are solid, and
      // every other face is UNDEFINED.
      if(primary) {
         if(face == Direction2.UP && state.getValue(HALF) == Flag.TOP) {
            return BlockFaceShape.SOLID;
         }

         return face == Direction2.DOWN && state.getValue(HALF) == Flag.BOTTOM ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
      }

      // Without the primary flag, only a lower slab's UP face counts as solid.
      return face == Direction2.UP && state.getValue(HALF) == Flag.BOTTOM ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return this.isDouble();
   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer) {
      // BOTTOM is the default, so double slabs and the no-flag path keep it.
      BlockState state = super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(HALF, Flag.BOTTOM);
      boolean primary = Flags.primaryFlag();
      if(this.isDouble()) {
         return state;
      }

      // without the primary flag a single slab is always placed as the bottom half
      if(!primary) {
         return state;
      }

      // Clicking a face pointing UP gives a lower slab and one pointing DOWN gives an upper slab.
      // A side face hit at hitY 0.7 gives TOP, while one hit at hitY 0.3 gives BOTTOM.
      return facing != Direction2.DOWN && (facing == Direction2.UP || hitY <= 0.5D) ? state : state.withProperty(HALF, Flag.TOP);
   }

   @Override
   public int quantityDropped(Random random) {
      boolean primary = Flags.primaryFlag();
      // Without the primary flag, a double slab drops 1 and a single slab drops 0. With the flag,
      // they drop 2 and 1.
      int doubled = this.isDouble() ? 1 : 0;
      if(!primary) {
         return doubled;
      }

      return doubled != 0 ? 2 : 1;
   }

   @Override
   public boolean isOpaqueState(BlockState state) {
      return this.isDouble();
   }

   @Override
   public boolean shouldSideBeRendered(BlockState state, ItemInventory reader, BlockPos2 pos, Direction2 facing) {
      boolean primary = Flags.primaryFlag();
      boolean isDouble = this.isDouble();
      if(!primary) {
         // Without the primary flag, double slabs draw every face and single slabs draw none.
         return isDouble;
      }

      if(isDouble) {
         return super.shouldSideBeRendered(state, reader, pos, facing);
      }

      // Side faces first defer to the superclass check, while UP and DOWN skip it.
      if(facing != Direction2.UP && facing != Direction2.DOWN && !super.shouldSideBeRendered(state, reader, pos, facing)) {
         return false;
      }

      BlockState neighbor = reader.getSlot(pos.offset(facing));
      boolean neighborTop = matchesSlab(neighbor) && neighbor.getValue(HALF) == Flag.TOP;
      boolean selfTop = matchesSlab(state) && state.getValue(HALF) == Flag.TOP;
      // An upper slab always draws its lower face. A side face is hidden only when the neighbour
      // is also an upper slab; for example, two upper slabs side by side hide the face between
      // them.
      if(selfTop) {
         return facing == Direction2.DOWN
               || facing == Direction2.UP && super.shouldSideBeRendered(state, reader, pos, facing)
               || !matchesSlab(neighbor)
               || !neighborTop;
      }

      // This mirrors the upper case, so a lower slab's side is hidden only against another lower
      // slab.
      return facing == Direction2.UP
            || facing == Direction2.DOWN && super.shouldSideBeRendered(state, reader, pos, facing)
            || !matchesSlab(neighbor)
            || neighborTop;
   }

   /**
    * Compares block identity against the known slab blocks.
    */
   protected static boolean matchesSlab(BlockState state) {
      boolean secondary = Flags.secondaryFlag();
      Block block = state.getBlock();
      // with the secondary flag set only the first slab block is recognised
      if(secondary) {
         return block == Blocks.FIRST_SLAB;
      }

      return block == Blocks.FIRST_SLAB
            || block == Blocks.SECOND_SLAB
            || block == Blocks.THIRD_SLAB
            || block == Blocks.FOURTH_SLAB
            || block == Blocks.FIFTH_SLAB
            || block == Blocks.SIXTH_SLAB;
   }

   public abstract String getVariantName(int meta);

   public abstract boolean isDouble();

   public abstract NameLookup getVariantProperty();

   public abstract Comparable getVariantFor(ItemStack stack);

   private static ErrorWrapper rethrow(ErrorWrapper e) {
      return e;
   }
}
