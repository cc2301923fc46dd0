/*
 * Accepts any entity that is not a player, including null, and accepts a player only when it is in
 * neither creative nor spectator mode. apply casts its argument to Entity2 before testing it.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class EntityPredicate2 implements Predicate
{
     public boolean matches(@Nullable Entity2 Entityin)
     {
          if (!(Entityin instanceof EntityPlayer))
          {
               return true;
          }

          if (((EntityPlayer) Entityin).isCreativeMode())
          {
               return false;
          }

          return !((EntityPlayer) Entityin).isSpectatorMode();
     }

     @Override
     public boolean apply(@Nullable Object p_apply_1_)
     {
          return this.matches((Entity2) p_apply_1_);
     }
}
