package unnamed;

/** A criterion's test of the harm that did something to a player's target or to the player (the killing blow). */
public interface DamageRule {
    /**
     * True when the source meets the criterion for that player.
     */
    boolean test(Player3 player, DamageSource2 source);
}
