package unnamed;

/** A criterion's test of an entity a player had to do with (the animal the player tamed...). */
public interface EntityRule {
    /**
     * True when the entity meets the rule, for this player.
     */
    boolean test(Player3 player, Entity2 entity);
}
