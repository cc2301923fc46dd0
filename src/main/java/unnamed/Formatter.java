/*
 * Turns an int, a string and a float ratio into text.
 */
package unnamed;

public abstract interface Formatter
{
  public abstract String format(int value, String text, float ratio);
}
