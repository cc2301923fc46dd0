package unnamed;

/**
 * Finds the baked model an item stack is drawn with (the item model cache, {@link ResultCache}).
 */
public interface ModelMesher
{
    /** The model for the stack's item and damage, or the missing model. */
    ConfigValue resolve(ItemStack stack);

    /** The model registered under the location, or the missing model. */
    ConfigValue getModel(NamespacedId location);

    /** The sprite particles of the item's model use. */
    Sprite getParticleSprite(Item item);

    /** The sprite particles of the model for the item with that damage use. */
    Sprite getParticleSprite(Item item, int damage);
}
