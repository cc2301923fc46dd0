/*
 * Resolver whose resolveInner hands the tag to LocationResolver.remapCompoundEntry for the
 * configured names in array order. Each call's returned tag is fed into the next call.
 */
package unnamed;

public class PathResolver extends LocationResolver
{

    private final String[] names;

    public PathResolver( final Class type, final String[] names )
    {
        super( type );
        // The order of the names sets the order in which the remaps are applied.
        this.names = names;
    }

    @Override
    NbtCompound resolveInner( final Transformer transformer, NbtCompound tag, final int version )
    {
        final boolean flag = Flags.checkFlag();
        for ( final String string : this.names )
        {
            tag = LocationResolver.remapCompoundEntry( transformer, tag, version, string );
            if ( !flag )
            {
                return tag;
            }
        }
        return tag;
    }

}
