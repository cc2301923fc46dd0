/*
 * Acts on the block in front of the source according to a step value that a loop switches on. With
 * the flag set, air in front gets fire and the stack takes one point of damage. A TNT-family block
 * in front is primed and removed, and any other block clears successful. Without the flag, the
 * code primes METEOR_TNT in place of plain TNT, clears successful, empties the stack, and then
 * places fire.
 */
package unnamed;

final class StateSwitchAction extends OptionalSkill {
    @Override
    protected ItemStack apply(BlockInfoSource source, ItemStack stack) {
        boolean flagged = Flags.isEnabled();
        World world = source.getWorld();
        // Set up front, so only the paths that fail need to clear it.
        this.successful = true;
        BlockPos2 pos = source.getTileEntity().step(source.getBlockReader().getValue(BaseProcessor.FACING));
        int step;
        if (flagged) {
            step = world.isAirAt(pos) ? 0 : 1;
        } else {
            step = 2;
        }

        while (true) {
            switch (step) {
                case 0:
                    world.setBlockState(pos, Blocks.FIRE.getDefaultState());
                    // When attemptDamageItem reports true, the stack is emptied by setting its
                    // count to 0. The null argument means no player is passed.
                    if (flagged && stack.attemptDamageItem(1, world.random, (EntityPlayer) null)) {
                        stack.setCount(0);
                    }
                    return stack;
                case 1:
                    step = flagged ? 2 : 0;
                    break;
                default:
                    // Each branch primes the matching block by calling onPlaced with a POWERED
                    // state, then removes the original block. The stack is returned undamaged.
                    if (flagged) {
                        if (world.getBlockState(pos).getBlock() == Blocks.TNT) {
                            Blocks.TNT.onPlaced(world, pos, Blocks.TNT.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                            world.removeBlock(pos);
                        } else if (world.getBlockState(pos).getBlock() == Blocks.COPPER_TNT) {
                            Blocks.COPPER_TNT.onPlaced(world, pos, Blocks.COPPER_TNT.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                            world.removeBlock(pos);
                        } else if (world.getBlockState(pos).getBlock() == Blocks.BRONZE_TNT) {
                            Blocks.BRONZE_TNT.onPlaced(world, pos, Blocks.BRONZE_TNT.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                            world.removeBlock(pos);
                        } else if (world.getBlockState(pos).getBlock() == Blocks.COBALT_TNT) {
                            Blocks.COBALT_TNT.onPlaced(world, pos, Blocks.COBALT_TNT.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                            world.removeBlock(pos);
                        } else if (world.getBlockState(pos).getBlock() == Blocks.TIN_TNT) {
                            Blocks.TIN_TNT.onPlaced(world, pos, Blocks.TIN_TNT.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                            world.removeBlock(pos);
                        } else if (world.getBlockState(pos).getBlock() == Blocks.METEOR_TNT) {
                            Blocks.METEOR_TNT.onPlaced(world, pos, Blocks.METEOR_TNT.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                            world.removeBlock(pos);
                        } else {
                            this.successful = false;
                        }
                        return stack;
                    }

                    // Without the flag only the first block is checked, and the end block is triggered in its place.
                    if (world.getBlockState(pos).getBlock() == Blocks.TNT) {
                        Blocks.METEOR_TNT.onPlaced(world, pos, Blocks.METEOR_TNT.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                        world.removeBlock(pos);
                    }
                    this.successful = false;
                    stack.setCount(0);
                    // Without the flag, step 1 goes on to step 0, so after the stack is emptied,
                    // fire is placed at pos and the loop returns there.
                    step = 1;
                    break;
            }
        }
    }
}
