/*
 * Two-way map between objects, compared by identity, and small int ids. keys is an open-addressed
 * table probed linearly from a slot derived from System.identityHashCode, and hashes holds the id
 * stored beside each key. values is indexed directly by id to give the key back. add picks the
 * next unused id, and insert places a key under a given id, growing all arrays first when needed.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;

import java.util.Arrays;
import java.util.Iterator;

import javax.annotation.Nullable;

public class HashIntBiMap implements SequenceIterable {

    /**
     * Marks an empty table slot; the probes in findKey and findEmptySlot stop on it.
     */
    private static final Object sentinel = null;
    private Object[] keys;
    /**
     * For each occupied index of keys, the id that key was given.
     */
    private int[] hashes;
    private Object[] values;
    /**
     * Lower bound for unused ids; only moves forward until clear or resize resets it.
     */
    private int firstFree;
    private int size;

    /**
     * Capacity is the requested size divided by the 0.8 load factor, leaving room before insert's
     * growth check fires.
     */
    public HashIntBiMap(int size) {
        size = (int) (size / 0.8F);
        this.keys = new Object[size];
        this.hashes = new int[size];
        this.values = new Object[size];
    }

    /**
     * Probes from the key's home slot and returns its stored id, or -1 through hashAt when an
     * empty slot comes first.
     */
    public int getId(@Nullable Object key) {
        final int slot = this.slotFor(key);
        final int key_idx = this.findKey(key, slot);
        return this.hashAt(key_idx);
    }

    @Nullable
    public Object get(int slot) {
        return slot >= 0 && slot < this.values.length ? this.values[slot] : null;
    }

    private int hashAt(int idx) {
        return idx == -1 ? -1 : this.hashes[idx];
    }

    public int add(Object key) {
        final int slot = this.nextFreeSlot();

        this.insert(key, slot);
        return slot;
    }

    /**
     * Skips ids already filled by insert with an explicit id, so add does not hand out an id that
     * holds a key.
     */
    private int nextFreeSlot() {
        while (this.firstFree < this.values.length && this.values[this.firstFree] != null) {
            ++this.firstFree;
        }

        return this.firstFree;
    }

    /**
     * Reinserts each old key with its old id, because slots depend on keys.length and must be
     * recomputed.
     */
    private void resize(int size) {
        final Object[] keys = this.keys;
        final int[] hashes = this.hashes;

        this.keys = new Object[size];
        this.hashes = new int[size];
        this.values = new Object[size];
        this.firstFree = 0;
        this.size = 0;

        for (int i = 0; i < keys.length; ++i) {
            if (keys[i] != null) {
                this.insert(keys[i], hashes[i]);
            }
        }
    }

    public void insert(Object key, int hash) {
        // Checks the larger of the id and the new count, since values is indexed by id. Example:
        // capacity 10, size 7, id 3 gives 8, which reaches 8.0, so capacity doubles to 20; id 50
        // on capacity 10 doubles through 20 and 40 to 80.
        final int size = Math.max(hash, this.size + 1);

        if (size >= this.keys.length * 0.8F) {
            int s = this.keys.length << 1;

            while (s < hash) {
                s <<= 1;
            }

            this.resize(s);
        }

        final int slot = this.slotFor(key);
        final int i = this.findEmptySlot(slot);

        this.keys[i] = key;
        this.hashes[i] = hash;
        // Reverse direction, so get(hash) returns key.
        this.values[hash] = key;
        ++this.size;
        if (hash == this.firstFree) {
            ++this.firstFree;
        }

    }

    private int slotFor(@Nullable Object key) {
        // The sign bit is cleared so the modulo cannot be negative.
        return (MathUtil2.mixBits(System.identityHashCode(key)) & Integer.MAX_VALUE) % this.keys.length;
    }

    private int findKey(@Nullable Object key, int slot) {
        for (int i = slot; i < this.keys.length; ++i) {
            if (this.keys[i] == key) {
                return i;
            }

            if (this.keys[i] == HashIntBiMap.sentinel) {
                return -1;
            }
        }

        for (int i = 0; i < slot; ++i) {
            if (this.keys[i] == key) {
                return i;
            }

            if (this.keys[i] == HashIntBiMap.sentinel) {
                return -1;
            }
        }

        return -1;
    }

    private int findEmptySlot(int slot) {
        for (int i = slot; i < this.keys.length; ++i) {
            if (this.keys[i] == HashIntBiMap.sentinel) {
                return i;
            }
        }

        for (int i = 0; i < slot; ++i) {
            if (this.keys[i] == HashIntBiMap.sentinel) {
                return i;
            }
        }

        throw new RuntimeException(HashIntBiMap.errorMessage);
    }

    @Override
    public Iterator iterator() {
        // Yields keys in ascending id order, skipping unused ids.
        return Iterators.filter(Iterators.forArray(this.values), Predicates.notNull());
    }

    public void clear() {
        // hashes is left as is; its entries are only read where the matching keys slot is
        // non-null.
        Arrays.fill(this.keys, null);
        Arrays.fill(this.values, null);
        this.firstFree = 0;
        this.size = 0;
    }

    public int size() {
        return this.size;
    }

    private static final String errorMessage = decode("");

    // Decodes an obfuscated string constant.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 23;
                    break;
                case 1:
                    key = 10;
                    break;
                case 2:
                    key = 125;
                    break;
                case 3:
                    key = 113;
                    break;
                case 4:
                    key = 124;
                    break;
                case 5:
                    key = 32;
                    break;
                default:
                    key = 36;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (10 ^ key));
        }
        return new String(chars).intern();
    }
}
