/*
 * Abstract base with no members of its own; every subclass implements Named through it.
 */
package unnamed;

public abstract class BaseTag implements Named
{
}
