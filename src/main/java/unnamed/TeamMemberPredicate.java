/*
 * Guava predicate that accepts any non-null player who is not a spectator, and accepts spectators
 * only when a named boolean game rule is true in their world. apply casts its argument to Player3,
 * so any other type throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class TeamMemberPredicate implements Predicate {

    private static final String teamName = decode("", 111, new int[]{57, 115, 68, 69, 32, 34, 120});

    // XORs every character with the key combined with the cycling mask
    private static String decode(String encoded, int key, int[] mask) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            chars[index] = (char) (chars[index] ^ (key ^ mask[index % mask.length]));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    public boolean test(@Nullable Player3 p_test_1_) {
        if (p_test_1_ == null) {
            return false;
        }

        // Because of short-circuit evaluation, the game rule is read only for spectators.
        return !p_test_1_.isSpectator() || p_test_1_.getWorld().getGameRules().getBoolean(teamName);
    }

    @Override
    public boolean apply(@Nullable Object p_apply_1_) {
        return this.test((Player3)p_apply_1_);
    }
}
