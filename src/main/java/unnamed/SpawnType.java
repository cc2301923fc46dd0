package unnamed;

/** Where a mob may be put down by {@link SpawnRules}: DEFAULT is standing on the ground. */
enum SpawnType {
   /**
    * The only kind; the ground rule of SpawnRules.canSpawn.
    */
   DEFAULT
}
