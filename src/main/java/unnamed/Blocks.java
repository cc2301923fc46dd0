package unnamed;

/**
 * The block kinds of the game, one instance each, registered under their ids as the class loads.
 */
public class Blocks {
    public static final Flags AIR = register(0, "air", new AirBlock());

    private static Flags register(int id, String name, Flags block) {
        block.setTranslationKey(name);
        Flags.registerBlock(id, name, block);
        return block;
    }

    /** Empty space: nothing is drawn, nothing is solid and nothing is dropped. */
    private static final class AirBlock extends Flags {
        AirBlock() {
            super(BlockBehavior.OPAQUE_SIMPLE);
        }

        @Override
        public AsyncResult getRenderType(BlockState state) {
            return AsyncResult.INVISIBLE;
        }

        @Override
        public boolean isOpaqueCube(BlockState state) {
            return false;
        }

        @Override
        public boolean isFullCube(BlockState state) {
            return false;
        }

        @Override
        public int quantityDropped(java.util.Random random) {
            return 0;
        }
    }
}
