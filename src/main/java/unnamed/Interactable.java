/*
 * Defines a chest-like block whose state holds one horizontal facing, and which pairs with one
 * neighbouring block of the same kind to form a double container. Placement takes a facing from
 * the placer's yaw and writes that facing to the paired block as well; checkForSurroundingChests
 * and correctFacing work a facing out from neighbouring chests and full blocks. getContainer joins
 * this block's ChestTileEntity with an adjacent one in a CompositeSequence, and returns null when
 * either half has a normal cube or a sitting tameable animal above it. Most methods first read
 * Flags.isNormalFlow or Flags.isAltFlow, and those values pick the branch that runs.
 */
package unnamed;

import java.util.Iterator;

import javax.annotation.Nullable;

public class Interactable extends AbstractBlockBase {
   /**
    * Built once in the static block and passed as the first argument of every CompositeSequence
    * that getContainer creates.
    */
   private static final String lookupKey;

   static {
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         // Each character is XORed with 38 and with one of seven fixed characters chosen by index
         // % 7, so the key repeats every seven positions.
         chars[index] ^= 38 ^ (index % 7 == 0 ? '/' : (index % 7 == 1 ? 'O' : (index % 7 == 2 ? 'V' : (index % 7 == 3 ? 'P' : (index % 7 == 4 ? '%' : (index % 7 == 5 ? 'E' : '"'))))));
         ++index;
      } while (index < chars.length);

      // Interned, so equal strings built elsewhere share this one instance.
      lookupKey = new String(chars).intern();
   }

   /**
    * The only property in this block's state container (see createBlockState), holding the facing
    * that every state-changing method reads or writes.
    */
   public static final DirectionProperty connectionProperty = BaseBlock.lookupKey;
   /**
    * Coordinates are fractions of one block: 0.0625 is 1/16 and 0.875 is 14/16, so every box is
    * 14/16 tall. This one reaches z = 0.0 and is chosen when the north neighbour is the same
    * block.
    */
   protected static final BoundingBox postShape = new BoundingBox(0.0625D, 0.0D, 0.0D, 0.9375D, 0.875D, 0.9375D);
   /**
    * Reaches z = 1.0, toward a same-block neighbour to the south.
    */
   protected static final BoundingBox southShape = new BoundingBox(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.875D, 1.0D);
   /**
    * Reaches x = 0.0, toward a same-block neighbour to the west.
    */
   protected static final BoundingBox northShape = new BoundingBox(0.0D, 0.0D, 0.0625D, 0.9375D, 0.875D, 0.9375D);
   /**
    * Reaches x = 1.0. getBoundingBox returns it for an east neighbour, and also for a north
    * neighbour when the normal-flow flag is off.
    */
   protected static final BoundingBox eastShape = new BoundingBox(0.0625D, 0.0D, 0.0625D, 1.0D, 0.875D, 0.9375D);
   /**
    * Inset by 1/16 on all four sides, used when no same-block neighbour is found.
    */
   protected static final BoundingBox isolatedShape = new BoundingBox(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.875D, 0.9375D);
   /**
    * Decides whether the block emits redstone power and which stat is recorded when it is opened.
    */
   public final ChestType variant;

   protected Interactable(ChestType variant) {
      super(BlockBehavior.FOLIAGE_OPAQUE);
      // New states face NORTH until placement or neighbour checks overwrite the facing.
      this.setDefaultState(this.stateContainer.getBaseState().withProperty(connectionProperty, Direction.NORTH));
      this.variant = variant;
      this.setSoundType(variant == ChestType.TRAPPED ? SoundType.WOOD : SoundType.WOOD);
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   @Override
   public boolean hasCustomBreakingProgress(BlockState state) {
      return true;
   }

   @Override
   public AsyncResult getRenderType(BlockState state) {
      return AsyncResult.ANIMATED;
   }

   @Override
   public BoundingBox getBoundingBox(BlockState state, ItemInventory access, BlockPos2 pos) {
      // With the flag set, neighbours are tested north, south, west, east, and the first one
      // holding this block picks the box. Example: only the east neighbour matches, so the first
      // three tests fail and eastShape is returned.
      boolean flag = Flags.isNormalFlow();
      Block block = access.getSlot(pos.north()).getBlock();
      // without the flow flag only the north neighbour is looked at
      if (flag) {
         if (block == this) {
            return postShape;
         }

         block = access.getSlot(pos.south()).getBlock();
         if (block == this) {
            return southShape;
         }

         block = access.getSlot(pos.west()).getBlock();
         if (block == this) {
            return northShape;
         }

         block = access.getSlot(pos.east()).getBlock();
      }

      return block == this ? eastShape : isolatedShape;
   }

   @Override
   public void onBlockAdded(World world, BlockPos2 pos, BlockState state) {
      // This block's own facing is resolved first, then each same-block horizontal neighbour is
      // resolved again, so a partner placed earlier updates its facing to match the new half. With
      // the alt flag, the loop stops after the first direction without touching any neighbour.
      boolean flag = Flags.isAltFlow();
      this.checkForSurroundingChests(world, pos, state);

      for (Direction direction : Direction.HORIZONTALS) {
         BlockPos2 neighborPos = pos.offset(direction);
         BlockState neighbor = world.getBlockState(neighborPos);
         if (!flag && neighbor.getBlock() == this) {
            this.checkForSurroundingChests(world, neighborPos, neighbor);
         }

         if (flag) {
            break;
         }
      }
   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 side, float hitX, float hitY, float hitZ, int meta, Entity placer) {
      // The placer is dereferenced, so this must not be called with a null placer.
      return this.getDefaultState().withProperty(connectionProperty, placer.getHorizontalFacing());
   }

   @Override
   public void onBlockPlacedBy(World world, BlockPos2 pos, BlockState state, Entity placer, ItemStack stack) {
      boolean flag = Flags.isNormalFlow();
      // The yaw is turned into a quarter index: yaw*4/360 + 0.5 is floored and masked with & 3,
      // which wraps negative values. Example: yaw 90 gives 1.5, floored to 1; yaw -90 gives -0.5,
      // floored to -1, and -1 & 3 is 3. getOpposite then makes the block face back toward the
      // placer.
      Direction facing = Direction.byHorizontalIndex(MathUtil2.floor((double) (placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3).getOpposite();
      state = state.withProperty(connectionProperty, facing);
      BlockPos2 northPos = pos.north();
      BlockPos2 southPos = pos.south();
      BlockPos2 westPos = pos.west();
      BlockPos2 eastPos = pos.east();
      boolean northChest = this == world.getBlockState(northPos).getBlock();
      boolean southChest = this == world.getBlockState(southPos).getBlock();
      boolean westChest = this == world.getBlockState(westPos).getBlock();
      boolean eastChest = this == world.getBlockState(eastPos).getBlock();

      if (!flag) {
         // without the flow flag the state is written over and over and the method never returns
         if (facing.getAxis() != Axis.X) {
            stack.hasDisplayName();
         }

         while (true) {
            world.setBlockState(pos, state, 3);
            world.setBlockState(pos, state, 3);
            stack.hasDisplayName();
         }
      }

      // No neighbouring chest, so only this block's state is written.
      if (!northChest && !southChest && !westChest && !eastChest) {
         world.setBlockState(pos, state, 3);
      } else if (facing.getAxis() == Axis.X && (northChest || southChest)) {
         if (northChest) {
            world.setBlockState(northPos, state, 3);
         } else {
            world.setBlockState(southPos, state, 3);
         }

         world.setBlockState(pos, state, 3);
      } else if (facing.getAxis() == Axis.Z && (westChest || eastChest)) {
         if (westChest) {
            world.setBlockState(westPos, state, 3);
         } else {
            world.setBlockState(eastPos, state, 3);
         }

         world.setBlockState(pos, state, 3);
      }

      // A named item stack passes its display name on to the chest tile entity at the new
      // position.
      if (stack.hasDisplayName()) {
         TileEntity tileEntity = world.getTileEntity(pos);
         if (tileEntity instanceof ChestTileEntity) {
            ((ChestTileEntity) tileEntity).setCustomName(stack.getDisplayName());
         }
      }
   }

   /**
    * Works out a facing from the neighbours, writes it to pos and returns it. On the remote side,
    * with the alt flag off, the state is returned unchanged and nothing is written.
    */
   public BlockState checkForSurroundingChests(World world, BlockPos2 pos, BlockState state) {
      boolean flag = Flags.isAltFlow();
      if (!flag && world.isRemote) {
         return state;
      }

      BlockState north = world.getBlockState(pos.north());
      BlockState south = world.getBlockState(pos.south());
      BlockState west = world.getBlockState(pos.west());
      BlockState east = world.getBlockState(pos.east());
      Direction facing = state.getValue(connectionProperty);
      if (flag) {
         // With the alt flag, the north neighbour's state is returned and nothing is written.
         return north;
      }

      // No partner to the north or south, so a west or east partner is looked for. Such a pair
      // faces NORTH or SOUTH. If there is no partner at all, the existing facing is written back.
      if (north.getBlock() != this && south.getBlock() != this) {
         boolean northFull = north.isFullBlock();
         boolean southFull = south.isFullBlock();
         if (west.getBlock() == this || east.getBlock() == this) {
            BlockPos2 otherPos = west.getBlock() == this ? pos.west() : pos.east();
            BlockState otherNorth = world.getBlockState(otherPos.north());
            BlockState otherSouth = world.getBlockState(otherPos.south());
            facing = Direction.SOUTH;
            Direction otherFacing;
            if (west.getBlock() == this) {
               otherFacing = west.getValue(connectionProperty);
            } else {
               otherFacing = east.getValue(connectionProperty);
            }

            // Later checks override earlier ones. The default is SOUTH, the partner's NORTH is
            // adopted, then full blocks win. Example: the partner faces NORTH, but a full block
            // lies north of this half and both south sides are clear, so the result is SOUTH.
            if (otherFacing == Direction.NORTH) {
               facing = Direction.NORTH;
            }

            if ((northFull || otherNorth.isFullBlock()) && !southFull && !otherSouth.isFullBlock()) {
               facing = Direction.SOUTH;
            }

            if ((southFull || otherSouth.isFullBlock()) && !northFull && !otherNorth.isFullBlock()) {
               facing = Direction.NORTH;
            }
         }
      } else {
         // A partner lies north or south, so the pair faces EAST or WEST. The north partner is
         // used when both exist, and the same override order applies.
         BlockPos2 otherPos = north.getBlock() == this ? pos.north() : pos.south();
         BlockState otherWest = world.getBlockState(otherPos.west());
         BlockState otherEast = world.getBlockState(otherPos.east());
         facing = Direction.EAST;
         Direction otherFacing;
         if (north.getBlock() == this) {
            otherFacing = north.getValue(connectionProperty);
         } else {
            otherFacing = south.getValue(connectionProperty);
         }

         if (otherFacing == Direction.WEST) {
            facing = Direction.WEST;
         }

         if ((west.isFullBlock() || otherWest.isFullBlock()) && !east.isFullBlock() && !otherEast.isFullBlock()) {
            facing = Direction.EAST;
         }

         if ((east.isFullBlock() || otherEast.isFullBlock()) && !west.isFullBlock() && !otherWest.isFullBlock()) {
            facing = Direction.WEST;
         }
      }

      state = state.withProperty(connectionProperty, facing);
      world.setBlockState(pos, state, 3);
      return state;
   }

   /**
    * Returns a facing without writing it. A same-block neighbour found during the scan returns the
    * state unchanged. Exactly one full neighbour makes the block face away from it. A second full
    * neighbour clears solidSide and ends the scan.
    */
   public BlockState correctFacing(World world, BlockPos2 pos, BlockState state) {
      Direction solidSide = null;
      boolean flag = Flags.isAltFlow();

      for (Direction direction : Direction.HORIZONTALS) {
         BlockState neighbor = world.getBlockState(pos.offset(direction));
         if (flag) {
            return neighbor.withProperty(connectionProperty, solidSide.getOpposite());
         }

         if (neighbor.getBlock() == this) {
            return state;
         }

         if (neighbor.isFullBlock()) {
            if (solidSide != null) {
               solidSide = null;
               break;
            }

            solidSide = direction;
         }
      }

      if (solidSide != null) {
         return state.withProperty(connectionProperty, solidSide.getOpposite());
      }

      // Fallback: turn away from full blocks step by step. Example: full blocks north and south,
      // facing NORTH. North is full, so the facing flips to SOUTH. South is full, so it becomes
      // SOUTH.rotateY(). If that side is full too, it flips once more.
      Direction facing = state.getValue(connectionProperty);
      if (world.getBlockState(pos.offset(facing)).isFullBlock()) {
         facing = facing.getOpposite();
      }

      if (world.getBlockState(pos.offset(facing)).isFullBlock()) {
         facing = facing.rotateY();
      }

      if (world.getBlockState(pos.offset(facing)).isFullBlock()) {
         facing = facing.getOpposite();
      }

      return state.withProperty(connectionProperty, facing);
   }

   @Override
   public boolean canPlaceBlockAt(World world, BlockPos2 pos) {
      boolean flag = Flags.isAltFlow();
      // Counts same-block neighbours. Placement fails if any of them already has a same-block
      // neighbour of its own, or if there is more than one of them. Example: one lone chest to the
      // west gives count 1 and true; lone chests both west and east give count 2 and false.
      int count = 0;
      BlockPos2 westPos = pos.west();
      BlockPos2 eastPos = pos.east();
      BlockPos2 northPos = pos.north();
      BlockPos2 southPos = pos.south();
      if (flag) {
         return world.getBlockState(westPos).getBlock() == this && this.isDoubleChest(world, southPos);
      }

      if (world.getBlockState(westPos).getBlock() == this) {
         if (this.isDoubleChest(world, westPos)) {
            return false;
         }

         ++count;
      }

      if (world.getBlockState(eastPos).getBlock() == this) {
         if (this.isDoubleChest(world, eastPos)) {
            return false;
         }

         ++count;
      }

      if (world.getBlockState(northPos).getBlock() == this) {
         if (this.isDoubleChest(world, northPos)) {
            return false;
         }

         ++count;
      }

      if (world.getBlockState(southPos).getBlock() == this) {
         if (this.isDoubleChest(world, southPos)) {
            return false;
         }

         ++count;
      }

      return count <= 1;
   }

   /**
    * True when pos holds this block and at least one horizontal neighbour does too. With the alt
    * flag, only the first direction is checked.
    */
   private boolean isDoubleChest(World world, BlockPos2 pos) {
      boolean flag = Flags.isAltFlow();
      if (world.getBlockState(pos).getBlock() != this) {
         return false;
      }

      for (Direction direction : Direction.HORIZONTALS) {
         if (world.getBlockState(pos.offset(direction)).getBlock() == this) {
            return true;
         }

         if (flag) {
            break;
         }
      }

      return false;
   }

   @Override
   public void neighborChanged(BlockState state, World world, BlockPos2 pos, Block neighborBlock, BlockPos2 neighborPos) {
      boolean flag = Flags.isNormalFlow();
      // After the superclass handling, the chest tile entity at pos gets
      // updateContainingBlockInfo.
      super.neighborChanged(state, world, pos, neighborBlock, neighborPos);
      TileEntity tileEntity = world.getTileEntity(pos);
      if (flag && !(tileEntity instanceof ChestTileEntity)) {
         return;
      }

      tileEntity.updateContainingBlockInfo();
   }

   @Override
   public void breakBlock(World world, BlockPos2 pos, BlockState state) {
      boolean flag = Flags.isNormalFlow();
      // The tile entity is read before super.breakBlock runs, so its items are dropped and the
      // neighbours notified first. Without the normal-flow flag the method returns before any of
      // this.
      TileEntity tileEntity = world.getTileEntity(pos);
      if (!flag) {
         return;
      }

      if (tileEntity instanceof Container) {
         ItemDrops.dropInventoryItems(world, pos, (Container) tileEntity);
         world.notifyNeighborsOfStateChange(pos, this);
      }

      super.breakBlock(world, pos, state);
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, EntityPlayer player, EnumHand hand, Direction2 side, float hitX, float hitY, float hitZ) {
      boolean flag = Flags.isAltFlow();
      boolean remote = world.isRemote;
      if (flag) {
         return remote;
      }

      // The client side reports success without opening anything. On the server a null container,
      // for example a blocked chest, still returns true, so the activation is consumed.
      if (remote) {
         return true;
      }

      Container container = this.getLockableContainer(world, pos);
      if (container == null) {
         return true;
      }

      player.openInventory(container);
      if (this.variant == ChestType.NORMAL) {
         player.addStat(Achievement.CHEST_OPENED);
      } else if (this.variant == ChestType.TRAPPED) {
         player.addStat(Achievement.TRAPPED_CHEST_TRIGGERED);
      }

      return true;
   }

   @Nullable
   public Container getLockableContainer(World world, BlockPos2 pos) {
      // Passes allowBlocking = false, so a blocked half makes the result null.
      return this.getContainer(world, pos, false);
   }

   @Nullable
   public Container getContainer(World world, BlockPos2 pos, boolean allowBlocking) {
      boolean flag = Flags.isNormalFlow();
      TileEntity tileEntity = world.getTileEntity(pos);
      if (flag && !(tileEntity instanceof ChestTileEntity)) {
         return null;
      }

      // With the flag, this half is checked for blocking only when allowBlocking is false. A
      // blocked neighbour returns null either way.
      Container container = (ChestTileEntity) tileEntity;
      if (!flag) {
         if (allowBlocking) {
            return null;
         }
      } else if (!allowBlocking && this.isBlocked(world, pos)) {
         return null;
      }

      for (Direction direction : Direction.HORIZONTALS) {
         BlockPos2 neighborPos = pos.offset(direction);
         Block neighborBlock = world.getBlockState(neighborPos).getBlock();
         if (neighborBlock == this) {
            if (this.isBlocked(world, neighborPos)) {
               return null;
            }

            TileEntity neighborTile = world.getTileEntity(neighborPos);
            if (neighborTile instanceof ChestTileEntity) {
               if (!flag) {
                  // without the flow flag the container is wrapped again and again and the method never returns
                  if (direction != Direction.WEST) {
                     container = new CompositeSequence(lookupKey, container, (ChestTileEntity) neighborTile);
                  }

                  while (true) {
                     container = new CompositeSequence(lookupKey, (ChestTileEntity) neighborTile, container);
                  }
               }

               // The west or north half always goes first, so both halves build the same order.
               // Example: A at x and B at x+1. From A the direction is EAST, giving (A, B); from B
               // it is WEST, which also gives (A, B).
               if (direction != Direction.WEST && direction != Direction.NORTH) {
                  container = new CompositeSequence(lookupKey, container, (ChestTileEntity) neighborTile);
               } else {
                  container = new CompositeSequence(lookupKey, (ChestTileEntity) neighborTile, container);
               }
            }
         }

         if (!flag) {
            break;
         }
      }

      return container;
   }

   @Override
   public TileEntity getTileEntityAt(World world, int meta) {
      // A fresh ChestTileEntity for each call; meta is ignored.
      return new ChestTileEntity();
   }

   @Override
   public boolean canProvidePower(BlockState state) {
      // Only the trapped variant reports that it can emit power.
      return this.variant == ChestType.TRAPPED;
   }

   @Override
   public int getWeakPower(BlockState state, ItemInventory access, BlockPos2 pos, Direction2 side) {
      boolean flag = Flags.isAltFlow();
      boolean canProvide = state.canProvidePower();
      if (!flag && !canProvide) {
         return 0;
      }

      TileEntity tileEntity = access.lookupEntry(pos);
      if (flag) {
         return tileEntity instanceof ChestTileEntity ? 1 : 0;
      }

      // Weak power equals the number of players using the chest, held to 0..15. Example: 20
      // viewers give 15, and no chest tile entity gives 0.
      int players = 0;
      if (tileEntity instanceof ChestTileEntity) {
         players = ((ChestTileEntity) tileEntity).numPlayersUsing;
      }

      return MathUtil2.clamp(players, 0, 15);
   }

   @Override
   public int getStrongPower(BlockState state, ItemInventory access, BlockPos2 pos, Direction2 side) {
      // Strong power passes the weak value through only on the UP side; every other side gets 0.
      return side == Direction2.UP ? state.getWeakPower(access, pos, side) : 0;
   }

   /**
    * Blocked means a normal cube directly above pos or, with the flag, a sitting tameable animal
    * there.
    */
   public boolean isBlocked(World world, BlockPos2 pos) {
      boolean flag = Flags.isNormalFlow();
      boolean blocked = this.isBelowSolidBlock(world, pos);
      if (!flag) {
         return blocked;
      }

      return blocked || this.isEntitySittingOnChest(world, pos);
   }

   private boolean isBelowSolidBlock(World world, BlockPos2 pos) {
      return world.getBlockState(pos.up()).isNormalCube();
   }

   private boolean isEntitySittingOnChest(World world, BlockPos2 pos) {
      boolean flag = Flags.isNormalFlow();
      // The search box is the one-block cube directly above pos, from y+1 to y+2.
      Iterator iterator = world.getEntitiesWithinAABB(TameableAnimal.class,
            new BoundingBox(pos.getX(), pos.getY() + 1, pos.getZ(), pos.getX() + 1, pos.getY() + 2, pos.getZ() + 1)).iterator();

      while (iterator.hasNext()) {
         TameableAnimal entity = (TameableAnimal) iterator.next();
         boolean sitting = entity.isSitting();
         // With the flag, it returns true at the first sitting animal found. Without it, the first
         // animal's sitting value is the result.
         if (!flag || sitting) {
            return sitting;
         }
      }

      return false;
   }

   @Override
   public boolean hasComparatorInputOverride(BlockState state) {
      return true;
   }

   @Override
   public int getComparatorInputOverride(BlockState state, World world, BlockPos2 pos) {
      // Reads the combined container, so a double chest's output covers both halves, and a blocked
      // chest passes null on.
      return ContainerHelper.calcRedstone(this.getLockableContainer(world, pos));
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      boolean flag = Flags.isNormalFlow();
      Direction direction = Direction.fromIndex(meta);

      // Vertical directions are replaced by NORTH, keeping the facing horizontal.
      if (flag && direction.getAxis() == Axis.Y) {
         direction = Direction.NORTH;
      }

      return this.getDefaultState().withProperty(connectionProperty, direction);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      // Stores the facing's index, which getStateFromMeta turns back into a direction.
      return state.getValue(connectionProperty).getIndex();
   }

   @Override
   public BlockState withRotation(BlockState state, Rotation rotation) {
      return state.withProperty(connectionProperty, rotation.rotate(state.getValue(connectionProperty)));
   }

   @Override
   public BlockState withMirror(BlockState state, Mirror mirror) {
      // The mirror becomes a rotation relative to the current facing, and that rotation is then
      // applied through withRotation.
      return state.withRotation(mirror.toRotation(state.getValue(connectionProperty)));
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, connectionProperty);
   }

   @Override
   public BlockFaceShape getBlockFaceShape(ItemInventory access, BlockState state, BlockPos2 pos, Direction2 side) {
      return BlockFaceShape.UNDEFINED;
   }

   private static WrappedException wrapException(WrappedException exception) {
      return exception;
   }
}
