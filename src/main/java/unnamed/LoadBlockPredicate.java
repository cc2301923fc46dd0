/*
 * Guava predicate that matches model locations equal to one fixed location. It also holds a
 * ParticleManager that neither method reads.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class LoadBlockPredicate implements Predicate<ModelResourceLocation>
{
    final NamespacedId location;
    final ParticleManager manager;

    LoadBlockPredicate(ParticleManager paramsIn, NamespacedId location)
    {
        this.manager = paramsIn;
        this.location = location;
    }

    public boolean matches(@Nullable ModelResourceLocation p_apply_1_)
    {
        // A null argument gives false, since equals on a non-null object returns false for null.
        return location.equals(p_apply_1_);
    }

    @Override
    public boolean apply(@Nullable ModelResourceLocation p_apply_1_)
    {
        // Guava's entry point delegates here so both paths use one matching rule.
        return matches(p_apply_1_);
    }
}
