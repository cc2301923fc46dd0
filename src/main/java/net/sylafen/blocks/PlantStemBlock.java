/*
 * A block that faces a horizontal direction and carries a CapeModel tile entity. When a player
 * uses it, it sends a fixed text to the CapeModel at its position. Placement sets its facing from
 * the placer, metadata stores that facing's horizontal index, and rotation and mirroring turn the
 * facing. It is non-opaque, not a full cube and drawn in the cutout layer, yet its box covers the
 * whole unit cube. Breaking the block also removes its tile entity.
 */
package net.sylafen.blocks;

import net.sylafen.container.CapeModel;
import unnamed.AbstractBlock2;
import unnamed.AsyncResult;
import unnamed.BlockBehavior;
import unnamed.BlockRenderLayer;
import unnamed.BlockState;
import unnamed.BlockStateContainer;
import unnamed.BlockPos2;
import unnamed.BoundingBox;
import unnamed.Rotation;
import unnamed.Direction2;
import unnamed.EnumHand;
import unnamed.Entity;
import unnamed.EntityPlayer;
import unnamed.ItemInventory;
import unnamed.Mirror;
import unnamed.NameLookup;
import unnamed.TileEntity;
import unnamed.TileEntityLookup;
import unnamed.World;

public class PlantStemBlock extends AbstractBlock2 implements TileEntityLookup {
	protected static final BoundingBox shape = new BoundingBox(0,0,0,1,1,1);
	
	/**
	 * Worked out once when the class loads, then passed to the tile on every activation.
	 */
	private static final String ACTIVATION_TEXT = decode("");

    public PlantStemBlock() {
        super(BlockBehavior.GLASS_TINTED);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction2.NORTH));
        // Marks the block as having a tile entity, and getTileEntityAt creates a new CapeModel for
        // each one.
        this.hasTileEntity = true;
    }

    @Override
	public boolean onBlockActivated(World worldIn, BlockPos2 pos, BlockState state, EntityPlayer playerIn, EnumHand hand, Direction2 facing, float hitX, float hitY, float hitZ)
    {
        TileEntity tile = worldIn.getTileEntity(pos);
        
        // The instanceof check also skips a missing tile or one of another type, so only a
        // CapeModel is activated.
        if (tile instanceof CapeModel)
            ((CapeModel) tile).activate(ACTIVATION_TEXT);
        // Returns true in every case, whether or not a CapeModel was found.
        return true;
    }

    @Override
    public boolean isOpaqueCube(BlockState state)
    {
        return false;
    }

    @Override
    public boolean isFullCube(BlockState state)
    {
        return false;
    }

    @Override
    public BoundingBox getBoundingBox(BlockState state, ItemInventory source, BlockPos2 pos)
    {
        // The same box for every state, spanning 0 to 1 on each axis.
        return shape;
    }
	@Override
	public BlockRenderLayer getBlockLayer() {
		return BlockRenderLayer.CUTOUT;
	}
	@Override
	public void breakBlock(World worldIn, BlockPos2 pos, BlockState state){
		super.breakBlock(worldIn, pos, state);
		// The parent's break handling runs first, and then the tile at this position is cleared.
		worldIn.removeTileEntity(pos);
	}
	@Override
	public TileEntity getTileEntityAt(World world, int meta) {
		// The meta is ignored, and each call makes a new instance.
		return new CapeModel();
	}
	@Override
	public AsyncResult getRenderType(BlockState state) {
		return AsyncResult.MODEL;
	}

	@Override
    public BlockState getStateForPlacement(World worldIn, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer)
    {
        // Only the placer's horizontal facing is used, so the clicked face and hit coordinates
        // have no effect.
        return this.getDefaultState().withProperty(FACING, placer.getHorizontalFacing());
    }
	
	@Override
    public int getMetaFromState(BlockState state)
    {
        // Metadata holds only the horizontal index of the facing, since FACING is the block's only
        // property.
        return ((Direction2)state.getValue(FACING)).getHorizontalIndex();
    }
	
	@Override
    public BlockState withRotation(BlockState state, Rotation rot)
    {
        return state.withProperty(FACING, rot.rotate((Direction2)state.getValue(FACING)));
    }
	
	@Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn)
    {
        // The mirror is turned into a rotation relative to the current facing, and the state then
        // applies it.
        return state.withRotation(mirrorIn.toRotation((Direction2)state.getValue(FACING)));
    }
	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, new NameLookup[] {FACING});
	}

	// XOR-decodes an obfuscated constant
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		int i = 0;
		do {
			int key;
			// The key is picked by i % 7, so it repeats every seven characters, and each character
			// is XORed with the key and a constant before interning.
			switch (i % 7) {
			case 0: key = 55; break;
			case 1: key = 33; break;
			case 2: key = 99; break;
			case 3: key = 46; break;
			case 4: key = 27; break;
			case 5: key = 79; break;
			default: key = 122; break;
			}
			chars[i] ^= 71 ^ key;
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}
}
