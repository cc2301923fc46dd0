/*
 * Matches objects whose horizontal facing, converted through Direction2.of, equals the stored
 * direction.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class DyeColorPredicate implements Predicate
{
    final Direction2 color;
    final PieceOwner parent;

    DyeColorPredicate(PieceOwner piecesColorMultiplier, Direction2 color)
    {
        this.parent = piecesColorMultiplier;
        this.color = color;
    }

    /**
     * A null entity never matches.
     */
    public boolean matchesBlock(@Nullable Entity2 entity)
    {
        return entity != null && Direction2.of(entity.getHorizontalFacing()) == this.color;
    }

    @Override
    public boolean apply(@Nullable Object object)
    {
        // Null passes the cast and yields false; any non-Entity2 argument throws
        // ClassCastException.
        return this.matchesBlock((Entity2)object);
    }
}
