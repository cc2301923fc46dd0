/*
 * Replaces a stack with the output that ChanceRegistry finds for it, keeping the input's count;
 * the random source and resolver are not used.
 */
package unnamed;

import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ActionLogger extends RandomEffect {
    private static final Logger logger = LogManager.getLogger();
    private static final String message = "".intern();

    public ActionLogger(ChunkPredicate[] predicates) {
        super(predicates);
    }

    @Override
    public ItemStack applyEffect(ItemStack stack, Random random, SlotResolver resolver) {
        if ((Flags.isDisabled()) || (stack.isEmpty())) {
            return stack;
        }
        ItemStack output = ChanceRegistry.getInstance().findOutput(stack);
        // An empty lookup result means nothing is registered for the stack, so the stack is logged
        // and returned as it was.
        if (output.isEmpty()) {
            logger.warn(message, stack);
            return stack;
        }
        ItemStack result = output.copy();
        // The count is set on the copy() result, not on the registry's own stack; an input of 5
        // gives a result of 5 whatever count the registry entry holds.
        result.setCount(stack.getCount());
        return result;
    }
}
