/*
 * Holds two untyped values set by the constructor and returned by the getters; callers cast them,
 * as IntRange does to int.
 */
package unnamed;

public class Pair
{
    private Object first;
    private Object second;
    
    public Pair(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }
    
    public Object getFirst() {
        return this.first;
    }
    
    public Object getSecond() {
        return this.second;
    }
}
