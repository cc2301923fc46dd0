/*
 * Holds a condition type id and a map from property ids to float thresholds, and tests an item
 * stack by evaluating each named property of the stack's item with the given world and entity.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

public class ConditionTable {
	private final NamespacedId type;
	private final Map values;

	public ConditionTable(NamespacedId conditionTypeId, Map valuesIn) {
		this.type = conditionTypeId;
		this.values = valuesIn;
	}

	public NamespacedId getType() {
		return this.type;
	}

	/**
	 * In strict mode every key must name a property on the item that evaluates to at least its
	 * threshold; an empty map matches, and 0.5 against 1.0 fails.
	 */
	boolean matches(ItemStack stack, @Nullable World world, @Nullable Entity player) {
		Item item = stack.getItem();
		boolean strict = RuntimeFlags.strict();
		Iterator iterator = this.values.entrySet().iterator();

		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			WeightFunction iitemproperty = item.getProperty((NamespacedId) entry.getKey());
			if (strict && iitemproperty == null) {
				return false;
			}

			float value = iitemproperty.evaluate(stack, world, player);
			float threshold = (Float) entry.getValue();
			if (!strict) {
				return value != threshold;
			}

			if (value < threshold) {
				return false;
			}
		}

		return true;
	}
}
