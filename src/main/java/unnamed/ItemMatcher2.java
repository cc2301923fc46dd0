/*
 * Accepts a resolved block position only if its block is a skull whose attached tile entity is a
 * skull entity. When the global flag is active, the skull type must also be 1.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class ItemMatcher2 implements Predicate
{
    public boolean matches(@Nullable final LazyResolver lazyResolver) {
        final boolean inactive = Flags.isInactive();
        BlockState value = lazyResolver.getValue();
        // The null check applies only on the active path.
        if (!inactive) {
            if (value == null) {
                return false;
            }
            value = lazyResolver.getValue();
        }
        if (value.getBlock() != Blocks.SKULL) {
            return false;
        }
        final boolean b2 = lazyResolver.getAlt() instanceof SkullTileEntity;
        // When inactive, the skull type is not checked.
        if (inactive) {
            return b2;
        }
        if (!b2) {
            return false;
        }
        return ((SkullTileEntity) lazyResolver.getAlt()).getSkullType() == 1;
    }
    
    @Override
    public boolean apply(@Nullable final Object o) {
        return this.matches((LazyResolver)o);
    }
}
