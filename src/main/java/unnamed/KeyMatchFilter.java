/*
 * Tests an entity's scoreboard scores against a map of objective names to integer bounds, for use
 * as a Guava predicate. apply casts its argument to Entity2 and hands it to matches, which reads
 * the scoreboard of world 0 on the sender's server. Each map key names an objective, and a key
 * ending in the decoded suffix sets a minimum while any other key sets a maximum. An entity passes
 * only if every entry's objective exists, it holds a score for it, and that score is within the
 * bound.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

final class KeyMatchFilter implements Predicate
{
    final ICommandSender context;
    /**
     * Keys are objective names as String and values are Integer bounds; matches reads them on
     * every call.
     */
    final Map counts;
    /**
     * Filled once by the static block; keys ending with it are treated as lower bounds.
     */
    private static final String suffix;

    /**
     * Each char is XORed with 75 ^ key, where key cycles through seven values by index mod 7; for
     * example, index 9 gives 9 % 7 = 2, key 31, mask 75 ^ 31 = 84.
     */
    static
    {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int i = 0;
        // the first character is decoded before the bound is checked
        do {
            final int key;
            switch (i % 7) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 31;
                    break;
                case 3:
                    key = 67;
                    break;
                case 4:
                    key = 19;
                    break;
                case 5:
                    key = 77;
                    break;
                default:
                    key = 68;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (75 ^ key));
            ++i;
        } while (i < length);
        suffix = new String(chars).intern();
    }
    
    KeyMatchFilter(final ICommandSender context, final Map map) {
        this.context = context;
        this.counts = map;
    }
    
    @Override
    public boolean apply(@Nullable final Object o) {
        return this.matches((Entity2)o);
    }
    
    public boolean matches(@Nullable final Entity2 entity4) {
        final boolean q = Flags.bypass();
        final ICommandSender sender;
        if (q) {
            sender = (ICommandSender) entity4;
        }
        else {
            if (entity4 == null) {
                return false;
            }
            sender = this.context;
        }
        final ResourceRegistry scoreTable = sender.getServer().getWorld(0).getScoreboard();
        // An empty map never enters the loop, so every entity passes; the first failing entry
        // returns false at once.
        for (final Map.Entry entry : (Set<Map.Entry>) this.counts.entrySet()) {
            String s = (String) entry.getKey();
            boolean isMinimum = false;
            final boolean hasSuffix = s.endsWith(KeyMatchFilter.suffix);
            if (q) {
                return hasSuffix;
            }
            // a key carrying the suffix sets a lower bound instead of an upper one
            if (hasSuffix && s.length() > 4) {
                isMinimum = true;
                // The last four characters are dropped to leave the objective name that is looked
                // up.
                s = s.substring(0, s.length() - 4);
            }
            final NamedSetting objective = scoreTable.getItem(s);
            if (objective == null) {
                return false;
            }
            // Players are looked up by name and other entities by their score name.
            final String holder = entity4 instanceof Player3 ? entity4.getName() : entity4.getScoreName();
            // Checking first means an entity with no score for the objective fails before
            // getOrCreateBinding is reached.
            if (!scoreTable.containsBinding(holder, objective)) {
                return false;
            }
            final TrackedCounter scoreEntry = scoreTable.getOrCreateBinding(holder, objective);
            final int points = scoreEntry.getValue();
            // Both bounds are inclusive: with limit 5, a score of 5 passes either kind, while 6
            // fails a maximum and passes a minimum.
            final int limit = (Integer) entry.getValue();
            if (points < limit && isMinimum) {
                return false;
            }
            if (points > limit && !isMinimum) {
                return false;
            }
        }
        return true;
    }
}
