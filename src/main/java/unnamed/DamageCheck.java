package unnamed;

/** A criterion's test of a harm a player dealt or took: its source, the amount before and after, whether it was blocked. */
public interface DamageCheck {
    /**
     * Both amounts are passed so a criterion can test either one.
     */
    boolean test(Player3 player, DamageSource2 source, float amount, float finalAmount, boolean blocked);
}
