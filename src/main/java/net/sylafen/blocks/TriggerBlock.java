/*
 * Defines a tinted-glass block in the MISC tab that gives each placed copy a new TriggerTileEntity
 * and, when used, opens a GUI built from a ParticleData for the clicked world and position.
 * Whether use opens anything depends on SystemFlip.getAltState().
 */
package net.sylafen.blocks;

import net.sylafen.container.TriggerTileEntity;
import unnamed.BlockBehavior;
import unnamed.BlockPos2;
import unnamed.BlockState;
import unnamed.CreativeTabs;
import unnamed.Direction2;
import unnamed.EntityPlayer;
import unnamed.EnumHand;
import unnamed.Block;
import unnamed.TileEntity;
import unnamed.TileEntityLookup;
import unnamed.World;

public class TriggerBlock extends Block implements TileEntityLookup {

    public TriggerBlock() {
        super(BlockBehavior.GLASS_TINTED);
        this.setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public boolean onBlockActivated(final World worldIn, final BlockPos2 pos, final BlockState state, final EntityPlayer playerIn, final EnumHand hand, final Direction2 facing, final float hitX, final float hitY, final float hitZ) {
        // With zero, nothing opens and the result is worldIn.isRemote, so only the remote side
        // reports the click as handled.
        if (SystemFlip.getAltState() == 0) {
            return worldIn.isRemote;
        }
        // The remote side only reports success; the GUI is opened on the non-remote side.
        if (worldIn.isRemote) {
            return true;
        }
        playerIn.openGui(new ParticleData(worldIn, pos));
        return true;
    }

    @Override
    public TileEntity getTileEntityAt(final World world, final int metadata) {
        // A new instance on every call, so placed blocks never share a tile entity.
        return new TriggerTileEntity();
    }
}
