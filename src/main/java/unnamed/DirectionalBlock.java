/*
 * Places a two-block bed when used on a top face. The server picks a foot cell and a direction
 * from the player's yaw, checks both cells, writes the foot and head, then consumes one item; the
 * client only reports success. Metadata names a variant for the translation key, and the creative
 * tab lists sixteen variants.
 */
package unnamed;

public class DirectionalBlock extends Item
{
    public DirectionalBlock()
    {
        this.setCreativeTab(CreativeTabs.DECORATIONS);
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }

    @Override
    public ActionResult onItemUse(EntityPlayer player, World world, BlockPos2 pos, EnumHand hand, Direction2 facing, float hitX, float hitY, float hitZ)
    {
        if (world.isRemote)
        {
            return ActionResult.SUCCESS;
        }
        else if (facing != Direction2.UP)
        {
            return ActionResult.FAIL;
        }
        else
        {
            BlockState iblockstate = world.getBlockState(pos);
            Block block = iblockstate.getBlock();
            boolean flag = block.isReplaceable((ItemInventory)world, pos);

            if (!flag)
            {
                // An unreplaceable clicked block, such as stone, moves the foot up one; flag still
                // describes the clicked block, so the new foot cell then has to be air.
                pos = pos.up();
            }

            // Rounds yaw to a quarter turn and & 3 wraps negatives, e.g. yaw 90 gives
            // floor(1.5)=1, while yaw -90 gives floor(-0.5)=-1, which becomes 3.
            int i = MathUtil2.floor((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
            Direction2 direction = Direction2.byHorizontalIndex(i);
            BlockPos2 blockpos = pos.offset(direction);
            ItemStack itemstack = player.getHeldItem(hand);

            if (player.canPlayerEdit(pos, facing, itemstack) && player.canPlayerEdit(blockpos, facing, itemstack))
            {
                BlockState iblockstate1 = world.getBlockState(blockpos);
                boolean flag1 = iblockstate1.getBlock().isReplaceable((ItemInventory)world, blockpos);
                boolean flag2 = flag || world.isAirBlock(pos);
                boolean flag3 = flag1 || world.isAirBlock(blockpos);

                // Both cells need space and a top-solid block beneath; otherwise nothing is
                // written and nothing is consumed.
                if (flag2 && flag3 && world.getBlockState(pos.down()).isTopSolid() && world.getBlockState(blockpos.down()).isTopSolid())
                {
                    BlockState iblockstate2 = Blocks.BED.getDefaultState().withProperty(Attribute.OCCUPIED, Boolean.valueOf(false)).withProperty(Attribute.FACING, direction).withProperty(Attribute.PART, Kind3.FOOT);
                    world.setBlockState(pos, iblockstate2, 10);
                    // The head differs from the foot only in PART.
                    world.setBlockState(blockpos, iblockstate2.withProperty(Attribute.PART, Kind3.HEAD), 10);
                    ToolMaterial soundtype = iblockstate2.getBlock().getSoundType();
                    // Volume is averaged with 1 and pitch is scaled by 0.8, e.g. volume 1.0 and
                    // pitch 1.0 give 1.0 and 0.8.
                    world.playSound(null, pos, soundtype.getPlaceSound(), SoundCategory.BLOCKS, (soundtype.getVolume() + 1.0F) / 2.0F, soundtype.getPitch() * 0.8F);
                    // Both halves copy values from the held stack, head first, then foot.
                    TileEntity tileentity = world.getTileEntity(blockpos);

                    if (tileentity instanceof BlockEntityAccess)
                    {
                        ((BlockEntityAccess)tileentity).setItemValues(itemstack);
                    }

                    TileEntity tileentity1 = world.getTileEntity(pos);

                    if (tileentity1 instanceof BlockEntityAccess)
                    {
                        ((BlockEntityAccess)tileentity1).setItemValues(itemstack);
                    }

                    world.notifyNeighbors(pos, block, false);
                    world.notifyNeighbors(blockpos, iblockstate1.getBlock(), false);

                    if (player instanceof Player3)
                    {
                        CriteriaTriggers.PLACED_BLOCK.trigger((Player3)player, pos, itemstack);
                    }

                    itemstack.shrink(1);
                    return ActionResult.SUCCESS;
                }
                else
                {
                    return ActionResult.FAIL;
                }
            }
            else
            {
                return ActionResult.FAIL;
            }
        }
    }

    @Override
    public String getUnlocalizedName(ItemStack stack)
    {
        // Appends the metadata's variant name to the base key.
        return super.getTranslationKey() + "." + BlockKind.byMetadata(stack.getMetadata()).getName();
    }

    @Override
    public void getSubItems(CreativeTabs tab, FilledList items)
    {
        if (this.isInCreativeTab(tab))
        {
            // One stack per metadata value from 0 to 15.
            for (int i = 0; i < 16; ++i)
            {
                items.add(new ItemStack(this, 1, i));
            }
        }
    }
}
