/*
 * Maps an integer id to its name string.
 */
package unnamed;

public interface NameLookup2
{
    String nameOf(int id);
}
