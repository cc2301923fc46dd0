/*
 * Guava predicate that accepts block states by their flags value: apply casts its argument to
 * BlockState and delegates to matches, whose accepted values depend on a global flag read on each
 * call.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class StateMatchPredicate2 implements Predicate {
    @Override
    public boolean apply(@Nullable final Object object) {
        return this.matches((BlockState)object);
    }
    
    public boolean matches(@Nullable final BlockState state) {
        final boolean levelExists = Flags.isActive();
        if (!levelExists && state == null) {
            return false;
        }
        // With the flag set only the primary match is accepted
        if (levelExists) {
            return state.getFlags() == Blocks.PRIMARY_MATCH;
        }
        // Without the flag set, either the primary or the alternate match value is accepted.
        return state.getFlags() == Blocks.PRIMARY_MATCH || state.getFlags() == Blocks.ALTERNATE_MATCH;
    }
}
