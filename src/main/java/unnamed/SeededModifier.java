/*
 * An item effect that gives an item a random damage value drawn from source, except that, when the
 * flag is unset, damageable items are logged with a warning and returned untouched. In both paths
 * the same ItemStack that was passed in is returned.
 */
package unnamed;

import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SeededModifier extends RandomEffect {
    private static final Logger logger = LogManager.getLogger();
    /**
     * Supplies the damage value, drawn with the caller's Random on each applyEffect call.
     */
    final Randomizer source;
    private static final String warnMessage;

    static {
        // decodes the warning text
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 113;
                    break;
                case 2:
                    key = 39;
                    break;
                case 3:
                    key = 32;
                    break;
                case 4:
                    key = 55;
                    break;
                case 5:
                    key = 9;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (86 ^ key));
            i++;
        } while (i < chars.length);
        warnMessage = new String(chars).intern();
    }

    public SeededModifier(ChunkPredicate[] predicates, Randomizer source) {
        super(predicates);
        this.source = source;
    }
    
    @Override
    public ItemStack applyEffect(ItemStack item, Random rand, SlotResolver slot) {
        boolean flag = Flags.isSet();
        if (!flag && item.isDamageable()) {
            // The item is passed as the log message's parameter.
            logger.warn(warnMessage, item);
            return item;
        }
        // Reached for every non-damageable item and, with the flag set, for all items; the stack
        // is changed in place.
        item.setItemDamage(source.randomIntInRange(rand));
        return item;
    }
}
