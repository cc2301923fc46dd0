package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

/** Picks, for a {@link TeleportingMob}, the {@link Endermite}s that a player brought about. */
class SpawnedByPlayerFilter implements Predicate<Object> {
    final TeleportingMob owner;

    SpawnedByPlayerFilter(TeleportingMob owner) {
        this.owner = owner;
    }

    @Override
    public boolean apply(@Nullable Object entity) {
        // instanceof also refuses null. Only endermites a player brought about pass.
        return entity instanceof Endermite && ((Endermite) entity).isSpawnedByPlayer();
    }
}
