/*
 * Combines several ConfigValue sources, each keyed by a Guava predicate on a block state, into
 * one. getEntries concatenates the entries of every source whose predicate accepts the state, in
 * the map's iteration order. The flags, settings, registry and context reported by the getters are
 * read once in the constructor from whichever source the map yields first.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class CompositeQuerySource implements ConfigValue
{
    // Map<Predicate, ConfigValue>
    private final Map sources;

    // Properties copied from the first source in the map.
    protected final boolean ordered;
    protected final boolean cached;
    protected final Sprite settings;
    protected final Format format;
    protected final ChainedRules options;

    /**
     * The map must hold at least one entry, because iterator().next() on an empty map throws
     * NoSuchElementException. The map is kept by reference, not copied.
     */
    public CompositeQuerySource(Map sources)
    {
        this.sources = sources;
        ConfigValue sample = (ConfigValue)sources.values().iterator().next();
        this.ordered = sample.isCustom();
        this.cached = sample.isRepeatable();
        this.settings = sample.getSettings();
        this.format = sample.getRegistry();
        this.options = sample.getContext();
    }

    @Override
    public List getEntries(@Nullable BlockState state, @Nullable Direction2 region, long blockPos)
    {
        // when this flag is not set, only the first entry is examined and nothing is collected
        boolean trueBoolean = Flags.isEnabled();

        List result = Lists.newArrayList();

        // A null state returns an empty list without consulting any source.
        if(state != null) {
            for(Iterator it = sources.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry)it.next();
                try {
                    if (    ((Predicate)entry.getKey()).apply(state)
                        && (trueBoolean)
                        && (trueBoolean))
                    {
                        // Each accepted source receives the current blockPos, which then advances
                        // by one. Starting from 10, the first accepted source gets 10 and the
                        // second gets 11.
                        result.addAll(((ConfigValue)entry.getValue()).getEntries(state, region, blockPos++));
                    }
                }
                catch (ErrorWrapper e) {
                    // An ErrorWrapper from a predicate or a source propagates unchanged and ends
                    // the loop.
                    throw wrapException(e);
                }
                if (!trueBoolean) break;
            }
        }

        return result;
    }

    @Override
    public boolean isCustom() { return ordered; }

    @Override
    public boolean isRepeatable() { return cached; }

    /**
     * This is always false and is not taken from the sampled source.
     */
    @Override
    public boolean isSealed() { return false; }

    @Override
    public Sprite getSettings() { return settings; }

    @Override
    public Format getRegistry() { return format; }

    @Override
    public ChainedRules getContext() { return options; }

    // Returns the given exception unchanged so it can be rethrown.
    private static ErrorWrapper wrapException(ErrorWrapper e) {
        return e;
    }
}
