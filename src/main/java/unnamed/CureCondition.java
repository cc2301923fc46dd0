package unnamed;

/** The condition of a criterion waiting for a player to cure a walking-dead villager (CureTrigger): tests of the cured mob and of the villager it became. */
public class CureCondition extends ConditionBase {
    private final EntityRule cured;
    private final EntityRule villager;

    public CureCondition(EntityRule cured, EntityRule villager) {
        super(CureTrigger.KEY);
        this.cured = cured;
        this.villager = villager;
    }

    public boolean test(Player3 player, Rideable cured, Entry villager) {
        // Both tests must hold. The cured test runs first, and if it fails the villager test is
        // skipped.
        return this.cured.test(player, cured) && this.villager.test(player, villager);
    }
}
