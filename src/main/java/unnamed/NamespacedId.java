package unnamed;

import java.util.Locale;

/**
 * The name of a resource: a namespace and a path, written namespace:path; a name without a colon has an empty
 * namespace and is written as its path alone.
 */
public class NamespacedId implements Comparable<NamespacedId>
{
    protected final String namespace;
    protected final String path;

    public NamespacedId(final String name)
    {
        final int colon = name.indexOf(':');
        // A colon at index 0 gives an empty namespace, so ":stone" has path "stone". Both parts
        // are lowercased with the root locale, so the result does not depend on the default
        // locale.
        this.namespace = colon > 0 ? name.substring(0, colon).toLowerCase(Locale.ROOT) : "";
        // Only the first colon splits, so "a:b:c" gives namespace "a" and path "b:c".
        this.path = (colon >= 0 ? name.substring(colon + 1) : name).toLowerCase(Locale.ROOT);
    }

    public NamespacedId(final String namespace, final String path)
    {
        this.namespace = namespace.toLowerCase(Locale.ROOT);
        this.path = path.toLowerCase(Locale.ROOT);
    }

    /** Builds the name from parts[0] (namespace) and parts[1] (path), as split gives them. */
    protected NamespacedId(final int unused, final String[] parts)
    {
        // A null namespace becomes empty. The int only tells this constructor apart from the
        // others.
        this(parts[0] == null ? "" : parts[0], parts[1]);
    }

    /** Splits namespace:path into {namespace, path}; without a colon the namespace is empty. */
    public static String[] split(final String name)
    {
        // Unlike the constructors, split does not lowercase.
        final String[] parts = new String[] {"", name};
        final int colon = name.indexOf(':');
        if (colon >= 0)
        {
            parts[1] = name.substring(colon + 1);
            if (colon > 0)
            {
                parts[0] = name.substring(0, colon);
            }
        }
        return parts;
    }

    public String getNamespace()
    {
        return this.namespace;
    }

    public String getPath()
    {
        return this.path;
    }

    @Override
    public boolean equals(final Object other)
    {
        return this == other || other instanceof NamespacedId && this.namespace.equals(((NamespacedId) other).namespace) && this.path.equals(((NamespacedId) other).path);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, so equal names hash alike.
        return 31 * this.namespace.hashCode() + this.path.hashCode();
    }

    @Override
    public int compareTo(final NamespacedId other)
    {
        final int byNamespace = this.namespace.compareTo(other.namespace);
        return byNamespace != 0 ? byNamespace : this.path.compareTo(other.path);
    }

    @Override
    public String toString()
    {
        // An empty namespace is left out, so "stone" and ":stone" both print as stone.
        return this.namespace.isEmpty() ? this.path : this.namespace + ':' + this.path;
    }
}
