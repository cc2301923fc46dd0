/*
 * A small block that attaches to one face of a neighbouring block is modelled here, with a single
 * direction property that records the face it attaches from. That property selects the bounding
 * box, the particle positions and the stored metadata. Placement asks isSideConnected about the
 * clicked face, then about each horizontal direction, and falls back to UP. Placement and
 * neighbour changes both run hasWireConnection, which drops the block as an item when its support
 * is gone. Many methods branch on Flags.primaryFlag() or Flags.secondaryFlag(), read afresh on
 * each call, and pass any WrappedException through rethrow unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

import javax.annotation.Nullable;

public class RedstoneWireBlock extends Block {
   /**
    * The block's only property; getBoundingBox, getMetaFromState, rotate and mirror all read it,
    * and canPlaceAt loops over its allowed values.
    */
   public static final DirectionProperty connection;
   /**
    * Assigned in the static initializer: the centre box spans 0.4 to 0.6 on X and Z and 0 to 0.6
    * in height, and is used for UP and for any direction without a case in getBoundingBox.
    */
   protected static final BoundingBox centerShape;
   protected static final BoundingBox southShape;
   protected static final BoundingBox northShape;
   protected static final BoundingBox eastShape;
   protected static final BoundingBox westShape;

   protected RedstoneWireBlock() {
      super(BlockBehavior.SPECIAL_CUTOUT);
      // UP as the default matches the last fallback in getStateForPlacement and the default branch
      // of getStateFromMeta.
      this.setDefaultState(this.stateContainer.getBaseState().withProperty(connection, Direction.UP));
      this.setTickRandomly(true);
      this.setSoundType(SoundType.WOOD);
   }

   @Override
   public BoundingBox getBoundingBox(BlockState state, ItemInventory access, BlockPos2 pos) {
      boolean flag = Flags.primaryFlag();

      try {
         // The case numbers come from SwitchMapping.mapping, the same table getMetaFromState
         // reads, so a given case number there picks the same direction here.
         switch (SwitchMapping.mapping[state.getValue(connection).ordinal()]) {
            case 1:
               return westShape;
            case 2:
               return eastShape;
            case 3:
               return northShape;
            case 4:
               return southShape;
            default:
               break;
         }
      } catch (WrappedException e) {
         throw rethrow(e);
      }

      BoundingBox shape = centerShape;
      // Both branches give centerShape, so the flag does not change the result.
      return flag ? shape : shape;
   }

   @Override
   @Nullable
   public BoundingBox getCollisionShape(BlockState state, ItemInventory access, BlockPos2 pos) {
      // No collision box, so entities are not stopped by this block.
      return NULL_AABB;
   }

   @Override
   public boolean isOpaque(BlockState state) {
      return false;
   }

   @Override
   public boolean isSolid(BlockState state) {
      return false;
   }

   /**
    * Decides whether the block at pos can hold this one vertically. With the primary flag off,
    * only a solid top counts. With it on, a solid top counts unless the block is a redstone block
    * or an observer, and a non-solid fence, repeater, comparator or redstone torch also counts;
    * for example, a fence without a solid top gives true.
    */
   private boolean canConnectTo(World world, BlockPos pos) {
      boolean flag = Flags.primaryFlag();
      Block block = world.getBlockState(pos).getBlock();
      boolean excluded = block == Blocks.REDSTONE_BLOCK || flag && block == Blocks.OBSERVER;

      boolean topSolid;
      try {
         topSolid = world.getBlockState(pos).isTopSolid();
      } catch (WrappedException e) {
         throw rethrow(e);
      }

      if (!flag) {
         return topSolid;
      }

      if (topSolid) {
         return !excluded;
      }

      boolean attachable = block instanceof FenceBlock
            || block == Blocks.REPEATER
            || block == Blocks.COMPARATOR
            || block == Blocks.REDSTONE_TORCH;
      return attachable && !excluded;
   }

   @Override
   public boolean canPlaceAt(World world, BlockPos2 pos) {
      boolean flag = Flags.primaryFlag();
      // With the primary flag off, only the first allowed direction is tested and its result is
      // returned. With it on, any connected direction gives true, and none, or an empty set, gives
      // false.
      Iterator iterator = connection.getAllowedValues().iterator();

      while (iterator.hasNext()) {
         Direction direction = (Direction) iterator.next();

         boolean connected;
         try {
            connected = this.isSideConnected(world, pos, direction);
            if (!flag) {
               return connected;
            }
         } catch (WrappedException e) {
            throw rethrow(e);
         }

         if (connected) {
            return true;
         }
      }

      return false;
   }

   /**
    * The direction is the way the block faces, so the support is the neighbour on the opposite
    * side. For EAST the block to the west is checked, through its EAST face, which points back at
    * this block. UP checks the block below through canConnectTo, and DOWN never connects.
    */
   private boolean isSideConnected(World world, BlockPos pos, Direction direction) {
      BlockPos2 neighborPos = pos.offset(direction.getOpposite());
      boolean flag = Flags.secondaryFlag();
      BlockState neighborState = world.getBlockState(neighborPos);
      Block neighborBlock = neighborState.getBlock();
      // Computed before the branches, although only the horizontal path reads it.
      BlockFaceShape faceShape = neighborState.getBlockFaceShape(world, neighborPos, Direction2.of(direction));

      try {
         if (flag) {
            // With the secondary flag set, support depends only on the neighbour being one of the
            // piston exception blocks; face shape and canConnectTo are ignored.
            return direction != Direction.UP && isExceptBlockForAttachWithPiston(neighborBlock);
         }

         if (direction.equals(Direction.UP)) {
            return this.canConnectTo(world, neighborPos);
         }

         if (direction == Direction.DOWN) {
            return false;
         }
      } catch (WrappedException e) {
         throw rethrow(e);
      }

      return !isExceptBlockForAttachWithPiston(neighborBlock) && faceShape == BlockFaceShape.SOLID;
   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 face, float hitX, float hitY, float hitZ, int meta, Entity placer) {
      Direction facing = face.toDirection();
      boolean flag = Flags.primaryFlag();

      try {
         // With the primary flag off, the clicked face is taken without any support check.
         if (!flag || this.isSideConnected(world, pos, facing)) {
            return this.getDefaultState().withProperty(connection, facing);
         }
      } catch (WrappedException e) {
         throw rethrow(e);
      }

      // The first supported side in the order of Directions.HORIZONTAL wins; if none is supported,
      // the default UP state is returned.
      Iterator iterator = Directions.HORIZONTAL.iterator();

      while (iterator.hasNext()) {
         Direction direction = ((Direction2) iterator.next()).toDirection();

         try {
            if (this.isSideConnected(world, pos, direction)) {
               return this.getDefaultState().withProperty(connection, direction);
            }
         } catch (WrappedException e) {
            throw rethrow(e);
         }
      }

      return this.getDefaultState();
   }

   @Override
   public void onPlaced(World world, BlockPos2 pos, BlockState state) {
      // Checks support as soon as the block is placed, so an unsupported placement drops it
      // straight away.
      this.hasWireConnection(world, pos, state);
   }

   @Override
   public void neighborChanged(BlockState state, World world, BlockPos2 pos, Block neighborBlock, BlockPos2 neighborPos) {
      this.updateConnections(world, pos, state);
   }

   /**
    * With the primary flag on, the result is true whenever the block was dropped or
    * hasWireConnection reported no support. False means the support on the facing side still
    * holds.
    */
   protected boolean updateConnections(World world, BlockPos pos, BlockState state) {
      boolean flag = Flags.primaryFlag();

      boolean result;
      try {
         result = this.hasWireConnection(world, pos, state);
         if (!flag) {
            return result;
         }

         if (!result) {
            return true;
         }
      } catch (WrappedException e) {
         throw rethrow(e);
      }

      Direction facing = state.getValue(connection);
      Axis axis = facing.getAxis();
      Direction opposite = facing.getOpposite();
      // The support lies behind the facing; for NORTH, attachedPos is the block to the south.
      BlockPos2 attachedPos = pos.offset(opposite);
      boolean shouldDrop = false;

      // Horizontal facings need a SOLID face turned toward this block; vertical ones use the same
      // rules as canConnectTo.
      if (axis.isHorizontal() && world.getBlockState(attachedPos).getBlockFaceShape(world, attachedPos, Direction2.of(facing)) != BlockFaceShape.SOLID) {
         shouldDrop = true;
      } else if (axis.isVertical() && !this.canConnectTo(world, attachedPos)) {
         shouldDrop = true;
      }

      try {
         if (shouldDrop) {
            this.dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
            return true;
         }
      } catch (WrappedException e) {
         throw rethrow(e);
      }

      return false;
   }

   /**
    * With the primary flag on, the result is true when the given state is this block and its side
    * is supported. Otherwise the block at pos is read again from the world, and only if it is
    * still this block is it dropped and replaced with air.
    */
   protected boolean hasWireConnection(World world, BlockPos pos, BlockState state) {
      boolean flag = Flags.primaryFlag();
      Block block = state.getBlock();

      try {
         if (flag) {
            if (block == this && this.isSideConnected(world, pos, state.getValue(connection))) {
               return true;
            }

            // The world is read again because the block in the passed state may differ from what
            // is now at pos.
            block = world.getBlockState(pos).getBlock();
         }

         if (block == this) {
            this.dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
         }
      } catch (WrappedException e) {
         throw rethrow(e);
      }

      // spins forever unless the primary flag is set
      while (!flag) {
      }

      return false;
   }

   @Override
   public void randomDisplayTick(BlockState state, World world, BlockPos2 pos, Random random) {
      Direction facing = state.getValue(connection);
      // The particles start at the block's centre, 0.7 up. For a horizontal facing they move 0.27
      // toward the support and 0.22 higher. For example, EAST has WEST as its opposite, X offset
      // -1, so x is pos.x + 0.23 and y is pos.y + 0.92.
      double x = pos.getX() + 0.5;
      boolean flag = Flags.primaryFlag();
      double y = pos.getY() + 0.7;
      double z = pos.getZ() + 0.5;
      double offsetY = 0.22;
      double offsetXZ = 0.27;

      try {
         if (flag) {
            if (facing.getAxis().isHorizontal()) {
               Direction opposite = facing.getOpposite();
               world.spawnParticle(ParticleType.SMOKE_NORMAL, x + offsetXZ * opposite.getFrontOffsetX(), y + offsetY, z + offsetXZ * opposite.getFrontOffsetZ(), 0.0, 0.0, 0.0, new int[0]);
               world.spawnParticle(ParticleType.FLAME, x + offsetXZ * opposite.getFrontOffsetX(), y + offsetY, z + offsetXZ * opposite.getFrontOffsetZ(), 0.0, 0.0, 0.0, new int[0]);
               return;
            }

            world.spawnParticle(ParticleType.SMOKE_NORMAL, x, y, z, 0.0, 0.0, 0.0, new int[0]);
         }
      } catch (WrappedException e) {
         throw rethrow(e);
      }

      // A flame at the centre is spawned when the primary flag is off or the facing is vertical;
      // with the flag on, a vertical facing also gets smoke at the same point.
      world.spawnParticle(ParticleType.FLAME, x, y, z, 0.0, 0.0, 0.0, new int[0]);
   }

   @Override
   public BlockRenderLayer getRenderLayer() {
      return BlockRenderLayer.CUTOUT;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      boolean flag = Flags.primaryFlag();
      BlockState state = this.getDefaultState();

      if (!flag) {
         // never leaves this loop
         while (true) {
            state = state.withProperty(connection, Direction.WEST);
            state = state.withProperty(connection, Direction.SOUTH);
            state = state.withProperty(connection, Direction.NORTH);
            state = state.withProperty(connection, Direction.UP);
         }
      }

      try {
         // Values 1 to 4 give EAST, WEST, SOUTH and NORTH. Any other value, including 0, 5 and
         // negatives, gives UP, so the 5 written by getMetaFromState reads back as UP.
         switch (meta) {
            case 1:
               state = state.withProperty(connection, Direction.EAST);
               break;
            case 2:
               state = state.withProperty(connection, Direction.WEST);
               break;
            case 3:
               state = state.withProperty(connection, Direction.SOUTH);
               break;
            case 4:
               state = state.withProperty(connection, Direction.NORTH);
               break;
            default:
               state = state.withProperty(connection, Direction.UP);
               break;
         }
      } catch (WrappedException e) {
         throw rethrow(e);
      }

      return state;
   }

   @Override
   public int getMetaFromState(BlockState state) {
      // Because meta starts at 0, each OR works as an assignment: cases 1 to 4 give their own
      // number, and the default gives 5.
      int meta = 0;
      boolean flag = Flags.secondaryFlag();

      int index;
      try {
         index = SwitchMapping.mapping[state.getValue(connection).ordinal()];
      } catch (WrappedException e) {
         throw rethrow(e);
      }

      if (flag) {
         // For indices 1 to 4 this equals what the switch would produce. For any other index it
         // returns that index instead of 5, and both values fall outside 1 to 4, which
         // getStateFromMeta reads as UP.
         return index;
      }

      switch (index) {
         case 1:
            meta = meta | 1;
            break;
         case 2:
            meta |= 2;
            break;
         case 3:
            meta |= 3;
            break;
         case 4:
            meta |= 4;
            break;
         default:
            meta |= 5;
            break;
      }

      return meta;
   }

   @Override
   public BlockState rotate(BlockState state, Rotation rotation) {
      return state.withProperty(connection, rotation.rotate(state.getValue(connection)));
   }

   @Override
   public BlockState mirror(BlockState state, Mirror mirror) {
      // The mirror is turned into a rotation suited to the current direction, and that rotation is
      // applied to the state.
      return state.withRotation(mirror.toRotation(state.getValue(connection)));
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, new Property2[]{connection});
   }

   @Override
   public BlockFaceShape getBlockFaceShape(ItemInventory access, BlockState state, BlockPos2 pos, Direction2 direction) {
      // isSideConnected needs a SOLID face for horizontal support, so this block never holds
      // another one from the side.
      return BlockFaceShape.UNDEFINED;
   }

   /**
    * Returns the same exception, which lets callers write throw rethrow(e).
    */
   private static WrappedException rethrow(WrappedException exception) {
      return exception;
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      // each char is XOR-ed with 63 and a key cycling over seven values
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 11;
               break;
            case 1:
               key = 113;
               break;
            case 2:
               key = 109;
               break;
            case 3:
               key = 46;
               break;
            case 4:
               key = 35;
               break;
            case 5:
               key = 82;
               break;
            default:
               key = 109;
               break;
         }

         chars[index] = (char) (chars[index] ^ (63 ^ key));
         index++;
      } while (index < length);

      String name = new String(chars).intern();
      // The filter decides which directions getAllowedValues yields, and so which ones canPlaceAt
      // tests.
      connection = DirectionProperty.create(name, new NotNoneFilter());
      centerShape = new BoundingBox(0.4000000059604645, 0.0, 0.4000000059604645, 0.6000000238418579, 0.6000000238418579,
            0.6000000238418579);
      // The south box spans X 0.35 to 0.65, Y 0.2 to 0.8 and Z 0.7 to 1.0, touching the south edge
      // of the cell. The north, east and west boxes are the same shape on their own sides. The
      // long decimals are float values widened to double.
      southShape = new BoundingBox(0.3499999940395355, 0.20000000298023224, 0.699999988079071, 0.6499999761581421,
            0.800000011920929, 1.0);
      northShape = new BoundingBox(0.3499999940395355, 0.20000000298023224, 0.0, 0.6499999761581421, 0.800000011920929,
            0.30000001192092896);
      eastShape = new BoundingBox(0.699999988079071, 0.20000000298023224, 0.3499999940395355, 1.0, 0.800000011920929,
            0.6499999761581421);
      westShape = new BoundingBox(0.0, 0.20000000298023224, 0.3499999940395355, 0.30000001192092896, 0.800000011920929,
            0.6499999761581421);
   }
}
