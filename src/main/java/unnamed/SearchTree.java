/*
 * Makes entries searchable through two lowercase indexes: one built from the name extractor and
 * one built from tooltip NamespacedIds. Entries are indexed as they are added. rebuild recreates
 * both indexes from the stored entry list and then calls build on each. indexMap records each
 * entry's insertion position, and RankedMergeIterator receives it when results from the two
 * indexes are merged.
 */
package unnamed;

import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Function;

public class SearchTree
implements Searchable {
    protected SearchIndex nameIndex = new SearchIndex();
    protected SearchIndex tooltipIndex = new SearchIndex();
    private final Function nameExtractor;
    private final Function tooltipExtractor;
    private final List entries = Lists.newArrayList();
    /**
     * Maps each entry to its position in entries. Adding the same entry twice overwrites its
     * position with the later one.
     */
    private Object2IntMap indexMap = new Object2IntOpenHashMap();

    public SearchTree(Function nameExtractor, Function tooltipExtractor) {
        this.nameExtractor = nameExtractor;
        this.tooltipExtractor = tooltipExtractor;
    }

    public void rebuild() {
        this.nameIndex = new SearchIndex();
        this.tooltipIndex = new SearchIndex();
        for (Object k : this.entries) {
            this.indexEntry(k);
        }
        this.nameIndex.build();
        this.tooltipIndex.build();
    }

    public void add(Object entry) {
        this.indexMap.put(entry, this.entries.size());
        this.entries.add(entry);
        this.indexEntry(entry);
    }

    private void indexEntry(Object entry) {
        ((Iterable)this.tooltipExtractor.apply(entry)).forEach((Consumer<NamespacedId>) id -> this.tooltipIndex.add(entry, id.toString().toLowerCase(Locale.ROOT)));
        ((Iterable)this.nameExtractor.apply(entry)).forEach((Consumer<String>) word -> this.nameIndex.add(entry, word.toLowerCase(Locale.ROOT)));
    }

    @Override
    public List search(String string) {
        List list = this.nameIndex.search(string);
        boolean active = Flags.isActive();
        // indexOf(58) looks for a colon. Without one, only name matches are returned, so "stone"
        // never consults the tooltip index.
        if (string.indexOf(58) < 0) {
            return list;
        }
        List list2 = this.tooltipIndex.search(string);
        if (!active) {
            return list2;
        }
        // An empty tooltip result falls back to the name results; otherwise both lists are merged
        // in the order given by indexMap.
        if (list2.isEmpty()) {
            return list;
        }
        list2 = Lists.newArrayList(new RankedMergeIterator(list.iterator(), list2.iterator(), this.indexMap));
        return list2;
    }
}
