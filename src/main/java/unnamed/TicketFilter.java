package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

/**
 * The players a chunk is kept for: any but a spectator (ChunkTracker2.pendingFilter).
 */
final class TicketFilter implements Predicate<Player3> {
    @Override
    public boolean apply(@Nullable Player3 player) {
        // A null entry counts as no player, so nothing is kept for it.
        return player != null && !player.isSpectator();
    }
}
