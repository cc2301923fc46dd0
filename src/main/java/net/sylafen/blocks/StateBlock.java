package net.sylafen.blocks;

import java.util.Random;

import net.sylafen.container.RegistryEntryFive;
import net.sylafen.container.RegistryEntryFour;
import net.sylafen.container.RegistryEntryOne;
import net.sylafen.container.RegistryEntryThree;
import net.sylafen.container.RegistryEntryTwo;
import unnamed.BlockPos;
import unnamed.BlockState;
import unnamed.Blocks;
import unnamed.Block;
import unnamed.HopperBlockEntity;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.TileEntity;
import unnamed.World;
import unnamed.WireBlock;

public class StateBlock extends WireBlock {
    private final Block onState;

    public StateBlock(boolean powered) {
        super(powered);
        onState = this;
    }

    public StateBlock(boolean powered, Block state) {
        super(powered);
        onState = state;
    }

    @Override
    public Item getItemDropped(BlockState state, Random random, int fortune) {
        return Item.getItemFromBlock(onState);
    }

    public static void refreshBlocks(boolean powered, World world, BlockPos pos, Block offBlock, Block onBlock) {
        BlockState state = world.getBlockState(pos);
        TileEntity tileEntity = world.getTileEntity(pos);
        int flag = ItemFlags.mode();
        wiresGivePower = true;
        if (flag != 0) {
            if (powered) {
                world.setBlockState(pos, onBlock.getDefaultState().withProperty(connection, state.getValue(connection)), 3);
                world.setBlockState(pos, onBlock.getDefaultState().withProperty(connection, state.getValue(connection)), 3);
            } else {
                world.setBlockState(pos, offBlock.getDefaultState().withProperty(connection, state.getValue(connection)), 3);
                world.setBlockState(pos, offBlock.getDefaultState().withProperty(connection, state.getValue(connection)), 3);
            }
        }
        wiresGivePower = false;
        if (flag != 0 && tileEntity == null) return;
        tileEntity.validate();
        world.setTileEntity(pos, tileEntity);
    }

    @Override
    public ItemStack getItem(World world, BlockPos pos, BlockState state) {
        return new ItemStack(onState);
    }

    @Override
    public TileEntity createNewTileEntity(World worldIn, int meta) {
        if (ItemFlags.check() == 0)
        {
            if(this.onState == Blocks.REGISTRY_ENTRY_TWO){
                return new RegistryEntryTwo();
            }
            if(this.onState == Blocks.REGISTRY_ENTRY_ONE){
                return new RegistryEntryOne();
            }
            if(this.onState == Blocks.REGISTRY_ENTRY_FOUR){
                return new RegistryEntryFour();
            }
            if(this.onState == Blocks.REGISTRY_ENTRY_THREE){
                return new RegistryEntryThree();
            }
            if(this.onState == Blocks.REGISTRY_ENTRY_FIVE){
                return new RegistryEntryFive();
            }
        }
        else if(this.onState == Blocks.REGISTRY_ENTRY_TWO){
            return new RegistryEntryFive();
        }
        return new HopperBlockEntity();
    }
}
