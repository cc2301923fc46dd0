/*
 * Contract for objects that expose an integer id, a name, a BlockPos2 through getData and a Biome
 * through getSource.
 */
package unnamed;

public interface Identifiable
{

    ///////////////////////////////////////////////////////////////
    // Get the ID //
    ///////////////////////////////////////////////////////////////
    
    public abstract int getId();

    public abstract BlockPos2 getData();

    public abstract Biome getSource();

    public abstract String getName();
}
