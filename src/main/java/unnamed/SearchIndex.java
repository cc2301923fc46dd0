package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Finds the entries whose added texts hold a given text anywhere: every suffix of every added text
 * is sorted once ({@link #build}), so the suffixes that begin with the text asked for stand
 * together and are found by a binary search.
 */
public class SearchIndex {
    private final List entries = Lists.newArrayList();
    /**
     * Entries are told apart by identity, not equals. Two equal but distinct objects are two
     * entries.
     */
    private final Map<Object, Integer> ids = new IdentityHashMap<>();
    private final List<String> texts = new ArrayList<>();
    /**
     * owners runs parallel to texts, holding the entry id of each text.
     */
    private final List<Integer> owners = new ArrayList<>();
    private int[] suffixText = new int[0];
    private int[] suffixStart = new int[0];

    /** Adds one text of the entry; an entry may be added with several texts. */
    public void add(Object entry, String text) {
        Integer id = this.ids.get(entry);
        if (id == null) {
            id = this.entries.size();
            this.ids.put(entry, id);
            this.entries.add(entry);
        }
        this.texts.add(text);
        this.owners.add(id);
    }

    /** Sorts the suffixes of all texts added so far; texts added later are found after the next build. */
    public void build() {
        List<int[]> suffixes = new ArrayList<>();
        for (int t = 0; t < this.texts.size(); ++t) {
            // A text of length n adds n suffixes. An empty text adds none and is never found.
            for (int start = 0; start < this.texts.get(t).length(); ++start) {
                suffixes.add(new int[] {t, start});
            }
        }
        // String.compareTo orders by UTF-16 code unit, so matching is case-sensitive.
        suffixes.sort((a, b) -> this.suffix(a[0], a[1]).compareTo(this.suffix(b[0], b[1])));
        this.suffixText = new int[suffixes.size()];
        this.suffixStart = new int[suffixes.size()];
        for (int i = 0; i < suffixes.size(); ++i) {
            this.suffixText[i] = suffixes.get(i)[0];
            this.suffixStart[i] = suffixes.get(i)[1];
        }
    }

    /** The entries, in the order they were first added, with a text holding the given text. */
    public List search(String text) {
        // This finds the first suffix not less than the text. All suffixes that begin with the
        // text follow it without a gap.
        int low = 0;
        int high = this.suffixText.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (this.suffix(this.suffixText[mid], this.suffixStart[mid]).compareTo(text) < 0) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        // The TreeSet drops an entry found through several suffixes and orders ids, which are
        // given in order of first add. An empty search text matches every suffix, so it finds
        // every entry with a non-empty text.
        TreeSet<Integer> found = new TreeSet<>();
        for (int i = low; i < this.suffixText.length && this.suffix(this.suffixText[i], this.suffixStart[i]).startsWith(text); ++i) {
            found.add(this.owners.get(this.suffixText[i]));
        }
        List result = Lists.newArrayList();
        for (int id : found) {
            result.add(this.entries.get(id));
        }
        return result;
    }

    private String suffix(int text, int start) {
        return this.texts.get(text).substring(start);
    }
}
