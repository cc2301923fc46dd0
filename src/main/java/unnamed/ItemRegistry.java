/*
 * Keeps the built-in serializers in one shared two-way int map, so a serializer can be found from
 * its index and an index from its serializer. The static block adds sixteen instances when the
 * class loads. The upper-case alias fields point at those same objects and add no new entries.
 * register can add more later, and getEntry is marked nullable for indices that have no entry.
 */
package unnamed;

import javax.annotation.Nullable;

public class ItemRegistry
{
    /**
     * Shared by all three static methods, and filled once by the static block before any of them
     * can be called from outside.
     */
    private static final HashIntBiMap registry = new HashIntBiMap(16);
    public static final Serializer entryO = new ByteSerializer();
    public static final Serializer entryC = new IntegerSerializer();
    public static final Serializer entryK = new FloatSerializer();
    public static final Serializer entryL = new StringSerializer();
    public static final Serializer entryI = new ValueSerializer();
    public static final Serializer entryE = new ValueCodec();
    public static final Serializer entryP = new OptionalCodec();
    public static final Serializer entryA = new BooleanSerializer();
    public static final Serializer entryJ = new Vec3Serializer();
    public static final Serializer entryM = new ItemStackSerializer();
    public static final Serializer entryG = new OptionalSerializer();
    public static final Serializer entryB = new FacingSerializer();
    public static final Serializer entryH = new UniqueIdSerializer();
    public static final Serializer entryF = new CompoundTagSerializer();
    public static final Serializer entryD = new ListSerializer();
    /** The var-int serializer under the name that entity classes use. */
    public static final Serializer INTEGER = entryC;
    /** The item-stack serializer under the name that entity classes use. */
    public static final Serializer ITEM_STACK = entryE;
    /** The byte, boolean, optional block state and optional block position serializers under the names that entity classes use. */
    public static final Serializer BYTE = entryO;
    /**
     * Aliases add no map entries, so getIndex(BYTE_ENTRY) and getIndex(entryO) look up the same
     * object.
     */
    public static final Serializer BYTE_ENTRY = entryO;
    public static final Serializer INTEGER_ENTRY = entryC;
    public static final Serializer BOOLEAN = entryA;
    public static final Serializer OPTIONAL_BLOCK_STATE = entryP;
    public static final Serializer OPTIONAL_BLOCK_POS = entryG;
    public static final Serializer FACING = entryB;
    /** The block position serializer (a falling block's starting point). */
    public static final Serializer BLOCK_POS = new BlockPosSerializer();

    /**
     * Nothing here checks for a serializer that is already registered; what a duplicate does
     * depends on HashIntBiMap.add.
     */
    public static void register(Serializer entryIn)
    {
        registry.add(entryIn);
    }

    @Nullable
    public static Serializer getEntry(int index)
    {
        // The stored value is cast back to Serializer. Callers must allow for null when no
        // serializer sits at the index.
        return (Serializer)registry.get(index);
    }

    public static int getIndex(Serializer entryIn)
    {
        return registry.getId(entryIn);
    }

    /**
     * Static field initializers run in textual order before this block, so every field, BLOCK_POS
     * included, is already non-null when it is registered here.
     */
    static
    {
        register(entryO);
        register(entryC);
        register(entryK);
        register(entryL);
        register(entryI);
        register(entryE);
        register(entryA);
        register(entryJ);
        register(entryM);
        register(entryG);
        register(entryB);
        register(entryH);
        // The map sees registration order, not field order: entryP is added after entryH even
        // though it is declared right after entryE.
        register(entryP);
        register(entryF);
        register(entryD);
        register(BLOCK_POS);
    }
}
