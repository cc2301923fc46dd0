/*
 * Looks up, on each iteration, the list the set keeps under the class resolveType gives for this
 * type, so later additions show; with no list the iterator is empty, and the wrapper rejects
 * remove.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** The members of a {@link TypeIndexSet} that are of one type, read-only. */
class TypeIndexView<S> implements Iterable<S> {
    private final TypeIndexSet<?> set;
    private final Class<S> type;

    TypeIndexView(TypeIndexSet<?> set, Class<S> type) {
        this.set = set;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<S> iterator() {
        List<S> list = (List<S>) this.set.typeMap.get(this.set.resolveType(this.type));
        return list == null ? Collections.<S>emptyIterator() : Iterators.unmodifiableIterator(list.iterator());
    }
}
