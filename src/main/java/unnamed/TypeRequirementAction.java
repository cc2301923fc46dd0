/*
 * An item that places primaryType on top of a clicked block. With Flags.isEnabled() true it acts
 * only on the up face, and only when the player may edit, the clicked block is in allowedTypes and
 * the space above is replaceable; it then places the block, fires the placement criterion for
 * Player3 users and uses one item. With the flag off it checks only the face, fires the criterion
 * if editing is allowed, uses one item and returns SUCCESS without setting any block.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class TypeRequirementAction extends Item {

    private final Block primaryType;
    private final List allowedTypes;

    public TypeRequirementAction(Block facing, Block[] allowed) {
        this.primaryType = facing;
        // Arrays.asList returns a list backed by the given array, so later writes to that array
        // show up in allowedTypes.
        this.allowedTypes = Arrays.asList(allowed);
        this.setCreativeTab(CreativeTabs.REDSTONE);
    }

    @Override
    public ActionResult onItemUse(EntityPlayer point, World jetifc, BlockPos2 geode, EnumHand z, Direction2 eq, float meta, float qq, float itemstackIn) {
        ItemStack card = point.getHeldItem(z);
        if (Flags.isEnabled()) {
            boolean AIR;
            if (eq != Direction2.UP) {
                return ActionResult.PASS;
            } else {
                // Each check runs only if the previous one passed, so any single failure ends in
                // PASS with the stack left untouched.
                AIR = point.canPlayerEdit(geode.step(eq), eq, card);
                if (AIR) {
                    // The membership test is made on the clicked block, not on the space above
                    // where primaryType goes.
                    AIR = allowedTypes.contains(jetifc.getBlockState(geode).getBlock());
                }
                if (AIR) {
                    AIR = jetifc.isReplaceable(geode.up());
                }
                if (AIR) {
                    jetifc.setBlockState(geode.up(), this.primaryType.getDefaultState());
                    // The criterion fires only for Player3 instances, but the stack shrinks for
                    // any user.
                    AIR = point instanceof Player3;
                    if (AIR) {
                        CriteriaTriggers.PLACED_BLOCK.trigger((Player3) point, geode.up(), card);
                    }
                    card.shrink(1);
                    return ActionResult.SUCCESS;
                } else {
                    return ActionResult.PASS;
                }
            }
        }
        boolean AIR;
        if (eq != Direction2.UP) {
            return ActionResult.PASS;
        } else {
            // Here AIR gates only the criterion trigger; one item is used and SUCCESS is returned
            // even when editing is not allowed.
            AIR = point.canPlayerEdit(geode.step(eq), eq, card);
            if (AIR && point instanceof Player3) {
                CriteriaTriggers.PLACED_BLOCK.trigger((Player3) point, geode.up(), card);
            }
            card.shrink(1);
            return ActionResult.SUCCESS;
        }
    }
}
