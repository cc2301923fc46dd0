package unnamed;

import java.util.ArrayList;

/**
 * The fix walker of the mob spawner's block entity ({@link ChestBlockEntity}): the mobs it keeps,
 * the next one to spawn and the weighted list of those it may spawn, are upgraded as entities.
 * A kept mob is a compound carrying an "id", stored directly or as the "entity" of a list entry.
 */
public class DataWalker extends LocationResolver {
    public DataWalker() {
        super(ChestBlockEntity.class);
    }

    @Override
    NbtCompound resolveInner(Transformer transformer, NbtCompound tag, int version) {
        // Walks a copy of the keys, since the loop writes values back into this tag.
        for (String key : new ArrayList<>(tag.getKeySet())) {
            NbtBase value = tag.getTag(key);
            // Tag type 8 is a string: any compound with a string "id" is treated as a mob.
            if (value instanceof NbtCompound && isMob((NbtCompound) value)) {
                tag.setTag(key, transformer.transform(DataFixTypes.ENTITY, (NbtCompound) value, version));
            } else if (value instanceof ListTag) {
                ListTag list = (ListTag) value;
                for (int i = 0; i < list.size(); ++i) {
                    NbtBase element = list.get(i);
                    // Type 10 is a compound; list entries without an "entity" compound are left as
                    // they are.
                    if (element instanceof NbtCompound && ((NbtCompound) element).hasKey("entity", 10)) {
                        NbtCompound entry = (NbtCompound) element;
                        // The entry is changed in place, so the list itself needs no writing back.
                        entry.setTag("entity", transformer.transform(DataFixTypes.ENTITY, entry.getCompound("entity"), version));
                    }
                }
            }
        }
        return tag;
    }

    private static boolean isMob(NbtCompound compound) {
        return compound.hasKey("id", 8);
    }
}
