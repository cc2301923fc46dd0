/*
 * Holds one int, which subclasses and package classes can reach directly.
 */
package unnamed;

public class ValueHolder {
    protected int value;
    public ValueHolder(int i) { this.value = i; }
}
