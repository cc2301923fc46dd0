package unnamed;

/** The condition of a criterion waiting for the player to be hurt (HurtTrigger): a test of the harm. */
public class ListenerCallback extends ConditionBase {
    private final DamageCheck damage;

    public ListenerCallback(DamageCheck damage) {
        super(HurtTrigger.KEY);
        this.damage = damage;
    }

    public boolean onEvent(Player3 player, DamageSource2 source, float amount, float finalAmount, boolean blocked) {
        // Every figure of the hurt, even whether it was blocked, goes to the damage test.
        return this.damage.test(player, source, amount, finalAmount, blocked);
    }
}
