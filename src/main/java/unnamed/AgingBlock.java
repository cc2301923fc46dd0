/*
 * Defines a block that stores an age from 0 to 15 in its state and breaks, dropping itself, when
 * the block beneath stops being solid. Every age read and write goes through AGE, and the rotation
 * and mirror hooks remap the age over a 16-step cycle.
 */
package unnamed;

public class AgingBlock extends InsetBlock {
    public static final IntegerProperty AGE;

    static {
        // The property name is stored XOR-encoded and decoded in place
        char[] chars = "".toCharArray();
        int index = 0;
        // Each character is XORed with 4 combined with a salt chosen by its position modulo 7, so
        // the seven salts repeat along the string.
        do {
            int salt;
            switch (index % 7) {
                case 0:
                    salt = 12;
                    break;
                case 1:
                    salt = 109;
                    break;
                case 2:
                    salt = 24;
                    break;
                case 3:
                    salt = 93;
                    break;
                case 4:
                    salt = 40;
                    break;
                case 5:
                    salt = 89;
                    break;
                default:
                    salt = 97;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (4 ^ salt));
            index++;
        } while (index < chars.length);
        // The decoded name is interned and names an integer property limited to 0 through 15.
        AGE = IntegerProperty.create(new String(chars).intern(), 0, 15);
    }

    public AgingBlock() {
        super();
        this.setDefaultState(this.blockState.getBaseState().with(AGE, Integer.valueOf(0)));
    }

    @Override
    public void neighborChanged(BlockState state, World world, BlockPos2 pos, Block block, BlockPos2 fromPos) {
        try {
            // When Flags reports disabled, the method returns before both the support check and
            // the superclass handler.
            if (Flags.isDisabled()) return;
            boolean flag = !world.getBlockState(pos.down()).getMaterial().isSolidBlock();

            if (flag) {
                // Drops the block with a fortune level of 0 before removing it; the superclass
                // handler below still runs afterwards.
                this.dropBlockAsItem(world, pos, state, 0);
                world.destroyBlock(pos);
            }

            super.neighborChanged(state, world, pos, block, fromPos);
        } catch (ErrorWrapper fr) {
            throw rethrow(fr);
        }
    }

    @Override
    public BlockState getStateForAge(int i) {
        return this.getDefaultState().with(AgingBlock.AGE, Integer.valueOf(i));
    }

    @Override
    public int getAge(BlockState state) {
        return state.get(AgingBlock.AGE).intValue();
    }

    @Override
    public BlockState applyGrowth(BlockState state, Rotation enumdirection) {
        // The cycle length of 16 equals the number of ages from 0 to 15.
        return state.with(AgingBlock.AGE, Integer.valueOf(enumdirection.rotateValue(state.get(AgingBlock.AGE).intValue(), 16)));
    }

    @Override
    public BlockState applyRandomTick(BlockState state, Mirror enumblockmirror) {
        return state.with(AgingBlock.AGE, Integer.valueOf(enumblockmirror.mirrorValue(state.get(AgingBlock.AGE).intValue(), 16)));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new NameLookup[] { AgingBlock.AGE});
    }

    /**
     * Returns its argument unchanged so catch blocks can write throw rethrow(fr).
     */
    private static ErrorWrapper rethrow(ErrorWrapper fr) {
        return fr;
    }
}
