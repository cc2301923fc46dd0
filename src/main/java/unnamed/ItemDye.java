/*
 * Provides a dye item whose behaviour depends on its metadata, read as a BlockKind through
 * BlockKind.fromMeta. Using it on a block sends white to canGrow on a Mutator block and brown to
 * cocoa placement beside a jungle log. tryAddDye recolours a sheep's fleece. Several methods read
 * Flags.isAltMode first and branch on it, and getSubItems reads Flags.isAltFlagSet.
 */
package unnamed;

import java.util.Random;

//a dye
public class ItemDye extends Item {

  public static final int[] colors = new int[]{1973019, 11743532, 3887386, 5320730, 2437522, 8073150, 2651799, 11250603, 4408131, 14188952, 4312372, 14602026, 6719955, 12801229, 15435844, 15790320};

  /**
   * Subtypes with zero max damage make metadata select the variant rather than count wear.
   */
  public ItemDye() {
    this.setHasSubtypes(true);
    this.setMaxDamage(0);
    this.setCreativeTab(CreativeTabs.MISC);
  }

  @Override
  public String getTranslationKey(ItemStack itemstack) {
    int i = itemstack.getMetadata();
    // The key is the base key, a dot, then the name of the BlockKind for this stack's metadata.
    return super.getTranslationKey() + '.' + BlockKind.fromMeta(i).getName();
  }

  @Override
  public ActionResult onItemUse(EntityPlayer player, World world, BlockPos2 pos, EnumHand hand, Direction2 facing, float hitX, float hitY, float hitZ) {
    ItemStack itemstack = player.getHeldItem(hand);
    boolean flag = Flags.isAltMode();
    // The edit check is made on the neighbouring cell across the clicked face, which is where a
    // cocoa state would go.
    boolean canEdit = player.canPlayerEdit(pos.step(facing), facing, itemstack);
    BlockKind color;
    if (flag) {
      // with the flag set, the edit check result stands in for the metadata and only white goes on to the placement path
      color = BlockKind.fromMeta(canEdit ? 1 : 0);
      if (color != BlockKind.WHITE) {
        return ActionResult.PASS;
      }
    } else {
      if (!canEdit) {
        return ActionResult.FAIL;
      }

      color = BlockKind.fromMeta(itemstack.getMetadata());
      if (color == BlockKind.WHITE) {
        if (!canGrow(itemstack, world, pos)) {
          return ActionResult.PASS;
        }

        // The event is played only on the server side, but SUCCESS is returned on both sides.
        if (!world.isRemote) {
          world.playEvent(2005, pos, 0);
        }

        return ActionResult.SUCCESS;
      }

      // Without the flag, only brown reaches the cocoa placement below.
      if (color != BlockKind.BROWN) {
        return ActionResult.PASS;
      }
    }

    BlockState state = world.getBlockState(pos);
    if (state.getBlock() == Blocks.LOG && state.getValue(PipeConnectorBlock.facingProperty) == Cell.JUNGLE) {
      // The bottom face is always rejected, and the top face is rejected only without the flag.
      if (facing == Direction2.DOWN || !flag && facing == Direction2.UP) {
        return ActionResult.FAIL;
      }

      pos = pos.step(facing);
      // Placement happens only into air, otherwise control falls through to the end.
      if (world.isAir(pos)) {
        BlockState newState = Blocks.COCOA.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, 0, player);
        world.setBlockState(pos, newState, 10);
        // Creative players keep the stack.
        if (!player.abilities.creative) {
          itemstack.shrink(1);
        }

        return ActionResult.SUCCESS;
      }
    }

    if (flag) {
      // with the flag set, a failed placement never returns
      while (true) {
      }
    }

    return ActionResult.FAIL;
  }

  /**
   * applyWithFlag decides first; a false result returns false with nothing consumed. On the
   * server, applyRandom gates apply, yet one item is consumed whichever way it answers, while the
   * client returns true without consuming.
   */
  public static boolean canGrow(ItemStack itemstack, World par1World, BlockPos2 pos) {
    boolean flag = Flags.isAltMode();
    BlockState state = par1World.getBlockState(pos);
    // with the flag set, the block is cast unchecked and only the growth check is returned
    if (!flag && !(state.getBlock() instanceof Mutator)) {
      return false;
    }

    Mutator m = (Mutator) state.getBlock();
    boolean result = m.applyWithFlag(par1World, pos, state, par1World.isRemote);
    if (flag || !result) {
      return result;
    }

    if (!par1World.isRemote) {
      Random r = par1World.rand;
      if (m.applyRandom(par1World, r, pos, state)) {
        m.apply(par1World, r, pos, state);
      }

      itemstack.shrink(1);
    }

    return true;
  }

  /**
   * Without the flag, a count of 0 becomes 15; with it, the loop breaks after the first particle,
   * so at most one spawns. Each particle's y is scaled by the bounding box maxY, and its velocity
   * is Gaussian with standard deviation 0.02.
   */
  public static void spawnBonemealParticles(World par0World, BlockPos2 pos, int par2) {
    boolean flag = Flags.isAltMode();
    if (!flag && par2 == 0) {
      par2 = 15;
    }

    BlockState sdm = par0World.getBlockState(pos);
    if (sdm.getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
      return;
    }

    for (int i = 0; i < par2; ++i) {
      double d0 = random.nextGaussian() * 0.02D;
      double d1 = random.nextGaussian() * 0.02D;
      double d2 = random.nextGaussian() * 0.02D;
      par0World.spawnParticle(ParticleType.GROWTH, (double) ((float) pos.getX() + random.nextFloat()), pos.getY() + random.nextFloat() * sdm.getBoundingBox(par0World, pos).maxY, (double) ((float) pos.getZ() + random.nextFloat()), d0, d1, d2, new int[0]);
      if (flag) {
        break;
      }
    }
  }

  @Override
  public boolean tryAddDye(ItemStack itemstack, EntityPlayer player, Entity entity, EnumHand hand) {
    boolean flag = Flags.isAltMode();
    // with the flag set, the entity is cast unchecked and always recoloured
    if (!flag && !(entity instanceof EntitySheep)) {
      return false;
    }

    EntitySheep sh = (EntitySheep) entity;
    BlockKind col = BlockKind.fromMeta(itemstack.getMetadata());
    // A sheared sheep, or one already this colour, keeps its fleece and the stack, yet true is
    // still returned.
    if (flag || !sh.getSheared() && sh.getFleeceColor() != col) {
      sh.setFleeceColor(col);
      itemstack.shrink(1);
    }

    return true;
  }

  @Override
  public void getSubItems(CreativeTabs tab, FilledList list) {
    boolean flag = Flags.isAltFlagSet();
    int start;
    if (flag) {
      if (!this.isInCreativeTab(tab)) {
        return;
      }

      start = 0;
    } else {
      // without the flag, the tab check picks the single metadata added
      start = this.isInCreativeTab(tab) ? 1 : 0;
    }

    // With the flag, metadata 0 through 15 give sixteen stacks. Without it, the break leaves one
    // stack: metadata 1 in the tab, 0 outside it.
    for (int i = start; i < 16; ++i) {
      list.add(new ItemStack(this, 1, i));
      if (!flag) {
        break;
      }
    }
  }
}
