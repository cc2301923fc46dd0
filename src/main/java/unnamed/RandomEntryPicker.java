/*
 * Applies a randomly chosen BaseMover entry, as an enchantment, to an item stack. The entry comes
 * from the configured candidate list when one is given. Otherwise it is drawn uniformly from the
 * registry entries that accept the stack, and plain books accept every entry. A level between the
 * entry's minimum and maximum is then picked, and the entry is written onto the stack itself or,
 * for a plain book, onto a new enchanted book. If no entry applies, a warning is logged and the
 * stack is returned unchanged.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RandomEntryPicker extends RandomEffect {
    private static final Logger LOGGER;
    /**
     * A fixed pool to draw from; an empty list makes applyEffect scan the registry instead.
     */
    final List candidates;
    private static final String WARN_FORMAT;

    // Decodes the log format string and sets up the logger
    static {
        // The loop alternates between changing one character, by XOR with 99 combined with a key
        // chosen by index modulo 7, and testing whether the index has reached the length. The
        // format string and logger are assigned only at that point.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        boolean check = length > 1;
        while (true) {
            if (!check) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 103;
                        break;
                    case 1:
                        key = 12;
                        break;
                    case 2:
                        key = 17;
                        break;
                    case 3:
                        key = 32;
                        break;
                    case 4:
                        key = 43;
                        break;
                    case 5:
                        key = 72;
                        break;
                    default:
                        key = 40;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (99 ^ key));
                index++;
                check = true;
                continue;
            }
            if (length <= index) {
                WARN_FORMAT = new String(chars).intern();
                LOGGER = LogManager.getLogger();
                break;
            }
            check = false;
        }
    }

    public RandomEntryPicker(ChunkPredicate[] conditions, @Nullable List candidates) {
        super(conditions);
        // A null argument becomes an empty list, which selects the registry fallback.
        this.candidates = candidates == null ? Collections.emptyList() : candidates;
    }

    @Override
    public ItemStack applyEffect(ItemStack stack, Random random, SlotResolver context) {
        BaseMover chosen;
        if (this.candidates.isEmpty()) {
            List applicable = Lists.newArrayList();
            Iterator iterator = BaseMover.REGISTRY.iterator();
            while (iterator.hasNext()) {
                BaseMover candidate = (BaseMover) iterator.next();
                // A plain book takes every registry entry, and any other item takes only entries
                // whose isAcceptable returns true.
                if (stack.getItem() == Items.BOOK || candidate.isAcceptable(stack)) {
                    applicable.add(candidate);
                }
            }
            if (applicable.isEmpty()) {
                // The stack is logged through the format and returned untouched, with no entry
                // applied.
                LOGGER.warn(WARN_FORMAT, stack);
                return stack;
            }
            // The pick is uniform over the applicable entries, and the emptiness check above keeps
            // nextInt's bound positive.
            chosen = (BaseMover) applicable.get(random.nextInt(applicable.size()));
        } else {
            chosen = (BaseMover) this.candidates.get(random.nextInt(this.candidates.size()));
        }

        int level = MathUtil2.randomInt(random, chosen.getMinLevel(), chosen.getMaxLevel());
        if (stack.getItem() == Items.BOOK) {
            // A plain book is replaced by a new stack that stores the entry
            stack = new ItemStack(Items.ENCHANTED_BOOK);
            EnchantNbt.addEnchantment(stack, new EnchantEntry(chosen, level));
        } else {
            // Any item other than a plain book is modified in place, and the same stack is
            // returned.
            stack.addEnchantment(chosen, level);
        }
        return stack;
    }
}
