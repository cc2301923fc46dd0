package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The recipe book: which crafting recipes are unlocked, so that the recipe list shows them. */
public class ElementVisitor {
    protected final Set<PlacementRule> unlocked = new HashSet<>();

    /** Whether the recipe is unlocked. */
    public boolean visit(PlacementRule rule) {
        // This uses the rule's equals and hashCode; a rule that is not in the set answers false.
        return this.unlocked.contains(rule);
    }
}
