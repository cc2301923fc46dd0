/*
 * Builds an ordered list of condition tables and, given an item stack, world and entity, returns
 * the type of the first table whose conditions match, or null. When Flags.isBypassed() is true,
 * the list holds only the input's last element and firstMatch returns the first table's type
 * without testing it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class ChainedRules {

    public static final ChainedRules EMPTY = new ChainedRules();

    private final List items;

    private ChainedRules() {
        this.items = Lists.newArrayList();
    }

    public ChainedRules(final List list) {
        final int n = Flags.isBypassed() ? 1 : 0;
        this.items = Lists.newArrayList();
        // Walking backwards reverses the order, so later entries win, e.g. [a, b, c] is stored as
        // [c, b, a].
        for (int i = list.size() - 1; i >= 0; --i) {
            this.items.add(list.get(i));
            if (n != 0) {
                break;
            }
        }
    }

    @Nullable
    public NamespacedId firstMatch(final ItemStack itemStack, @Nullable final World world, @Nullable final Entity entity) {
        final int n = Flags.isBypassed() ? 1 : 0;
        if (n == 0 && this.items.isEmpty()) {
            return null;
        }
        // The raw list is cast here, so an element that is not a ConditionTable throws
        // ClassCastException.
        for (ConditionTable conditionTable : (List<ConditionTable>) this.items) {
            if (n != 0 || conditionTable.matches(itemStack, world, entity)) {
                return conditionTable.getType();
            }
        }
        return null;
    }
}
