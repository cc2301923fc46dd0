package unnamed;

/**
 * A kind of block that a bucket ({@link UseItemBehavior}) places only once, without carrying it on along the row.
 * Only its type is read; no block of this kind is registered yet.
 */
public class CropBlock7 extends Block {
    /**
     * Adds nothing to Block; the material is passed straight on.
     */
    public CropBlock7(BlockBehavior material) {
        super(material);
    }
}
