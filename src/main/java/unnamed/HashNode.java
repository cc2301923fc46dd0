/*
 * Entry of an int-keyed chained hash table, with a fixed hash and key, a mutable value and a next
 * link. hashCode passes the stored hash through IntHashTable.hash, and toString prints hash=value.
 */
package unnamed;

class HashNode
{
    final int hash;
    final int key;
    Object value;
    HashNode next;

    HashNode(int hash, int key, Object value, HashNode next)
    {
        this.value = value;
        this.next = next;
        this.hash = hash;
        this.key = key;
    }

    public final int getHash()
    {
        return this.hash;
    }

    public final Object getValue()
    {
        return this.value;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean ready = Flags.isReady();

        if (ready && !(other instanceof HashNode))
        {
            return false;
        }
        else
        {
            HashNode intHashNode = (HashNode)other;

            // With the ready flag, two nodes are equal when their hashes match and their values
            // are identical or equal by equals; the key field takes no part.
            if (!ready || this.hash == intHashNode.hash)
            {
                // without the ready flag the node itself is compared with the other node's value
                Object object = ready ? this.getValue() : this;
                Object object1 = intHashNode.getValue();
                // A null value matches only another null value, through the identity test.
                return ready && object == object1 || (!ready || object != null) && object.equals(object1);
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    public final int hashCode()
    {
        return IntHashTable.hash(this.hash);
    }

    @Override
    public final String toString()
    {
        return this.getHash() + "=" + this.getValue();
    }
}
