package unnamed;

/** A door block; a village counts the wooden ones as its doors. */
public class LeafNode extends Block {
    public LeafNode(BlockBehavior material) {
        super(material);
    }
}
