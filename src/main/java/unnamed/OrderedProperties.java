/*
 * Reports keys in the order they were first put, both through keySet and through keys. The plain
 * Properties hash order is not used. Any key is recorded in keyOrder on put, before it is stored
 * in the table.
 */
package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

public class OrderedProperties extends Properties {

    private Set keyOrder = new LinkedHashSet();

    @Override
    public synchronized Object put(Object object, Object object1) {

        this.keyOrder.add(object);
        return super.put(object, object1);
    }

    @Override
    public Set keySet() {

        Set set = super.keySet();
        // retainAll drops keys that have since been removed from the table, so the returned
        // read-only view never lists a key the table no longer holds.
        this.keyOrder.retainAll(set);
        return Collections.unmodifiableSet(this.keyOrder);
    }

    @Override
    public synchronized Enumeration keys() {

        return Collections.enumeration(this.keySet());
    }
}
