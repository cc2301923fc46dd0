package unnamed;

/** A door block; a village counts the wooden ones as its doors. */
public class LeafNode extends Block {
    public LeafNode(BlockBehavior material) {
        super(material);
    }

    /**
     * The way through the door at pos, read from the wall it stands in: a door between solid
     * blocks east and west is passed north to south, any other one east to west.
     */
    public static Direction2 getFacing(World world, BlockPos2 pos) {
        boolean wallAlongX = world.getBlockState(pos.east()).isOpaqueCube() || world.getBlockState(pos.west()).isOpaqueCube();
        return wallAlongX ? Direction2.NORTH : Direction2.EAST;
    }
}
