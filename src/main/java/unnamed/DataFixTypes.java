package unnamed;

/**
 * The kinds of stored data that the fix registry (Registry2) upgrades; fixes and walkers are
 * registered per kind and only run on data of that kind.
 */
public enum DataFixTypes {
   /**
    * Data walked under one kind, such as ENTITY from DataWalker, meets only that kind's fixes.
    */
   ENTITY,
   BLOCK_ENTITY,
   ITEM_INSTANCE,
   OPTIONS,
   CHUNK
}
