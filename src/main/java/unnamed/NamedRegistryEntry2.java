/*
 * Builds its key by joining the base key and the format's name, and puts itself in REGISTRY under
 * that key while it is still being constructed; it reports a standard, non-transient kind.
 */
package unnamed;

public class NamedRegistryEntry2 implements Category2
{
    private final String key;

    public NamedRegistryEntry2(String baseKey, ChatFormat format)
    {
        this.key = baseKey + format.getName();
        REGISTRY.put(this.key, this);
    }

    @Override
    public String getKey()
    {
        return this.key;
    }

    @Override
    public boolean isTransient()
    {
        return false;
    }

    @Override
    public EntryKind getKind()
    {
        return EntryKind.STANDARD;
    }
}
