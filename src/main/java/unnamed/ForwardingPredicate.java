/*
 * Holds an item condition with its id taken from ItemTrigger. It passes every check straight to
 * the wrapped item predicate.
 */
package unnamed;

public class ForwardingPredicate extends ConditionBase {

	private final ItemPredicate delegate;

	public ForwardingPredicate(ItemPredicate itemPred) {
		super(ItemTrigger.id);
		this.delegate = itemPred;
	}

	public boolean matches(ItemStack itemStack) {
		return this.delegate.test(itemStack);
	}
}
