package unnamed;

import java.util.Iterator;

/**
 * A flower: a plant of one colour ({@link #getVariant()}) whose state tells which of the flower
 * kinds ({@link Category}) of that colour it is. It grows on grass, dirt or farmland.
 */
public abstract class AbstractTypedBlock extends Block {
    /** The kinds of this colour; made on first use, which is while the block's states are made. */
    private NamedEnumLookup<Category> typeProperty;

    protected AbstractTypedBlock() {
        super(BlockBehavior.TALL_GRASS);
        this.setSoundType(SoundType.PLANT);
        // typeProperty is made on its first call, not in a field initializer. An initializer would
        // run only after Block's constructor had finished.
        this.setDefaultState(this.getStateFor());
    }

    /** The colour of this flower. */
    public abstract RenderType2 getVariant();

    public RenderType2 getType() {
        return this.getVariant();
    }

    /** The property holding the kind, limited to the kinds of this flower's colour. */
    public NamedEnumLookup<Category> getTypeProperty() {
        if (this.typeProperty == null) {
            this.typeProperty = NamedEnumLookup.createFiltered("type", Category.class, new TypePredicate(this));
        }
        return this.typeProperty;
    }

    /** The state of the first kind of this colour. */
    public BlockState getStateFor() {
        Iterator<Category> kinds = this.getTypeProperty().values().iterator();
        // next() throws when no kind has this flower's colour.
        return this.getBlockState().getBaseState().withProperty(this.getTypeProperty(), kinds.next());
    }

    /** Whether the flower can stand at pos: on grass, dirt or farmland. */
    public boolean canStay(World world, BlockPos2 pos, BlockState state) {
        Block ground = world.getBlockState(pos.down()).getBlock();
        // Only these three blocks hold a flower.
        return ground == Blocks.GRASS || ground == Blocks.DIRT || ground == Blocks.FARMLAND;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, this.getTypeProperty());
    }

    /** The meta is the kind's place among the kinds of this colour, as the flower item's meta ({@link Category#lookup}). */
    @Override
    public BlockState getStateFromMeta(int meta) {
        // This and getMetaFromState stay inverse only while Category.lookup counts the kinds in
        // the property's order.
        return this.getDefaultState().withProperty(this.getTypeProperty(), Category.lookup(this.getVariant(), meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // The meta is the kind's index in the property's value order.
        return com.google.common.collect.Lists.newArrayList(this.getTypeProperty().values()).indexOf(state.getValue(this.getTypeProperty()));
    }
}
