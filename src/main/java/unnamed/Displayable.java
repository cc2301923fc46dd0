/*
 * Combines IndexProvider and Callback and adds no members of its own.
 */
package unnamed;

public interface Displayable extends IndexProvider, Callback
{
}
