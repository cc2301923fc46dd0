/*
 * Formats an int by delegating to the shared SortValue formatter.
 */
package unnamed;

final class CountFormatter implements IntFormatter
{
    @Override
    public String format(final int value) {
        return SortValue.formatter.format(value);
    }
}
