package unnamed;

/**
 * The kind of a minecart (Creature): what it carries, as reported by getSpawnType. The TNT kinds
 * after TNT are the mod's explosive carts.
 */
public enum MobType {
   RIDEABLE,
   TNT,
   SPAWNER,
   CONFIGURABLE,
   STANDARD_TNT,
   BASIC_TNT,
   STRONG_TNT,
   HEAVY_TNT,
   MEGA_TNT,
   CUIVRE_TNT,
   BRONZE_TNT,
   KOBALTE_TNT,
   ETAIN_TNT,
   METEOR_TNT
}
