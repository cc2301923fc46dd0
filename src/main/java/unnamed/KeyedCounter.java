/*
 * Keeps one mutable integer count per SortValue in a concurrent map and creates the CountHolder
 * the first time a key is written. The EntityPlayer argument plays no part in the lookup.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class KeyedCounter {

    protected final Map counts = Maps.newConcurrentMap();

    public KeyedCounter() {}

    public void addCount(EntityPlayer player, SortValue value, int amount) {

        // Example: with a stored count of 5 and an amount of 3, the count becomes 8. A key with no
        // holder yet is read as 0 first, giving 3.
        this.setCount(player, value, this.getCount(value) + amount);
    }

    public void setCount(EntityPlayer player, SortValue value, int amount) {

        int flag = Flags.isActive() ? 1 : 0;
        CountHolder integer = (CountHolder)this.counts.get(value);

        // With Flags.isActive() true, a holder is created and stored on first write. Later writes
        // reuse that holder.
        if(flag != 0 ? integer == null : false) {

            integer = new CountHolder();
            this.counts.put(value, integer);
        }

        integer.setValue(amount);
    }

    public int getCount(SortValue value) {

        int flag = Flags.isActive() ? 1 : 0;
        CountHolder integer = (CountHolder)this.counts.get(value);
        // With Flags.isActive() true, a key that was never set reads as 0.
        return flag != 0 && integer == null ? 0 : integer.getValue();
    }
}
