package unnamed;

/**
 * A walker of the fix registry: finds the tags nested in stored data and passes them back through
 * the transformer, so that e.g. items held by an entity are upgraded with the entity.
 */
public interface TagMapper {
   /**
    * Called with the tag, the transformer that walks nested tags, and the data version.
    */
   NbtCompound resolve(Transformer transformer, NbtCompound tag, int version);
}
