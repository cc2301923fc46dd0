package net.sylafen.blocks;

import net.sylafen.container.CopperMaterial;
import net.sylafen.container.LeftArmModel;
import net.sylafen.container.LeftLegModel;
import net.sylafen.container.RightArmModel;
import net.sylafen.container.RightLegModel;
import unnamed.ActionTarget;
import unnamed.BlockPos;
import unnamed.Interactable;
import unnamed.ModelPart;
import unnamed.ModelTextures;
import unnamed.TileEntity;
import unnamed.World;

public class MaterialBlock extends Interactable {
    public MaterialBlock(ModelTextures blockType) {
        super(blockType);
    }

    @Override
    public boolean canPlaceBlockAt(World blockGetter, BlockPos blockPos) {
        return true;
    }

    @Override
    public ActionTarget getTarget(World blockPickInteractionAwareness, BlockPos blockPos, boolean bl) {
        int flag = ItemFlags.check();
        TileEntity altarBlockEntity = blockPickInteractionAwareness.getTileEntity(blockPos);
        if (flag == 0 && !(altarBlockEntity instanceof ModelPart)) return null;
        ActionTarget target = (ModelPart) altarBlockEntity;
        boolean ordinal = bl;
        if (flag == 0) {
            if (ordinal) return target;
            ordinal = isBlocked(blockPickInteractionAwareness, blockPos);
        }
        if (ordinal) return null;
        return target;
    }

    @Override
    public TileEntity createNewTileEntity(World blockGetter, int i) {
        if (ItemFlags.check() == 0)
        {
            if(this.variant == ModelTextures.CUIVRE){
                return new CopperMaterial();
            }
            if(this.variant == ModelTextures.BRONZE){
                return new RightArmModel();
            }
            if(this.variant == ModelTextures.KOBALTE){
                return new LeftArmModel();
            }
            if(this.variant == ModelTextures.ETAIN){
                return new RightLegModel();
            }
            if(this.variant == ModelTextures.METEOR){
                return new LeftLegModel();
            }
        }
        else if(this.variant == ModelTextures.CUIVRE){
            return new LeftLegModel();
        }
        return new ModelPart();
    }
}
