package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

/**
 * Builds a {@link CubeMatcher} from its layers: each aisle is one layer of rows, each character of a row one block,
 * and where(symbol, predicate) says what the blocks written with that symbol must be. A symbol given no predicate
 * stands for any block.
 */
public class PatternBuilder {
    private final List<String[]> aisles = Lists.newArrayList();
    private final Map<Character, Predicate<LazyResolver>> symbols = Maps.newHashMap();

    private PatternBuilder() {
    }

    public static PatternBuilder start() {
        return new PatternBuilder();
    }

    public PatternBuilder aisle(String... rows) {
        // Each call adds one layer. The aisle's index in the built array is the order of the
        // calls.
        this.aisles.add(rows);
        return this;
    }

    public PatternBuilder where(char symbol, Predicate<LazyResolver> predicate) {
        // A second where for the same symbol replaces the first.
        this.symbols.put(symbol, predicate);
        return this;
    }

    @SuppressWarnings("unchecked")
    public CubeMatcher build() {
        // Predicates are indexed [aisle][row][column]. For example, aisle("ABA") with only A given
        // yields {A's predicate, any block, A's predicate}.
        Predicate<LazyResolver>[][][] predicates = new Predicate[this.aisles.size()][][];
        for (int aisle = 0; aisle < predicates.length; ++aisle) {
            String[] rows = this.aisles.get(aisle);
            predicates[aisle] = new Predicate[rows.length][];
            for (int row = 0; row < rows.length; ++row) {
                // Rows may differ in length; each row gets an array of its own length.
                predicates[aisle][row] = new Predicate[rows[row].length()];
                for (int column = 0; column < rows[row].length(); ++column) {
                    Predicate<LazyResolver> predicate = this.symbols.get(rows[row].charAt(column));
                    // Symbols with no predicate, including spaces, match any block.
                    predicates[aisle][row][column] = predicate == null ? Predicates.<LazyResolver>alwaysTrue() : predicate;
                }
            }
        }
        return new CubeMatcher(predicates);
    }
}
