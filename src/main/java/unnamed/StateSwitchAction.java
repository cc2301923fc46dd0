package unnamed;

final class StateSwitchAction extends OptionalSkill {
    @Override
    protected ItemStack execute(BlockInfoSource source, ItemStack stack) {
        boolean flagged = Flags.isEnabled();
        World world = source.getWorld();
        // Stays true unless the block in front matches none of the six kinds below.
        this.successful = true;
        BlockPos2 pos = source.getTileEntity().step((Direction2) source.getBlockReader().getValue(BaseProcessor.FACING));
        int step;
        if (flagged) {
            step = world.isAirAt(pos) ? 0 : 1;
        } else {
            step = 2;
        }

        // The loop exits only through case 0 or the flagged default branch; without the flag it
        // runs 2, 1, 0, so the stack is emptied and the placed block still set.
        while (true) {
            switch (step) {
                case 0:
                    world.setBlockState(pos, Blocks.PLACED_BLOCK.getDefaultState());
                    // With the flag the stack is emptied when the random tick with no user returns
                    // true.
                    if (flagged && stack.tickRandomly(1, world.random, (ItemUser) null)) {
                        stack.setCount(0);
                    }
                    return stack;
                case 1:
                    step = flagged ? 2 : 0;
                    break;
                default:
                    if (flagged) {
                        if (world.getBlockState(pos).getBlock() == Blocks.BASE_BLOCK) {
                            // Each match places the powered form at the same position, then
                            // removes the block there; this order is kept for all six kinds.
                            Blocks.BASE_BLOCK.placeBlock(world, pos, Blocks.BASE_BLOCK.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                            world.removeBlock(pos);
                        } else if (world.getBlockState(pos).getBlock() == Blocks.UPPER_BLOCK) {
                            Blocks.UPPER_BLOCK.placeBlock(world, pos, Blocks.UPPER_BLOCK.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                            world.removeBlock(pos);
                        } else if (world.getBlockState(pos).getBlock() == Blocks.SIDE_BLOCK) {
                            Blocks.SIDE_BLOCK.placeBlock(world, pos, Blocks.SIDE_BLOCK.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                            world.removeBlock(pos);
                        } else if (world.getBlockState(pos).getBlock() == Blocks.CORNER_BLOCK) {
                            Blocks.CORNER_BLOCK.placeBlock(world, pos, Blocks.CORNER_BLOCK.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                            world.removeBlock(pos);
                        } else if (world.getBlockState(pos).getBlock() == Blocks.EDGE_BLOCK) {
                            Blocks.EDGE_BLOCK.placeBlock(world, pos, Blocks.EDGE_BLOCK.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                            world.removeBlock(pos);
                        } else if (world.getBlockState(pos).getBlock() == Blocks.END_BLOCK) {
                            Blocks.END_BLOCK.placeBlock(world, pos, Blocks.END_BLOCK.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                            world.removeBlock(pos);
                        } else {
                            // Only an unmatched front block clears the active state here, and the
                            // stack is returned unchanged.
                            this.successful = false;
                        }
                        return stack;
                    }

                    // Without the flag only the first block is checked, and the end block is triggered in its place.
                    if (world.getBlockState(pos).getBlock() == Blocks.BASE_BLOCK) {
                        Blocks.END_BLOCK.placeBlock(world, pos, Blocks.END_BLOCK.getDefaultState().withProperty(PoweredBlock.POWERED, true));
                        world.removeBlock(pos);
                    }
                    this.successful = false;
                    stack.setCount(0);
                    step = 1;
                    break;
            }
        }
    }
}
