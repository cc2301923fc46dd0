/*
 * A Hopper specialised to the eleven blocks in overrideTypes, which become the set the parent
 * checks for speed. The constructor replaces the parent's damage bonus and reach with values
 * looked up by the material's ordinal in two tables. getDestroySpeed also returns penaltyCost for
 * three block materials while Flags.isEnabled() is true.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class SpeedModifier extends Hopper {

    private static final Set overrideTypes = Sets.newHashSet(new Block[]{Blocks.AXE_EFFECTIVE_FIRST,
            Blocks.AXE_EFFECTIVE_SECOND,
            Blocks.AXE_EFFECTIVE_THIRD,
            Blocks.AXE_EFFECTIVE_FOURTH,
            Blocks.AXE_EFFECTIVE_FIFTH,
            Blocks.AXE_EFFECTIVE_SIXTH,
            Blocks.AXE_EFFECTIVE_SEVENTH,
            Blocks.AXE_EFFECTIVE_EIGHTH,
            Blocks.AXE_EFFECTIVE_NINTH,
            Blocks.AXE_EFFECTIVE_TENTH,
            Blocks.AXE_EFFECTIVE_ELEVENTH
    });

    protected SpeedModifier(ToolMaterial2 toolMaterial) {
        super(toolMaterial, overrideTypes);
        // The parent was called with casterLevel 0, so this overwrites the material's own bonus
        // with the table entry. Both tables hold 23 entries, so an ordinal above 22 throws
        // ArrayIndexOutOfBoundsException; for example, ordinal 3 gives damageBonus 2.5 and reach
        // -3.0.
        this.damageBonus = speedByType[toolMaterial.ordinal()];
        this.reach = offsetByType[toolMaterial.ordinal()];
    }

    public float getDestroySpeed(ItemStack s, BlockState state) {
        // With the flag on, the three listed materials return penaltyCost whatever the block;
        // every other case goes to Hopper's block-set check.
        if (Flags.isEnabled()) {
            Material material = state.getMaterial();
            return material != Material.AXE_EFFECTIVE_FIRST && material != Material.AXE_EFFECTIVE_SECOND
                    && material != Material.AXE_EFFECTIVE_THIRD
                    ? super.getDestroySpeed(s, state) : this.penaltyCost;
        }
        return super.getDestroySpeed(s, state);
    }

    /**
     * Damage bonus by tool material
     */
    private static final float[] speedByType = new float[]{
            2.0F,
            2.0F,
            2.0F,
            2.5F,
            2.0F,
            3.0F,
            4,
            5, 6, 6, 6, 6,
            7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7
    };

    /**
     * Reach by tool material
     */
    private static final float[] offsetByType = new float[]{
            -3.2F, -3.2F, -3.1F,
            -3.0F, -3.0F, -3.0F, -3.0F, -3.0F, -3.0F, -3.0F, -3.0F, -3.0F, -3.0F,
            -3.0F, -3.0F, -3.0F, -3.0F, -3.0F, -3.0F, -3.0F, -3.0F, -3.0F, -3.0F
    };
}
