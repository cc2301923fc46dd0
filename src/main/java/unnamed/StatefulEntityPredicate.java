/*
 * Accepts every non-player entity, including null, and any player who is not a spectator.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class StatefulEntityPredicate implements Predicate
{
    public boolean matches(@Nullable final Entity2 entityIn) {
        return !(entityIn instanceof EntityPlayer) || !((EntityPlayer)entityIn).isSpectator();
    }
    
    @Override
    public boolean apply(@Nullable final Object o) {
        // Non-null arguments that are not Entity2 throw ClassCastException.
        return this.matches((Entity2)o);
    }
}
