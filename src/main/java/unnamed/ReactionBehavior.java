/*
 * Implements a signal-inverting block with two states, chosen by the enabled flag, that burns out
 * when toggled too often. neighborChanged schedules updateTick when the state disagrees with the
 * input signal, and updateTick swaps the block between Blocks.unlitTorch and Blocks.litTorch,
 * keeping the connection value. A static per-world list of timestamped positions, shared by both
 * states, counts recent switch-offs. Once a position reaches eight, it stays off until those
 * entries age out.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class ReactionBehavior extends RedstoneWireBlock
{
    /**
     * Each world's list stays in timestamp order because entries are only appended with the
     * current time, which lets updateTick prune from the front.
     */
    private static final Map<World, List<TimestampedValue>> memories;
    private final boolean enabled;
    
    // Records a toggle at this position; true once it has toggled 8 or more times in the recent window.
    private boolean addMemory(final World world, final BlockPos2 pos, final boolean triggered) {
        if (!ReactionBehavior.memories.containsKey(world)) {
            ReactionBehavior.memories.put(world, Lists.newArrayList());
        }
        // The list is created on first use even when nothing is added, so updateTick can prune it
        // later.
        final List<TimestampedValue> memoryList = ReactionBehavior.memories.get(world);
        if (triggered) {
            memoryList.add(new TimestampedValue(pos, world.getTotalTime()));
        }
        int triggerCounter = 0;
        // The count includes the entry just appended, so the eighth switch-off inside the window
        // returns true at once.
        for (int i = 0; i < memoryList.size(); ++i) {
            if (memoryList.get(i).value.equals(pos) && ++triggerCounter >= 8) {
                return true;
            }
        }
        return false;
    }
    
    protected ReactionBehavior(final boolean enabled) {
        this.enabled = enabled;
        // randomTick below is empty, so state changes happen only through scheduled updates.
        this.setTickRandomly(true);
        this.setCreativeTab((CreativeTabs)null);
    }
    
    @Override
    public int tickRate(final World world) {
        return 2;
    }
    
    @Override
    public void onBlockAdded(final World world, final BlockPos2 pos, final BlockState state) {
        if (this.enabled) {
            Direction2[] values;
            // Notifying the neighbours of each adjacent position also updates blocks two steps
            // away, so they see the power appear or vanish.
            for (int length = (values = Direction2.values()).length, i = 0; i < length; ++i) {
                final Direction2 direction = values[i];
                world.notifyNeighbors(pos.offset(direction), this, false);
            }
        }
    }
    
    @Override
    public void breakBlock(final World world, final BlockPos2 pos, final BlockState state) {
        if (this.enabled) {
            Direction2[] values;
            for (int length = (values = Direction2.values()).length, i = 0; i < length; ++i) {
                final Direction2 direction = values[i];
                world.notifyNeighbors(pos.offset(direction), this, false);
            }
        }
    }
    
    @Override
    public int getWeakPower(final BlockState blockState, final ItemInventory iBlockAccess, final BlockPos2 pos, final Direction2 side) {
        // An enabled block gives 15 on every side except the one matching its connection value,
        // and 0 everywhere when disabled.
        return (this.enabled && blockState.getValue(connection) != side.toDirection()) ? 15 : 0;
    }
    
    private boolean hasSignal(final World world, final BlockPos2 pos, final BlockState state) {
        // The input is read from the neighbour opposite the connection value, asking whether that
        // neighbour is powered on the same-named side.
        final Direction2 piston = Direction2.of(state.getValue(connection)).getOpposite();
        return world.isSidePowered(pos.offset(piston), piston);
    }
    
    @Override
    public void randomTick(final World world, final BlockPos2 pos, final BlockState state, final Random random) {
    }
    
    @Override
    public void updateTick(final World world, final BlockPos2 pos, final BlockState state, final Random random) {
        final boolean on = this.hasSignal(world, pos, state);
        final List<TimestampedValue> memoryList = ReactionBehavior.memories.get(world);
        // Forget toggles older than 60 ticks
        while (memoryList != null && !memoryList.isEmpty() && world.getTotalTime() - memoryList.get(0).timestamp > 60L) {
            memoryList.remove(0);
        }
        if (this.enabled) {
            if (on) {
                // Flag 3 is passed unchanged to setBlockState for the swap, and the connection
                // value is copied so the new block keeps the same attachment.
                world.setBlockState(pos, Blocks.unlitTorch.getDefaultState().withProperty(connection, state.getValue(connection)), 3);
                // Example: the eighth recorded switch-off at this position within 60 ticks makes
                // addMemory true, which triggers the burn-out effects.
                if (this.addMemory(world, pos, true)) {
                    world.playSound(null, pos, SoundEvents.burnOut, SoundCategory.BLOCKS, 0.5f, 2.6f + (world.random.nextFloat() - world.random.nextFloat()) * 0.8f);
                    for (int i = 0; i < 5; ++i) {
                        // Each coordinate falls between 0.2 and 0.8 inside the block, so the smoke
                        // stays within its bounds.
                        final double x = pos.getX() + random.nextDouble() * 0.6 + 0.2;
                        final double y = pos.getY() + random.nextDouble() * 0.6 + 0.2;
                        final double z = pos.getZ() + random.nextDouble() * 0.6 + 0.2;
                        world.spawnParticle(ParticleType.SMOKE, x, y, z, 0.0, 0.0, 0.0, new int[0]);
                    }
                    // After 160 ticks the eight entries are far older than 60 ticks, so the next
                    // prune clears them and relighting becomes possible.
                    world.scheduleUpdate(pos, world.getBlockState(pos).getBlock(), 160);
                }
            }
        }
        else if (!on && !this.addMemory(world, pos, false)) {
            world.setBlockState(pos, Blocks.litTorch.getDefaultState().withProperty(connection, state.getValue(connection)), 3);
        }
    }
    
    @Override
    public void neighborChanged(final BlockState blockState, final World world, final BlockPos2 pos, final Block block, final BlockPos2 fromPos) {
        // An update is scheduled only on a mismatch, when an enabled block is powered or a
        // disabled one is unpowered, two ticks later.
        if (!this.updateConnections(world, pos, blockState) && this.enabled == this.hasSignal(world, pos, blockState)) {
            world.scheduleUpdate(pos, this, this.tickRate(world));
        }
    }
    
    @Override
    public int getStrongPower(final BlockState blockState, final ItemInventory iBlockAccess, final BlockPos2 pos, final Direction2 side) {
        // Strong power goes out only through the DOWN side, at the state's weak-power level there.
        return (side == Direction2.DOWN) ? blockState.getWeakPower(iBlockAccess, pos, side) : 0;
    }
    
    @Override
    public Item getItemDropped(final BlockState state, final Random random, final int fortune) {
        // Both states drop Blocks.litTorch.
        return Item.fromBlock(Blocks.litTorch);
    }
    
    @Override
    public boolean canProvidePower(final BlockState state) {
        return true;
    }
    
    @Override
    public void randomDisplayTick(final BlockState stateIn, final World worldIn, final BlockPos2 pos, final Random rand) {
        if (!this.enabled) {
            return;
        }
        double d0 = pos.getX() + 0.5 + (rand.nextDouble() - 0.5) * 0.2;
        // The particle sits 0.7 up with up to 0.1 of jitter, and moves 0.27 away from the
        // connection direction and 0.22 higher when that direction is horizontal.
        double d2 = pos.getY() + 0.7 + (rand.nextDouble() - 0.5) * 0.2;
        double d3 = pos.getZ() + 0.5 + (rand.nextDouble() - 0.5) * 0.2;
        final Direction2 direction = Direction2.of(stateIn.getValue(connection));
        if (direction.getAxis().isHorizontal()) {
            final Direction2 facing = direction.getOpposite();
            final double d4 = 0.27;
            d0 += 0.27 * facing.getXOffset();
            d2 += 0.22;
            d3 += 0.27 * facing.getZOffset();
        }
        worldIn.spawnParticle(ParticleType.REDSTONE, d0, d2, d3, 0.0, 0.0, 0.0, new int[0]);
    }
    
    @Override
    public ItemStack getItem(final World world, final BlockPos2 pos, final BlockState state) {
        return new ItemStack(Blocks.litTorch);
    }
    
    @Override
    public boolean isAssociatedBlock(final Block block) {
        // Both states count as the same block.
        return block == Blocks.unlitTorch || block == Blocks.litTorch;
    }
    
    static {
        memories = Maps.newHashMap();
    }
}
